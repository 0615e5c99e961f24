/*
 * Requests one page of internship process entries and forwards either the result or an error to
 * the InternshipProcessView. Server-reported errors and transport errors both end in
 * requestFailure, but only server-reported errors can have their text localized.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipProcessModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipProcessView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Fetches the internship process list at page, which is passed to the API unchanged.
 */
public class InternshipProcessPresenter extends BasePresenter<InternshipProcessView> {

    public void getInternshipProcessList(String page) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.getInternshipProcessList(page), new ApiCallback<InternshipProcessModel>() {
            @Override
            public void onSuccess(InternshipProcessModel model) {
                // A response that arrives but carries any code other than RESULT_SUCCESS is
                // reported as a failure, with that code passed to the view.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getInternshipProcessListSuccess(model.getResult());
                }else{
                    String msg = model.getInfo();
                    if(AppSharedPreferencesUtils.isEnglishEvo()){
                        msg = HttpResultEnMsg.choseResult(model.getCode());
                    }
                    mvpView.requestFailure(model.getCode(), msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport-level failures pass the callback's code and message straight through,
                // without the English substitution applied at the server-error branch.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
