/*
 * Loads pages of the internship log list for an AllInternshipLogView and sends like and unlike
 * requests for single logs. getAllLogList hands the InternshipLogModel result to the view on
 * RESULT_SUCCESS, and reports other codes or transport failures through requestFailure with a
 * language-dependent message. addLike and deleteLike send one request per log id and pass nothing
 * back to the view.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.newwork.mvp.view.AllInternshipLogView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class AllInternshipLogPresenter extends BasePresenter<AllInternshipLogView> {

    /**
     * No loading indicator is shown and onFinish is empty, so this request leaves any loading
     * state alone. page is forwarded as the String given.
     */
    public void getAllLogList(String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getAllInternshipLogList(page),
                new ApiCallback<InternshipLogModel>() {
                    @Override
                    public void onSuccess(InternshipLogModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The whole result object goes to the view with no null check here.
                            mvpView.getLogListSuccess(model.getResult());
                        } else {
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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
     * logId is passed as given to ApiStores.logAddLike, and the request is registered with
     * addDisposable like the others.
     */
    public void addLike(int logId) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).logAddLike(logId),
                new ApiCallback<BaseClassResultBean>() {

                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {

                        } else {
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Uses the same logId form as addLike but calls ApiStores.logDeleteLike. Calling addLike and
     * then deleteLike sends two independent requests whose completion order is not controlled
     * here.
     */
    public void deleteLike(int logId) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).logDeleteLike(logId),
                new ApiCallback<BaseClassResultBean>() {

                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {

                        } else {
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
