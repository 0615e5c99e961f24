/*
 * Response types for the video course list: the base result bean carries an Object with the page
 * key, one page of Course rows and the full Department filter list. Each type is read through
 * getters only.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * A page of video courses together with the departments the list can be filtered by.
 */
public class VideoCourseModel extends BaseClassResultBean<VideoCourseModel.Object> {

    /**
     * course is the page of courses; department is the full filter list and is sent with every
     * page.
     */
    public static class Object {

        /**
         * Text page key, spelled nextpage here as in the notice list.
         */
        private String nextpage;
        private List<Course> course;
        private List<Department> department;

        public String getNextpage() {
            return nextpage;
        }

        public List<Course> getCourse() {
            return course;
        }

        public List<Department> getDepartment() {
            return department;
        }
    }

    /**
     * One course in the list; media_num is the number of chapters (videos) it holds.
     */
    public static class Course {

        /**
         * The course id is an int, where the chapter id in VideoCourseDetailModel is text.
         */
        private int id;
        private String name;
        private String pic_url;
        private String department_name;
        /**
         * Each row repeats its department's name pair, in the same two languages as
         * Department.name and ename.
         */
        private String department_ename;
        private int media_num;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getDepartment_ename() {
            return department_ename;
        }

        public int getMedia_num() {
            return media_num;
        }
    }

    /**
     * A department the courses can be filtered by; ename is the English name and may be empty.
     */
    public static class Department {

        /**
         * A course filter is made by this id; the course rows carry department names only, not
         * this id.
         */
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
