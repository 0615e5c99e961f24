/*
 * Response types for one video course: the base result bean carries an Object that pairs the
 * course header with its chapter list. Course holds read-only display fields. CourseMedia also has
 * setters for its like count and liked flag, so a chapter's like state can be changed in place
 * without a new response.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * One video course with its chapters.
 */
public class VideoCourseDetailModel extends BaseClassResultBean<VideoCourseDetailModel.Object> {

    public static class Object {

        private Course course;
        /**
         * The chapters in play order.
         */
        private List<CourseMedia> coursemedia;

        public Course getCourse() {
            return course;
        }

        public List<CourseMedia> getCoursemedia() {
            return coursemedia;
        }
    }

    /**
     * The course header: title, description, cover picture and chapter count.
     */
    public static class Course {

        private String name;
        private String introduction;
        private String pic_url;
        /**
         * Sent separately from coursemedia; nothing here ties it to the size of that list.
         */
        private int media_num;

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getMedia_num() {
            return media_num;
        }
    }

    /**
     * One chapter (video). id is text because likes and reviews send it back as a query string;
     * like is the like count and islike is 1 when the current student liked it, 0 otherwise.
     */
    public static class CourseMedia {

        private String id;
        private String name;
        private String url;
        private int like;
        private int islike;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getLike() {
            return like;
        }

        /**
         * Changes only this object, for example like 3 with islike 0 becomes 4 and 1 after a like
         * is recorded. The two setters are independent, so a caller keeps the count and the flag
         * consistent.
         */
        public void setLike(int like) {
            this.like = like;
        }

        public int getIslike() {
            return islike;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }
    }
}
