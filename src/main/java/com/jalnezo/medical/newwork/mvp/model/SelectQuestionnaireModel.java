/*
 * Describes the paged questionnaire-list reply. The base result bean carries the outcome code and
 * message, and its payload, Object, holds a nextpage value and the list of QuestionnaireModelItem
 * entries.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class SelectQuestionnaireModel extends BaseClassResultBean<SelectQuestionnaireModel.Object> {

    /**
     * Inside SelectQuestionnaireModel this name shadows java.lang.Object, so a bare Object there
     * means this class.
     */
    public static class Object {
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        private List<QuestionnaireModelItem> cQuestionnairelist;

        public List<QuestionnaireModelItem> getCquestionnairelist() {
            return cQuestionnairelist;
        }

        public void setCquestionnairelist(List<QuestionnaireModelItem> cQuestionnairelist) {
            this.cQuestionnairelist = cQuestionnairelist;
        }


    }

    /**
     * It declares no fields, so an item carries no data of its own.
     */
    public static class QuestionnaireModelItem {

    }
}
