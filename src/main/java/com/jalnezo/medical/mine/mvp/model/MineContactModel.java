package com.jalnezo.medical.mine.mvp.model;

/**
 * One row of the "mine" contact list: a teacher, the company contact or a family contact, with
 * the role shown under the name.
 */
public class MineContactModel {

    private String avatar;
    private String name;
    private String phone;
    private String actor;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }
}
