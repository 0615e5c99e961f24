/*
 * Extends BaseView with four success/failure pairs: fetching summary detail, deleting it,
 * reviewing, and deleting a review. Fetch success carries a SummaryDetailModel.Object, both review
 * successes a SummaryReviewModel.Object, and failures take nothing.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SummaryDetailModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryReviewModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SummaryDetailView extends BaseView{

    void getSummaryDetailSuccess(SummaryDetailModel.Object data);

    void getSummaryDetailFailure();

    void deleteSummarySuccess();

    void deleteSummaryFailure();

    void reviewSuccess(SummaryReviewModel.Object data);

    void reviewFailure();

    void deleteReviewSuccess(SummaryReviewModel.Object data);

    void deleteReviewFailure();
}
