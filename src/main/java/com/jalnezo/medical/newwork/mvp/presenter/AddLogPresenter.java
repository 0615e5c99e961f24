/*
 * Sends log entries, image uploads and teacher lookups for an AddLogView, and reports each outcome
 * back to that view. Each request builds an ApiStores proxy from MyAppClient.retrofit(), registers
 * the call with addDisposable, and routes the response through an ApiCallback. A code equal to
 * RESULT_SUCCESS reaches a success method, while any other code or a transport failure reaches a
 * failure method. Images take two steps: photoCompression compresses the file and then calls
 * uploadImage with the compressed file and the original path. mvpView must be non-null whenever
 * these methods or their callbacks run.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import android.content.Context;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.newwork.mvp.view.AddLogView;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.OnCompressListener;

public class AddLogPresenter extends BasePresenter<AddLogView>{

    /**
     提交日志
     */
    public void addDiseaseOrSkillLog(int teacherId, String teacherName, int teacherTypeId, String patientId,
                                     String patientGender, int patientAge, int taskId, String experience,String imageUrls,int visibility,
                                     String teacherWorkNumber,String teacherPhone, String teacherGender) {
        // Full form that also sends teacherWorkNumber, teacherPhone and teacherGender. On success the result goes to
        // the view as a raw Map.
        mvpView.showLoading();
        // Loading is shown before the call and cleared only in onFinish, so both the success and
        // the failure paths rely on onFinish to close it.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                        .addDiseaseOrSkillLog(teacherId, teacherName, teacherTypeId, patientId, patientGender, patientAge, taskId, experience, imageUrls, visibility, teacherWorkNumber, teacherPhone, teacherGender),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The cast to a raw Map is unchecked. If the result is some other
                            // type, a ClassCastException is thrown inside onSuccess, and the view
                            // gets neither submitSuccess nor submitFailure.
                            mvpView.submitSuccess((Map)model.getResult());
                        } else {
                            // submitFailure takes no arguments, so the server's code and info are
                            // dropped here. To the view, this path looks the same as a transport
                            // failure.
                            mvpView.submitFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.submitFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    public void addDiseaseOrSkillLog(int teacherId, String teacherName, int teacherTypeId, String patientId,
                                     String patientGender, int patientAge, int taskId, String experience,String imageUrls,int visibility) {
        // Short form without teacherWorkNumber, teacherPhone and teacherGender. Success passes null, so
        // submitSuccess must accept a null map.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                        .addDiseaseOrSkillLog(teacherId, teacherName, teacherTypeId, patientId, patientGender, patientAge, taskId, experience, imageUrls, visibility),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitSuccess(null);
                        } else {
                            mvpView.submitFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.submitFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }


    /**
    提交培训or病案
     */
    public void addTrainOrCaseHistoryLog(int teacherId, String teacherName, int teacherTypeId,
                                         int taskId,String experience, String imageUrls, int visibility){
        mvpView.showLoading();
        // Sends no patient fields, unlike addDiseaseOrSkillLog, and like the short disease or
        // skill form it passes null to submitSuccess.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                        .addTrainOrCaseHistoryLog(teacherId, teacherName, teacherTypeId, taskId, experience, imageUrls, visibility),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitSuccess(null);
                        } else {
                            mvpView.submitFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.submitFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    /**
     提交培训or病案
     */
    public void addTrainOrCaseHistoryLog(int teacherId, String teacherName, int teacherTypeId,
                                         int taskId,String experience, String imageUrls, int visibility,
                                         String teacherWorkNumber,String teacherPhone,String teacherGender){
        // Long form with teacherWorkNumber, teacherPhone and teacherGender. Like the long disease or skill form, it
        // hands the result Map to the view.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                        .addTrainOrCaseHistoryLog(teacherId, teacherName, teacherTypeId, taskId, experience, imageUrls, visibility,
                                teacherWorkNumber, teacherPhone, teacherGender),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.submitSuccess((Map)model.getResult());
                        } else {
                            mvpView.submitFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.submitFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    /**
     * 上传附件
     */

    public void uploadImage(File file, String filePath){
        // The label follows the language setting at the moment of the call: English text when
        // isEnglishEvo() is true, otherwise the other literal.
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo()?"Uploading...":"上传中...");
        LoginAccountInfo accountInfo = LoginAccountInfo.getInstance();
        // Requires a stored account: if load() returns null, student.getId() throws before any
        // request is built.
        UserModel.Student student = accountInfo.load();
        int userId = Integer.valueOf(student.getId());
        String token = student.getToken();

        // RequestBody.create with a File reads the file only when the request body is written, so
        // the file must still exist while the upload runs.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The part goes under the form field image and takes the name of the file passed in, which
        // after photoCompression is the compressed file's name and not the name in filePath.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        // userId and token are read once from the stored student at call time and sent as separate
        // arguments next to the file part.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).uploadFile(userId, token, body),
                new ApiCallback<UploadWeeklyPictureModel>() {
                    @Override
                    public void onSuccess(UploadWeeklyPictureModel model) {
                        // Loading is dismissed before the result reaches the view, and onFinish
                        // dismisses it again, so dismissLoading must tolerate a second call.
                        mvpView.dismissLoading();
                        if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                            // filePath, and not the compressed file's path, is returned with the
                            // server's URL, which pairs the result with the path the caller gave
                            // to photoCompression.
                            mvpView.uploadImageSuccess(filePath, model.getResult().getFileurl());
                        }else {
                            // A non-success code makes two view calls in order: first
                            // uploadImageFailure, then requestFailure with the code and a message
                            // chosen by language (HttpResultEnMsg.choseResult in English mode,
                            // otherwise the server's info).
                            mvpView.uploadImageFailure();
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()?
                                    HttpResultEnMsg.choseResult(model.getCode()):model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures reach only requestFailure, because uploadImageFailure
                        // is called just for a non-success code.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    /**
     * 调用图片压缩方法
     * 压缩完成之后调用  uploadImage方法
     */
    public void photoCompression(Context context, String filePath){
        // The upload starts only after onSuccess delivers the compressed file. On onError, loading
        // is dismissed and no upload happens.
        CompressionUtils.getInstance().setZIP(context, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                mvpView.dismissLoading();
                // uploadImage shows its own message loading, so the plain loading from onStart is
                // dismissed just before it.
                uploadImage(file, filePath);
            }

            @Override
            public void onError(Throwable e) {
                mvpView.dismissLoading();
            }
        });
    }



    //根据医院id和手机号拿老师信息
    public void checkTeacherExist(int hospitalId, String phone) {
        // phone is forwarded unchanged. A non-success code goes to checkHteacherFailure, while a
        // transport failure goes to submitFailure.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                        .checkHteacherExist(hospitalId, phone),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.checkHteacherSuccess((Map)model.getResult());
                        } else {
                            mvpView.checkHteacherFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.submitFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });
    }

    /**
     * 根据老师id获取老师信息
     */

    public void getHteacherDetail(int hteacher_id  ){
        // Mirrors checkTeacherExist. A success code sends the raw result Map to
        // getHteacherSuccess, any other code calls getHteacherFailure, and a transport failure
        // calls submitFailure, the same method the log submissions use.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                        .getHteacherDetail(hteacher_id),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getHteacherSuccess((Map)model.getResult());
                        } else {
                            mvpView.getHteacherFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.submitFailure();
                    }

                    @Override
                    public void onFinish() {
                        mvpView.dismissLoading();
                    }
                });

    }
}
