/*
 * Holds one city's id, name and area list. Because the list starts as an empty ArrayList,
 * getAreaModelList never returns null unless setAreaModelList is given null.
 */
package com.jalnezo.medical.utils.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One city of the location tables with its areas; province is the id of the province it belongs
 * to. A city without areas has an empty list.
 */
public class CityModel {

    private String id;
    private String name;
    private String province;
    /**
     * The getter returns this same list rather than a copy, so adding to it changes the city's
     * areas directly.
     */
    private List<AreaModel> areaModelList = new ArrayList<>();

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

    public void setProvince(String province) {
        this.province = province;
    }

    public List<AreaModel> getAreaModelList() {
        return areaModelList;
    }

    public void setAreaModelList(List<AreaModel> areaModelList) {
        this.areaModelList = areaModelList;
    }
}
