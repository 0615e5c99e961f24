/*
 * Submits a filled-in employment information form and reports the result to
 * EmploymentInfoCollectionView. The single method shows a loading message in the current language
 * and sends its twelve fields through ApiStores.submitEmploymentInfoCollection via addDisposable.
 * It dismisses the message in the callback's onFinish.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.view.EmploymentInfoCollectionView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class EmploymentInfoCollectionPresenter extends BasePresenter<EmploymentInfoCollectionView> {

    public void submitEmploymentInfoCollection(String name, int tradeId, int etypeId, String code, String employeeLow, String employeeUp, String areaId, String addr, String position, int payment, String linkman, String linkphone) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");

        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // Fields go to the service in the order they arrive. tradeId, etypeId and payment are ints
        // and the rest are strings, including the employee count bounds employeeLow and
        // employeeUp, which are not checked here.
        addDisposable(apiStores.submitEmploymentInfoCollection(name, tradeId, etypeId, code,
                employeeLow, employeeUp, areaId, addr, position, payment, linkman, linkphone),
                new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel submitItemSuccessModel) {
                // A RESULT_SUCCESS code forwards the result to submitSuccess; every other code
                // becomes requestFailure with an English or server-supplied message.
                if (submitItemSuccessModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitSuccess(submitItemSuccessModel.getResult());
                } else {
                    mvpView.requestFailure(submitItemSuccessModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(submitItemSuccessModel.getCode()) : submitItemSuccessModel.getInfo());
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
