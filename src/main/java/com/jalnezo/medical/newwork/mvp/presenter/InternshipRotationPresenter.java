/*
 * Lists internship rotation entries by page and deletes a single rotation, reporting results to
 * the InternshipRotationView. Both requests go through the same Retrofit client and addDisposable
 * path. Their failure handling is shared: a non-success response code or a transport error is
 * turned into requestFailure, with English text substituted only for response codes.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.InternshipRotationModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipRotationView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class InternshipRotationPresenter extends BasePresenter<InternshipRotationView> {

    /**
     * The ApiStores proxy is created inline and the request is handed to addDisposable without
     * being stored. No loading state is touched by this request.
     */
    public void getInternshipRotationList(String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getInternshipRotationList(page),
                new ApiCallback<InternshipRotationModel>() {
                    @Override
                    public void onSuccess(InternshipRotationModel model) {
                        // A non-success code takes the same requestFailure route as a transport
                        // error, but with the response's code and info.
                        if(model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                            mvpView.getInternshipRotationListSuccess(model.getResult());
                        }else{
                            String msg = model.getInfo();
                            // English mode swaps the server's info text for the message
                            // HttpResultEnMsg maps to this code.
                            if(AppSharedPreferencesUtils.isEnglishEvo()){
                                msg = HttpResultEnMsg.choseResult(model.getCode());
                            }
                            mvpView.requestFailure(model.getCode(), msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The transport error code and message reach the view unchanged.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * studentId, token and rotaryId are sent unchanged. This method does not show loading, yet
     * onFinish dismisses it.
     */
    public void rotationDelete(int studentId, String token, int rotaryId) {
        // The three arguments are passed to the rotationDelete endpoint in the order studentId,
        // token, rotaryId.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).rotationDelete(studentId, token, rotaryId),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                            // deleteRotationSuccess carries no data from the response, so the view
                            // is told only that the delete succeeded.
                            mvpView.deleteRotationSuccess();
                        }else{
                            String msg = model.getInfo();
                            if(AppSharedPreferencesUtils.isEnglishEvo()){
                                msg = HttpResultEnMsg.choseResult(model.getCode());
                            }
                            mvpView.requestFailure(model.getCode(), msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }
}
