/*
 * Holds a paged payload whose nested Object carries a list of TeacherModelItem entries in
 * cteacherlist, with nextpage beside it. Each item stores teachertype as an int alongside two
 * separately set Strings, teachertypename and teachertypeename. Nothing here derives either String
 * from the int, so a caller that changes teachertype must also update the Strings if they should
 * agree.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class SelectTeacherModel extends BaseClassResultBean<SelectTeacherModel.Object>  {

    /**
     * TeacherModelItem names its fields dwmc, ksmc and ksywmc, without the sx prefix used by the
     * items in InternshipProcessModel. Values therefore cannot be moved between the two by
     * matching names.
     */
    public static class TeacherModelItem {

        private String dwmc;
        private int teachertype;
        private String name;
        /**
         * phone is kept as a String, so leading zeros and symbols pass through unchanged.
         */
        private String phone;
        /**
         * id is an int and reads 0 until setId is called, so a 0 here cannot be told apart from an
         * unset id.
         */
        private int id;
        private String ksmc;
        private String teachertypeename;
        private String teachertypename;
        private String ksywmc;

        public String getKsywmc() {
            return ksywmc;
        }

        public void setKsywmc(String ksywmc) {
            this.ksywmc = ksywmc;
        }


        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTeachertypename() {
            return teachertypename;
        }

        public void setTeachertypename(String teachertypename) {
            this.teachertypename = teachertypename;
        }

        public String getDwmc() {
            return dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public int getTeachertype() {
            return teachertype;
        }

        public void setTeachertype(int teachertype) {
            this.teachertype = teachertype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKsmc() {
            return ksmc;
        }

        public void setKsmc(String ksmc) {
            this.ksmc = ksmc;
        }

        public String getTeachertypeename() {
            return teachertypeename;
        }

        public void setTeachertypeename(String teachertypeename) {
            this.teachertypeename = teachertypeename;
        }
    }
    public static class Object {
        /**
         * cteacherlist is null until set. getCteacherlist returns the stored list itself, so edits
         * made by a caller show through this object.
         */
        private List<TeacherModelItem> cteacherlist;
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<TeacherModelItem> getCteacherlist() {
            return cteacherlist;
        }

        public void setCteacherlist(List<TeacherModelItem> cteacherlist) {
            this.cteacherlist = cteacherlist;
        }
    }
}
