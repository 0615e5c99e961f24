/*
 * Drives the circle weekly-report list: getWeeklyList loads one page and reports it to
 * CircleWeeklyView, and addLike and deleteLike send like changes for one weekly report. Each call
 * creates the ApiStores service from MyAppClient.retrofit() and passes the request with an
 * ApiCallback to addDisposable. Answers arrive in onSuccess, onFailure or onFinish.
 */
package com.jalnezo.medical.circle.mvp.presenter;

import com.jalnezo.medical.circle.mvp.view.CircleWeeklyView;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModel;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class CircleWeeklyPresenter extends BasePresenter<CircleWeeklyView> {
    /**
     * 获取周志列表
     * @param page
     */
    public void getWeeklyList(String page){
        // The page string reaches getCircleWeeklyList unchanged, and nothing here validates it.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .getCircleWeeklyList(page),
                new ApiCallback<InternshipWeeklyModel>() {
                    @Override
                    public void onSuccess(InternshipWeeklyModel internshipWeeklyModel) {
                        // A response whose code differs from RESULT_SUCCESS is reported through
                        // requestFailure with that code. The message is
                        // HttpResultEnMsg.choseResult(code) when isEnglishEvo() is true, or the
                        // server's info text otherwise.
                        if (internshipWeeklyModel.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                            mvpView.getWeeklyListSuccess(internshipWeeklyModel.getResult());
                        }else {
                            mvpView.requestFailure(internshipWeeklyModel.getCode(),AppSharedPreferencesUtils.isEnglishEvo()?
                                    HttpResultEnMsg.choseResult(internshipWeeklyModel.getCode()):internshipWeeklyModel.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        // Errors from ApiCallback pass straight through with their own code and
                        // message.
                        mvpView.requestFailure(code,errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 点赞
     * @param postId 周志id
     */
    public void addLike(int postId){
        // Like request for this weekly report id. No callback here calls the view, so the view
        // gets no success or failure for it.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .weeklyAddLike(postId),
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
     * @param postId 周志id
     */
    public void deleteLike(int postId){
        // Unlike request for this weekly report id. As with addLike, the outcome is not passed to
        // the view.
        addDisposable(MyAppClient
                .retrofit()
                .create(ApiStores.class)
                .weeklyDeleteLike(postId),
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
