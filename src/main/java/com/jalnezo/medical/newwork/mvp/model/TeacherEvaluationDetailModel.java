/*
 * Wraps a single TeacherEvaluationModelItem as the detail of a response, the same item type that
 * TeacherEvaluationModel uses for its list rows.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class TeacherEvaluationDetailModel extends BaseClassResultBean<TeacherEvaluationDetailModel.Object> {

    public static class Object {
        private TeacherEvaluationModelItem detail;

        public TeacherEvaluationModelItem getDetail() {
            return detail;
        }

        public void setDetail(TeacherEvaluationModelItem detail) {
            this.detail = detail;
        }
    }
}
