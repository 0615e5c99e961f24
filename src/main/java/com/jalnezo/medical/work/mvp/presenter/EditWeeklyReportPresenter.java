/*
 * Drives the weekly report editor: picture attachments are compressed and then uploaded, and the
 * report itself is created or updated, with each outcome sent to EditWeeklyReportView. In the
 * usual flow photoCompression comes before uploadImage, since its onSuccess passes the compressed
 * file to uploadImage together with the original path. The upload reads the logged-in student's id
 * and token from LoginAccountInfo, while submit and update send only report fields. Every request
 * goes through ApiStores built from MyAppClient and is registered with addDisposable, and
 * non-success response codes become requestFailure with a message chosen by the English-mode
 * setting.
 */
package com.jalnezo.medical.work.mvp.presenter;

import android.content.Context;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.UploadWeeklyPictureModel;
import com.jalnezo.medical.work.mvp.view.EditWeeklyReportView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.CompressionUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.OnCompressListener;

public class EditWeeklyReportPresenter extends BasePresenter<EditWeeklyReportView> {

    public void photoCompression(Context context, String picturePath) {

        // CompressionUtils takes an OnCompressListener from the Luban library, and its onStart
        // shows a plain loading indicator before compression runs.
        CompressionUtils.getInstance().setZIP(context, picturePath, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file, picturePath);
            }

            @Override
            public void onError(Throwable e) {
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param imgFile
     */
    public void uploadImage(File imgFile, String picturePath) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Uploading..." : "上传中...");

        UserModel.Student student = LoginAccountInfo.getInstance().load();
        // Integer.valueOf throws NumberFormatException if the stored id is not a decimal integer,
        // so in that case the upload never starts.
        int userId = Integer.valueOf(student.getId());
        String token = student.getToken();

        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The file is wrapped as a multipart part named image that carries its own file name, so a
        // file named a.jpg is sent as field image with filename a.jpg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", imgFile.getName(), requestFile);
        addDisposable(apiStores.uploadFile(userId, token, body), new ApiCallback<UploadWeeklyPictureModel>() {
            @Override
            public void onSuccess(UploadWeeklyPictureModel uploadWeeklyPictureModel) {
                mvpView.dismissLoading();
                // On success the view receives both the original picture path and the server's
                // fileurl. On a non-success code it first gets uploadImageFailure and then
                // requestFailure, while transport errors in onFailure reach only requestFailure.
                if (uploadWeeklyPictureModel.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    mvpView.uploadImageSuccess(picturePath, uploadWeeklyPictureModel.getResult().getFileurl());
                } else {
                    mvpView.uploadImageFailure();
                    mvpView.requestFailure(uploadWeeklyPictureModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(uploadWeeklyPictureModel.getCode()) : uploadWeeklyPictureModel.getInfo());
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

    /**
     * Creates a new report for the given year, month and week index; no user id or token is passed,
     * unlike uploadImage, which reads them from the login store.
     */
    public void submitWeeklyReport(String title, String content, String location,
                                   String urls, String year, String month,
                                   String weekIdx) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The loading message, success check and error message follow the same pattern as
        // uploadImage, but success is reported with no payload.
        addDisposable(apiStores.submitWeeklyReport(title, content,
                location, urls, year, month, weekIdx), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean baseClassResultBean) {
                if (baseClassResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitWeeklyReportSuccess();
                } else {
                    mvpView.requestFailure(baseClassResultBean.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(baseClassResultBean.getCode()) : baseClassResultBean.getInfo());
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

    /**
     * Updates an existing report by weeklyId, which takes the third position, where
     * submitWeeklyReport has location.
     */
    public void updateWeeklyReport(String title, String content, String weeklyId,
                                   String urls, String year,
                                   String month, String weekIdx) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.updateWeeklyReport(title, content,
                weeklyId, urls, year, month, weekIdx), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean baseClassResultBean) {
                if (baseClassResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // Success is reported through updateWeeklyReportSuccess rather than
                    // submitWeeklyReportSuccess, so the view can tell an edit from a new report.
                    mvpView.updateWeeklyReportSuccess();
                } else {
                    mvpView.requestFailure(baseClassResultBean.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(baseClassResultBean.getCode()) : baseClassResultBean.getInfo());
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
