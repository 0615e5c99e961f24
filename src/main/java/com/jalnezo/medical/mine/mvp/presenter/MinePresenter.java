/*
 * Drives the profile screen of a logged-in student: it fetches account details, compresses and
 * uploads a new avatar, and turns the student's related people into a contact list for display.
 * Each network call reads the stored login record from LoginAccountInfo for its ids and token, is
 * registered through addDisposable, and reports back through the MineView held as mvpView. Avatar
 * upload is a two-stage chain: photoCompression runs first, and only its success callback hands
 * the compressed file to the private uploadAvatar. On any non-success code the message shown comes
 * from HttpResultEnMsg when the English setting is on, otherwise from the reply's own info text.
 */
package com.jalnezo.medical.mine.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.mine.mvp.model.MineContactModel;
import com.jalnezo.medical.mine.mvp.model.UploadAvatarModel;
import com.jalnezo.medical.mine.mvp.view.MineView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;
import com.youcheng.publiclibrary.utils.CompressionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.OnCompressListener;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * 获取个人信息
     */
    public void getAccountInfo() {
        // The stored login record supplies the university id, student id and token sent with this
        // request.
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getAccountInfo(student.getUniversity().getId(), student.getId(),
                student.getToken()), new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel userModel) {
                if (userModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getAccountSuccess(userModel);
                } else {
                    mvpView.requestFailure(userModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(userModel.getCode()) : userModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // Transport-level failures pass the callback's code and message straight through,
                // with no English mapping applied.
                mvpView.requestFailure(code, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Sends an already-compressed image as one multipart part, authenticated by the student's id
     * and token, and shows a message-style loading indicator while it runs.
     */
    private void uploadAvatar(File file, final String filePath) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Uploading..." : "上传中...");
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        int student_id = Integer.valueOf(student.getId());
        String token = student.getToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the part under the form field "image", with the compressed file's
        // own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName()
                , requestBody);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).uploadAvatar(student_id, token, body), new ApiCallback<UploadAvatarModel>() {
            @Override
            public void onSuccess(UploadAvatarModel uploadAvatarModel) {
                // Loading is dismissed here as well as in onFinish, so the indicator is already
                // gone before the success or failure view callbacks run.
                mvpView.dismissLoading();
                if (uploadAvatarModel.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    // Only the avatar value from the result is passed to the view.
                    mvpView.uploadAvatarSuccess(uploadAvatarModel.getResult().getAvatar());
                } else {
                    // On a non-success code the view gets uploadAvatarFailure first, then the
                    // localized error message.
                    mvpView.uploadAvatarFailure();
                    mvpView.requestFailure(uploadAvatarModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(uploadAvatarModel.getCode()) : uploadAvatarModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.requestFailure(code, errorMsg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }


    /**
     * Entry point for changing the avatar: the image at filePath is compressed asynchronously
     * through CompressionUtils with a Luban OnCompressListener, and the compressed file is then
     * uploaded.
     */
    public void photoCompression(Context context, final String filePath) {
        CompressionUtils.getInstance().setZIP(context, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // The plain indicator from onStart is closed before uploadAvatar opens its own
                // uploading message, so only one indicator is shown at a time.
                mvpView.dismissLoading();
                //以file调用接口
                uploadAvatar(file, filePath);
            }

            @Override
            public void onError(Throwable e) {
                // A compression error only clears the indicator; nothing is uploaded and the view
                // gets no failure callback.
                mvpView.dismissLoading();
            }
        });
    }


    /**
     * Builds contact rows in a fixed order: tutor and teacher, then the company contact, then up
     * to two family contacts. A row is added only when its name is non-empty, and company and
     * family rows store an empty avatar string.
     */
    public List<MineContactModel> buildContactData(UserModel.Student studentModel) {
        List<MineContactModel> modelList = new ArrayList<>();
        MineContactModel contactItemModel;

        //指导教师和班主任为同一人
        if (studentModel.getTeacher() != null && studentModel.getTutor() != null && !TextUtils.isEmpty(studentModel.getTeacher().getName()) && !TextUtils.isEmpty(studentModel.getTutor().getName())
                && studentModel.getTeacher().getName().equals(studentModel.getTutor().getName())) {
            // When tutor and teacher have the same non-empty name, one row built from the tutor's
            // data carries both role labels; for example, a tutor and teacher both with the same
            // name give one row, not two.
            contactItemModel = new MineContactModel();
            UserModel.Tutor tutor = studentModel.getTutor();
            contactItemModel.setAvatar(tutor.getAvatar());
            contactItemModel.setName(tutor.getName());
            contactItemModel.setPhone(tutor.getPhone());
            contactItemModel.setActor("指导教师/班主任");
            modelList.add(contactItemModel);
        } else {
            //指导教师
            if (studentModel.getTutor() != null && !TextUtils.isEmpty(studentModel.getTutor().getName())) {
                // Otherwise each role gets its own row, tutor before teacher; a missing object or
                // blank name skips only that role's row.
                contactItemModel = new MineContactModel();
                UserModel.Tutor tutor = studentModel.getTutor();
                contactItemModel.setAvatar(tutor.getAvatar());
                contactItemModel.setName(tutor.getName());
                contactItemModel.setPhone(tutor.getPhone());
                contactItemModel.setActor("指导教师");
                modelList.add(contactItemModel);
            }

            //班主任
            if (studentModel.getTeacher() != null && !TextUtils.isEmpty(studentModel.getTeacher().getName())) {
                contactItemModel = new MineContactModel();
                UserModel.Teacher teacher = studentModel.getTeacher();
                contactItemModel.setAvatar(teacher.getAvatar());
                contactItemModel.setName(teacher.getName());
                contactItemModel.setPhone(teacher.getPhone());
                contactItemModel.setActor("班主任");
                modelList.add(contactItemModel);
            }
        }


        //企业
        if (studentModel.getCompany() != null && !TextUtils.isEmpty(studentModel.getCompany().getManager())) {
            // The company row uses the manager's name and the company phone, since no avatar is
            // available for it.
            contactItemModel = new MineContactModel();
            UserModel.Company company = studentModel.getCompany();
            contactItemModel.setAvatar("");
            contactItemModel.setName(company.getManager());
            contactItemModel.setPhone(company.getPhone());
            contactItemModel.setActor("企业联系人");
            modelList.add(contactItemModel);

        }

        //第一联系人
        if (!TextUtils.isEmpty(studentModel.getFirst_link())) {
            // The first family contact is included whenever its name is set, even if its number is
            // empty.
            contactItemModel = new MineContactModel();
            contactItemModel.setAvatar("");
            contactItemModel.setName(studentModel.getFirst_link());
            contactItemModel.setPhone(studentModel.getFirst_num());
            contactItemModel.setActor("家庭联系人");
            modelList.add(contactItemModel);

        }

        //第二联系人
        if (!TextUtils.isEmpty(studentModel.getSecond_link())) {
            // The second family contact is skipped when its number equals the first's, so one
            // number is not listed twice. Either number may be null.
            if (!TextUtils.isEmpty(studentModel.getSecond_link()) && !TextUtils.isEmpty(studentModel.getSecond_link()) &&
                    !TextUtils.equals(studentModel.getFirst_num(), studentModel.getSecond_num())) {
                contactItemModel = new MineContactModel();
                contactItemModel.setAvatar("");
                contactItemModel.setName(studentModel.getSecond_link());
                contactItemModel.setPhone(studentModel.getSecond_num());
                contactItemModel.setActor("家庭联系人");
                modelList.add(contactItemModel);
            }
        }

        // The list may be empty. For example, distinct tutor and teacher, a company manager and
        // two family contacts with different numbers give five rows; with equal family numbers the
        // result is four.
        return modelList;
    }
}
