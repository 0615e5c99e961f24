/*
 * Loads one internship program record by id and passes the result to the
 * InternshipProgramDetailView. A non-success response code, or a failed call, reaches the view
 * through requestFailure instead.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipProgramDetailModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipProgramDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class InternshipProgramDetailPresenter extends BasePresenter<InternshipProgramDetailView> {

    /**
     * The service proxy is built per call from MyAppClient's Retrofit instance, and the request is
     * registered with addDisposable.
     */
    public void getInternshipProgramDetail(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.getInternshipProgramDetail(id), new ApiCallback<InternshipProgramDetailModel>() {
            @Override
            public void onSuccess(InternshipProgramDetailModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getInternshipProgramDetailSuccess(model.getResult());
                }else{
                    String msg = model.getInfo();
                    // In English mode the message shown comes from HttpResultEnMsg, keyed by the
                    // response code; otherwise the server's info text is kept.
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
}
