/*
 * Submits a password change and reports the outcome to ModifyPasswordView. Loading opens before
 * the request and closes in onFinish; a success code calls modifySuccess, while any other code or
 * a transport failure goes to requestFailure.
 */
package com.jalnezo.medical.mine.mvp.presenter;

import com.jalnezo.medical.mine.mvp.view.ModifyPasswordView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView>{

    public void modifyPassword(String oldPassword,String newPassword) {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).modifyPassword(oldPassword, newPassword), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean resultBean) {
                if(resultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.modifySuccess();
                } else {
                    mvpView.requestFailure(resultBean.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(resultBean.getCode()) : resultBean.getInfo());
                    // When English is on and the server's info equals this exact Chinese text, a
                    // second requestFailure with a fixed English message follows the first, so the
                    // view receives two failure calls for that reply.
                    if (AppSharedPreferencesUtils.isEnglishEvo() && resultBean.getInfo().equals("账号或者密码错误")){
                        mvpView.requestFailure(resultBean.getCode(), "Wrong account or password");
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.requestFailure(code, errorMsg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
