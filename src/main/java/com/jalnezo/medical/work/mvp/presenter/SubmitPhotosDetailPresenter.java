/*
 * Loads one submitted item's detail and cancels an item, feeding each result to the view. Both
 * calls follow the same pattern: call an ApiStores endpoint, pass the result on a success code,
 * and send any other code or a network error to requestFailure, with a message chosen by the
 * English setting. Only the cancel shows a loading message, so only its onFinish hides one.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.view.SubmitPhotosDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SubmitPhotosDetailPresenter extends BasePresenter<SubmitPhotosDetailView> {

    public SubmitPhotosDetailPresenter() {
    }

    /**
     * Fetches with no loading indicator, so the empty onFinish has nothing to hide. On success the
     * view gets the item model's result.
     */
    public void getItemDetail(int itemId) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getItemDetail(itemId), new ApiCallback<WorkItemModel>() {
            @Override
            public void onSuccess(WorkItemModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getItemDetailSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Cancels through the itemDelete endpoint with a language number of 1 for English or 0
     * otherwise, e.g. itemDelete(42, 1) for an English user.
     */
    public void itemCancel(int id) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        int languageNum = AppSharedPreferencesUtils.isEnglishEvo() ? 1 : 0;
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).itemDelete(id,languageNum), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // The result here has the same model type that the submit calls in this
                    // package return.
                    mvpView.itemCancelSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode,msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
