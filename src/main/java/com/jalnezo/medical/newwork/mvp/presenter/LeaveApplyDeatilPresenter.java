/*
 * Loads one leave application by id and runs two separate actions on it, each calling its own
 * endpoint, leaveDelete or leaveCancel. All three requests share one error route: a non-success
 * code or a transport error reaches requestFailure. In English mode a server error's text comes
 * from HttpResultEnMsg. Both actions show a message loading dialog before sending and dismiss it
 * in onFinish.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.view.LeaveApplyDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class LeaveApplyDeatilPresenter extends BasePresenter<LeaveApplyDetailView> {

    /**
     * Loads the detail as a WorkItemModel and passes its result to getDetailSuccess, without
     * showing loading.
     */
    public void getLeaveDetail(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.getLeaveDetail(id), new ApiCallback<WorkItemModel>() {
            @Override
            public void onSuccess(WorkItemModel model) {
                // Any code other than RESULT_SUCCESS is treated as a failure even though a
                // response arrived.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getDetailSuccess(model.getResult());
                } else {
                    String msg = model.getInfo();
                    if(AppSharedPreferencesUtils.isEnglishEvo()){
                        msg = HttpResultEnMsg.choseResult(model.getCode());
                    }
                    mvpView.requestFailure(model.getCode(), msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    public void itemCancel(int id) {
        // The loading text follows the app's language setting: the English string in English mode,
        // otherwise the Chinese string.
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        // The language setting is also sent to leaveDelete as an int flag: 1 in English mode, 0
        // otherwise.
        int isEnglish = AppSharedPreferencesUtils.isEnglishEvo() ? 1 : 0;
        // itemCancel calls the leaveDelete endpoint, not leaveCancel. The view receives the
        // SubmitItemSuccessModel result through itemCancelSuccess.
        addDisposable(apiService.leaveDelete(id,isEnglish), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.itemCancelSuccess(model.getResult());
                } else {
                    String msg = model.getInfo();
                    if(AppSharedPreferencesUtils.isEnglishEvo()){
                        msg = HttpResultEnMsg.choseResult(model.getCode());
                    }
                    mvpView.requestFailure(model.getCode(), msg);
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
     * Calls the leaveCancel endpoint with only the id. Unlike itemCancel, it sends no language
     * flag.
     */
    public void leaveCancel(int id) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.leaveCancel(id), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // The result goes to leaveCancelSuccess, a separate callback from
                    // itemCancelSuccess, so the view can tell the two actions apart.
                    mvpView.leaveCancelSuccess(model.getResult());
                } else {
                    String msg = model.getInfo();
                    if(AppSharedPreferencesUtils.isEnglishEvo()){
                        msg = HttpResultEnMsg.choseResult(model.getCode());
                    }
                    mvpView.requestFailure(model.getCode(), msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                // Dismisses the message loading dialog opened at the start of leaveCancel.
                mvpView.dismissLoading();
            }
        });
    }

}
