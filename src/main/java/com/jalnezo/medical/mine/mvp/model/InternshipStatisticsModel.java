package com.jalnezo.medical.mine.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Check-in statistics for a date range (checkin list): day counts per state, the check-in rate
 * and one entry per day for the calendar.
 */
public class InternshipStatisticsModel extends BaseClassResultBean<InternshipStatisticsModel.Object> {

    public static class Object {

        /**
         * 缺勤天数
         */
        private int red;
        /**
         * 正常签到天数
         */
        private int green;
        /**
         * 迟到天数
         */
        private int yellow;
        /**
         * 工作日天数
         */
        private int workingday;
        /**
         * 签到率，百分数，如 87.5
         */
        private float checkinRate;
        private List<SignIn> list;

        public int getRed() {
            return red;
        }

        public int getGreen() {
            return green;
        }

        public int getYellow() {
            return yellow;
        }

        public int getWorkingday() {
            return workingday;
        }

        public float getCheckinRate() {
            return checkinRate;
        }

        public List<SignIn> getList() {
            return list;
        }
    }

    /**
     * One day of the range. Serializable because it is handed to the sign-in detail screen in a
     * Bundle.
     */
    public static class SignIn implements Serializable {

        private int year;
        private int month;
        private int day;
        /**
         * -1 缺勤，0 未签到，1 正常，2 位置异常（附原因）
         */
        private int stat;
        /**
         * The day as a date string such as "2024-03-05", which Gson reads into a Date.
         */
        private Date strDate;
        /**
         * The check-in of a day with stat 1 or 2: its time (milliseconds), place and, for stat 2,
         * the reason given; shown by the sign-in detail screen.
         */
        private long time;
        private String addr;
        private String reason;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getStat() {
            return stat;
        }

        public Date getStrDate() {
            return strDate;
        }

        public long getTime() {
            return time;
        }

        public String getAddr() {
            return addr;
        }

        public String getReason() {
            return reason;
        }
    }
}
