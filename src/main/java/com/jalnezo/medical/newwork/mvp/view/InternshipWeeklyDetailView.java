/*
 * Extends BaseView with four success/failure pairs: fetching weekly detail, deleting it,
 * reviewing, and deleting a review. Fetch success carries an InternshipWeeklyDetailModel.Object,
 * both review successes a WeeklyReviewModel.Object, and failures take nothing.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyDetailModel;
import com.jalnezo.medical.newwork.mvp.model.WeeklyReviewModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface InternshipWeeklyDetailView extends BaseView{

    void getWeeklyDetailSuccess(InternshipWeeklyDetailModel.Object data);

    void getWeeklyDetailFailure();

    void deleteWeeklySuccess();

    void deleteWeeklyFailure();

    void reviewSuccess(WeeklyReviewModel.Object data);

    void reviewFailure();

    void deleteReviewSuccess(WeeklyReviewModel.Object data);

    void deleteReviewFailure();
}
