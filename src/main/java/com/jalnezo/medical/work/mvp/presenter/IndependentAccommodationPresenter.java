/*
 * Photos pass from photoCompression, as a compressed copy, to uploadImage, and the view receives
 * each local path paired with the URL the server returns. submitIndependentAccommodation then
 * posts the coordinates, the place texts, the type and a urls string as given. Every request is
 * held with addDisposable and every result goes to the shared mvpView, so a view must be attached
 * first. For a server error code, requestFailure gets the text HttpResultEnMsg.choseResult gives
 * for that code when English is on, else the server's info.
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
import com.jalnezo.medical.work.mvp.view.IndependentAccommodationView;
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
 * Presenter for the independent accommodation proof. It submits the form, including the location
 * and photo URLs, and compresses and uploads photos.
 */
public class IndependentAccommodationPresenter extends BasePresenter<IndependentAccommodationView> {
    //提交附件证明
    public void submitIndependentAccommodation(String lng, String lat, String location, String addr, int type, String urls){
        // lng and lat are strings and are forwarded as they are, with no parsing or range check
        // here.
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo()?"Submitting...":"提交中...");
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).submitIndependentAccommodation(lng, lat, location, addr,type, urls), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(),AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                // Closes the submit indicator opened at the top of the method.
                mvpView.dismissLoading();
            }
        });
    }
    //上传图片
    public void uploadImage(final File file, final String filePath){
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo()?"Uploading..." : "上传中...");
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        // Integer.valueOf throws NumberFormatException if the stored student id is not a whole
        // number, so nothing is sent in that case.
        int studentID = Integer.valueOf(student.getId());
        String token = student.getToken();
        // The compressed file goes as one multipart part named image, under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).uploadFile(studentID, token,body), new ApiCallback<UploadWeeklyPictureModel>() {
            @Override
            public void onSuccess(UploadWeeklyPictureModel model) {
                // The upload indicator is closed as soon as a response arrives, and onFinish
                // closes it again.
                mvpView.dismissLoading();
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS){
                    // filePath is the original photo path rather than the compressed file, so the
                    // view can match the returned URL to the photo it chose.
                    mvpView.uploadImageSuccess(filePath, model.getResult().getFileurl());
                }else {
                    // A refused upload reaches the view twice: uploadImageFailure, then
                    // requestFailure with the message.
                    mvpView.uploadImageFailure();
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure reaches only requestFailure, not uploadImageFailure.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }

    public void photoCompression(Context context, String filePath){
        // onStart shows the plain loading indicator, and onSuccess closes it before uploadImage
        // opens its own.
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
            public void onError(Throwable throwable) {
                // On a compression error the indicator closes, and no upload or failure call
                // follows.
                mvpView.dismissLoading();
            }
        });
    }
}
