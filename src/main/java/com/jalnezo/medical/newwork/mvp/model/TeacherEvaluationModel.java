/*
 * Holds one page of teacher evaluation results: a list of TeacherEvaluationModelItem rows and a
 * nextpage string, laid out like SummaryModel. The nextpage value is stored as received, and no
 * paging logic lives here.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class TeacherEvaluationModel extends BaseClassResultBean<TeacherEvaluationModel.Object>{


    public static class Object {
        private List<TeacherEvaluationModelItem> list;
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<TeacherEvaluationModelItem> getList() {
            return list;
        }

        public void setList(List<TeacherEvaluationModelItem> list) {
            this.list = list;
        }
    }
}
