/*
 * Describes one page of leave applications. The shared result wrapper carries an Object, which
 * holds the next-page marker and the items. Each item has an id, a start and end time and an
 * approval state. There are no setters or constructors, so the fields can only be filled
 * reflectively.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * One page of the student's leave applications.
 */
public class LeaveModel extends BaseClassResultBean<LeaveModel.Object> {

    /**
     * Type argument of BaseClassResultBean. Inside LeaveModel the simple name Object means this
     * nested class, so java.lang.Object has to be written out in full here.
     */
    public static class Object {

        /**
         * The next-page marker is kept as a string and returned unchanged, and getList returns
         * null rather than an empty list when the page has no list.
         */
        private String nextpage;
        private List<LeaveModelItem> list;

        public String getNextpage() {
            return nextpage;
        }

        public List<LeaveModelItem> getList() {
            return list;
        }
    }

    /**
     * One leave application.
     */
    public static class LeaveModelItem {

        /**
         * The primitive fields read as 0 when a value is missing, so an absent approved status
         * cannot be told apart from status 0.
         */
        private int id;
        /**
         * 开始、结束时间（毫秒）
         */
        private long starttime;
        private long endtime;
        /**
         * -1 未通过，0 审核中，1 已通过，2 已销假，3 审核中
         */
        private int approved;

        public int getId() {
            return id;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public int getApproved() {
            return approved;
        }
    }
}
