/*
 * Runs the write-weekly-report screen. It compresses a picked photo, uploads it, submits the
 * report, and keeps a local draft in two greenDAO tables: one holds the text, the other holds
 * picture paths. Network calls are registered through addDisposable with an ApiCallback, and every
 * result goes back through mvpView. The photo path is photoCompression then uploadImage. For
 * drafts, saveEdit decides whether to prompt, saveDraft or notSaveDraft follows, and selectDraft
 * restores a saved draft.
 */
package com.jalnezo.medical.work.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.greendao.WeeklyReportPicTable;
import com.jalnezo.medical.greendao.WeeklyReportPicTableDao;
import com.jalnezo.medical.greendao.WeeklyReportTable;
import com.jalnezo.medical.greendao.WeeklyReportTableDao;
import com.jalnezo.medical.greendao.utils.WeeklyReportPicTableManager;
import com.jalnezo.medical.greendao.utils.WeeklyReportTableManager;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.UploadWeeklyPictureModel;
import com.jalnezo.medical.work.mvp.view.WriteWeeklyReportView;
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

public class WriteWeeklyReportPresenter extends BasePresenter<WriteWeeklyReportView> {

    /**
     * Sends the file as a multipart part named "image", together with the logged-in user's numeric
     * id and token. On a success code, the view receives the original local filePath paired with
     * the server's file URL, so it can match one to the other. Any other code calls
     * uploadImageFailure and then requestFailure. When the English setting is on, the message
     * comes from HttpResultEnMsg by code; otherwise it is the server's info text.
     */
    public void uploadImage(File file, final String filePath) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo().booleanValue() ? "Uploading..." : "上传中...");
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        // Integer.valueOf throws NumberFormatException if the stored id is not numeric, and that
        // happens before any request is built.
        int userId = Integer.valueOf(student.getId());
        String token = student.getToken();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).
                uploadFile(userId, token, body), new ApiCallback<UploadWeeklyPictureModel>() {
            @Override
            public void onSuccess(UploadWeeklyPictureModel model) {
                mvpView.dismissLoading();
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    mvpView.uploadImageSuccess(filePath, model.getResult().getFileurl());
                } else {
                    mvpView.uploadImageFailure();
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo().booleanValue() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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
     * Compresses the photo at filePath and passes the compressed file to uploadImage. The original
     * filePath is kept as the key that the view later matches. The loading indicator starts in
     * onStart. On a compression error it is only dismissed, and nothing else is reported to the
     * view.
     */
    public void photoCompression(Context context, final String filePath) {
        CompressionUtils.getInstance().setZIP(context, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
                mvpView.showLoading();
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file, filePath);
            }

            @Override
            public void onError(Throwable e) {
                mvpView.dismissLoading();
            }
        });
    }

    /**
     * Sends the report fields to the server, with urls passed along as one string exactly as
     * given. Only a success code reaches submitWeeklyReportSuccess. Other codes and transport
     * errors go to requestFailure.
     */
    public void submitWeeklyReport(String title, String content, String location, String urls) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo().booleanValue() ? "Submitting..." : "提交中...");
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).
                submitWeeklyReport(title, content, location, urls), new ApiCallback<BaseClassResultBean>() {
            @Override
            public void onSuccess(BaseClassResultBean baseClassResultBean) {
                if (baseClassResultBean.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitWeeklyReportSuccess();
                } else {
                    mvpView.requestFailure(baseClassResultBean.getCode(), AppSharedPreferencesUtils.isEnglishEvo().booleanValue() ? HttpResultEnMsg.choseResult(baseClassResultBean.getCode()) : baseClassResultBean.getInfo());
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
     * Reads the draft rows that match both the current user id and the given week, from both
     * tables. The view is called only when at least one text row exists, and the picture list it
     * receives may be empty.
     */
    public void selectDraft(String weeklyDate) {
        String userId = LoginAccountInfo.getInstance().load().getId();
        WeeklyReportTableManager reportManager = new WeeklyReportTableManager();
        List<WeeklyReportTable> reportRows = reportManager.getQueryBuilder().
                where(WeeklyReportTableDao.Properties.UserId.eq(userId)).
                where(WeeklyReportTableDao.Properties.WeeklyDate.eq(weeklyDate)).
                list();

        WeeklyReportPicTableManager pictureManager = new WeeklyReportPicTableManager();
        List<WeeklyReportPicTable> pictureRows = pictureManager.getQueryBuilder().
                where(WeeklyReportPicTableDao.Properties.UserId.eq(userId)).
                where(WeeklyReportPicTableDao.Properties.WeeklyDate.eq(weeklyDate)).
                list();
        if (reportRows.size() > 0) {
            mvpView.selectDraftSuccess(reportRows, pictureRows);
        }
    }

    /**
     * Asks for a save prompt unless the trimmed title, the trimmed content and the image list are
     * all empty. For example, a title of three spaces, empty content and no images gives false,
     * while a single image gives true.
     */
    public void saveEdit(EditText editTitle, EditText editContent, List<String> images) {
        String title = editTitle.getText().toString().trim();
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && images.size() <= 0) {
            mvpView.whetherNeedSaveEdit(false);
        } else {
            mvpView.whetherNeedSaveEdit(true);
        }
    }

    /**
     * Discards the draft by deleting every row in both draft tables, with no filter on user or
     * week.
     */
    public void notSaveDraft() {
        WeeklyReportTableManager reportManager = new WeeklyReportTableManager();
        reportManager.deleteAll();
        WeeklyReportPicTableManager pictureManager = new WeeklyReportPicTableManager();
        pictureManager.deleteAll();
    }

    /**
     * Keeps at most one draft: each table is cleared with deleteAll before inserting, so only the
     * latest report row and its pictures remain. Rows are keyed by the current user id and
     * weeklyDate, which selectDraft filters on.
     */
    public void saveDraft(String weeklyDate, String title, String content, List<String> images) {
        String userId = LoginAccountInfo.getInstance().load().getId();
        WeeklyReportTable weeklyReportTable = new WeeklyReportTable();
        weeklyReportTable.setUserId(userId);
        weeklyReportTable.setWeeklyDate(weeklyDate);
        weeklyReportTable.setTitle(title);
        weeklyReportTable.setContent(content);
        WeeklyReportTableManager reportManager = new WeeklyReportTableManager();
        reportManager.deleteAll();
        reportManager.insert(weeklyReportTable);

        // A null or empty images list still clears the picture table and then inserts an empty
        // list.
        List<WeeklyReportPicTable> listPicTables = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (String string : images) {
                // "add" is the placeholder entry for the add-picture button, not a picture
                if (!string.equals("add")) {
                    WeeklyReportPicTable weeklyPicReportTable = new WeeklyReportPicTable();
                    weeklyPicReportTable.setUserId(userId);
                    weeklyPicReportTable.setWeeklyDate(weeklyDate);
                    weeklyPicReportTable.setPicUrl(string);
                    listPicTables.add(weeklyPicReportTable);
                }
            }
        }
        WeeklyReportPicTableManager pictureManager = new WeeklyReportPicTableManager();
        pictureManager.deleteAll();
        pictureManager.insertList(listPicTables);
    }
}
