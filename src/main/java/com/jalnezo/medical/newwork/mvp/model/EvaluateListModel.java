/*
 * Describes the payload for an evaluation list: the nested Object is the BaseClassResultBean
 * payload and carries a nextpage value plus a list of EvaluateListModelItem rows. Each row holds
 * the summary fields of one evaluation, including two score fields of different types. Nothing
 * here computes or derives values; all members are stored as given through getters and setters.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * 获取评价表列表数据
 */
public class EvaluateListModel extends BaseClassResultBean<EvaluateListModel.Object> {

    public static class Object {
        /**
         * Kept as a String, and this file never parses or checks it.
         */
        private String nextpage;
        /**
         * Null until setList is called.
         */
        private List<EvaluateListModelItem> list;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<EvaluateListModelItem> getList() {
            return list;
        }

        public void setList(List<EvaluateListModelItem> list) {
            this.list = list;
        }
    }

    /**
     * Summary of one evaluation in the list. The same score pair, zpf as int and wtzpf as double,
     * also appears in EvaluationDetailModel.Detail.
     */
    public static class EvaluateListModelItem {
        private int pjdm;
        private int pjlxdm;
        private String cprxm;
        private String cprbh;
        private int pjdxdm;
        private String pjdxmc;
        /**
         * Whole-number score. The actual score sits separately in wtzpf as a double, so any
         * fractional part exists only there.
         */
        private int zpf;
        /**
         * Held as a long here, while InternshipLogModelItem holds a field of the same name as a
         * String. Code that moves values between the two types must convert them.
         */
        private long cjsj;
        private int univ_id;
        private String teacher_name;
        private String dwmc;
        private String ksmc;
        private String dwywmc;
        private String ksywmc;

        /**
         *  实际成绩
         */
        private double wtzpf;

        /**
         * Returns 0.0 when the value was never set, because the field is a primitive double.
         */
        public double getWtzpf() {
            return wtzpf;
        }

        public void setWtzpf(double wtzpf) {
            this.wtzpf = wtzpf;
        }

        public int getPjdm() {
            return pjdm;
        }

        public void setPjdm(int pjdm) {
            this.pjdm = pjdm;
        }

        public int getPjlxdm() {
            return pjlxdm;
        }

        public void setPjlxdm(int pjlxdm) {
            this.pjlxdm = pjlxdm;
        }

        public String getCprxm() {
            return cprxm;
        }

        public void setCprxm(String cprxm) {
            this.cprxm = cprxm;
        }

        public String getCprbh() {
            return cprbh;
        }

        public void setCprbh(String cprbh) {
            this.cprbh = cprbh;
        }

        public int getPjdxdm() {
            return pjdxdm;
        }

        public void setPjdxdm(int pjdxdm) {
            this.pjdxdm = pjdxdm;
        }

        public String getPjdxmc() {
            return pjdxmc;
        }

        public void setPjdxmc(String pjdxmc) {
            this.pjdxmc = pjdxmc;
        }

        public int getZpf() {
            return zpf;
        }

        public void setZpf(int zpf) {
            this.zpf = zpf;
        }

        public long getCjsj() {
            return cjsj;
        }

        public void setCjsj(long cjsj) {
            this.cjsj = cjsj;
        }

        public int getUniv_id() {
            return univ_id;
        }

        public void setUniv_id(int univ_id) {
            this.univ_id = univ_id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getDwmc() {
            return dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public String getKsmc() {
            return ksmc;
        }

        public void setKsmc(String ksmc) {
            this.ksmc = ksmc;
        }

        public String getDwywmc() {
            return dwywmc;
        }

        public void setDwywmc(String dwywmc) {
            this.dwywmc = dwywmc;
        }

        public String getKsywmc() {
            return ksywmc;
        }

        public void setKsywmc(String ksywmc) {
            this.ksywmc = ksywmc;
        }
    }
}
