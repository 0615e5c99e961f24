/*
 * Describes the payload for the internship outline: the nested Object is the BaseClassResultBean
 * payload and holds a nextpage String and a list of OutlineModel groups. Each group has a name, an
 * English name, a week count and its own list of OutlineModelItem entries, so the data is two
 * levels deep. All members only store values.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * 后台返回实习大纲列表
 */
public class InternshipOutlineModel extends BaseClassResultBean<InternshipOutlineModel.Object> {

    public static class Object {
        /**
         * Top-level groups. Null until set.
         */
        private List<OutlineModel> list;
        private String nextpage;

        public List<OutlineModel> getList() {
            return list;
        }

        public void setList(List<OutlineModel> list) {
            this.list = list;
        }

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }
    }

    /**
     * One group of outline entries. Its items sit in its own list field, which has the same name
     * as the outer Object's list but holds a different element type.
     */
    public static class OutlineModel {
        private String name;
        /**
         * Null until set, so code that walks both levels must check each group's list as well as
         * the outer one.
         */
        private List<OutlineModelItem> list;
        /**
         *  实习周数
         */
        private int weeks;
        /**
         *  英文名
         */
        private String ename;

        public int getWeeks() {
            return weeks;
        }

        public void setWeeks(int weeks) {
            this.weeks = weeks;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<OutlineModelItem> getList() {
            return list;
        }

        public void setList(List<OutlineModelItem> list) {
            this.list = list;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }
    }

    /**
     * One entry inside a group. Its int fields read as 0 and its String fields as null when the
     * value was never set.
     */
    public static class OutlineModelItem {
        private int xmdm;
        private int num;
        private String xmmc;
        private int end;
        /**
         *  项目英文名
         */
        private String xmywmc;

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

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getXmywmc() {
            return xmywmc;
        }

        public void setXmywmc(String xmywmc) {
            this.xmywmc = xmywmc;
        }
    }
}
