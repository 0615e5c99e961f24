/*
 * Holds a paged list payload: the nested Object carries a list of InternshipProcessModelItem
 * entries and a nextpage value. Each item shares qsrq, jsrq, sxdwmc, sxksmc, sxdwywmc, sxksywmc
 * and id, with the same types, with the item in InternshipProcessDetailModel. In place of that
 * item's fz, efz, teacher_name and ptypelist, it holds index and eindex.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * As in the other model classes, the nested Object shadows java.lang.Object inside this class
 * body.
 */
public class InternshipProcessModel extends BaseClassResultBean <InternshipProcessModel.Object> {

    public static class InternshipProcessModelItem {

        private long qsrq;
        private long jsrq;
        private String sxdwmc;
        private String sxksmc;
        /**
         * index and eindex are Strings here, while InternshipProgramDetailModel.DetailBean keeps
         * index as an int, so the two cannot be assigned to each other directly.
         */
        private String index;
        private int id;
        private String sxdwywmc;
        private String sxksywmc;
        private String eindex;

        public long getQsrq() {
            return qsrq;
        }

        public void setQsrq(long qsrq) {
            this.qsrq = qsrq;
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

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getEindex() {
            return eindex;
        }

        public void setEindex(String eindex) {
            this.eindex = eindex;
        }
    }

    public static class Object{
        private List<InternshipProcessModel.InternshipProcessModelItem> list;
        /**
         * nextpage is a String, not a number or flag, and is null until set. Nothing in this class
         * reads it, so how it is interpreted rests entirely with the caller.
         */
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<InternshipProcessModel.InternshipProcessModelItem> getList() {
            return list;
        }

        public void setList(List<InternshipProcessModel.InternshipProcessModelItem> list) {
            this.list = list;
        }
    }
}
