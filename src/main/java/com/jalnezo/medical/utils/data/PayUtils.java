/*
 * Loads pay-option names and ids from two array resources into parallel lists once, inside the
 * shared instance's constructor. getIdByIndex maps a picker position to the id as text, and
 * getPayById maps an id back to its name by position. Both rely on the resource arrays pairing
 * entry i with entry i. Setters replace the lists for every user of the instance.
 */
package com.jalnezo.medical.utils.data;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import java.util.ArrayList;
import java.util.List;

public class PayUtils {

    private static volatile PayUtils instance;

    private List<String> mPayNameList = new ArrayList<>();
    private List<Integer> mPayIdList = new ArrayList<>();

    /**
     * The first call runs both resource reads; synchronized ensures a single instance even if the
     * first calls overlap.
     */
    public static synchronized PayUtils getInstance() {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    private PayUtils() {
        this.readNameFromAssets();
        this.readIdFromAssets();
    }

    public List<String> getmPayNameList() {
        return mPayNameList;
    }

    public void setmPayNameList(List<String> mPayNameList) {
        this.mPayNameList = mPayNameList;
    }

    public List<Integer> getmPayIdList() {
        return mPayIdList;
    }

    public void setmPayIdList(List<Integer> mPayIdList) {
        this.mPayIdList = mPayIdList;
    }

    private void readIdFromAssets() {
        int[] idList = MedicalApplication.getContext().getResources().getIntArray(R.array.pay_id);
        for(int i = 0; i < idList.length; i++) {
            mPayIdList.add(idList[i]);
        }
    }

    private void readNameFromAssets() {
        String[] nameList = MedicalApplication.getContext().getResources().getStringArray(R.array.pay_name);
        for(int i = 0; i < nameList.length; i++) {
            mPayNameList.add(nameList[i]);
        }
    }

    /**
     * Returns the id at position i as a decimal string, for example 3 becomes "3". An index
     * outside the list throws IndexOutOfBoundsException.
     */
    public String getIdByIndex(int i) {
        return String.valueOf(mPayIdList.get(i));
    }

    /**
     * Finds the first position whose id equals id and returns the name there. A missing id leaves
     * index 0, so the first pay name is returned. For example, ids [1, 2, 3] with id 3 gives the
     * third name. An empty name list throws.
     */
    public String getPayById(int id) {
        int index = 0;
        for(int i = 0; i < mPayIdList.size(); i++) {
            if(id == mPayIdList.get(i)) {
                index = i;
                break;
            }
        }
        return String.valueOf(mPayNameList.get(index));
    }

}
