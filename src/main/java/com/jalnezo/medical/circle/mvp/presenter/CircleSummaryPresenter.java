/*
 * Drives the circle summary list: getSummaryList fetches one page of summaries and hands the
 * result to CircleSummaryView, and addLike and deleteLike send like changes for a single summary.
 * Every request is built from the ApiStores service of MyAppClient.retrofit() and given to
 * addDisposable together with an ApiCallback that receives onSuccess, onFailure and onFinish.
 */
package com.jalnezo.medical.circle.mvp.presenter;

import com.jalnezo.medical.circle.mvp.view.CircleSummaryView;
import com.jalnezo.medical.newwork.mvp.model.SummaryModel;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class CircleSummaryPresenter extends BasePresenter<CircleSummaryView> {
    /**
     * 获取总结列表
     * @param page
     */
    public void getSummaryList(String page){
        // The page string is passed to getCircleSummaryList exactly as given.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .getCircleSummaryList(page),
                new ApiCallback<SummaryModel>() {
                    @Override
                    public void onSuccess(SummaryModel summaryModel) {
                        // Only RESULT_SUCCESS delivers the result. Any other code becomes
                        // requestFailure with that code, and its text comes from
                        // HttpResultEnMsg.choseResult when isEnglishEvo() is true and from the
                        // server's info otherwise.
                        if (summaryModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                            mvpView.getSummaryListSuccess(summaryModel.getResult());
                        }else {
                            mvpView.requestFailure(summaryModel.getCode(),AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(summaryModel.getCode()):summaryModel.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // ApiCallback failures are forwarded to the view as they are, without
                        // choosing a language.
                        mvpView.requestFailure(code,errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 点赞
     * @param postId 总结id
     */
    public void addLike(int postId){
        // Like request for this summary id. Its callbacks never reach mvpView, so the view does
        // not learn the result.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .summaryAddLike(postId),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean baseClassResultBean) {
                        if (baseClassResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                        }else {

                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 取消点赞
     * @param postId 总结id
     */
    public void deleteLike(int postId){
        // Unlike request for this summary id. Like addLike, it reports nothing back to the view.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .summaryDeleteLike(postId),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean baseClassResultBean) {
                        if (baseClassResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                        }else {

                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
