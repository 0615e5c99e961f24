/*
 * Requests the year and month tags, which need no parameters, and passes the whole response model,
 * or an error, to the attached WeeklyReportListView.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.WeeklyReportListModel;
import com.jalnezo.medical.work.mvp.view.WeeklyReportListView;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class WeeklyReportListPresenter extends BasePresenter<WeeklyReportListView> {
    public void getYearMonthTags() {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getYearMonthTags(), new ApiCallback<WeeklyReportListModel>() {
            @Override
            public void onSuccess(WeeklyReportListModel model) {
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    // The full model is handed over, so the view reads the tags from it itself.
                    mvpView.getTagsSuccess(model);
                } else {
                    // Under the English setting the text comes from HttpResultEnMsg for the code;
                    // otherwise the server's info is shown.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure keeps its own code and message.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
