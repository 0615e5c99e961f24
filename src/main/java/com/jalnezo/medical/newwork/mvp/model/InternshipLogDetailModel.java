/*
 * Describes the payload for one diary entry's detail view: the nested Object is the
 * BaseClassResultBean payload and wraps a single Diary. That Diary bundles the entry's content,
 * reusing InternshipLogModelItem, with lists of reviews and likes and a like state. All members
 * only store values; nothing is derived.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class InternshipLogDetailModel extends BaseClassResultBean<InternshipLogDetailModel.Object> {

    public static class Object {
        private Diary diary;

        public Diary getDiary() {
            return diary;
        }

        public void setDiary(Diary diary) {
            this.diary = diary;
        }
    }

    public static class Diary {
        /**
         * Same item type used for the rows of InternshipLogModel. A detail response and a list row
         * fill the same fields.
         */
        private InternshipLogModelItem diarycontent;
        /**
         * Both lists are null until set, so readers must check for null before iterating.
         */
        private List<ReviewModel> diaryreviews;
        private List<LikeModel> diarylikes;

        /**
         *  点赞状态
         */
        private int islike;

        /**
         * Returns 0 when never set. InternshipLogModelItem has its own islike as well, and the two
         * are separate fields that this code never syncs.
         */
        public int getIslike() {
            return islike;
        }

        public void setIslike(int islike) {
            this.islike = islike;
        }

        public InternshipLogModelItem getDiarycontent() {
            return diarycontent;
        }

        public void setDiarycontent(InternshipLogModelItem diarycontent) {
            this.diarycontent = diarycontent;
        }

        public List<ReviewModel> getDiaryreviews() {
            return diaryreviews;
        }

        public void setDiaryreviews(List<ReviewModel> diaryreviews) {
            this.diaryreviews = diaryreviews;
        }

        public List<LikeModel> getDiarylikes() {
            return diarylikes;
        }

        public void setDiarylikes(List<LikeModel> diarylikes) {
            this.diarylikes = diarylikes;
        }
    }
}
