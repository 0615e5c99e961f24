/*
 * Requests one page of internship programs and reports either the result list or an error code and
 * message to the InternshipProgramView. No loading indicator is shown or dismissed here, so any
 * progress display is left to the view.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipProgramModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipProgramView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Fetches the internship program list at page. Success and error routing match the other
 * list presenters.
 */
public class InternshipProgramPresenter extends BasePresenter<InternshipProgramView> {

    public void getInternshipProgramList(String page) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.getInternshipProgramList(page), new ApiCallback<InternshipProgramModel>() {
            @Override
            public void onSuccess(InternshipProgramModel model) {
                // Only RESULT_SUCCESS delivers getResult(); every other code becomes a
                // requestFailure call carrying that code.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getInternshipProgramListSuccess(model.getResult());
                }else{
                    String msg = model.getInfo();
                    // Example: with English mode on and a non-success code, the view receives
                    // HttpResultEnMsg.choseResult(code) in place of getInfo().
                    if(AppSharedPreferencesUtils.isEnglishEvo()){
                        msg = HttpResultEnMsg.choseResult(model.getCode());
                    }
                    mvpView.requestFailure(model.getCode(), msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Errors raised before a response is parsed keep the callback's own code and
                // message, without the English lookup.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
