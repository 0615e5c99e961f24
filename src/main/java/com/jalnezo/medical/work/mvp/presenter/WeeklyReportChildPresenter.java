/*
 * Fetches the weekly reports for a year and month, both sent as strings, and hands the weekly list
 * or an error to the attached WeeklyReportChildView.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.WeeklyReportChildModel;
import com.jalnezo.medical.work.mvp.view.WeeklyReportChildView;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class WeeklyReportChildPresenter extends BasePresenter<WeeklyReportChildView> {
    public void getWeeklyList(String year, String month) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getWeeklyReportList(year, month), new ApiCallback<WeeklyReportChildModel>() {
            @Override
            public void onSuccess(WeeklyReportChildModel model) {
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    // Only the weekly list inside the result reaches the view, not the wrapping
                    // model or result.
                    mvpView.getWeeklyReportListSuccess(model.getResult().getWeeklylist());
                } else {
                    // With the English setting on, the text comes from HttpResultEnMsg for the
                    // code; otherwise it is the server's info.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure forwards its own code and message unchanged.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
