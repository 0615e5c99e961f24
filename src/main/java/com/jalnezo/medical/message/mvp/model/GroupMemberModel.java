/*
 * The parsed member list of a group or class: Object holds the teachers, the students and the
 * notice, and Student and Teacher are separate read-only types with the same avatar and name
 * fields.
 */
package com.jalnezo.medical.message.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * Members of a chat group or a class (grp/member, clss/member): its teachers (the managers), its
 * students and the group notice.
 */
public class GroupMemberModel extends BaseClassResultBean<GroupMemberModel.Object> {

    public static class Object {

        /**
         * Both lists stay null if the answer leaves them out; check them before iterating.
         */
        private List<Student> studentlist;
        private List<Teacher> teacher;
        /**
         * 群公告，未设置时为空
         */
        private String info;

        public List<Student> getStudentlist() {
            return studentlist;
        }

        public List<Teacher> getTeacher() {
            return teacher;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * A student member.
     */
    public static class Student {

        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A teacher of the group, shown among the managers.
     */
    public static class Teacher {

        /**
         * Has the same fields as Student, but stays a separate type so the two lists cannot be
         * mixed.
         */
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
