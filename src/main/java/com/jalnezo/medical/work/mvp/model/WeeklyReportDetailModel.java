/*
 * Response types for one weekly report: the base result bean carries an Object that holds a single
 * Weekly, which in turn holds its picture list. Weekly and WeeklyFile are both Serializable, so
 * the whole report, pictures included, can be put in a Bundle. getStrWeeklyFileList flattens the
 * pictures to their urls for code that wants plain strings.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One weekly report with its pictures and the teacher's review.
 */
public class WeeklyReportDetailModel extends BaseClassResultBean<WeeklyReportDetailModel.Object> {

    public static class Object {

        private Weekly weekly;

        public Weekly getWeekly() {
            return weekly;
        }
    }

    /**
     * The report. Serializable because the detail screen hands it to the edit screen in a Bundle.
     * score is a decimal text ("0" or empty when not yet scored); reviewsTime is shown as given.
     */
    public static class Weekly implements Serializable {

        /**
         * Every field is text, including year, month, week index and score, so none is parsed or
         * checked here.
         */
        private String id;
        private String year;
        private String month;
        private String weekidx;
        private String title;
        private String content;
        private String location;
        private String student_name;
        private String student_avatar;
        /**
         * Keeps the decimal text as sent, for example "85.5", without conversion.
         */
        private String score;
        private String teacher_name;
        private String teacher_avatar;
        private String reviews;
        private String reviewsTime;
        private List<WeeklyFile> weeklyfile;

        public String getId() {
            return id;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getWeekidx() {
            return weekidx;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLocation() {
            return location;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_avatar() {
            return student_avatar;
        }

        public String getScore() {
            return score;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public String getReviews() {
            return reviews;
        }

        public String getReviewsTime() {
            return reviewsTime;
        }

        /**
         * Null when the response has no weeklyfile key.
         */
        public List<WeeklyFile> getWeeklyfile() {
            return weeklyfile;
        }

        /**
         * The picture urls of weeklyfile, in order, in a new list on each call so the caller may
         * change it; empty when there are no pictures. Not a response key.
         */
        public ArrayList<String> getStrWeeklyFileList() {
            // The return type is ArrayList rather than List, so the result can go straight into
            // methods that take an ArrayList of strings, such as Bundle.putStringArrayList.
            ArrayList<String> urls = new ArrayList<>();
            if (weeklyfile != null) {
                for (WeeklyFile file : weeklyfile) {
                    // One url per file in list order: files with urls a and b give [a, b], and a
                    // file whose url is null adds null.
                    urls.add(file.getUrl());
                }
            }
            return urls;
        }
    }

    /**
     * One picture of the report.
     */
    public static class WeeklyFile implements Serializable {

        /**
         * WeeklyFile is serialized as part of Weekly's list, so it must stay Serializable; a
         * non-Serializable element would make writing a Weekly throw NotSerializableException.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
