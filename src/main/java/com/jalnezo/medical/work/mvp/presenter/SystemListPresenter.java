/*
 * Lists document templates by type and downloads a chosen file into the app's download folder.
 * getDocList passes the whole response model to the view on success. downloadFile hands the URL
 * and target path to FileDownloaderManager. Its callbacks become loading messages, plus a success
 * or failure call on the view.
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
import com.jalnezo.medical.work.mvp.view.SystemListView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SystemListPresenter extends BasePresenter<SystemListView> {
    public SystemListPresenter() {
    }

    public void getDocList(String type){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getDocList(type), new ApiCallback<SystemTemplateModel>() {
            @Override
            public void onSuccess(SystemTemplateModel model) {
                // Unlike the other presenters here, this passes the whole model, not just its
                // result, to getSystemListSuccess.
                if (model.getCode()== BaseResultBean.RESULT_SUCCESS){
                    mvpView.getSystemListSuccess(model);
                }else {
                    mvpView.requestFailure(model.getCode(),AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    public void downloadFile(String fileUrl, final String fileName) {

        // The target path is FileDownloaderManager.downloadFilePath with fileName appended
        // directly and no separator added. For fileName "a.pdf" the file lands at downloadFilePath
        // + "a.pdf".
        FileDownloaderManager.getInstance().startDownLoadFileSingle(fileUrl, FileDownloaderManager.downloadFilePath + fileName, new FileDownLoaderCallBack() {
            @Override
            public void downLoadPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // The pending and progress messages are fixed Chinese text and do not follow the
                // English setting.
                mvpView.showMessageLoading("准备下载中...");
                Log.e("download", "=====Pending");
            }

            @Override
            public void downLoadCompleted(BaseDownloadTask task) {
                mvpView.dismissLoading();
                // The view gets the task's target file path, which is the full path built above.
                mvpView.downloadFileSuccess(task.getTargetFilePath());
                Log.e("++++", task.getFilename() + "==" + task.getUrl() + "==" + task.getPath());
                Log.e("download", "=====Completed");
            }

            @Override
            public void downLoadError(BaseDownloadTask task, Throwable e) {
                mvpView.dismissLoading();
                mvpView.downloadFileFailed();
                Log.e("download", "=====Error");
            }

            @Override
            public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Each progress callback shows the message again, so the loader stays up until
                // completion or an error dismisses it.
                mvpView.showMessageLoading("下载中...");
                Log.e("download", "=====Progress");
            }

            @Override
            public void downLoadWarn(BaseDownloadTask task) {

                // A warning is only logged, and the loader is left as it was.
                Log.e("download", "=====Warn");
            }
        });

    }
}
