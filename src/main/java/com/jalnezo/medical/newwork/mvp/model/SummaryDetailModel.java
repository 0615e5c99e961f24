/*
 * Holds the typed result of a summary detail response: the base result bean wraps an Object, whose
 * one Summary carries a SummaryModelItem content record together with lists of LikeModel and
 * ReviewModel entries. Callers read it by chaining from the wrapped result through
 * getAfterdeptsummary() to the wanted getter. Any step can yield null if that field was never set,
 * so each level needs its own null check.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class SummaryDetailModel extends BaseClassResultBean<SummaryDetailModel.Object> {

    /**
     * Inside this file, the simple name Object means this nested class and not java.lang.Object,
     * so a plain Object written here refers to this type.
     */
    public static class Object {
        private Summary afterdeptsummary;

        public Summary getAfterdeptsummary() {
            return afterdeptsummary;
        }

        public void setAfterdeptsummary(Summary afterdeptsummary) {
            this.afterdeptsummary = afterdeptsummary;
        }
    }

    /**
     * The three fields are set independently, and nothing here keeps the list sizes in step with
     * the counters held in SummaryModelItem.
     */
    public static class Summary {
        private SummaryModelItem afterdeptsummarycontent;
        private List<LikeModel> afterdeptsummarylikeList;
        private List<ReviewModel> afterdeptsummaryreviewlist;


        public SummaryModelItem getAfterdeptsummarycontent() {
            return afterdeptsummarycontent;
        }

        public void setAfterdeptsummarycontent(SummaryModelItem afterdeptsummarycontent) {
            this.afterdeptsummarycontent = afterdeptsummarycontent;
        }

        public List<ReviewModel> getAfterdeptsummaryreviewlist() {
            return afterdeptsummaryreviewlist;
        }

        public void setAfterdeptsummaryreviewlist(List<ReviewModel> afterdeptsummaryreviewlist) {
            this.afterdeptsummaryreviewlist = afterdeptsummaryreviewlist;
        }

        public List<LikeModel> getAfterdeptsummarylikeList() {
            return afterdeptsummarylikeList;
        }

        public void setAfterdeptsummarylikeList(List<LikeModel> afterdeptsummarylikeList) {
            this.afterdeptsummarylikeList = afterdeptsummarylikeList;
        }
    }
}
