/*
 * A plain holder with getters and setters. The city id can be set but has no getter, so only id
 * and name can be read back.
 */
package com.jalnezo.medical.utils.model;

/**
 * One area (district or county) of the location tables; city is the id of the city it belongs to.
 */
public class AreaModel {

    private String id;
    private String name;
    private String city;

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

    public void setCity(String city) {
        this.city = city;
    }
}
