/*
 * Reads position-type names and ids from two array resources into parallel lists once, when the
 * shared instance is first built. getPositionTypeById finds an id's position and returns the name
 * at that same position, so the two resource arrays must stay in matching order. The setters
 * replace whole lists on the shared instance, affecting all later lookups.
 */
package com.jalnezo.medical.utils.data;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import java.util.ArrayList;
import java.util.List;

public class PositionTypeUtils {

    private static volatile PositionTypeUtils instance;

    private List<String> mPositionTypeNameList = new ArrayList<>();
    private List<Integer> mPositionTypeIdList = new ArrayList<>();

    /**
     * Building the instance includes reading both resources; synchronized keeps concurrent first
     * callers from creating two instances.
     */
    public static synchronized PositionTypeUtils getInstance() {
        if (instance == null) {
            instance = new PositionTypeUtils();
        }
        return instance;
    }

    private PositionTypeUtils() {
        this.readNameFromAssets();
        this.readIdFromAssets();
    }

    public List<String> getmPositionTypeNameList() {
        return mPositionTypeNameList;
    }

    public void setmPositionTypeNameList(List<String> mPositionTypeNameList) {
        this.mPositionTypeNameList = mPositionTypeNameList;
    }

    public List<Integer> getmPositionTypeIdList() {
        return mPositionTypeIdList;
    }

    public void setmPositionTypeIdList(List<Integer> mPositionTypeIdList) {
        this.mPositionTypeIdList = mPositionTypeIdList;
    }

    private void readNameFromAssets() {
        String[] name = MedicalApplication.getContext().getResources().getStringArray(R.array.position_type);
        for(int i = 0; i < name.length; i++) {
            mPositionTypeNameList.add(name[i]);
        }
    }

    private void readIdFromAssets() {
        int[] id = MedicalApplication.getContext().getResources().getIntArray(R.array.position_type_id);
        for(int i = 0; i < id.length; i++) {
            mPositionTypeIdList.add(id[i]);
        }
    }

    /**
     * Linear search for the first matching id, then the name at that position. An unknown id falls
     * back to index 0 and so returns the first name. For example, ids [4, 8, 12] with id 12 gives
     * the third name, and id 5 gives the first. get(0) throws IndexOutOfBoundsException if the
     * name list is empty.
     */
    public String getPositionTypeById(int id) {
        int index = 0;
        for(int i = 0; i < mPositionTypeIdList.size(); i++) {
            // The Integer is unboxed for a numeric comparison.
            if(id == mPositionTypeIdList.get(i)) {
                index = i;
                break;
            }
        }
        return mPositionTypeNameList.get(index);
    }

}
