/*
 * Holds the parsed answer for the weekly report's year and month tabs: the result names the year
 * and month to select and lists each year with its month labels. Neither nested class has setters,
 * so nothing changes after parsing, and any field the answer leaves out stays null.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The year and month tags of the weekly report list.
 */
public class WeeklyReportListModel extends BaseClassResultBean<WeeklyReportListModel.Object> {

    /**
     * year and month are the ones to open first (normally the current ones); the tag list holds
     * every year with its months.
     */
    public static class Object {

        private String year;
        private String month;
        /**
         * Declared as ArrayList rather than List, so callers get the concrete list type directly;
         * null when the answer carries no years.
         */
        private ArrayList<WeeklyYearMonthModel> weeklyYearMonthModelList;

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public ArrayList<WeeklyYearMonthModel> getWeeklyYearMonthModelList() {
            return weeklyYearMonthModelList;
        }
    }

    /**
     * One year and the month labels shown as tabs for it; a month label must match Object.month
     * for that tab to open first.
     */
    public static class WeeklyYearMonthModel {

        private String year;
        private List<String> monthList;

        public String getYear() {
            return year;
        }

        public List<String> getMonthList() {
            return monthList;
        }
    }
}
