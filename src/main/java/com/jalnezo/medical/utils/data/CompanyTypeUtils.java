/*
 * Loads company-type names and their integer ids from two array resources into parallel lists when
 * the shared instance is first created, then resolves an id to a name through the matching list
 * position. Names are read before ids. Pairing depends entirely on the resource arrays keeping the
 * same order. Replacing a list through a setter affects every holder of the shared instance.
 */
package com.jalnezo.medical.utils.data;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import java.util.ArrayList;

public class CompanyTypeUtils {

    private static volatile CompanyTypeUtils instance;

    private ArrayList<String> mCompanyTypeNameList = new ArrayList<>();
    private ArrayList<Integer> mCompanyTypeIdList = new ArrayList<>();


    /**
     * Builds the instance, including both resource reads, on the first call; synchronized keeps
     * concurrent first calls from creating two.
     */
    public static synchronized CompanyTypeUtils getInstance() {
        if (instance == null) {
            instance = new CompanyTypeUtils();
        }
        return instance;
    }

    private CompanyTypeUtils() {
        this.readNameFromAssets();
        this.readIdFromAssets();
    }


    public ArrayList<String> getmCompanyTypeNameList() {
        return mCompanyTypeNameList;
    }

    public void setmCompanyTypeNameList(ArrayList<String> mCompanyTypeNameList) {
        this.mCompanyTypeNameList = mCompanyTypeNameList;
    }

    public ArrayList<Integer> getmCompanyTypeIdList() {
        return mCompanyTypeIdList;
    }

    public void setmCompanyTypeIdList(ArrayList<Integer> mCompanyTypeIdList) {
        this.mCompanyTypeIdList = mCompanyTypeIdList;
    }

    private void readNameFromAssets() {
        String[] name = MedicalApplication.getContext().getResources().getStringArray(R.array.company_type);
        for(int i = 0; i < name.length; i++) {
            mCompanyTypeNameList.add(name[i]);
        }
    }

    private void readIdFromAssets() {
        int[] id = MedicalApplication.getContext().getResources().getIntArray(R.array.company_type_id);
        for(int i = 0; i < id.length; i++) {
            mCompanyTypeIdList.add(id[i]);
        }
    }

    /**
     * Linear search for the first position equal to id, then the name at that index. When no id
     * matches, index stays 0 and the first name is returned. For example, ids [2, 4]: id 4 gives
     * the second name, id 8 the first. An empty name list makes get(0) throw.
     */
    public String getCompanyTypeNameById(int id) {
        int index = 0;
        for(int i = 0; i < mCompanyTypeIdList.size(); i++) {
            // Unboxing makes this a numeric comparison.
            if(id == mCompanyTypeIdList.get(i)) {
                index = i;
                break;
            }
        }
        return mCompanyTypeNameList.get(index);
    }

}
