/*
 * Holds the payload of a single-record response. BaseClassResultBean is typed with the nested
 * Object, whose detail field carries one InternshipProcessDetailModelItem, and that item carries a
 * list of XmlbInfo entries in ptypelist. The classes hold no logic: every method stores or returns
 * a field as given. A reader therefore goes from the result to Object, then detail, then
 * ptypelist, and must check each step for null, since nothing here fills in a default.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * The type argument names the nested Object declared below, not java.lang.Object. Inside this
 * class body an unqualified Object always means the nested class.
 */
public class InternshipProcessDetailModel extends BaseClassResultBean<InternshipProcessDetailModel.Object> {
    public static class InternshipProcessDetailModelItem {

        /**
         * qsrq and jsrq are longs, so each reads 0 rather than null until set.
         * InternshipProcessModelItem uses the same long type for the same names.
         */
        private long qsrq;
        private long jsrq;
        private String sxdwmc;
        private String sxdwywmc;
        private String sxksmc;
        private String sxksywmc;
        /**
         * id is a primitive int, so a 0 here cannot be told apart from an id that was never set.
         */
        private int id;
        private String fz;

        private String teacher_name;

        /**
         * fz and efz are Strings, while SubmitEvaluationModel keeps fz as an int, so moving a
         * value between them needs a parse.
         */
        private String efz;
        /**
         * ptypelist is null until setPtypelist is called. The getter hands back that same list, so
         * changes a caller makes to it are seen by every later reader of this item.
         */
        private List<XmlbInfo> ptypelist;

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public long getQsrq() {
            return qsrq;
        }

        public void setQsrq(long qsrq) {
            this.qsrq = qsrq;
        }

        public String getFz() {
            return fz;
        }

        public void setFz(String fz) {
            this.fz = fz;
        }

        public long getJsrq() {
            return jsrq;
        }

        public void setJsrq(long jsrq) {
            this.jsrq = jsrq;
        }

        public String getSxdwmc() {
            return sxdwmc;
        }

        public void setSxdwmc(String sxdwmc) {
            this.sxdwmc = sxdwmc;
        }

        public String getSxksmc() {
            return sxksmc;
        }

        public void setSxksmc(String sxksmc) {
            this.sxksmc = sxksmc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<XmlbInfo> getPtypelist() {
            return ptypelist;
        }

        public void setPtypelist(List<XmlbInfo> ptypelist) {
            this.ptypelist = ptypelist;
        }

        public String getEfz() {
            return efz;
        }

        public void setEfz(String efz) {
            this.efz = efz;
        }
        public String getSxdwywmc() {
            return sxdwywmc;
        }

        public void setSxdwywmc(String sxdwywmc) {
            this.sxdwywmc = sxdwywmc;
        }

        public String getSxksywmc() {
            return sxksywmc;
        }

        public void setSxksywmc(String sxksywmc) {
            this.sxksywmc = sxksywmc;
        }
    }

    /**
     * XmlbInfo keeps every field as a String, num included. A caller that needs num as a number
     * must parse it and handle text that does not parse.
     */
    public static class XmlbInfo{
        private  String num;
        private  String ptename;
        private  String ptype;
        private  String ptypedm;
        private  String ptypename;

        public String getPtename() {
            return ptename;
        }

        public void setPtename(String ptename) {
            this.ptename = ptename;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getPtypedm() {
            return ptypedm;
        }

        public void setPtypedm(String ptypedm) {
            this.ptypedm = ptypedm;
        }

        public String getPtypename() {
            return ptypename;
        }

        public void setPtypename(String ptypename) {
            this.ptypename = ptypename;
        }
    }


    /**
     * This Object wraps a single item in detail rather than a list, and detail is null until
     * setDetail is called.
     */
    public static class Object {

        private InternshipProcessDetailModelItem detail;

        public InternshipProcessDetailModelItem getDetail() {
            return detail;
        }

        public void setDetail(InternshipProcessDetailModelItem detail) {
            this.detail = detail;
        }
    }
}
