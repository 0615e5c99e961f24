/*
 * Plain holder for one like, with one getter and one setter per field and no logic of its own.
 */
package com.jalnezo.medical.newwork.mvp.model;

/**
 * One like on a log, weekly report or summary: the student who gave it and their avatar.
 */
public class LikeModel {

    /**
     * A primitive int, so a like without a student id reads as 0.
     */
    private int student_id;
    private String avatar;

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
