/*
 * Confirms a QR-code web login from the phone and tells the view whether it worked. The call shows
 * a loader and posts the type and socket id. A success code maps to scanQRCodeSuccess, and any
 * other code or network failure maps to requestFailure, with the loader hidden in onFinish.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.view.ScanQRCodeView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class ScanQRCodePresenter extends BasePresenter<ScanQRCodeView> {


    public ScanQRCodePresenter() {
    }

    /**
     * Confirms a web login for the socket id read from a scanned QR code; success carries no data.
     */
    public void scanQRCodeWebLogin(int type, String socketId) {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).scanQRCodeWebLogin(type, socketId), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean classResultBean) {
                // Only the code is checked, because the response carries no payload. On a
                // non-success code the message comes from HttpResultEnMsg when English is on, and
                // from the server's info otherwise.
                if (classResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.scanQRCodeSuccess();
                } else {
                    mvpView.requestFailure(classResultBean.getCode(),AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(classResultBean.getCode()) : classResultBean.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode,msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
