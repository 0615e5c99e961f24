/*
 * Models the account answer shared by the login and binding calls: Object carries the Student and
 * the bind flag, and Student nests the school, college, specialty, chat targets, teachers and
 * company. The nested types are read-only beans filled when the answer is parsed. Student alone
 * has setters, for avatar and itm_id, so a kept copy can be changed in place without a new answer.
 */
package com.jalnezo.medical.common.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

/**
 * Answer of the login, binding and account calls (student/login, sidlogin, identlogin, bindverfy,
 * bind, get ...): the logged-in student and whether a phone is bound to the account. The calls that
 * only report success (smsreq, smsverfy, bindreq) leave result empty. Student is what
 * LoginAccountInfo saves.
 */
public class UserModel extends BaseClassResultBean<UserModel.Object> {

    /**
     * Both fields keep Java defaults, null and false, when the answer leaves them out, so an empty
     * result reads as no student and not bound.
     */
    public static class Object {

        private Student student;
        /**
         *  是否已绑定手机号，未绑定时登录后先去绑定
         */
        private boolean bind;

        /**
         * Returns the held object itself, so setAvatar or setItm_id on it changes what every
         * holder of this Object sees.
         */
        public Student getStudent() {
            return student;
        }

        public boolean isBind() {
            return bind;
        }
    }

    /**
     * The logged-in student. id is a numeric string; token (with id) authenticates later calls and
     * rytoken connects the messaging service. The nested objects are always sent, possibly empty.
     */
    public static class Student {

        /**
         * A String, not a number, though its contents are numeric; compare ids with equals, not
         * ==.
         */
        private String id;
        /**
         * Sent with id on later calls, so both must come from the same login answer.
         */
        private String token;
        /**
         *  融云 token
         */
        private String rytoken;
        private String name;
        private String avatar;
        private String phone;
        /**
         *  年级，如 2016
         */
        private String grade;
        private String home_addr;
        /**
         *  实习岗位
         */
        private String title;
        /**
         *  薪资档位 id，见 PayUtils
         */
        private int payment;
        /**
         *  进行中的换手机事项 id，0 为无
         */
        private int itm_id;
        /**
         * The four first_ and second_ values arrive as strings and are returned unchanged; nothing
         * here parses or checks them.
         */
        private String first_link;
        private String first_num;
        private String second_link;
        private String second_num;
        /**
         * University adds id and pic to the name and ename pair, so it is its own type rather than
         * a BilingualName.
         */
        private University university;
        /**
         *  学院
         */
        private BilingualName department;
        /**
         *  专业
         */
        private BilingualName specialty;
        /**
         *  班级、实习小组、通知发布者、系统消息发送者：各为一个聊天对象
         */
        private ChatTarget clss;
        /**
         * grp has the same type as clss; the two are told apart only by which field holds them,
         * not by any value inside.
         */
        private ChatTarget grp;
        private ChatTarget informer;
        private ChatTarget sysmsger;
        /**
         *  班主任
         */
        private Teacher teacher;
        /**
         *  指导教师
         */
        private Tutor tutor;
        /**
         * Company ids are ints, unlike the string ids of the student and the school, so the two
         * kinds do not compare equal and cannot share a map key.
         */
        private Company company;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getRytoken() {
            return rytoken;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Replaces the avatar address on this object only; nothing here stores or uploads it.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getGrade() {
            return grade;
        }

        public String getHome_addr() {
            return home_addr;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the tier id, not an amount; text for a tier comes from wherever the tiers are
         * defined.
         */
        public int getPayment() {
            return payment;
        }

        public int getItm_id() {
            return itm_id;
        }

        /**
         * Lets the in-memory student take a new itm_id without a new answer; setting 0 marks none
         * under the field's rule.
         */
        public void setItm_id(int itm_id) {
            this.itm_id = itm_id;
        }

        public String getFirst_link() {
            return first_link;
        }

        public String getFirst_num() {
            return first_num;
        }

        public String getSecond_link() {
            return second_link;
        }

        public String getSecond_num() {
            return second_num;
        }

        public University getUniversity() {
            return university;
        }

        public BilingualName getDepartment() {
            return department;
        }

        public BilingualName getSpecialty() {
            return specialty;
        }

        public ChatTarget getClss() {
            return clss;
        }

        public ChatTarget getGrp() {
            return grp;
        }

        public ChatTarget getInformer() {
            return informer;
        }

        public ChatTarget getSysmsger() {
            return sysmsger;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public Tutor getTutor() {
            return tutor;
        }

        public Company getCompany() {
            return company;
        }
    }

    /**
     * The student's school; pic, when set, is shown full screen at start (AdvertisingFragment).
     */
    public static class University {

        /**
         * Has the same id, name and ename as UniversityModel.UniversityModelItem, but it is a
         * separate type, so one cannot be passed where the other is expected.
         */
        private String id;
        private String name;
        private String ename;
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * A name in Chinese and English (the student's college and specialty).
     */
    public static class BilingualName {

        private String name;
        private String ename;

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }
    }

    /**
     * A conversation RongCloudEvent pins for the student: the class and group chats ("clss"/"grp" + id)
     * and the notifier and system-message accounts ("admin" + id). An empty id means none.
     */
    public static class ChatTarget {

        private String id;
        private String name;
        private String ename;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEname() {
            return ename;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * 班主任
     */
    public static class Teacher {

        /**
         * Teacher and Tutor have the same fields but stay separate types, so the class teacher and
         * the tutor cannot be swapped by mistake.
         */
        private String name;
        private String avatar;
        private String phone;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * 指导教师
     */
    public static class Tutor {

        private String name;
        private String avatar;
        private String phone;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * The internship company (general-internship version): manager and phone are its contact person.
     */
    public static class Company {

        /**
         * The int fields id, area_id and trade_id default to 0 when the answer leaves them out.
         */
        private int id;
        private String name;
        private String addr;
        private String manager;
        private String phone;
        private int area_id;
        private int trade_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddr() {
            return addr;
        }

        public String getManager() {
            return manager;
        }

        public String getPhone() {
            return phone;
        }

        public int getArea_id() {
            return area_id;
        }

        public int getTrade_id() {
            return trade_id;
        }
    }
}
