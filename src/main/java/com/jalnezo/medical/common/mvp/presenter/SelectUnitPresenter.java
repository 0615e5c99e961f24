/*
 * Loads the selectable list for the unit picker from the hospital-list endpoint and passes it to
 * the view. A success code delivers the result's list. Any other code, or a transport error, goes
 * to requestFailure, with a message whose language follows the English-mode flag.
 */
package com.jalnezo.medical.common.mvp.presenter;

import com.jalnezo.medical.common.mvp.view.SelectUnitView;
import com.jalnezo.medical.newwork.mvp.model.SelectListModel;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectUnitPresenter extends BasePresenter<SelectUnitView> {

    public void getUnitList() {

        // The fixed "1" is the endpoint's only argument. No loading view is shown, so onFinish
        // below is empty.
        addDisposable(
                MyAppClient.retrofit().create(ApiStores.class)
                        .getHospitalList("1"),
                new ApiCallback<SelectListModel>() {
                    @Override
                    public void onSuccess(SelectListModel model) {
                        if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                            // The list is passed as it comes, so the result must be present on a
                            // success code.
                            mvpView.getUnitListSuccess(model.getResult().getList());
                        } else {
                            // English mode maps the code to a message through HttpResultEnMsg.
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
