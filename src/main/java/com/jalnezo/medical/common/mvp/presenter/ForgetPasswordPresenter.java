package com.jalnezo.medical.common.mvp.presenter;

import com.jalnezo.medical.common.mvp.view.ForgetPasswordView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Password reset works from the university id and phone passed in. No stored login is read.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {


    /**
     * phone is passed to the server unchanged. Any non-success code maps to getVerifyFailure, with
     * no special case such as the bind flow's.
     */
    public void getVerify(String univId, String phone) {

        mvpView.showLoading();

        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .forgetPasswordGetVerify(univId, phone),
                new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getVerifySuccess();
                } else {
                    mvpView.getVerifyFailure();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }



    /**
     * The verification code and password are sent as given, with no local check. Non-success
     * codes map to modifyFailure, and transport errors go to requestFailure.
     */
    public void confirmModify(String univId, String phone, String verify, String password) {

        mvpView.showLoading();

        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .confirmModifyPassword(univId, phone, verify, password),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.modifySuccess();
                        } else {
                            mvpView.modifyFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }
}
