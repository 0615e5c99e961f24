/*
 * Handles sign-in and its follow-up steps for the login screen. Each of the three login methods
 * sends an identifier, password and university to its own endpoint. On a success code it stores
 * the returned student in LoginAccountInfo and then calls loginSuccess. binPhoneNumber attaches a
 * phone using credentials the caller supplies, and connectRongCloud starts the chat connection
 * with a token. appUpdate asks the server about a newer app build without showing any loading
 * view. Every request is registered through addDisposable, and each callback reports to the view.
 */
package com.jalnezo.medical.common.mvp.presenter;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.common.mvp.view.LoginView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.rongcloud.event.RongCloudEvent;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.AppConst;

public class LoginPresenter extends BasePresenter<LoginView> {


    /**
     * 手机号登陆
     * @param phoneNumber
     * @param password
     * @param university
     */
    public void loginForPhone(String phoneNumber, String password, String university) {

        // The loading text follows the app's English-mode flag: English when it is set, Chinese
        // otherwise.
        String loadingMessage;

        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            loadingMessage = "Logging in...";
        } else {
            loadingMessage = "登陆中...";
        }
        mvpView.showMessageLoading(loadingMessage);
        // The identifier is sent as a phone number. The request is handed to addDisposable along
        // with its callback.
        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .loginForPhone(phoneNumber, password, university),
                new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel model) {
                        // On success the student is saved first, so the stored login is already
                        // current when the view handles loginSuccess.
                        if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                            saveUserInfo(model);
                            mvpView.loginSuccess(model.getResult());
                        } else {
                            // A server-side failure reuses requestFailure. In English mode the
                            // text comes from HttpResultEnMsg, keyed by the code. Otherwise the
                            // server's own info text is shown, so the view always receives a
                            // message in the chosen language.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode())
                                    : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport and parse errors pass through unchanged, with whatever code
                        // and message the callback layer supplies.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either outcome and hides the message shown before the
                        // request.
                        mvpView.dismissLoading();
                    }
                });
    }


    /**
     * 学号登陆
     * @param studentNumber
     * @param password
     * @param university
     */
    public void loginForStudentId(String studentNumber, String password, String university) {

        // Same loading-text choice as the phone login.
        String loadingMessage;

        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            loadingMessage = "Logging in...";
        } else {
            loadingMessage = "登陆中...";
        }
        mvpView.showMessageLoading(loadingMessage);
        // Only the endpoint differs from loginForPhone. The success and failure handling that
        // follows is the same.
        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .loginForStudentId(studentNumber, password, university),
                new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel model) {
                        // Saving before loginSuccess keeps the stored login in step with what the
                        // view is given.
                        if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                            saveUserInfo(model);
                            mvpView.loginSuccess(model.getResult());
                        } else {
                            // The code picks an English message when English mode is on; otherwise
                            // the server's info text is used.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode())
                                    : model.getInfo());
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
     * 身份证号登陆
     * @param identityNumber
     * @param password
     * @param university
     */
    public void loginForIdentityNumber(String identityNumber, String password, String university) {

        // Same loading-text choice as the other login methods.
        String loadingMessage;

        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            loadingMessage = "Logging in...";
        } else {
            loadingMessage = "登陆中...";
        }
        mvpView.showMessageLoading(loadingMessage);
        // The identity number goes to its own endpoint. The handling after it matches the other
        // two logins.
        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .loginForIdentity(identityNumber, password, university),
                new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel model) {
                        // The success constant is reached through UserModel here, where the other
                        // logins name BaseResultBean.
                        if (model.getCode() == UserModel.RESULT_SUCCESS) {
                            saveUserInfo(model);
                            mvpView.loginSuccess(model.getResult());
                        } else {
                            // The failure text is chosen by language, as in the other logins.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode())
                                    : model.getInfo());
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
     * 首次登陆绑定手机号
     */
    public void binPhoneNumber(String studentId, String token, String phone) {
        // The id and token come from the caller, not from LoginAccountInfo, and only a plain
        // loading view is shown.
        mvpView.showLoading();
        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .bindPhoneNumber(studentId, token, phone),
                new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel model) {
                        // A success saves the returned student and then calls bindSuccess. Any
                        // other code becomes bindFailure with no message, while transport errors
                        // go through requestFailure.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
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
                }
        );
    }


    /**
     * 连接融云并初始化
     */
    public void connectRongCloud(String token) {

        // The loading text is chosen by the English-mode flag, as for login.
        String loadingMessage;

        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            loadingMessage = "Logging in...";
        } else {
            loadingMessage = "登陆中...";
        }
        mvpView.showMessageLoading(loadingMessage);
        // The chat client is initialised with the application context before its shared instance
        // is used.
        RongCloudEvent.init(MedicalApplication.getContext());
        // The listener is registered before connect so that this view gets the result. Both
        // branches hide the loading message after reporting.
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
        // The outcome arrives only through the listener set above.
        RongCloudEvent.getInstance().connect(token);
    }


    /**
     * Replaces the stored student with the one in the reply. Callers invoke it only on a success
     * code.
     */
    private void saveUserInfo(UserModel userModel) {
        LoginAccountInfo.getInstance().save(userModel.getResult().getStudent());
    }


    /**
     * No loading view is shown, which is why onFinish below has nothing to hide.
     */
    public void appUpdate() {

        int versionCode = AppConst.VERSION_CODE;

        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .systemUpdate("android", versionCode, 2),
                new ApiCallback<SystemVersionModel>() {
                    @Override
                    public void onSuccess(SystemVersionModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The update details go to the view as they are. Failure codes get a
                            // localised message, as in login.
                            mvpView.checkAppUpdateSuccess(model.getResult());
                        }else {
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode())
                                    : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

}
