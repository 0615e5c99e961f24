/*
 * Loads accommodation-type names and their integer ids from two string/int array resources into
 * parallel lists, once, when the lazily created shared instance is first requested. The
 * constructor fills the name list and then the id list, and getAccommodationTypeNameById maps an
 * id back to a name by position. Lookups rely on entry i of each resource array describing the
 * same type. The setters swap whole lists, which changes what every later caller of the shared
 * instance sees.
 */
package com.jalnezo.medical.utils.data;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import java.util.ArrayList;

public class AccommodationTypeUtils {

    private static volatile AccommodationTypeUtils instance;

    private ArrayList<String> mAccommodationTypeNameList = new ArrayList<>();
    private ArrayList<Integer> mAccommodationTypeIdList = new ArrayList<>();

    /**
     * Because the method is synchronized, concurrent first calls build only one instance. The
     * resource reads run inside that first call, so the application context must already be
     * available.
     */
    public static synchronized AccommodationTypeUtils getInstance() {
        if (instance == null) {
            instance = new AccommodationTypeUtils();
        }
        return instance;
    }

    private AccommodationTypeUtils() {
        this.readNameFromAssets();
        this.readIdFromAssets();
    }

    public ArrayList<String> getmAccommodationTypeNameList() {
        return mAccommodationTypeNameList;
    }

    public void setmAccommodationTypeNameList(ArrayList<String> mAccommodationTypeNameList) {
        this.mAccommodationTypeNameList = mAccommodationTypeNameList;
    }

    public ArrayList<Integer> getmAccommodationTypeIdList() {
        return mAccommodationTypeIdList;
    }

    public void setmAccommodationTypeIdList(ArrayList<Integer> mAccommodationTypeIdList) {
        this.mAccommodationTypeIdList = mAccommodationTypeIdList;
    }

    private void readNameFromAssets() {
        String[] name = MedicalApplication.getContext().getResources().getStringArray(R.array.accommodation_type);
        for(int i = 0; i < name.length; i++) {
            mAccommodationTypeNameList.add(name[i]);
        }
    }

    private void readIdFromAssets() {
        int[] id = MedicalApplication.getContext().getResources().getIntArray(R.array.accommodation_type_id);
        for(int i = 0; i < id.length; i++) {
            mAccommodationTypeIdList.add(id[i]);
        }
    }

    /**
     * Scans the id list for the first position holding id, then returns the name at that position.
     * An unmatched id leaves index at 0 and yields the first name. For example, with ids [3, 5,
     * 7], id 5 gives the second name and id 9 the first. If the name list is empty, get(0) throws
     * IndexOutOfBoundsException.
     */
    public String getAccommodationTypeNameById(int id) {
        int index = 0;
        for(int i = 0; i < mAccommodationTypeIdList.size(); i++) {
            // The Integer element is unboxed here, so values are compared, not references.
            if(id == mAccommodationTypeIdList.get(i)) {
                index = i;
                break;
            }
        }
        return mAccommodationTypeNameList.get(index);
    }


}
