/*
 * A greenDAO entity for one draft picture row; the generated DAO code builds it through the
 * constructors and reads and writes it through the accessors. Nothing ties it to WeeklyReportTable
 * except equal userId and weeklyDate values, so both tables must store those values in exactly the
 * same form.
 */
package com.jalnezo.medical.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One picture of a weekly report draft kept on the device: whose draft (userId), its week
 * (weeklyDate) and the address of the uploaded picture (picUrl).
 */
@Entity
public class WeeklyReportPicTable {

    /**
     * Null on a new object; on insert greenDAO assigns the row id and writes it back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String weeklyDate;
    private String picUrl;

    public WeeklyReportPicTable(Long id, String userId, String weeklyDate, String picUrl) {
        this.id = id;
        this.userId = userId;
        this.weeklyDate = weeklyDate;
        this.picUrl = picUrl;
    }

    public WeeklyReportPicTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeeklyDate() {
        return this.weeklyDate;
    }

    public void setWeeklyDate(String weeklyDate) {
        this.weeklyDate = weeklyDate;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
