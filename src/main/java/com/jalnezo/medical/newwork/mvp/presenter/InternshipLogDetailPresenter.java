/*
 * Drives one log's detail actions against the server: loading the log, deleting it, adding or
 * removing a like, and adding or deleting a review. getLogDetail, logDelete, addReview and
 * deleteReview report through paired success and failure callbacks on InternshipLogDetailView. No
 * error code or message is passed on failure, and no English mapping is applied. logDelete,
 * addReview and deleteReview show a loading indicator and hide it in onFinish; getLogDetail and
 * the like calls show none. addLike and deleteLike send their request but make no view call in any
 * branch.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipLogDetailModel;
import com.jalnezo.medical.newwork.mvp.model.LogReviewModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipLogDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class InternshipLogDetailPresenter extends BasePresenter<InternshipLogDetailView> {
    public void getLogDetail(int logId) {
        // Each method builds its own ApiStores proxy from the shared Retrofit client and registers
        // the request with addDisposable.
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.getLogDetail(logId),
                new ApiCallback<InternshipLogDetailModel>() {
                    @Override
                    public void onSuccess(InternshipLogDetailModel model) {
                        // The detail reaches the view only when the code is RESULT_SUCCESS.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getLogDetailSuccess(model.getResult());
                        } else {
                            // A non-success code gives the same getLogDetailFailure call as a
                            // transport error, so the view cannot tell them apart.
                            mvpView.getLogDetailFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getLogDetailFailure();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void logDelete(int logId) {
        // The indicator is shown before the delete request is sent and is hidden in onFinish.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.logDelete(logId),
                new ApiCallback<BaseClassResultBean>() {

                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        // Only RESULT_SUCCESS counts as deleted; any other code calls
                        // deleteLogFailure without the code or message.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.deleteLogSuccess();
                        } else {
                            mvpView.deleteLogFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport errors end in the same deleteLogFailure call as a server
                        // rejection.
                        mvpView.deleteLogFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    public void addLike(int logId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The like is sent for logId. Neither callback calls the view, so nothing on screen
        // changes from the server's reply here.
        addDisposable(apiStores.logAddLike(logId),
                new ApiCallback<BaseClassResultBean>() {

                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                        } else {
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void deleteLike(int logId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // Removing a like works the same way: the request is sent, and no view method is called in
        // any branch.
        addDisposable(apiStores.logDeleteLike(logId),
                new ApiCallback<BaseClassResultBean>() {

                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                        } else {
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void addReview(int logId, String content,
                          int parentReviewId) {
        // The indicator stays up until onFinish, for the whole review request.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // content and parentReviewId are sent as given. The reply is a LogReviewModel, whose
        // result is handed to reviewSuccess on RESULT_SUCCESS.
        addDisposable(apiStores
                .logAddReview(logId, content, parentReviewId),
                new ApiCallback<LogReviewModel>() {

                    @Override
                    public void onSuccess(LogReviewModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.reviewSuccess(model.getResult());
                        } else {
                            // Rejected and failed review posts both end in reviewFailure, with no
                            // message.
                            mvpView.reviewFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.reviewFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    public void deleteReview(int reviewId) {
        // The indicator is shown before the delete is sent and hidden in onFinish.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.logDeleteReview(reviewId),
                new ApiCallback<LogReviewModel>() {

                    @Override
                    public void onSuccess(LogReviewModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The delete reply also carries a LogReviewModel result, and that
                            // result is what deleteReviewSuccess receives.
                            mvpView.deleteReviewSuccess(model.getResult());
                        } else {
                            mvpView.deleteReviewFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport error gives the same deleteReviewFailure call as a rejected
                        // delete.
                        mvpView.deleteReviewFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }


}
