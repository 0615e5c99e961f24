/*
 * Submits a new summary for an AddSummaryView, showing loading while the single request runs and
 * clearing it in onFinish. A RESULT_SUCCESS code calls submitSuccess. Any other code calls
 * requestFailure with that code and a message chosen by the language setting, and transport
 * failures pass their own code and message straight through.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.view.AddSummaryView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class AddSummaryPresenter extends BasePresenter<AddSummaryView> {

    /**
     * hospitalId and departmentId reach ApiStores.addSummary by position, so the compiler will not catch
     * them being swapped.
     */
    public void addSummary(int hospitalId, int departmentId, String content, int visibility) {
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).addSummary(hospitalId, departmentId, content, visibility),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitSuccess();
                        } else {
                            // For example, with isEnglishEvo() true the code is turned into text
                            // by HttpResultEnMsg.choseResult(code). With it false, the server's
                            // getInfo() text is shown as sent.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo()?
                                    HttpResultEnMsg.choseResult(model.getCode()):model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport errors skip the language choice, so msg reaches the view
                        // exactly as the callback supplies it.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }
}
