/*
 * Drives a paged summary list and sends like and unlike requests for a summary. Each method
 * creates an ApiStores service from the shared Retrofit client and passes the request with its
 * callback to addDisposable; list results reach the inherited mvpView. Failures of the list
 * request go to the view through a single requestFailure method that carries a code and a message,
 * unlike the separate failure callbacks used by the detail presenter.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SummaryModel;
import com.jalnezo.medical.newwork.mvp.view.SummaryView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SummaryPresenter extends BasePresenter<SummaryView> {

    /**
     * 获取总结列表
     * @param page
     */
    public void getSummaryList(String page) {
        // page is sent as given, with no trimming and no check for null or empty.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getSummaryList(page), new ApiCallback<SummaryModel>() {
            @Override
            public void onSuccess(SummaryModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getSummaryListSuccess(model.getResult());
                }else {
                    // The message depends on the app language: if isEnglishEvo() is true, the text
                    // comes from HttpResultEnMsg.choseResult for the server code, otherwise the
                    // server's own info string is used; the code itself is passed unchanged in
                    // both cases.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()):model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Here msg is passed as it came from ApiCallback, without the English mapping
                // applied to server codes above.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 总结点赞
     * @param summaryID
     */
    public void addLike(int summaryID) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).summaryAddLike(summaryID), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                }else {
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
     * 删除总结点赞
     * @param summaryID
     */
    public void deleteLike(int summaryID) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).summaryDeleteLike(summaryID), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {

                }else {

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
}
