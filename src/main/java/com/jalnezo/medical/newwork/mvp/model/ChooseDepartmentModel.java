/*
 * Describes a department-choice payload: the nested Object is the BaseClassResultBean payload and
 * holds a list of DepartmentModelItem rows plus the ID of the current department. Every type here
 * only stores values through getters and setters. No method filters, sorts or validates anything,
 * and this file never compares currentDepartmentId against the did of any item.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class ChooseDepartmentModel extends BaseClassResultBean<ChooseDepartmentModel.Object> {

    public static class Object {
       /**
        * Stays null until setList is called, so readers must handle a missing list as well as an
        * empty one.
        */
       private List<DepartmentModelItem> list;

        /**
         *  当前的科室ID
         */
        private int currentDepartmentId = 0;


        /**
         * Returns 0 when the value was never set, because the field starts at 0. A zero can
         * therefore mean "not given" as well as a real ID of 0.
         */
        public int getCurrentDepartmentId() {
            return currentDepartmentId;
        }

        public void setCurrentDepartmentId(int currentDepartmentId) {
            this.currentDepartmentId = currentDepartmentId;
        }

        public List<DepartmentModelItem> getList() {
            return list;
        }

        public void setList(List<DepartmentModelItem> list) {
            this.list = list;
        }
    }

    /**
     * One row of the department list. Its IDs are plain ints, so any that are absent read as 0,
     * and its names read as null when absent.
     */
    public static class DepartmentModelItem {
        //排班表主键
        private int arrange_id;
        //轮转情况主键
        private int rotary_id;
        //所在科室名称
        private String dname;
        //所在医院主键
        private int hospital_id;
        //所在科室主键
        private int did;
        //所在医院名称
        private String hospital_name;


        public int getArrange_id() {
            return arrange_id;
        }

        public void setArrange_id(int arrange_id) {
            this.arrange_id = arrange_id;
        }

        public int getRotary_id() {
            return rotary_id;
        }

        public void setRotary_id(int rotary_id) {
            this.rotary_id = rotary_id;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public int getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        public int getDid() {
            return did;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }
    }
}
