/*
 * Sends a user's feedback text to the server, and compresses and uploads a picture to go with it,
 * reporting each outcome to a FeedbackView. The picture path runs photoCompression, then
 * uploadImage, then uploadImageSuccess with the server's file URL. feedback is a separate call
 * that takes the picture as a string. Each request is handed to addDisposable with an ApiCallback
 * whose onFinish hides the loading indicator. On a server error the message comes from
 * HttpResultEnMsg when the app is in English, otherwise from the server's info text.
 */
package com.jalnezo.medical.mine.mvp.presenter;

import android.content.Context;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.mine.mvp.view.FeedbackView;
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

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    /**
     * 反馈
     */
    public void feedback(int user_id, String token, String content, String pic) {
        // Paired with dismissLoading in onFinish below, which runs after either onSuccess or
        // onFailure.
        mvpView.showLoading();
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        ApiCallback apiCallback = new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean model) {
                // A reply that arrives but carries a non-success code lands in onSuccess, so it is
                // checked here and reported as a failure.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitSuccess();
                } else {
                    // In English mode the numeric code is mapped to a local message; otherwise the
                    // server's own info text is shown.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ?
                            HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int ErrorCode, String msg) {
                // Transport-level failures pass the callback's code and message to the view
                // unchanged.
                mvpView.requestFailure(ErrorCode, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        };
        addDisposable(apiStores.feedback(user_id, token, content, pic), apiCallback);
    }

    /**
     * 图片压缩
     */
    public void photoCompression(Context context, final String filePath) {
        // The loading indicator covers only the compression step; upload shows its own message
        // once compression succeeds.
        CompressionUtils.getInstance().setZIP(context, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                mvpView.dismissLoading();
                // Passes both the compressed file to send and the original path, which is what the
                // view gets back in uploadImageSuccess.
                uploadImage(file, filePath);
            }

            @Override
            public void onError(Throwable e) {
                // A compression error only hides the indicator: no upload starts and the view
                // receives no failure callback.
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage(File file, final String filePath) {
        // Replaces the plain loading indicator with a localized uploading message.
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ?
                "Uploading..." : "上传中...");
        UserModel.Student user = LoginAccountInfo.getInstance().load();
        // The stored login id is a string; Integer.valueOf throws NumberFormatException if it is
        // not numeric.
        int user_id = Integer.valueOf(user.getId());
        String token = user.getToken();
        String school_id = user.getUniversity().getId();
        // Sends the file as a multipart part named "file", carrying the compressed file's own
        // name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        ApiCallback apiCallback;
        apiCallback = new ApiCallback<UploadWeeklyPictureModel>() {
            @Override
            public void onSuccess(UploadWeeklyPictureModel model) {
                // Hidden here on reply and again by onFinish, so the indicator is cleared in both
                // success and failure cases.
                mvpView.dismissLoading();
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    // The view gets the original local path together with the URL the server
                    // assigned.
                    mvpView.uploadImageSuccess(filePath, model.getResult().getFileurl());
                } else {
                    // The view is told the upload failed before the error message is shown, in
                    // both this branch and onFailure.
                    mvpView.uploadImageFailure();
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ?
                            HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int ErrorCode, String msg) {
                mvpView.uploadImageFailure();
                mvpView.requestFailure(ErrorCode, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        };
        addDisposable(apiStores.uploadFeedbackFile(user_id, token, school_id, part), apiCallback);
    }
}
