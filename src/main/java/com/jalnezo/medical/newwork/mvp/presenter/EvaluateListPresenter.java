/*
 * Fetches one page of evaluations and hands the result to EvaluateListView, or a code and message
 * to requestFailure. The view is never asked to show or hide a loading indicator, and onFinish
 * does nothing.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.EvaluateListModel;
import com.jalnezo.medical.newwork.mvp.view.EvaluateListView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Loads one page of the evaluation list for one type.
 */
public class EvaluateListPresenter extends BasePresenter<EvaluateListView> {

    public void getEvaluateList(int type, String page) {
        // A new ApiStores proxy is created from the shared Retrofit client on every call.
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // type and page are sent unchanged; page is a String, so no number checks or paging
        // arithmetic happen here.
        addDisposable(apiStores.getEvaluateList(type, page),
                new ApiCallback<EvaluateListModel>() {

                    @Override
                    public void onSuccess(EvaluateListModel model) {
                        // The page reaches the view only when the code is RESULT_SUCCESS; any
                        // other code is turned into a message below.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getEvaluateListSuccess(model.getResult());
                        } else {
                            // In English mode the message comes from HttpResultEnMsg.choseResult
                            // for the code, otherwise from the server's info text.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures keep their own code and message, with no language
                        // mapping.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
