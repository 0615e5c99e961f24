/*
 * Backs the internship log screen with several requests. It loads the day's logs for a department,
 * the log entries for a date range, and the user's diary right. It also sends likes and loads the
 * plan type list. Each request builds an ApiStores proxy, registers it with addDisposable, and on
 * a RESULT_SUCCESS code hands the data to InternshipLogView. Other codes reach requestFailure with
 * the English mapping applied, and transport errors reach it with their own code and message. Only
 * checkDiaryRight calls showLoading, and likes make no view call.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.CheckDiaryRightModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.jalnezo.medical.newwork.mvp.view.InternshipLogView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

import java.util.List;
import java.util.Map;

public class InternshipLogPresenter extends BasePresenter<InternshipLogView> {

    public void getLogList(String date, int departmentId, String page) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // date, departmentId and page are sent unchanged.
        addDisposable(apiStores.getLogByDay(date, departmentId, page),
                new ApiCallback<InternshipLogModel>() {
                    @Override
                    public void onSuccess(InternshipLogModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The day's log result goes to getLogListSuccess only on
                            // RESULT_SUCCESS.
                            mvpView.getLogListSuccess(model.getResult());
                        } else {
                            // In English mode the message comes from
                            // HttpResultEnMsg.choseResult(code); otherwise the server's info is
                            // used.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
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
                });
    }

    public void getMonthList(String startTime, String endTime, int departmentId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The month request is typed only as BaseClassResultBean, so its result has no model class
        // and is read as untyped data below.
        addDisposable(apiStores.getLogByMonth(startTime, endTime, departmentId),
                new ApiCallback<BaseClassResultBean>() {

                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The result is cast to a raw Map, and its "list" entry to a raw List.
                            // A result of another type throws ClassCastException, a null result
                            // throws NullPointerException at get, and a map without "list" usually
                            // yields null.
                            Map result = (Map) model.getResult();
                            mvpView.getMonthDiarySuccess((List) result.get("list"));
                        } else {
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures report their own code and message.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    public void checkDiaryRight() {
        // The indicator is shown before the check is sent and hidden in onFinish.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.checkDiaryRight(),
                new ApiCallback<CheckDiaryRightModel>() {

                    @Override
                    public void onSuccess(CheckDiaryRightModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // getDiaryright is called directly on getResult(), so the result must
                            // be present. Only that one value is passed to the view.
                            mvpView.checkDiaryRight(model.getResult().getDiaryright());
                        } else {
                            // A rejected check shows the mapped English text or the server's info,
                            // depending on the language setting.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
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

    public void addLike(int logId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The like is sent for logId, and neither callback calls the view.
        addDisposable(apiStores.logAddLike(logId),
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

    public void deleteLike(int logId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The like removal is sent the same way, with no view call in any branch.
        addDisposable(apiStores.logDeleteLike(logId),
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

    //获取类型列表
    public void getTypeList(String studentId) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // This uses the same request and handling as getTypeList in InternshipOutlinePresenter;
        // studentId is sent as given.
        addDisposable(apiStores.getInternshipTypeList(studentId),
                new ApiCallback<InternshipPlanTypeModel>() {
                    @Override
                    public void onSuccess(InternshipPlanTypeModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // On RESULT_SUCCESS the type list is passed to
                            // getOutlineTypeListSuccess.
                            mvpView.getOutlineTypeListSuccess(model.getResult());
                        } else {
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport errors reach the view with the callback's code and message.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
