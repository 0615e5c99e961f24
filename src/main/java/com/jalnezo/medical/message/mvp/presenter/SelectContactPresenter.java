/*
 * Loads one page of contacts for selection and hands it to a SelectContactView. getContact sends
 * the page string to ApiStores.getContact through addDisposable. A body with RESULT_SUCCESS goes
 * whole to getContactSuccess. A body with any other code, or a failed call, goes to
 * requestFailure.
 */
package com.jalnezo.medical.message.mvp.presenter;

import com.jalnezo.medical.message.mvp.model.SelectContactModel;
import com.jalnezo.medical.message.mvp.view.SelectContactView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectContactPresenter extends BasePresenter<SelectContactView> {

    public void getContact(String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getContact(page),
                new ApiCallback<SelectContactModel>() {
                    @Override
                    public void onSuccess(SelectContactModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The whole model is passed on, including code and info, rather than
                            // an extracted result list.
                            mvpView.getContactSuccess(model);
                        } else {
                            // In English mode the server's info text is replaced by the message
                            // HttpResultEnMsg maps from the code.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        // Failures at the call level keep the callback's code and message, with no
                        // language mapping.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
