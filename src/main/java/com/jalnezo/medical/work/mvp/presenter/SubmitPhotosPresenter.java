/*
 * Turns picked photos into server URLs and submits photos for a type. photoCompression compresses
 * an image and hands the compressed file to uploadImage. uploadImage posts the file as a multipart
 * part with the stored student's id and token, then gives the view the original local path paired
 * with the returned file URL. submitPhotos sends a type and a single photos string built by the
 * caller. Each step shows its own loading state and sends non-success codes to requestFailure.
 */
package com.jalnezo.medical.work.mvp.presenter;

import android.content.Context;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.UploadWeeklyPictureModel;
import com.jalnezo.medical.work.mvp.view.SubmitPhotosView;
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

/**
 * Uploads compressed photos one at a time, and submits photos for a type as a single string.
 */
public class SubmitPhotosPresenter extends BasePresenter<SubmitPhotosView> {


    public SubmitPhotosPresenter() {
    }

    /**
     * On success the server's result goes to submitSuccess, and the loader shown here is hidden in
     * onFinish.
     */
    public void submitPhotos(int type, String photos) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).submitPhotos(type, photos), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel model) {

                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode,msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

    public void uploadImage(File file, final String filePath){
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Uploading..." : "上传中...");
        // The student comes from the stored login, and the student's id is converted to an int and
        // sent with the token on the upload call.
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        int id = Integer.valueOf(student.getId());
        String token = student.getToken();

        //1.1创建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //1.2创建Multipartboby
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        addDisposable(MyAppClient.retrofit().create(ApiStores.class).uploadFile(id,token, part), new ApiCallback<UploadWeeklyPictureModel>() {
            @Override
            public void onSuccess(UploadWeeklyPictureModel model) {
                // The loader is hidden as soon as a response arrives, before the view is told the
                // result.
                mvpView.dismissLoading();
                if (model.getCode()== BaseResultBean.RESULT_SUCCESS){
                    // filePath is the path the caller passed to photoCompression, not the
                    // compressed file's path. This lets the view match the returned URL to the
                    // photo it picked.
                    mvpView.uploadImageSuccess(filePath,model.getResult().getFileurl());
                }else {
                    // On a non-success code the view first gets uploadImageFailure, then the error
                    // code and message.
                    mvpView.uploadImageFailure();
                    mvpView.requestFailure(model.getCode(),AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
    /**
     * 图片压缩
     * @param context
     * @param path
     */
    public void photoCompression(Context context,final String path) {
        // Compression runs through CompressionUtils with a Luban listener. onStart shows a loader,
        // and onSuccess hides it and starts the upload, which shows its own uploading message.
        CompressionUtils.getInstance().setZIP(context, path, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                mvpView.dismissLoading();
                uploadImage(file,path);
            }

            @Override
            public void onError(Throwable e) {
                // A compression error only hides the loader: no upload starts and the view gets no
                // failure callback.
                mvpView.dismissLoading();
            }
        });
    }
}
