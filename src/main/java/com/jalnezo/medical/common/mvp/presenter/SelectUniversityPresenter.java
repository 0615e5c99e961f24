/*
 * Fetches the university list for the university picker and passes it to the view. A success code
 * delivers the result's list. Other codes and transport errors both reach requestFailure, with
 * server-code messages localised by the English-mode flag.
 */
package com.jalnezo.medical.common.mvp.presenter;

import com.jalnezo.medical.common.mvp.model.UniversityModel;
import com.jalnezo.medical.common.mvp.view.SelectUniversityView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectUniversityPresenter extends BasePresenter<SelectUniversityView> {

    public void getUniversityList() {

        // The endpoint takes no arguments, and no loading view is shown, so onFinish below does
        // nothing.
        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .universityList(),
                new ApiCallback<UniversityModel>() {
                    @Override
                    public void onSuccess(UniversityModel model) {
                        if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                            // The list from the result goes to the view unchanged, so the result
                            // must be present on success.
                            mvpView.getUniversityListSuccess(model.getResult().getList());
                        } else {
                            // In English mode the message comes from HttpResultEnMsg by code.
                            // Otherwise the server's info text is used.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode())
                                    : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

}
