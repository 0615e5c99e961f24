/*
 * Drives a weekly report detail screen: it loads the report, deletes it, sends or removes a like,
 * and adds or deletes reviews. Loading, deletion and each review call have their own success and
 * failure callbacks on the InternshipWeeklyDetailView. None of these failure callbacks receives a
 * code or message, so no English substitution happens here. The delete and review calls each call
 * showLoading before the request and dismissLoading in onFinish. Loading the report and the like
 * calls never touch the loading state.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyDetailModel;
import com.jalnezo.medical.newwork.mvp.model.WeeklyReviewModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipWeeklyDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class InternshipWeeklyDetailPresenter extends BasePresenter<InternshipWeeklyDetailView> {

    /**
     * Fetches the weekly report by id without showing a loading indicator, and passes getResult()
     * to the view on RESULT_SUCCESS.
     */
    public void getWeeklyDetail(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.getWeeklyDetail(id), new ApiCallback<InternshipWeeklyDetailModel>() {
            @Override
            public void onSuccess(InternshipWeeklyDetailModel model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getWeeklyDetailSuccess(model.getResult());
                }else{
                    // A non-success response and a transport error both end in the same
                    // no-argument getWeeklyDetailFailure, so the view cannot tell them apart.
                    mvpView.getWeeklyDetailFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getWeeklyDetailFailure();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void weeklyDelete(int id){
        // The loading indicator shown here is dismissed in onFinish, below.
        mvpView.showLoading();
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.weeklyDelete(id), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.deleteWeeklySuccess();
                }else{
                    // Any response code other than RESULT_SUCCESS is reported through
                    // deleteWeeklyFailure, the same call used for a transport error.
                    mvpView.deleteWeeklyFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deleteWeeklyFailure();
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * Sends a like for the weekly report id through weeklyAddLike. This is the same endpoint
     * InternshipWeeklyPresenter uses for the list screen.
     */
    public void addLike(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.weeklyAddLike(id), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                }else{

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


    /**
     * Removes a like for the report id through weeklyDeleteLike.
     */
    public void deleteLike(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.weeklyDeleteLike(id), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                }else{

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

    /**
     * parentReviewId is passed through unchanged with the report id and the review text.
     */
    public void addReview(int id, String content, int parentReviewId) {
        // Loading is shown before the request and dismissed in onFinish.
        mvpView.showLoading();
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.weeklyAddReview(id,content,parentReviewId), new ApiCallback<WeeklyReviewModel>() {
            @Override
            public void onSuccess(WeeklyReviewModel model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    // On success the view receives the WeeklyReviewModel result, which lets it
                    // show the review without reloading the report.
                    mvpView.reviewSuccess(model.getResult());
                }else{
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

    /**
     * Deletes a review by id, showing loading first. On success the view receives the
     * WeeklyReviewModel result; a non-success code or a transport error goes to
     * deleteReviewFailure.
     */
    public void deleteReview(int id) {
        mvpView.showLoading();
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.weeklyDeleteReview(id), new ApiCallback<WeeklyReviewModel>() {
            @Override
            public void onSuccess(WeeklyReviewModel model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.deleteReviewSuccess(model.getResult());
                }else{
                    mvpView.deleteReviewFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deleteReviewFailure();
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
