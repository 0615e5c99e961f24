/*
 * Fetches one page of teacher types for a SelectTeacherTypeView, and replies come back through
 * getListSuccess or requestFailure.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SelectTeacherTypeModel;
import com.jalnezo.medical.newwork.mvp.view.SelectTeacherTypeView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Presenter for choosing a teacher type, loaded by page.
 */
public class SelectTeacherTypePresenter extends BasePresenter<SelectTeacherTypeView> {

    public void getTeacherTypeList(String page){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getTeacherTypeList(page), new ApiCallback<SelectTeacherTypeModel>() {
            @Override
            public void onSuccess(SelectTeacherTypeModel model) {
                // A server code other than RESULT_SUCCESS discards the result. In English mode the
                // message is looked up from the code; otherwise the server's info text is shown.
                // onFinish is empty because nothing was shown that needs dismissing.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getListSuccess(model.getResult());
                }else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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
}
