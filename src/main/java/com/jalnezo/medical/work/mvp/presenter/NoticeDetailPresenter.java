/*
 * Fetches one notice by id and passes it to the view; no loading indicator is shown, so onFinish
 * has nothing to close.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.NoticeDetailModel;
import com.jalnezo.medical.work.mvp.view.NoticeDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {

    public void getNoticeDetail(int itemId){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).noticeDetail(itemId), new ApiCallback<NoticeDetailModel>() {
            @Override
            public void onSuccess(NoticeDetailModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    // Only the nested univnotify of the result is passed on, not the whole result;
                    // other codes go to requestFailure with HttpResultEnMsg.choseResult text when
                    // English is on.
                    mvpView.getNoticeDetailSuccess(model.getResult().getUnivnotify());
                }else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures that bring no model are passed on with their code and message.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
