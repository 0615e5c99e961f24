/*
 * Holds the payload of one weekly record. The nested Object carries a Weekly, which groups three
 * parts: the content as an InternshipWeeklyModelItem, ReviewModel entries in weeklyreviews and
 * LikeModel entries in weeklylikes. A reader goes from the result to Object, then weekly, then one
 * of the three parts, and each step can be null because nothing here sets defaults.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class InternshipWeeklyDetailModel extends BaseClassResultBean<InternshipWeeklyDetailModel.Object> {
    public static class Object {

        private Weekly weekly;

        public Weekly getWeekly() {
            return weekly;
        }

        public void setWeekly(Weekly weekly) {
            this.weekly = weekly;
        }
    }

    /**
     * Weekly reuses InternshipWeeklyModelItem, the same type the paged list in
     * InternshipWeeklyModel holds. Fields read from a list entry and from this detail therefore
     * have the same names and types.
     */
    public static class Weekly {
        private InternshipWeeklyModelItem weeklycontent;

        public InternshipWeeklyModelItem getWeeklycontent() {
            return weeklycontent;
        }

        public void setWeeklycontent(InternshipWeeklyModelItem weeklycontent) {
            this.weeklycontent = weeklycontent;
        }

        public List<ReviewModel> getWeeklyreviews() {
            return weeklyreviews;
        }

        public void setWeeklyreviews(List<ReviewModel> weeklyreviews) {
            this.weeklyreviews = weeklyreviews;
        }

        private List<ReviewModel> weeklyreviews;

        private List<LikeModel> weeklylikes;

        public List<LikeModel> getWeeklylikes() {
            return weeklylikes;
        }

        public void setWeeklylikes(List<LikeModel> weeklylikes) {
            this.weeklylikes = weeklylikes;
        }
    }
}
