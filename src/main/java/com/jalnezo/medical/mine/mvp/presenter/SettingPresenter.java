/*
 * Asks the server whether a newer app build exists and hands the returned version data to
 * SettingView. Loading is shown before the request and dismissed in onFinish. A non-success code
 * goes to requestFailure, with English mapping through HttpResultEnMsg when that setting is on.
 */
package com.jalnezo.medical.mine.mvp.presenter;

import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.mine.mvp.view.SettingView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.AppConst;

public class SettingPresenter extends BasePresenter<SettingView>{
    /**
     * app升级检测
     */
    public void appUpdate() {
        // The client sends its own version code and makes no comparison itself; whether an update
        // exists is decided from what the server returns.
        int versionCode = AppConst.VERSION_CODE;
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).systemUpdate("android", versionCode, 2), new ApiCallback<SystemVersionModel>() {
            @Override
            public void onSuccess(SystemVersionModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // Only the result payload reaches the view, which decides whether and how to
                    // offer the update.
                    mvpView.checkAppUpdateSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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
