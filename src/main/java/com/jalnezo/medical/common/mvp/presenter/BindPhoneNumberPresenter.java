/*
 * Runs the phone-binding flow for the student already logged in. getVerify asks the server for a
 * verification code, confirmBind submits the number, code and password, and connectRongCloud then
 * opens the chat connection. Both requests take the student id and token from LoginAccountInfo, so
 * a saved login must exist before either is called. Each shows a loading view first and hides it
 * in onFinish. A successful bind replaces the stored student with the server's copy before the
 * view is told.
 */
package com.jalnezo.medical.common.mvp.presenter;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.common.mvp.view.BindPhoneNumberView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.rongcloud.event.RongCloudEvent;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class BindPhoneNumberPresenter extends BasePresenter<BindPhoneNumberView> {


    /**
     * The server's reply picks one of three view callbacks. Transport errors go to requestFailure
     * with the raw code and message.
     */
    public void getVerify(String mobile) {

        mvpView.showLoading();

        // Reads the stored login with no null check. Its id and token identify who is asking for
        // the code.
        UserModel.Student student = LoginAccountInfo.getInstance().load();

        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .bindPhoneNumberGetVerify(mobile, student.getId(), student.getToken()),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        // Success means the code was sent. The bound-phone error code gets its own
                        // callback so the view can tell an already-used number from other
                        // failures. Every other code falls through to getVerifyFailure.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getVerifySuccess();
                        } else if (model.getCode() == HttpResultEnMsg.ERRORCODE_MSGVERIFY_PHONEBINDED) {
                            mvpView.phoneIsBind();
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
                }
        );
    }


    public void confirmBind(String mobile, String code, String password) {

        mvpView.showLoading();

        // The stored login is loaded twice, once for the id and once for the token. Both values
        // come before the mobile, code and password in the call.
        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .confirmBindPhoneNumber(LoginAccountInfo.getInstance().load().getId(), LoginAccountInfo.getInstance().load().getToken(), mobile, code, password),
                new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // The student is saved before bindSuccess, so anything the view reads from
                    // LoginAccountInfo at that point already holds the updated data.
                    saveUserInfo(model);
                    mvpView.bindSuccess(model.getResult());
                } else {
                    mvpView.bindFailure();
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
     * 连接融云并初始化
     */
    public void connectRongCloud(String token) {

        String loadingMessage;

        // The loading text follows the app's English-mode flag and is Chinese otherwise.
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            loadingMessage = "Logging in...";
        } else {
            loadingMessage = "登陆中...";
        }
        mvpView.showMessageLoading(loadingMessage);

        // The client is initialised with the application context before its shared instance gets a
        // listener and connects.
        RongCloudEvent.init(MedicalApplication.getContext());
        // The listener is set before connect is called so that this view receives the outcome.
        // Each branch reports the result and then hides the loading message shown above.
        RongCloudEvent.getInstance().setRongCloudConnectListener(new RongCloudEvent.RongCloudConnectListener() {
            @Override
            public void rongCloudConnectSuccess() {
                mvpView.connectRongCloudSuccess();
                mvpView.dismissLoading();
            }

            @Override
            public void rongCloudConnectFailure() {
                mvpView.connectRongCloudFailure();
                mvpView.dismissLoading();
            }
        });
        // The token is passed straight to the chat client, and the result comes back only through
        // the listener.
        RongCloudEvent.getInstance().connect(token);
    }


    /**
     * Overwrites the stored student with the one in the reply, so getResult() must not be null on
     * a success code.
     */
    private void saveUserInfo(UserModel userModel) {
        LoginAccountInfo.getInstance().save(userModel.getResult().getStudent());
    }
}
