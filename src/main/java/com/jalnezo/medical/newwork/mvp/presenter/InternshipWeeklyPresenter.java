/*
 * Loads pages of weekly reports for the InternshipWeeklyView and sends like and unlike requests
 * for single reports. The list request reports errors through requestFailure. In English mode a
 * server-reported error is given the text HttpResultEnMsg maps to its code, while a transport
 * error keeps its own code and message. The like requests use the same weeklyAddLike and
 * weeklyDeleteLike endpoints as InternshipWeeklyDetailPresenter.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipWeeklyView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class InternshipWeeklyPresenter extends BasePresenter<InternshipWeeklyView> {

    /**
     * page is sent as given. This method does no parsing or validation.
     */
    public void getWeeklyList(String page) {
        // A new ApiStores proxy is created per call and the request is registered with
        // addDisposable. No loading indicator is shown for list pages.
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.getWeeklyList(page), new ApiCallback<InternshipWeeklyModel>() {
            @Override
            public void onSuccess(InternshipWeeklyModel model) {
                // The result list goes to getWeeklyListSuccess only when the code equals
                // RESULT_SUCCESS.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getWeeklyListSuccess(model.getResult());
                }else{
                    String msg = model.getInfo();
                    // Example: if a non-success code comes back while English mode is on,
                    // requestFailure gets that code together with
                    // HttpResultEnMsg.choseResult(code), not getInfo().
                    if(AppSharedPreferencesUtils.isEnglishEvo()){
                        msg = HttpResultEnMsg.choseResult(model.getCode());
                    }
                    mvpView.requestFailure(model.getCode(), msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures are forwarded as received.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends a like for the report id through weeklyAddLike.
     */
    public void addLike(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.weeklyAddLike(id), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                }else{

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
     * Removes the like for the report id through weeklyDeleteLike.
     */
    public void deleteLike(int id) {
        ApiStores apiService = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiService.weeklyDeleteLike(id), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                }else{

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
