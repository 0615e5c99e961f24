/*
 * Holds a paged payload whose nested Object carries a list of TaskDetail entries in taskdetail,
 * with nextpage beside it. TaskDetail keeps rwmxdm, xmdm, rwdm and num as ints and xmmc, xtmc and
 * xmywmc as Strings. num is an int here but a String in InternshipProcessDetailModel.XmlbInfo.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class SelectProjectModel  extends BaseClassResultBean<SelectProjectModel.Object> {
    /**
     * The list sits in taskdetail rather than in list as in the other paged payloads, so callers
     * read it with getTaskdetail instead of getList.
     */
    public static class Object{

        private String nextpage;
        private List<TaskDetail> taskdetail;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<TaskDetail> getTaskdetail() {
            return taskdetail;
        }

        public void setTaskdetail(List<TaskDetail> taskdetail) {
            this.taskdetail = taskdetail;
        }
    }
    /**
     * Each TaskDetail is a flat record with no reference back to the Object that holds it, and
     * every int field reads 0 until set.
     */
    public static class TaskDetail {

        private int rwmxdm;
        private String xmmc;
        private int xmdm;
        private String xtmc;
        private int num;
        private int rwdm;
        private String xmywmc;

        public int getRwmxdm() {
            return rwmxdm;
        }

        public void setRwmxdm(int rwmxdm) {
            this.rwmxdm = rwmxdm;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public int getXmdm() {
            return xmdm;
        }

        public void setXmdm(int xmdm) {
            this.xmdm = xmdm;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getXtmc() {
            return xtmc;
        }

        public void setXtmc(String xtmc) {
            this.xtmc = xtmc;
        }

        public int getRwdm() {
            return rwdm;
        }

        public void setRwdm(int rwdm) {
            this.rwdm = rwdm;
        }
        public String getXmywmc() {
            return xmywmc;
        }

        public void setXmywmc(String xmywmc) {
            this.xmywmc = xmywmc;
        }
    }
}
