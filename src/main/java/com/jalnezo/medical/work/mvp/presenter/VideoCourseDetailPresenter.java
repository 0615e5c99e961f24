/*
 * Drives a video course screen: it loads one course, pages through its reviews, posts and deletes
 * reviews, and sends a like. Each method builds its own ApiStores call and registers it with
 * addDisposable, so the calls are independent and share no state beyond the attached view. A
 * response counts as successful only when its code equals BaseClassResultBean.RESULT_SUCCESS.
 * Posting and deleting a review show a loading indicator before the request and hide it in
 * onFinish.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.VideoCourseDetailModel;
import com.jalnezo.medical.work.mvp.model.VideoCourseReviewModel;
import com.jalnezo.medical.work.mvp.view.VideoCourseDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class VideoCourseDetailPresenter extends BasePresenter<VideoCourseDetailView> {
    public void getVideoCourseDetail(int id) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).videoCourseDetail(id), new ApiCallback<VideoCourseDetailModel>() {
            @Override
            public void onSuccess(VideoCourseDetailModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // Only the result part of the model reaches the view.
                    mvpView.getVideoCourseDetailSuccess(model.getResult());
                } else {
                    // With the English setting on, the message is looked up in HttpResultEnMsg by
                    // code; otherwise the server's info text is used.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Both id and page are strings passed through as given. Only a response with the success code
     * delivers its result to the view, and other codes and transport failures make no view call.
     */
    public void getCourseReviewList(String id, String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).mediaCourseReviewList(id, page), new ApiCallback<VideoCourseReviewModel>() {
            @Override
            public void onSuccess(VideoCourseReviewModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getReviewListSuccess(model.getResult());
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

    public void reviewMediaCourse(String id, String content) {
        // Loading is shown before the request so that the onFinish below has something to dismiss.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).reviewMediaCourse(id, content), new ApiCallback<VideoCourseReviewModel>() {
            @Override
            public void onSuccess(VideoCourseReviewModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.reviewSuccess(model.getResult());
                } else {
                    // Failures here carry no code or message. A non-success code and a transport
                    // failure both end in reviewFailure().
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
     * cid names the course and id the review to remove. On success the returned result goes to
     * deleteReviewSuccess.
     */
    public void deleteReviewMediaCourse(String cid, int id) {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).deleteMediaCourseReview(cid, id), new ApiCallback<VideoCourseReviewModel>() {
            @Override
            public void onSuccess(VideoCourseReviewModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.deleteReviewSuccess(model.getResult());
                } else {
                    mvpView.deleteReviewFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deleteReviewFailure();
            }

            @Override
            public void onFinish() {

                // Hides the loading indicator shown at the start of the call.
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * Sends a like for the course cid; no view method is called on any outcome.
     */
    public void likeMediaCourse(String cid) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).likeMediaCourse(cid), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean bean) {
                if (bean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
