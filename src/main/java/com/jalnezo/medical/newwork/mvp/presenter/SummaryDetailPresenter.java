/*
 * Drives a summary detail screen: it loads one summary by id, deletes it, sends like and unlike
 * requests for it, and adds or deletes reviews on it. Every method builds an ApiStores service
 * from the shared Retrofit client, starts one request and hands it with an ApiCallback to
 * addDisposable, and the callback reports back through the inherited mvpView. A response counts as
 * success only when its code equals BaseClassResultBean.RESULT_SUCCESS; any other code takes the
 * same view failure path as a request that failed outright. The delete and review methods wrap
 * their request in showLoading and dismissLoading, while loading the detail shows no spinner.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SummaryDetailModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryReviewModel;
import com.jalnezo.medical.newwork.mvp.view.SummaryDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SummaryDetailPresenter extends BasePresenter<SummaryDetailView> {


    /**
     * 获取总结详情
     *
     * @param id
     */
    public void getSummaryDetail(int id) {
        // No loading indicator is shown here, so the empty onFinish below has nothing to close; a
        // caller that wants one must show and hide it itself.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getSummaryDetail(id), new ApiCallback<SummaryDetailModel>() {
            @Override
            public void onSuccess(SummaryDetailModel model) {
                // A response whose code differs from RESULT_SUCCESS goes to
                // getSummaryDetailFailure with no code or message, so the view cannot tell this
                // case from a failed request.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getSummaryDetailSuccess(model.getResult());
                } else {
                    mvpView.getSummaryDetailFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getSummaryDetailFailure();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除总结
     *
     * @param id
     */
    public void summaryDelete(int id) {
        // The spinner is opened before the request starts and is closed only in onFinish below;
        // removing either call leaves the pair unbalanced.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).deleteSummary(id), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.deleteSummarySuccess();
                } else {
                    mvpView.deleteSummaryFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deleteSummaryFailure();
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * 点赞
     *
     * @param id
     */
    public void addLike(int id) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).summaryAddLike(id), new ApiCallback<BaseClassResultBean>() {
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

    /**
     * 取消赞
     *
     * @param id
     */
    public void deleteLike(int id) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).summaryDeleteLike(id), new ApiCallback<BaseClassResultBean>() {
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

    /**
     * 提交总结评价
     *
     * @param id          总结ID
     * @param content     内容
     * @param parentReviewId 父评论ID
     */
    public void addReview(int id, String content, int parentReviewId) {
        // content and parentReviewId are passed to the server unchanged. This method makes no range or
        // empty check on them.
        mvpView.showLoading();
        // The review object from getResult is handed to reviewSuccess as is, while a non-success
        // code and a failed request both end in reviewFailure with no details.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).summaryAddReview(id, content, parentReviewId), new ApiCallback<SummaryReviewModel>() {
            @Override
            public void onSuccess(SummaryReviewModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.reviewSuccess(model.getResult());
                } else {
                    mvpView.reviewFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.reviewFailure();
            }

            @Override
            public void onFinish() {
                // This is the only place in addReview that closes the spinner opened before the
                // request.
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * 删除总结评价
     *
     * @param id
     */
    public void deleteReview(int id) {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).summaryDeleteReview(id), new ApiCallback<SummaryReviewModel>() {
            @Override
            public void onSuccess(SummaryReviewModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // Deleting a review also yields a SummaryReviewModel, and its result, not the
                    // id passed in, is what the view receives.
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
                mvpView.dismissLoading();
            }
        });
    }
}
