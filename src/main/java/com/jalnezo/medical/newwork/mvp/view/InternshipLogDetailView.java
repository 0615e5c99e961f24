/*
 * Extends BaseView with four success/failure pairs: fetching detail, deleting the log, reviewing,
 * and deleting a review. Fetch success carries an InternshipLogDetailModel.Object, both review
 * successes carry a LogReviewModel.Object, and failures take no arguments.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipLogDetailModel;
import com.jalnezo.medical.newwork.mvp.model.LogReviewModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipLogDetailView extends BaseView {

    void getLogDetailSuccess(InternshipLogDetailModel.Object data);

    void getLogDetailFailure();

    void deleteLogSuccess();

    void deleteLogFailure();

    void reviewSuccess(LogReviewModel.Object data);

    void reviewFailure();

    void deleteReviewSuccess(LogReviewModel.Object data);

    void deleteReviewFailure();

}
