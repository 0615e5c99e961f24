/*
 * Two independent flows feed the same view. getInternshipFile asks the server for a page of files
 * of a given type and hands over the whole model. downloadFile fetches one file through the shared
 * FileDownloaderManager. Its callbacks drive the loading indicator: pending and progress keep it
 * showing, while completion and error close it and notify the view.
 */
package com.jalnezo.medical.work.mvp.presenter;

import android.util.Log;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.utils.filedownload.FileDownLoaderCallBack;
import com.jalnezo.medical.utils.filedownload.FileDownloaderManager;
import com.jalnezo.medical.work.mvp.model.SystemTemplateModel;
import com.jalnezo.medical.work.mvp.view.InternshipFileView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Lists the internship files of one type and downloads a chosen file under
 * FileDownloaderManager.downloadFilePath.
 */
public class InternshipFilePresenter extends BasePresenter<InternshipFileView> {

    public void getInternshipFile(int type, String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getInternshipFileList(type, page), new ApiCallback<SystemTemplateModel>() {
            @Override
            public void onSuccess(SystemTemplateModel model) {
                // On RESULT_SUCCESS the whole model, not only its result, goes to the view.
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    mvpView.getInternshipFileSuccess(model);
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            // Empty since the list request opens no loading indicator.
            @Override
            public void onFinish() {

            }
        });
    }

    //下载文件
    public void downloadFile(String fileUrl, String fileName) {
        // The target is a plain string join of downloadFilePath and fileName, so downloadFilePath
        // must end with a separator; a path of /d/ and a name of a.pdf give /d/a.pdf.
        FileDownloaderManager.getInstance().startDownLoadFileSingle(fileUrl,
                FileDownloaderManager.downloadFilePath + fileName,
                new FileDownLoaderCallBack() {
                    @Override
                    public void downLoadPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Pending and progress both call showMessageLoading, so the indicator text
                        // switches from the pending text to the progress text as bytes arrive; the
                        // byte counts are not shown.
                        mvpView.showMessageLoading("准备下载中...");
                        Log.e("download", "=====Pending");
                    }

                    @Override
                    public void downLoadCompleted(BaseDownloadTask task) {
                        mvpView.dismissLoading();
                        // The view receives the path where the task wrote the file.
                        mvpView.downloadFileSuccess(task.getTargetFilePath());
                        Log.e("++++", task.getFilename() + "==" + task.getUrl() + "==" + task.getPath());
                        Log.e("download", "=====Completed");
                    }

                    @Override
                    public void downLoadError(BaseDownloadTask task, Throwable e) {
                        // On error the dialog is closed and the view told.
                        mvpView.dismissLoading();
                        mvpView.downloadFileFailed();
                        Log.e("download", "=====Error");
                    }

                    @Override
                    public void downLoadProgress(BaseDownloadTask task, int soFarBytes,
                                                 int totalBytes) {
                        mvpView.showMessageLoading("下载中...");
                        Log.e("download", "=====Progress");
                    }

                    @Override
                    public void downLoadWarn(BaseDownloadTask task) {
                        // A warning is only logged, and the indicator and the view are left as
                        // they are.
                        Log.e("download", "=====Warn");
                    }
                });
    }
}
