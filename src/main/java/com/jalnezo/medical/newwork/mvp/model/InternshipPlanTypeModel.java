/*
 * Describes the payload for rotation types. Unlike the other models here, the class passes itself
 * as the BaseClassResultBean type argument and keeps its list of XmlbInfo entries as a field of
 * its own. Each XmlbInfo holds names and codes as Strings, and nothing is derived.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * The type argument is InternshipPlanTypeModel itself rather than a nested Object, so ptypelist
 * sits on this class.
 */
public class InternshipPlanTypeModel extends BaseClassResultBean<InternshipPlanTypeModel>{

    /**
     *  轮转类型数据列表
     */
    private List<XmlbInfo> ptypelist;

    public List<XmlbInfo> getPtypelist() {
        return ptypelist;
    }

    public void setPtypelist(List<XmlbInfo> ptypelist) {
        this.ptypelist = ptypelist;
    }

    /**
     * 轮转类别数据
     */
    public static class XmlbInfo {
        private String ptename;
        private String ptypename;
        /**
         *  实习类型代码
         */
        private String ptype;
        /**
         *  轮转类别代码
         */
        private String ptypedm;

        public String getPtename() {
            return ptename;
        }

        public void setPtename(String ptename) {
            this.ptename = ptename;
        }

        public String getPtypename() {
            return ptypename;
        }

        public void setPtypename(String ptypename) {
            this.ptypename = ptypename;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        /**
         * This code is a String here, while InternshipLogModelItem keeps its ptypedm as an int.
         * Matching the two needs a conversion, such as Integer.parseInt, which throws on text that
         * is not a number.
         */
        public String getPtypedm() {
            return ptypedm;
        }

        public void setPtypedm(String ptypedm) {
            this.ptypedm = ptypedm;
        }
    }
}
