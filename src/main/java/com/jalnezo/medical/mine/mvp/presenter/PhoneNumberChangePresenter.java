/*
 * Runs the two-step phone number change: getVerify asks the server to send a verification code for
 * the given number, and confirmModify submits the number, the entered code and the password. Both
 * methods show loading before the request, dismiss it in onFinish, and forward transport failures
 * unchanged to requestFailure. Unlike the other presenters here, a non-success server code
 * produces no message and maps only to getVerifyFailure or modifyFailure.
 */
package com.jalnezo.medical.mine.mvp.presenter;

import com.jalnezo.medical.mine.mvp.view.PhoneNumberChangeView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class PhoneNumberChangePresenter extends BasePresenter<PhoneNumberChangeView>{

    public void getVerify(String phoneNumber) {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).phoneNumberChangeGetVerify(phoneNumber), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean resultBean) {
                if(resultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getVerifySuccess();
                } else {
                    // The server's code and info are dropped here, so the view has to supply its
                    // own failure text.
                    mvpView.getVerifyFailure();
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

    public void confirmModify(String phoneNumber, String verifyCode, String password) {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).phoneNumberChange(phoneNumber,verifyCode,password), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean resultBean) {
                if(resultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.modifySuccess();
                } else {
                    // As with getVerify, a rejected change reaches the view only as modifyFailure,
                    // with no server message attached.
                    mvpView.modifyFailure();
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
