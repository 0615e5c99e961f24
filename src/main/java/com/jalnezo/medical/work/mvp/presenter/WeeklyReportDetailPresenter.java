/*
 * Loads a single weekly report by its weekID string and hands either the report or an error code
 * and message to the attached WeeklyReportDetailView.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.WeeklyReportDetailModel;
import com.jalnezo.medical.work.mvp.view.WeeklyReportDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class WeeklyReportDetailPresenter extends BasePresenter<WeeklyReportDetailView> {
    public void getWeeklyReportDetail(String weekID) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getWeeklyReportDetail(weekID), new ApiCallback<WeeklyReportDetailModel>() {
            @Override
            public void onSuccess(WeeklyReportDetailModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // Success is checked against BaseClassResultBean.RESULT_SUCCESS. The view then
                    // receives only the weekly entry from inside the result.
                    mvpView.getWeeklyReportDetailSuccess(model.getResult().getWeekly());
                } else {
                    // The error text is chosen by language: the HttpResultEnMsg entry for the code
                    // when isEnglishEvo() is true, otherwise the server's info.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure's code and message go to the view unchanged.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
