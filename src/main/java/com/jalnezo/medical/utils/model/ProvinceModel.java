/*
 * The top level of the province, city and area hierarchy, holding its cities in a list that starts
 * empty.
 */
package com.jalnezo.medical.utils.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of the location tables with its cities. A province without cities has an empty
 * list.
 */
public class ProvinceModel {

    private String id;
    private String name;
    /**
     * The getter returns the list itself rather than a copy. setCityList replaces it, and passing
     * null makes getCityList return null.
     */
    private List<CityModel> cityList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
