/*
 * Drives a sample-submission screen by loading the sample for a type, uploading compressed photos
 * one at a time and submitting them for the type. getSampleInfo fetches without a loader and
 * passes the result to getSampleInfoSuccess. photoCompression compresses a local image and chains
 * into uploadImage. uploadImage posts the image as multipart with the stored student's id and
 * token, then returns the original path with the server URL. submitPhotos sends the type and one
 * photos string. Every call sends non-success codes to requestFailure, with a code-based English
 * message when English is on.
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
import com.jalnezo.medical.work.mvp.model.SubmitSampleOneModel;
import com.jalnezo.medical.work.mvp.model.UploadWeeklyPictureModel;
import com.jalnezo.medical.work.mvp.view.SubmitSampleOneView;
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
 * Loads a sample's info, uploads compressed photos one by one and submits photos by item type.
 */
public class SubmitSampleOnePresenter extends BasePresenter<SubmitSampleOneView> {
    public SubmitSampleOnePresenter() {
    }

    /**
     * No loading indicator is shown for this fetch, so the empty onFinish has nothing to dismiss.
     */
    public void getSampleInfo(int type) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getSampleInfo(type), new ApiCallback<SubmitSampleOneModel>() {
            @Override
            public void onSuccess(SubmitSampleOneModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getSampleInfoSuccess(model.getResult());
                } else {
                    // In English mode the text comes from HttpResultEnMsg for the code; in Chinese
                    // mode it is the server's info.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * On success the server's result goes to submitSuccess, and the loader is hidden in onFinish.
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
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        // The id and token come from the stored login and are sent along with the file, with the
        // id converted to an int first.
        int id = Integer.valueOf(student.getId());
        String token = student.getToken();

        //1.1创建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //1.2创建Multipartboby
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        addDisposable(MyAppClient.retrofit().create(ApiStores.class).uploadFile(id,token, part), new ApiCallback<UploadWeeklyPictureModel>() {
            @Override
            public void onSuccess(UploadWeeklyPictureModel model) {
                mvpView.dismissLoading();
                if (model.getCode()== BaseResultBean.RESULT_SUCCESS){
                    // filePath is the path given to photoCompression, so the view receives the
                    // local photo path it started with, next to the server's file URL.
                    mvpView.uploadImageSuccess(filePath,model.getResult().getFileurl());
                }else {
                    // A non-success code triggers uploadImageFailure before requestFailure, so the
                    // view learns the upload failed and then gets the code and message.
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
        // The loader shown in onStart is hidden in onSuccess just before uploadImage shows its own
        // uploading message.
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
                // On a compression error the loader is hidden and nothing is uploaded.
                mvpView.dismissLoading();
            }
        });
    }
}
