/*
 * Wraps the response for a summary's reviews: the result Object holds only a ReviewModel list,
 * which stays null until set, so callers must check it before iterating.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class SummaryReviewModel extends BaseClassResultBean<SummaryReviewModel.Object> {

    public static class Object {
        private List<ReviewModel> afterdeptsummaryreviews;
        public List<ReviewModel> getAfterdeptsummaryreviews() {
            return afterdeptsummaryreviews;
        }

        public void setAfterdeptsummaryreviews(List<ReviewModel> afterdeptsummaryreviews) {
            this.afterdeptsummaryreviews = afterdeptsummaryreviews;
        }
    }
}
