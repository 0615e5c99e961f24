/*
 * Drives the circle log list: getLogList asks ApiStores for one page of logs and reports the
 * outcome to the attached CircleLogView, while addLike and deleteLike send a like or unlike for
 * one log. Each call builds the ApiStores service from MyAppClient.retrofit() and passes the
 * request with an ApiCallback to addDisposable from BasePresenter. Results come back through the
 * callback's onSuccess, onFailure and onFinish.
 */
package com.jalnezo.medical.circle.mvp.presenter;

import com.jalnezo.medical.circle.mvp.view.CircleLogView;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class CircleLogPresenter extends BasePresenter<CircleLogView> {
    /**
     * 获取日志列表
     * @param page
     */
    public void getLogList(String page){
        // The page arrives as a string and goes to getCircleLog unchanged, with no parsing or
        // range check here.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .getCircleLog(page),
                new ApiCallback<InternshipLogModel>() {
                    @Override
                    public void onSuccess(InternshipLogModel internshipLogModel) {
                        // A parsed response whose code is not RESULT_SUCCESS still goes to
                        // requestFailure with that code. The message comes from
                        // HttpResultEnMsg.choseResult(code) when
                        // AppSharedPreferencesUtils.isEnglishEvo() is true, and from the server's
                        // info text otherwise.
                        if (internshipLogModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                            mvpView.getLogListSuccess(internshipLogModel.getResult());
                        }else {
                            mvpView.requestFailure(internshipLogModel.getCode(),AppSharedPreferencesUtils.isEnglishEvo()?
                                    HttpResultEnMsg.choseResult(internshipLogModel.getCode()):internshipLogModel.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // Failures reported by ApiCallback itself pass their code and message to
                        // the view unchanged, with no language switch.
                        mvpView.requestFailure(code,errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 点赞
     * @param postId 日志id
     */
    public void addLike(int postId){
        // Sends the like request for this log id. None of the callbacks below reach mvpView, so
        // the view hears nothing about the outcome.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .logAddLike(postId),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean baseClassResultBean) {
                        if (baseClassResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                        }else {

                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 取消点赞
     * @param postId 日志id
     */
    public void deleteLike(int postId){
        // Unlike request for this log id. As with addLike, no callback here informs the view.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .logDeleteLike(postId),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean baseClassResultBean) {
                        if (baseClassResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS){

                        }else {

                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
