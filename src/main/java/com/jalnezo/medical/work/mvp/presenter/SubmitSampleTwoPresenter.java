/*
 * Loads sample info for a type and passes it to the view, using the same response model as the
 * first sample screen. A success code sends the result to getSampleInfoSuccess, and any other code
 * or a transport error goes to requestFailure. No loader is shown, so onFinish is empty.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitSampleOneModel;
import com.jalnezo.medical.work.mvp.view.SubmitSampleTwoView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SubmitSampleTwoPresenter extends BasePresenter<SubmitSampleTwoView> {
    public SubmitSampleTwoPresenter() {
    }

    public void getSampleInfo(int type) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getSampleInfo(type), new ApiCallback<SubmitSampleOneModel>() {
            @Override
            public void onSuccess(SubmitSampleOneModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getSampleInfoSuccess(model.getResult());
                } else {
                    // English mode replaces the server's info with a message chosen by the code.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
