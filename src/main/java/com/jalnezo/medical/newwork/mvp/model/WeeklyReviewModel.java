/*
 * Wraps a list of ReviewModel entries for weekly reviews, reusing the review type of the summary
 * detail and summary review responses.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class WeeklyReviewModel extends BaseClassResultBean<WeeklyReviewModel.Object> {

    public static class Object {
        private List<ReviewModel> weeklyreviews;
        public List<ReviewModel> getWeeklyreviews() {
            return weeklyreviews;
        }

        public void setWeeklyreviews(List<ReviewModel> weeklyreviews) {
            this.weeklyreviews = weeklyreviews;
        }
    }
}
