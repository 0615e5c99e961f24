/*
 * Models the university list answer: Object wraps the list, and each UniversityModelItem describes
 * one school. Unlike the other answer beans here, items have setters, so first_letter can be
 * written after parsing and PinyinComparator can then order the list by it.
 */
package com.jalnezo.medical.common.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * Answer of university/list: the schools a student can log in to, shown on SelectUniversityActivity.
 */
public class UniversityModel extends BaseClassResultBean<UniversityModel.Object> {

    public static class Object {

        /**
         * Not initialized here, so it stays null unless the answer fills it; check it before
         * iterating.
         */
        private List<UniversityModelItem> list;

        public List<UniversityModelItem> getList() {
            return list;
        }
    }

    /**
     * One school. The server sends id, name, ename and py (the name's pinyin); first_letter is filled
     * in on the client from py (or ename in English mode) for the letter index.
     */
    public static class UniversityModelItem {

        private String id;
        private String name;
        private String ename;
        /**
         *  学校名称拼音，排序和搜索用
         */
        private String py;
        /**
         *  拼音首字母，客户端填写
         */
        private String first_letter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getPy() {
            return py;
        }

        public void setPy(String py) {
            this.py = py;
        }

        public String getFirst_letter() {
            return first_letter;
        }

        /**
         * PinyinComparator treats null or empty as "#" and ranks it last, ranks "★" first, and
         * ranks a single A–Z letter between them; any other value, lowercase included, ranks with
         * "#".
         */
        public void setFirst_letter(String first_letter) {
            this.first_letter = first_letter;
        }
    }
}
