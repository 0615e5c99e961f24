/*
 * Requests one page of notices and hands the result to the view, reporting any error through
 * requestFailure.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.NoticeModel;
import com.jalnezo.medical.work.mvp.view.NoticeListView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Loads the page of notices given by page, which is passed through to the server as a
 * string.
 */
public class NoticeListPresenter extends BasePresenter<NoticeListView> {

    public void getNoticeList(String page){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).noticeList(page), new ApiCallback<NoticeModel>() {
            @Override
            public void onSuccess(NoticeModel model) {
                // A non-success code is shown with HttpResultEnMsg.choseResult text for that code
                // when English is on, otherwise with the server's info text.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getNoticeListSuccess(model.getResult());
                }else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures are forwarded with their code and message unchanged.
                mvpView.requestFailure(code, msg);
            }

            // Left empty because the list request opens no loading indicator.
            @Override
            public void onFinish() {

            }
        });
    }

}
