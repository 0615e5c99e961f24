/*
 * Response types for a chapter's reviews: the base result bean carries an Object whose only field
 * is the review list, each entry read through getters only.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * The reviews of one video chapter. Listing, posting and deleting a review all answer with the
 * chapter's current review list.
 */
public class VideoCourseReviewModel extends BaseClassResultBean<VideoCourseReviewModel.Object> {

    public static class Object {

        private List<ReviewModelItem> list;

        /**
         * Returns the field's own list, not a copy.
         */
        public List<ReviewModelItem> getList() {
            return list;
        }
    }

    /**
     * One review. ts is the post time in epoch milliseconds as text; content may hold HTML;
     * student_id tells the current student's own reviews apart.
     */
    public static class ReviewModelItem {

        /**
         * review_id names the review itself and student_id its author; they are separate ids.
         */
        private int review_id;
        private int student_id;
        private String student_name;
        private String student_avatar;
        private String content;
        private String ts;

        public int getReview_id() {
            return review_id;
        }

        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_avatar() {
            return student_avatar;
        }

        public String getContent() {
            return content;
        }

        public String getTs() {
            return ts;
        }
    }
}
