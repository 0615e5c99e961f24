package com.jalnezo.medical.common.mvp.presenter;

import com.jalnezo.medical.common.mvp.view.ForgetPasswordView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Password reset works from the mobile number alone. No stored login is read.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {


    /**
     * type is passed to the server unchanged. Any non-success code maps to getVerifyFailure, with
     * no special case such as the bind flow's.
     */
    public void getVerify(String mobile, String type) {

        mvpView.showLoading();

        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .forgetPasswordGetVerify(mobile, type),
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
     * Both password entries are sent as given, and no local match check is made here. Non-success
     * codes map to modifyFailure, and transport errors go to requestFailure.
     */
    public void confirmModify(String mobile, String code, String password, String passwordTwo) {

        mvpView.showLoading();

        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .confirmModifyPassword(mobile, code, password, passwordTwo),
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
