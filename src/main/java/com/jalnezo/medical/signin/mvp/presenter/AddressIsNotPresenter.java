/*
 * Sends a check-in made outside the allowed distance, together with its reason, and reports the
 * outcome to the attached view. The loading message goes up before the request and comes down in
 * onFinish. A reply whose code is not RESULT_SUCCESS is turned into a requestFailure, with the
 * message picked by the app's language setting.
 */
package com.jalnezo.medical.signin.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.signin.mvp.view.AddressIsNotView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Submits a check-in made away from the unit, with the reason for it.
 */
public class AddressIsNotPresenter extends BasePresenter<AddressIsNotView> {

    /**
     * 签到（位置不匹配，附原因）
     *
     * @param stat 2: out of the allowed distance
     */
    public void submitSignIn(String lng, String lat, int stat, String distance, String addr, String reason) {
        // The loading text follows the English setting, so it matches the language of any error
        // shown afterwards.
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        // The reason is the sixth argument. SignInPresenter calls the five-argument form of the
        // same endpoint.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).submitSignIn(lng, lat, stat, distance, addr, reason),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.signInSuccess();
                        } else {
                            // In English the message is looked up in HttpResultEnMsg by code.
                            // Otherwise the server's own info text is shown.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ?
                                    HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request keeps the callback's code and message. SignInPresenter
                        // instead calls signInFailure for the same case.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }
}
