/*
 * Holds a payload whose nested Object carries a list of ReviewModel entries in diaryreviews.
 * ReviewModel is the same type Weekly uses for weeklyreviews.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class LogReviewModel extends BaseClassResultBean<LogReviewModel.Object>{

    public static class Object{

        private List<ReviewModel> diaryreviews;

        public List<ReviewModel> getDiaryreviews() {
            return diaryreviews;
        }

        public void setDiaryreviews(List<ReviewModel> diaryreviews) {
            this.diaryreviews = diaryreviews;
        }


    }
}
