/*
 * Describes one page of a pick list. The same item shape serves systems, units and departments, so
 * a caller must know which list it asked for. The result wrapper carries an Object with the
 * next-page marker and the items.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * One page of a pick list: systems, units (hospitals) or departments.
 */
public class SelectListModel extends BaseClassResultBean<SelectListModel.Object> {

    /**
     * Type argument of BaseClassResultBean. Within SelectListModel the name Object refers to this
     * class, not java.lang.Object.
     */
    public static class Object {

        private String nextpage;
        private List<SelectListModelItem> list;

        public String getNextpage() {
            return nextpage;
        }

        public List<SelectListModelItem> getList() {
            return list;
        }
    }

    /**
     * One entry of the pick list. arrangement_id is set for units only.
     */
    public static class SelectListModelItem {

        private int id;
        /**
         * Reads 0 for systems and departments, where the value is not sent. Only a unit entry
         * carries a meaningful arrangement id.
         */
        private int arrangement_id;
        private String name;
        private String ename;

        public int getId() {
            return id;
        }

        public int getArrangement_id() {
            return arrangement_id;
        }

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }
    }
}
