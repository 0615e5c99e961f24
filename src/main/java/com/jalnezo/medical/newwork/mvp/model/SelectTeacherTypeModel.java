/*
 * Describes one page of teacher types. It has the same shape as the other pick-list pages, except
 * that the items come under the key cteachertypelist. The field name must match that key exactly,
 * or the list reads as null.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * One page of teacher types, under cteachertypelist rather than list.
 */
public class SelectTeacherTypeModel extends BaseClassResultBean<SelectTeacherTypeModel.Object> {

    /**
     * Type argument of BaseClassResultBean. Inside SelectTeacherTypeModel the simple name Object
     * means this nested class.
     */
    public static class Object {

        private String nextpage;
        /**
         * Named after the response key rather than list. Renaming the field without changing the
         * key leaves getCteachertypelist returning null.
         */
        private List<TeacherTypeModelItem> cteachertypelist;

        public String getNextpage() {
            return nextpage;
        }

        public List<TeacherTypeModelItem> getCteachertypelist() {
            return cteachertypelist;
        }
    }

    /**
     * One teacher type.
     */
    public static class TeacherTypeModelItem {

        private int id;
        private String name;
        private String ename;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }
    }
}
