package com.jalnezo.medical.message.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * One page of the student's teacher contacts (teacher/contacts).
 */
public class SelectContactModel extends BaseClassResultBean<SelectContactModel.Object> {

    public static class Object {

        private String nextpage;
        private List<Contact> list;

        public String getNextpage() {
            return nextpage;
        }

        public List<Contact> getList() {
            return list;
        }
    }

    /**
     * A teacher contact. Its chat id is "teacher" followed by id.
     */
    public static class Contact {

        private int id;
        private String name;
        private String avatar;
        /**
         * 身份，原样显示
         */
        private String actor;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getActor() {
            return actor;
        }
    }
}
