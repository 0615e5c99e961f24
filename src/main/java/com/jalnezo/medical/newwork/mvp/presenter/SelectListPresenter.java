/*
 * Loads paged option lists (systems, hospitals, hospitals with rotations, and departments with or
 * without rotations) for one SelectListView. All five methods parse into SelectListModel and
 * deliver to getListSuccess, so the callback alone cannot tell the view which list arrived. A
 * screen that issues more than one of these must track which request it made. Failures arrive
 * through requestFailure, with the English message from HttpResultEnMsg in English mode. No
 * loading indicator is driven here, so every onFinish is empty.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SelectListModel;
import com.jalnezo.medical.newwork.mvp.view.SelectListView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectListPresenter extends BasePresenter<SelectListView> {

    /**
     * Loads systems by page, passing the page to the server as given.
     */
    public void getSystemList(String page){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getSystemList(page), new ApiCallback<SelectListModel>() {
            @Override
            public void onSuccess(final SelectListModel model) {
                // Compares against BaseClassResultBean's success code; any other code drops the
                // result, even if one was returned, and reports a failure instead.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getListSuccess(model.getResult());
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

    /**
     * Loads all hospitals by page.
     */
    public void getHospitalList(String page){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getHospitalList(page), new ApiCallback<SelectListModel>() {
            @Override
            public void onSuccess(final SelectListModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    // The hospital list reaches the same getListSuccess callback as the system
                    // list.
                    mvpView.getListSuccess(model.getResult());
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

    /**
     * Same as getHospitalList but calls the hasRotation endpoint; its results land in the same
     * getListSuccess callback.
     */
    public void getHasRotationHospitalList(String page){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getHasRotationHospitalList(page), new ApiCallback<SelectListModel>() {
            @Override
            public void onSuccess(final SelectListModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getListSuccess(model.getResult());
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

    /**
     * Unlike the hospital lookups, this also sends a hospitalId along with the page.
     */
    public void getDepartmentList(String page, int hospitalId){
        // hospitalId scopes the departments to one hospital; page is the first argument in both
        // this method and the call it makes.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getDepartmentList(page, hospitalId), new ApiCallback<SelectListModel>() {
            @Override
            public void onSuccess(final SelectListModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getListSuccess(model.getResult());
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

    /**
     * Rotation-filtered counterpart of getDepartmentList, with the same arguments, model and
     * callbacks.
     */
    public void getHasRotationDepartmentList(String page, int hospitalId){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getHasRotationDepartmentList(page, hospitalId), new ApiCallback<SelectListModel>() {
            @Override
            public void onSuccess(final SelectListModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getListSuccess(model.getResult());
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
