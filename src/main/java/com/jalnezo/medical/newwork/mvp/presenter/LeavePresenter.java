/*
 * Loads one page of the user's leave records and passes the result to the view, or a code and
 * message on failure; the page is sent as the given string.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.LeaveModel;
import com.jalnezo.medical.newwork.mvp.view.LeaveView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class LeavePresenter extends BasePresenter<LeaveView> {

    /**
     * 获取我的请假
     * */
    public void getLeaveList(String page){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .askForLeaveList(page), new ApiCallback<LeaveModel>() {
            @Override
            public void onSuccess(LeaveModel model) {
                // Only RESULT_SUCCESS hands the result to getLeaveListSuccess. No loading
                // indicator is shown or dismissed, which is why onFinish is empty.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getLeaveListSuccess(model.getResult());
                }else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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
}
