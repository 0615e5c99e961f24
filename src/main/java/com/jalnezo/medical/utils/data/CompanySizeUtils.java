/*
 * Keeps the company-size labels read once from a string-array resource, and converts between a
 * picker index, lower and upper headcount bounds as strings, and a display label. indexByLowSize
 * and indexByUpSize turn the same index 0–5 into a bound pair. showCompanySize turns a bound pair
 * back into text, with a lower bound of 1 and an upper bound of -1 marking the open-ended first
 * and last ranges.
 */
package com.jalnezo.medical.utils.data;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import java.util.ArrayList;

public class CompanySizeUtils {


    private static volatile CompanySizeUtils instance;

    private ArrayList<String> mCompanySizeNameList = new ArrayList<>();


    public static synchronized CompanySizeUtils getInstance() {
        if (instance == null) {
            instance = new CompanySizeUtils();
        }
        return instance;
    }

    private CompanySizeUtils() {
        this.readNameFromAssets();
    }

    public ArrayList<String> getmCompanySizeNameList() {
        return mCompanySizeNameList;
    }

    public void setmCompanySizeNameList(ArrayList<String> mCompanySizeNameList) {
        this.mCompanySizeNameList = mCompanySizeNameList;
    }

    private void readNameFromAssets() {
        String[] name = MedicalApplication.getContext().getResources().getStringArray(R.array.company_size);
        for(int i = 0; i < name.length; i++) {
            mCompanySizeNameList.add(name[i]);
        }
    }

    /**
     * Picks the label. min is tested before max, so (1, 20) and even (1, -1) both give the
     * twenty_people_down string, and (10000, -1) gives ten_thousand_people_up. Any other pair,
     * such as (100, 499), is formatted as "100-499人".
     */
    public String showCompanySize(int min, int max) {
        String mCompanySize;
        if(min == 1) {
            mCompanySize = MedicalApplication.getInstance().getResources().getString(R.string.twenty_people_down);
        } else if(max == -1) {
            mCompanySize = MedicalApplication.getInstance().getResources().getString(R.string.ten_thousand_people_up);
        } else {
            // The left operand is already a String, so the char '-' is concatenated as text rather
            // than added numerically.
            mCompanySize = String.valueOf(min) + '-' + String.valueOf(max) + "人";
        }
        return mCompanySize;
    }

    /**
     * Lower bound for a picker index, meant to be paired with indexByUpSize at the same index. For
     * example, index 2 gives "100" and "499", and showCompanySize(100, 499) prints "100-499人".
     * Index 0 gives "1", which takes showCompanySize's first branch. Indices outside 0–5 return
     * "0".
     */
    public String indexByLowSize(int index) {
        String lowSize = "0";
        switch(index) {
            case 0:
                lowSize = "1";
                break;
            case 1:
                lowSize = "20";
                break;
            case 2:
                lowSize = "100";
                break;
            case 3:
                lowSize = "500";
                break;
            case 4:
                lowSize = "1000";
                break;
            case 5:
                lowSize = "10000";
                break;
        }
        return lowSize;
    }

    /**
     * Upper bound for the same index. Index 5 yields "-1", which showCompanySize reads as having
     * no upper limit. Out-of-range indices return "0".
     */
    public String indexByUpSize(int index) {
        String upSize = "0";
        switch(index) {
            case 0:
                upSize = "20";
                break;
            case 1:
                upSize = "99";
                break;
            case 2:
                upSize = "499";
                break;
            case 3:
                upSize = "999";
                break;
            case 4:
                upSize = "9999";
                break;
            case 5:
                upSize = "-1";
                break;
        }
        return upSize;

    }



}
