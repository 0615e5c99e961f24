/*
 * Describes the answer of the check-in info request. Object carries the day's state code, whether
 * the device is the bound one, the unit's name and coordinates, the allowed distance, today's
 * check-in and a leave span. Which optional parts are filled depends on stat, as the field
 * comments state, so a caller reads coordinate, checkin or the leave times only for the matching
 * state.
 */
package com.jalnezo.medical.signin.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * Answer of medical/checkin/info: today's check-in state, the unit's position and allowed
 * distance, and today's check-in once made.
 */
public class SignModel extends BaseClassResultBean<SignModel.Object> {

    /**
     * Type argument of BaseClassResultBean. Inside SignModel the name Object refers to this nested
     * class.
     */
    public static class Object {

        /**
         * 1 无实习安排，2 未签到，3 已签到，4 请假，5 非实习日，6 实习结束，7 更换手机申请审核中
         */
        private int stat;
        /**
         * Whether the device code is the bound one (true lets the check-in go ahead).
         */
        private boolean comp_uuid;
        private String hospital_name;
        private String hospital_ename;
        /**
         * 单位坐标
         */
        private Coordinate coordinate;
        /**
         * 允许的签到距离（米），数字字符串
         */
        private String distance;
        /**
         * 今日签到，stat 为 3 时有值
         */
        private Checkin checkin;
        /**
         * 请假开始、结束时间（毫秒），stat 为 4 时有值
         */
        private long start_time;
        private long end_time;

        public int getStat() {
            return stat;
        }

        public boolean isComp_uuid() {
            return comp_uuid;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getHospital_ename() {
            return hospital_ename;
        }

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public String getDistance() {
            return distance;
        }

        public Checkin getCheckin() {
            return checkin;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }

    /**
     * The unit's position, as number strings.
     */
    public static class Coordinate {

        /**
         * Longitude comes before latitude here, while Checkin lists lat first. Callers should read
         * the fields by name, not by position.
         */
        private String lng;
        private String lat;

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }

    /**
     * A check-in made today.
     */
    public static class Checkin {

        /**
         * 签到时间（毫秒）
         */
        private long time;
        private String addr;
        private String lat;
        private String lng;
        /**
         * 1 正常，2 位置异常（附原因）
         */
        private int stat;

        public long getTime() {
            return time;
        }

        public String getAddr() {
            return addr;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getStat() {
            return stat;
        }
    }
}
