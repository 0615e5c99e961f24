/*
 * Builds a province → city → area tree once, from three raw JSON resources, when the shared
 * instance is created. Cities are looked up in the city JSON under their province's id, and areas
 * in the area JSON under their city's id. strList then flattens the tree into position-aligned
 * name lists for a cascading picker: the province names, plus ct[i] for the cities of province i
 * and pcd[i][j] for the areas of city j in province i. getLocationByAreaId walks the tree with ids
 * derived arithmetically from an area id. The position-based getters depend on the province file's
 * order.
 */
package com.jalnezo.medical.utils.data;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.model.AreaModel;
import com.jalnezo.medical.utils.model.CityModel;
import com.jalnezo.medical.utils.model.ProvinceModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtils {

    /**
     * Flags passed to getProvinceFromAssets to choose which raw resource to read.
     */
    private final int PROVINCE = 1;
    private final int CITY = 2;
    private final int AREA = 3;

    /**
     * Parsed tree; every other list and every lookup is derived from it or walks it.
     */
    private List<ProvinceModel> mProvinceList = new ArrayList<ProvinceModel>();
    private List<String> mPList = new ArrayList<String>();// 存省的集合
    /**
     * After construction, this and mDistrictList hold only the lists built for the last city or
     * province in strList's loop, because strList reassigns them on each pass.
     */
    private List<String> mCityList = new ArrayList<String>();// 存市的集合
    private List<String> mDistrictList = new ArrayList<String>();// 存区的集合
    /**
     * Position-aligned with mProvinceList: entry i holds the city names of province i.
     */
    private List<List<String>> ct = new ArrayList<List<String>>();//市的集合列表
    /**
     * Reassigned per province in strList, so afterwards it is the per-city area lists of the last
     * province only; pcd keeps all of them.
     */
    private List<List<String>> cd = new ArrayList<List<String>>();//区的集合列表
    /**
     * pcd.get(i).get(j) lists the area names of city j in province i.
     */
    private List<List<List<String>>> pcd = new ArrayList<List<List<String>>>();//区县的集合列表

    public List<ProvinceModel> getmProvinceList() {
        return mProvinceList;
    }

    public List<String> getmPList() {
        return mPList;
    }

    public List<String> getmCityList() {
        return mCityList;
    }

    public List<String> getmDistrictList() {
        return mDistrictList;
    }

    public List<List<String>> getCt() {
        return ct;
    }

    public List<List<String>> getCd() {
        return cd;
    }

    public List<List<List<String>>> getPcd() {
        return pcd;
    }

    private static volatile LocationUtils instance;

    /**
     * Parses all three JSON resources inside the first call, so that first call carries the full
     * cost; synchronized keeps it to a single build.
     */
    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    private LocationUtils() {
        this.readProvinceJson();
    }

    /**
     * Each parse is in its own try block, so a failed parse only nulls that one reference. A null
     * city object gives provinces without a city list, and a null area object gives cities without
     * area lists. The tree is always followed by strList.
     */
    private void readProvinceJson() {
        // 获取所有省
        String province_json = this.getProvinceFromAssets(PROVINCE);
        // 获取所有市
        String city_json = this.getProvinceFromAssets(CITY);
        // 获取所有区县
        String area_json = this.getProvinceFromAssets(AREA);

        JSONArray jsonProvinceArray = null;
        JSONObject jsonCityObject = null;
        JSONObject jsonAreaObject = null;
        try {
            jsonProvinceArray = new JSONArray(province_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonCityObject = new JSONObject(city_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonAreaObject = new JSONObject(area_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonProvinceArray != null) {
            for (int i = 0; i < jsonProvinceArray.length(); i++) {
                JSONObject jsonProvinceOBJ = jsonProvinceArray.optJSONObject(i);
                ProvinceModel pM = new ProvinceModel();
                pM.setId(jsonProvinceOBJ.optString("id"));
                pM.setName(jsonProvinceOBJ.optString("name"));

                if (jsonCityObject != null) {
                    // Cities are keyed in the city JSON by the province's id string; optJSONArray
                    // returns null for a missing key, which leaves the province with an empty city
                    // list.
                    JSONArray jsonCityArray = jsonCityObject.optJSONArray(jsonProvinceOBJ.optString("id"));
                    List<CityModel> cityModelList = new ArrayList<>();

                    if (jsonCityArray != null) {
                        for (int j = 0; j < jsonCityArray.length(); j++) {
                            JSONObject jsonCityOBJ = jsonCityArray.optJSONObject(j);
                            CityModel ctm = new CityModel();
                            ctm.setId(jsonCityOBJ.optString("id"));
                            ctm.setName(jsonCityOBJ.optString("name"));
                            ctm.setProvince(jsonCityOBJ.optString("province"));

                            if (jsonAreaObject != null) {
                                // Areas are keyed by the city's id string. The area list is
                                // attached only when this array exists.
                                JSONArray jsonAreaArray = jsonAreaObject.optJSONArray(jsonCityOBJ.optString("id"));
                                List<AreaModel> areaModelList = new ArrayList<>();

                                if (jsonAreaArray != null) {
                                    for (int k = 0; k < jsonAreaArray.length(); k++) {
                                        JSONObject jsonAreaOBJ = jsonAreaArray.optJSONObject(k);
                                        AreaModel pcm = new AreaModel();
                                        pcm.setId(jsonAreaOBJ.optString("id"));
                                        pcm.setName(jsonAreaOBJ.optString("name"));
                                        pcm.setCity(jsonAreaOBJ.optString("city"));
                                        areaModelList.add(pcm);
                                    }

                                    ctm.setAreaModelList(areaModelList);
                                }
                            }
                            cityModelList.add(ctm);
                        }
                    }
                    // The list is set even when empty, so provinces have a non-null city list
                    // whenever the city JSON parsed.
                    pM.setCityList(cityModelList);
                }
                mProvinceList.add(pM);
            }
        }
        strList();
    }

    /**
     * Reads the whole raw resource chosen by flag as UTF-8 text. Any exception, including the
     * NullPointerException an unknown flag causes when input stays null, is printed and leaves the
     * initial empty string as the result.
     */
    private String getProvinceFromAssets(int flag) {
        String province_json = "";

        InputStream input = null;
        try {
            switch (flag) {
                case PROVINCE:
                    input = MedicalApplication.getContext().getResources().openRawResource(R.raw.province);
                    break;
                case CITY:
                    input = MedicalApplication.getContext().getResources().openRawResource(R.raw.city);
                    break;
                case AREA:
                    input = MedicalApplication.getContext().getResources().openRawResource(R.raw.area);
                    break;
            }
            // The buffer is sized from available() and filled by a single read call.
            int length = input.available();
            byte[] buffer = new byte[length];
            input.read(buffer);
            province_json = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return province_json;
    }


    /**
     * Flattens mProvinceList into the index-aligned name lists. For each province it appends the
     * name, starts a fresh city list and a fresh per-city area collection, and adds one area-name
     * list per city at index j. It then stores the city names at ct[i] and the per-city lists at
     * pcd[i]. add(i, …) and add(j, …) append, since the lists grow in step with the loop counters.
     * Both branches store the same things, so a province with no cities still gets an empty entry
     * and stays aligned.
     */
    private void strList() {

        for (int i = 0; i < mProvinceList.size(); i++) {

            //省份列表
            mPList.add(mProvinceList.get(i).getName());
            //城市列表
            mCityList = new ArrayList<String>();

            // A new outer list per province; reusing one would make every pcd entry share the same
            // lists.
            cd = new ArrayList<List<String>>();

            if (mProvinceList.get(i).getCityList().size() > 0) {

                for (int j = 0; j < mProvinceList.get(i).getCityList().size(); j++) {
                    mCityList.add(mProvinceList.get(i).getCityList().get(j).getName());
                    //地区、县
                    mDistrictList = new ArrayList<String>();

                    // Calls getAreaModelList on each city, so cities are expected to carry an area
                    // list here.
                    if (mProvinceList.get(i).getCityList().get(j).getAreaModelList().size() > 0) {
                        for (int k = 0; k < mProvinceList.get(i).getCityList().get(j).getAreaModelList().size(); k++) {
                            mDistrictList.add(mProvinceList.get(i).getCityList().get(j).getAreaModelList().get(k).getName());
                        }
                        cd.add(j, mDistrictList);
                    } else {
                        cd.add(j, mDistrictList);
                    }
                }
                ct.add(i, mCityList);
                pcd.add(i, cd);
            } else {
                ct.add(i, mCityList);
                pcd.add(i, cd);
            }
        }
    }

    //根据areaId获取地点信息
    public String getLocationByAreaId(int areaId) {

        // Returns the province, city and area names concatenated. Any level that is not found
        // contributes its initial empty string.
        String provinceWork = "";
        String cityWork = "";
        String areaWork = "";
        int provinceId = (int)Math.floor(areaId / 10000) * 10000;
        Iterator<ProvinceModel> iterator = mProvinceList.iterator();
        while(iterator.hasNext()) {
            ProvinceModel provinceModel = iterator.next();
            // Integer.valueOf parses the string id; comparing the Integer with an int unboxes it,
            // so values are compared. A non-numeric id throws NumberFormatException.
            if(Integer.valueOf(provinceModel.getId()) == provinceId) {
                provinceWork = provinceModel.getName();
                Iterator<CityModel> iteratorSecond = provinceModel.getCityList().iterator();
                while(iteratorSecond.hasNext()) {
                    CityModel cityModel = iteratorSecond.next();
                    int cityMun = (int)Math.floor(areaId / 100) * 100;
                    if(Integer.valueOf(cityModel.getId()) == cityMun) {
                        cityWork = cityModel.getName();
                        Iterator<AreaModel> iteratorThird = cityModel.getAreaModelList().iterator();
                        while(iteratorThird.hasNext()) {
                            AreaModel areaModel = iteratorThird.next();
                            // This break leaves only the area loop; the city and province loops
                            // run to their ends.
                            if(Integer.valueOf(areaModel.getId()) == areaId) {
                                areaWork = areaModel.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return provinceWork+ cityWork + areaWork;
    }



    /**
     * Copies the area list of the first city of the province at list position 21, then appends the
     * second city's areas. The result is a new list, so callers can modify it without touching the
     * tree. It throws if the province list has fewer than 22 entries or that province has fewer
     * than 2 cities.
     */
    public List<AreaModel> getCQAreaList() {
        List<AreaModel> mAreas = new ArrayList<>(mProvinceList.get(21).getCityList().get(0).getAreaModelList());
        mAreas.addAll(mProvinceList.get(21).getCityList().get(1).getAreaModelList());
        return mAreas;
    }

    //根据省 取所有区县
    public List<AreaModel> getMunicipalDistrictsAreaByPosition(int provincePosition) {
        // Returns the tree's own area list for the first city of the province at provincePosition,
        // not a copy, so changes made by the caller show up in the shared tree.
        return mProvinceList.get(provincePosition).getCityList().get(0).getAreaModelList();
    }
}
