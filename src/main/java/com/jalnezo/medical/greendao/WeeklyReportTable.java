/*
 * A greenDAO entity for the text of a weekly report draft; greenDAO's generated code uses the full
 * constructor when loading rows and the empty one with the setters when building them. No
 * uniqueness is declared on userId and weeklyDate, so saving the same week twice adds a second row
 * unless older rows are deleted first.
 */
package com.jalnezo.medical.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The text of a weekly report draft kept on the device: whose it is (userId), the week it is for
 * (weeklyDate, the week's range as the write screen titles it), its title and its content.
 */
@Entity
public class WeeklyReportTable {

    /**
     * Leave null when inserting a new row; autoincrement lets the database choose the value, and
     * greenDAO writes it back to this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String weeklyDate;
    private String title;
    private String content;

    public WeeklyReportTable(Long id, String userId, String weeklyDate, String title, String content) {
        this.id = id;
        this.userId = userId;
        this.weeklyDate = weeklyDate;
        this.title = title;
        this.content = content;
    }

    public WeeklyReportTable() {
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

    /**
     * Stored as the string given, so any match on it must use exactly the same text for the same
     * week.
     */
    public void setWeeklyDate(String weeklyDate) {
        this.weeklyDate = weeklyDate;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
