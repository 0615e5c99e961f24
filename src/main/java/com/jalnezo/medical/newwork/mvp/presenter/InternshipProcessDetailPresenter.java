/*
 * Loads one internship process record by id and hands it to the attached
 * InternshipProcessDetailView. The response code decides whether the view gets the result or the
 * shared requestFailure callback.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipProcessDetailModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipProcessDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class InternshipProcessDetailPresenter extends BasePresenter<InternshipProcessDetailView> {

    /**
     * A new ApiStores proxy is created from MyAppClient's Retrofit instance on each call, so the
     * presenter holds no service field. The request is registered through addDisposable together
     * with its callback.
     */
    public void getInternshipProcessDetail(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.getInternshipProcessDetail(id), new ApiCallback<InternshipProcessDetailModel>() {
            @Override
            public void onSuccess(InternshipProcessDetailModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getInternshipProcessDetailSuccess(model.getResult());
                }else{
                    String msg = model.getInfo();
                    // The server's info text is used by default. In English mode it is replaced by
                    // the text HttpResultEnMsg chooses for the same code.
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
