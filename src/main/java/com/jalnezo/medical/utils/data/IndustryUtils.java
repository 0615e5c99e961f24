/*
 * Reads industry names and industry ids from two array resources into parallel lists once, in the
 * private constructor run by the lazily created shared instance. getIndustryNameById finds an id's
 * position in the id list and returns the name at the same position. Correct results depend on
 * both resource arrays listing industries in the same order. The setters replace a list for every
 * user of the shared instance.
 */
package com.jalnezo.medical.utils.data;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import java.util.ArrayList;
import java.util.List;

public class IndustryUtils {

    private static volatile IndustryUtils instance;

    private List<String> mIndustryNameList = new ArrayList<>();
    private List<Integer> mIndustryIdList = new ArrayList<>();

    /**
     * The first call does the resource loading; synchronized ensures only one instance is built
     * under concurrent first access.
     */
    public static synchronized IndustryUtils getInstance() {
        if (instance == null) {
            instance = new IndustryUtils();
        }
        return instance;
    }

    private IndustryUtils() {
        this.readNameFromAssets();
        this.readIdFromAssets();
    }



    private void readNameFromAssets() {
        String[] name = MedicalApplication.getContext().getResources().getStringArray(R.array.industry_name);
        for(int i = 0; i < name.length; i++) {
            mIndustryNameList.add(name[i]);
        }
    }

    private void readIdFromAssets() {
        int[] id = MedicalApplication.getContext().getResources().getIntArray(R.array.industry_id);
        for(int i = 0; i < id.length; i++) {
            mIndustryIdList.add(id[i]);
        }
    }

    public List<String> getmIndustryNameList() {
        return mIndustryNameList;
    }

    public void setmIndustryNameList(List<String> mIndustryNameList) {
        this.mIndustryNameList = mIndustryNameList;
    }

    public List<Integer> getmIndustryIdList() {
        return mIndustryIdList;
    }

    public void setmIndustryIdList(List<Integer> mIndustryIdList) {
        this.mIndustryIdList = mIndustryIdList;
    }

    /**
     * Returns the name paired with the first matching id. An unknown id keeps index 0, so the
     * first industry name comes back rather than an error. For example, ids [10, 20, 30] with id
     * 30 gives index 2. An empty name list throws IndexOutOfBoundsException from get(0).
     */
    public String getIndustryNameById(int id) {
        int index = 0;
        for(int i = 0; i < mIndustryIdList.size(); i++) {
            if(id == mIndustryIdList.get(i)) {
                index = i;
                break;
            }
        }
        return mIndustryNameList.get(index);
    }
}
