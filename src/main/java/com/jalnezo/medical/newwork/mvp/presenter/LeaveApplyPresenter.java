/*
 * Drives the leave-application screen: a picked photo path is compressed, the compressed file is
 * uploaded as a multipart image, and the server's file URL is handed back to the view together
 * with the original path. The leave request itself is sent separately with whatever image URL
 * string the caller has assembled. Both requests are registered through addDisposable, and each
 * reply is checked against the success code before the view is told. In English mode the error
 * text comes from HttpResultEnMsg instead of the server's info field.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import android.content.Context;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.newwork.mvp.view.LeaveApplyView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.UploadWeeklyPictureModel;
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

public class LeaveApplyPresenter extends BasePresenter<LeaveApplyView> {

    /**
     * Sends one leave request, with isEnglish sent as 1 or 0 from the stored language flag. Only
     * RESULT_SUCCESS reaches submitSuccess; any other code, or a transport failure, goes to
     * requestFailure, and onFinish clears the spinner shown at the start.
     */
    public void leaveApply(final int hospitalId, final int departmentId, final String startTime,
                           final String endTime, final String duration, final String leaveReason, final String imageUrls){
        mvpView.showLoading();
        int isEnglish = AppSharedPreferencesUtils.isEnglishEvo()? 1 : 0;
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .leave(hospitalId, departmentId, startTime, endTime, duration, leaveReason, imageUrls, isEnglish), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.submitSuccess();
                }else {
                    // In English mode the message is looked up from the code, so the server's own
                    // info text is dropped; otherwise the info text is passed through unchanged.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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
     * 单张图片上传
     *
     * @param file 要上传的文件
     */
    public void uploadImage(File file, final String filePath) {
        // The loading label follows the same language flag that picks the error text.
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo()? "Uploading..." : "上传中...");
        LoginAccountInfo accountInfo = LoginAccountInfo.getInstance();
        UserModel.Student userInfo = accountInfo.load();
        // Integer.valueOf throws NumberFormatException if the stored id is not numeric; the id and
        // token are read from the logged-in account on every call, so an account must be loaded
        // before uploading.
        int userId = Integer.valueOf(userInfo.getId());
        String userToken = userInfo.getToken();
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用image
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .uploadFile(userId, userToken, body), new ApiCallback<UploadWeeklyPictureModel>() {
            @Override
            public void onSuccess(UploadWeeklyPictureModel model) {
                // The spinner is dismissed here and again in onFinish; on a non-success code the
                // view receives both uploadImageFailure and requestFailure.
                mvpView.dismissLoading();
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    // filePath is the pre-compression path given to photoCompression, so the view
                    // gets back the path it supplied rather than the compressed copy's path.
                    mvpView.uploadImageSuccess(filePath, model.getResult().getFileurl());
                } else {
                    mvpView.uploadImageFailure();
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure reports only requestFailure, without uploadImageFailure.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * Compresses the photo at filePath and on success chains straight into uploadImage with the
     * compressed file; on error the spinner is closed and nothing is uploaded or reported to the
     * view.
     */
    public void photoCompression(Context context, final String filePath){
        CompressionUtils.getInstance().setZIP(context, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                mvpView.dismissLoading();
                uploadImage(file, filePath);
            }

            @Override
            public void onError(Throwable e) {
                mvpView.dismissLoading();
            }
        });
    }
}
