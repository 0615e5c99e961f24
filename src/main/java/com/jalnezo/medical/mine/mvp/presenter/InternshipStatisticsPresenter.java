/*
 * Requests internship statistics for a date range and passes the result list or an error to an
 * InternshipStatisicsView. The loading indicator shows when the request starts and is hidden in
 * onFinish whatever the outcome. A server reply with a non-success code is reported as a failure,
 * using the mapped English message when the app is in English and the server's info text
 * otherwise.
 */
package com.jalnezo.medical.mine.mvp.presenter;

import com.jalnezo.medical.mine.mvp.model.InternshipStatisticsModel;
import com.jalnezo.medical.mine.mvp.view.InternshipStatisicsView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class InternshipStatisticsPresenter extends BasePresenter<InternshipStatisicsView> {
    /**
     * 查询实习统计
     */
    public void getInternshipStatistics(String start_date, String end_date) {
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        ApiCallback apiCallback = new ApiCallback<InternshipStatisticsModel>() {
            @Override
            public void onSuccess(InternshipStatisticsModel model) {
                // A reply that arrives but has a non-success code comes through onSuccess and is
                // turned into requestFailure here.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getInternshipStatisticsSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ?
                            HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int ErrorCode, String msg) {
                mvpView.requestFailure(ErrorCode, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        };

        // The dates are passed to checkinList exactly as given, with no format or order check on
        // this side.
        addDisposable(apiStores.checkinList(start_date, end_date), apiCallback);
    }
}
