/*
 * Holds a paged list payload: the nested Object carries a list of InternshipProgramModelItem
 * entries with a nextpage String beside it. The outer class and the item class implement
 * Serializable. Here qsrq and jsrq are Strings, unlike the long fields of the same names in
 * InternshipProgramDetailModel.DetailBean.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.io.Serializable;
import java.util.List;

public class InternshipProgramModel extends BaseClassResultBean <InternshipProgramModel.Object> implements Serializable {

    /**
     * Every field is a String or an int, both of which Java serialization handles, so the class
     * needs no custom serialization methods.
     */
    public static class InternshipProgramModelItem implements Serializable {

        private String qsrq;
        private String jsrq;
        private String sxdwmc;
        private String dzmc;
        private int apdm;
        private int number;
        /**
         * index is a String here but an int in DetailBean, so an item's index cannot be copied
         * into a DetailBean without parsing.
         */
        private String index;

        public int getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        /**
         * hospital_id is declared below its accessors; as an int it reads 0 until setHospital_id
         * is called.
         */
        private int hospital_id;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getDzmc() {
            return dzmc;
        }

        public void setDzmc(String dzmc) {
            this.dzmc = dzmc;
        }

        public String getQsrq() {
            return qsrq;
        }

        public void setQsrq(String qsrq) {
            this.qsrq = qsrq;
        }

        public int getApdm() {
            return apdm;
        }

        public void setApdm(int apdm) {
            this.apdm = apdm;
        }

        public String getJsrq() {
            return jsrq;
        }

        public void setJsrq(String jsrq) {
            this.jsrq = jsrq;
        }

        public String getSxdwmc() {
            return sxdwmc;
        }

        public void setSxdwmc(String sxdwmc) {
            this.sxdwmc = sxdwmc;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }
    }

    public static class Object {
        /**
         * list is null until setList is called. getList returns the stored list itself, so a
         * caller that appends to it changes this payload too.
         */
        private List<InternshipProgramModelItem> list;
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<InternshipProgramModelItem> getList() {
            return list;
        }

        public void setList(List<InternshipProgramModelItem> list) {
            this.list = list;
        }
    }
}
