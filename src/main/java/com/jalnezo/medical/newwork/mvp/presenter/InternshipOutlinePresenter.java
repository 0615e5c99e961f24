/*
 * Both requests build an ApiStores proxy from the shared Retrofit client and register it with
 * addDisposable. Results go to InternshipOutlineView. Neither call shows or hides a loading
 * indicator, and both onFinish handlers are empty. A RESULT_SUCCESS code passes the typed result
 * on. Other codes reach requestFailure with a message chosen by language, while transport failures
 * keep their own code and message.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipOutlineModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipOutlineView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Loads plan outlines by type and page, and the type list that goes with them.
 */
public class InternshipOutlinePresenter extends BasePresenter<InternshipOutlineView> {

    //获取实习计划列表
    public void getOutlineList(int typeId, String page) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // typeId and page are sent to the server as given.
        addDisposable(apiStores.getInternshipOutlineList(typeId, page),
                new ApiCallback<InternshipOutlineModel>() {
                    @Override
                    public void onSuccess(InternshipOutlineModel model) {
                        // The outline list goes to getOutlineListSuccess only when the code is
                        // RESULT_SUCCESS.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getOutlineListSuccess(model.getResult());
                        } else {
                            // In English mode the text comes from HttpResultEnMsg.choseResult for
                            // the code; otherwise it is the server's info field.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Network or transport errors are reported with the callback's code and
                        // message, unchanged.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取类型列表
    public void getTypeList(String studentId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // studentId is sent to the server as given, and the reply is typed as
        // InternshipPlanTypeModel.
        addDisposable(apiStores.getInternshipTypeList(studentId),
                new ApiCallback<InternshipPlanTypeModel>() {
                    @Override
                    public void onSuccess(InternshipPlanTypeModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // Only RESULT_SUCCESS passes the type list to
                            // getOutlineTypeListSuccess.
                            mvpView.getOutlineTypeListSuccess(model.getResult());
                        } else {
                            // A rejected request uses the same language-dependent message choice
                            // as getOutlineList.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request passes its code and message straight to requestFailure.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
