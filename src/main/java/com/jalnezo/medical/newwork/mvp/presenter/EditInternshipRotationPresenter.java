/*
 * Sends an internship rotation to the server and reports the outcome to the attached
 * EditInternshipRotationView. It either creates a new rotation or edits the one chosen by
 * rotationId. Both methods run in the same order: show the loading indicator, build an ApiStores
 * service from the shared Retrofit client, then register the request and its callback with
 * addDisposable. A reply whose code equals BaseClassResultBean.RESULT_SUCCESS ends in
 * submitSuccess. Any other code, and any transport failure, goes to requestFailure, and onFinish
 * hides the indicator again.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.view.EditInternshipRotationView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class EditInternshipRotationPresenter extends BasePresenter<EditInternshipRotationView> {


    /**
     * 实习计划-新增轮转披露
     */
    public void addRotation(String startDate,
                            String endDate,
                            int systemId,
                            int hospitalId,
                            int departmentId) {
        // The indicator is shown before the request is built so that the dismissLoading call in
        // onFinish has something to close.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.addRotation(startDate, endDate,
                systemId, hospitalId, departmentId),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        // A reply can arrive here with a non-success code, so the code is checked
                        // before the save is treated as done.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitSuccess();
                        } else {
                            // In English mode the message shown is the one
                            // HttpResultEnMsg.choseResult gives for the code; otherwise it is the
                            // server's own info text.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport errors pass their code and message straight through, with no
                        // English mapping.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }


    /**
     * 实习计划-编辑轮转披露
     */
    public void updateRotation(int rotationId,
                            String startDate,
                            String endDate,
                            int systemId,
                            int hospitalId,
                            int departmentId) {
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // This follows the same flow as addRotation, except that rotationId goes first so the
        // server updates that entry instead of creating one.
        addDisposable(apiStores.updateRotation(rotationId, startDate, endDate,
                systemId, hospitalId, departmentId),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        // Only RESULT_SUCCESS counts as saved; every other code is reported below
                        // with the language-dependent message.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitSuccess();
                        } else {
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request reaches the view with the code and message from the
                        // callback, unchanged.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        // The indicator opened at the start of updateRotation is hidden here.
                        mvpView.dismissLoading();
                    }
                });
    }
}
