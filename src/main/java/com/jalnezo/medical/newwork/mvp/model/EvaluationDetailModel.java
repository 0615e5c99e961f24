/*
 * Describes one evaluation's full record: the nested Object is the BaseClassResultBean payload and
 * wraps a single Detail. Detail keeps the per-question answers as a JSON text in zbkz. It turns
 * that text into AnswerDetail objects with Gson only when getAnswerDetailList is called, then
 * sorts the result with ComparatorValues by the numeric value of each zbbh. The parsed list is
 * rebuilt from zbkz on every call and does not depend on any earlier call or setter, so zbkz must
 * be set before the list is read.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 后台返回一个名为details的对象
 */
public class EvaluationDetailModel extends BaseClassResultBean<EvaluationDetailModel.Object> {

    public static class Object {
        private Detail details;

        public Detail getDetails() {
            return details;
        }

        public void setDetails(Detail details) {
            this.details = details;
        }
    }

    public static class Detail {
        private int pjdm;
        private int pjlxdm;
        /**
         * JSON array text that is parsed into AnswerDetail items. It is the only source
         * getAnswerDetailList reads.
         */
        private String zbkz;
        private String jy;
        /**
         * Overwritten by each call to getAnswerDetailList, so the value stored by
         * setAnswerDetailList lasts only until the next call.
         */
        private List<AnswerDetail> answerDetailList;
        /**
         *  教师名字
         */
        private String teacher_name;
        private int hospital_id;

        private String dwmc;
        private String ksmc;
        private String dwywmc;
        private String ksywmc;
        //评分
        private int zpf;
        //实际评分
        private double wtzpf;


        public int getZpf() {
            return zpf;
        }

        public void setZpf(int zpf) {
            this.zpf = zpf;
        }

        public double getWtzpf() {
            return wtzpf;
        }

        public void setWtzpf(double wtzpf) {
            this.wtzpf = wtzpf;
        }

        /**
         * Builds a new list on each call. It parses zbkz, falls back to an empty list, and sorts
         * the result in place. Each call costs a Gson parse plus a sort, and text in zbkz that is
         * not valid JSON makes fromJson throw, so the getter can fail.
         */
        public List<AnswerDetail> getAnswerDetailList() {
            Gson gson = new Gson();
            // The TypeToken keeps the element type List<AnswerDetail>. A plain List.class would
            // give Gson no element type, and the items would not be AnswerDetail objects. If zbkz
            // is null or empty, fromJson returns null and an empty list is used instead.
            answerDetailList = gson.fromJson(zbkz, new TypeToken<List<AnswerDetail>>() {}.getType());
            // This keeps the result from ever being null, so callers may iterate without a null
            // check.
            if (answerDetailList == null) {
                answerDetailList = new ArrayList<AnswerDetail>();
            }
            // 按照zbbh进行排序
            Collections.sort(answerDetailList, new ComparatorValues());
            // The returned list is the one held in answerDetailList, so changes a caller makes to
            // it stay visible until the next call replaces it.
            return answerDetailList;
        }

        /**
         * Any list passed here is discarded on the next getAnswerDetailList call, which rebuilds
         * the field from zbkz.
         */
        public void setAnswerDetailList(List<AnswerDetail> answerDetailList) {
            this.answerDetailList = answerDetailList;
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

        public String getZbkz() {
            return zbkz;
        }

        public void setZbkz(String zbkz) {
            this.zbkz = zbkz;
        }

        public String getJy() {
            return jy;
        }

        public void setJy(String jy) {
            this.jy = jy;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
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

    /**
     * One answered question, read from the zbkz JSON. The zbbh field is text, yet ComparatorValues
     * needs it to hold an integer.
     */
    public static class AnswerDetail {
        private String zbbh;
        private int zbdm;
        private String zbmc;
        private int fz;
        private int xxdm;
        private String xxmc;

        public String getZbbh() {
            return zbbh;
        }

        public void setZbbh(String zbbh) {
            this.zbbh = zbbh;
        }

        public int getZbdm() {
            return zbdm;
        }

        public void setZbdm(int zbdm) {
            this.zbdm = zbdm;
        }

        public String getZbmc() {
            return zbmc;
        }

        public void setZbmc(String zbmc) {
            this.zbmc = zbmc;
        }

        public int getFz() {
            return fz;
        }

        public void setFz(int fz) {
            this.fz = fz;
        }

        public int getXxdm() {
            return xxdm;
        }

        public void setXxdm(int xxdm) {
            this.xxdm = xxdm;
        }

        public String getXxmc() {
            return xxmc;
        }

        public void setXxmc(String xxmc) {
            this.xxmc = xxmc;
        }
    }

    /**
     * @description 评测表题目比较器
     */
    public static final class ComparatorValues implements Comparator<AnswerDetail> {

        /**
         * Orders two answers by the integer value of zbbh, not by string order. For zbbh "2" and
         * "10" it returns -1, so "2" comes first, whereas a string comparison would put "10"
         * first. Equal numbers return 0, and Collections.sort is stable, so such items keep their
         * parsed order.
         */
        @Override
        public int compare(AnswerDetail o1, AnswerDetail o2) {
            // Integer.valueOf throws NumberFormatException if zbbh is null, empty or not a whole
            // number. That exception escapes from Collections.sort and from getAnswerDetailList.
            Integer _o1 = Integer.valueOf(o1.getZbbh());
            Integer _o2 = Integer.valueOf(o2.getZbbh());
            // Both Integer values are unboxed for the comparison, so the -1, 1 or 0 result depends
            // on the numbers and not on the object references.
            if (_o1 < _o2) {
                return -1;
            } else if (_o1 > _o2) {
                return 1;
            }
            return 0;
        }
    }

}
