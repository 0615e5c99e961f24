/*
 * Loads one page of video courses for a department and passes the result list, or an error code
 * and message, to the attached VideoCourseListView.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.VideoCourseModel;
import com.jalnezo.medical.work.mvp.view.VideoCourseListView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class VideoCourseListPresenter extends BasePresenter<VideoCourseListView> {
    /**
     * Requests one page of a department's courses. Both values are passed through unchanged.
     */
    public void videoCourseList(int departmentId, String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).videoCourseList(departmentId, page), new ApiCallback<VideoCourseModel>() {
            @Override
            public void onSuccess(VideoCourseModel model) {
                // Any code other than RESULT_SUCCESS goes to requestFailure, so the view gets
                // either the course list or an error, never both from one response.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getCourseListSuccess(model.getResult());
                } else {
                    // With the English setting on, the message is looked up in HttpResultEnMsg by
                    // code; otherwise the server's info text is used as is.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures pass the callback's code and message straight through,
                // without the language lookup.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
