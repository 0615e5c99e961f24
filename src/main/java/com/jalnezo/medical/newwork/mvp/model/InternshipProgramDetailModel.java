/*
 * Holds the payload of a single-record response: the nested Object carries one DetailBean in
 * detail. DetailBean shares several names with InternshipProgramModelItem but not always their
 * types. qsrq and jsrq are longs here but Strings there, and index is an int here but a String
 * there, while apdm and number are ints in both. Code that builds one from the other must convert
 * those fields one by one.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class InternshipProgramDetailModel extends BaseClassResultBean<InternshipProgramDetailModel.Object> {

    public static class DetailBean {

        /**
         * score is a String, so a caller that needs a numeric score has to parse it and allow for
         * null.
         */
        private String score;
        private int index;
        /**
         * hasRanking is an int, not a boolean, so callers compare it against particular values; it
         * reads 0 until set.
         */
        private int hasRanking;
        private long qsrq;
        private long jsrq;
        private String sxdwmc;
        private String dzmc;
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getHasRanking() {
            return hasRanking;
        }

        public void setHasRanking(int hasRanking) {
            this.hasRanking = hasRanking;
        }

        public String getDzmc() {
            return dzmc;
        }

        public void setDzmc(String dzmc) {
            this.dzmc = dzmc;
        }

        public long getQsrq() {
            return qsrq;
        }

        public void setQsrq(long qsrq) {
            this.qsrq = qsrq;
        }

        public int getApdm() {
            return apdm;
        }

        public void setApdm(int apdm) {
            this.apdm = apdm;
        }

        /**
         * apdm is declared after its accessors, which Java allows. Like the other ints it reads 0
         * until setApdm is called.
         */
        private  int apdm;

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

    }


    /**
     * detail is null until setDetail is called, so readers must check it before reading any
     * DetailBean field.
     */
    public static class Object {

        private InternshipProgramDetailModel.DetailBean detail;

        public InternshipProgramDetailModel.DetailBean getDetail() {
            return detail;
        }

        public void setDetail(InternshipProgramDetailModel.DetailBean detail) {
            this.detail = detail;
        }
    }
}
