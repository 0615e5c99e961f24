/*
 * Runs background work for the main screen after login. getAccountInfo quietly reloads the student
 * record from the server and stores it in LoginAccountInfo without telling the view anything.
 * appUpdate checks for a newer build and reports the result or the error to the view. Neither
 * method shows a loading view, so both onFinish handlers are empty.
 */
package com.jalnezo.medical.common.mvp.presenter;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.common.mvp.view.MainView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.AppConst;

public class MainPresenter extends BasePresenter<MainView> {


    /**
     * Refreshes the saved account from the server. Failures are ignored, and the previously stored
     * student stays in place.
     */
    public void getAccountInfo() {

        // The stored student and its university must exist, because the university id, student id
        // and token are all read from them.
        UserModel.Student student = LoginAccountInfo.getInstance().load();

        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .getAccountInfo(student.getUniversity().getId(), student.getId(), student.getToken()),
                new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // Only a success code overwrites the stored student. Any other code
                            // leaves it unchanged.
                            LoginAccountInfo.getInstance().save(model.getResult().getStudent());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }



    /**
     * Same request and handling as the update check on the login screen: the platform,
     * AppConst.VERSION_CODE and a fixed 2 are sent.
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
                            mvpView.checkAppUpdateSuccess(model.getResult());
                        }else {
                            // In English mode the message comes from HttpResultEnMsg by code.
                            // Otherwise the server's info text is used.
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
