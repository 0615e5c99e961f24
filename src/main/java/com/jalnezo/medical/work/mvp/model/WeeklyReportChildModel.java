/*
 * Response bean whose payload is a list of weekly-report items. Each item carries a student name,
 * period, week index, score, file, int status, id and creation timestamp. Its display date is not
 * taken from the stored field but built from create_ts through DateUtils each time getDate is
 * called.
 */
package com.jalnezo.medical.work.mvp.model;

import android.text.TextUtils;

import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.List;

public class WeeklyReportChildModel extends BaseClassResultBean<WeeklyReportChildModel.Object>{

    public static class Object {

        private List<WeeklyReportModelItem> weeklylist;

        public List<WeeklyReportModelItem> getWeeklylist() {
            return weeklylist;
        }

        public void setWeeklylist(List<WeeklyReportModelItem> weeklylist) {
            this.weeklylist = weeklylist;
        }

    }

    public static class WeeklyReportModelItem {

        private String student_name;
        private String period;
        private String date;
        private int stat;

        private String weekidx;
        private String score;
        private String weeklyfile;
        private String create_ts;
        private String id;

        /**
         * Formats create_ts with the pattern yyyy-MM-dd HH:mm (24-hour clock) and stores the
         * result in date before returning it. Because of this, a value given to setDate is never
         * what the getter returns.
         */
        public String getDate() {

            // A null, empty or literal "null" timestamp is treated as missing and gives an empty
            // string, so the formatter is never called with it.
            if(!TextUtils.isEmpty(create_ts) && !create_ts.equals("null")){
                date = DateUtils.stampToStrDate(create_ts, "yyyy-MM-dd HH:mm");
                return date;
            }

            return "";
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public String getWeekidx() {
            return weekidx;
        }

        public void setWeekidx(String weekidx) {
            this.weekidx = weekidx;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getWeeklyfile() {
            return weeklyfile;
        }

        public void setWeeklyfile(String weeklyfile) {
            this.weeklyfile = weeklyfile;
        }

        public String getCreate_ts() {
            return create_ts;
        }

        public void setCreate_ts(String create_ts) {
            this.create_ts = create_ts;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
