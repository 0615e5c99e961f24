/*
 * Requests a list of documents by item type and downloads a single file to local storage,
 * reporting each outcome to the attached TemplateListView. getDocList and downloadFile are
 * independent. The first builds an ApiStores call and registers it with addDisposable. The second
 * goes through the shared FileDownloaderManager instance and a FileDownLoaderCallBack. Both report
 * to the view held in mvpView, so that view must be set when a callback fires.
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
import com.jalnezo.medical.work.mvp.view.TemplateListView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class TemplatePresenter extends BasePresenter<TemplateListView> {
    public void getDocList(String itemType) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getDocList(itemType), new ApiCallback<SystemTemplateModel>() {
            @Override
            public void onSuccess(SystemTemplateModel model) {
                // A response that arrives but carries a code other than RESULT_SUCCESS is treated
                // as an error. On success the whole model, not just its result, goes to the view.
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    mvpView.getTemplateListSuccess(model);
                } else {
                    // The message depends on the language setting. When isEnglishEvo() is true it
                    // comes from HttpResultEnMsg.choseResult for that code; otherwise it is the
                    // server's info text.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void downloadFile(String urlStr, String fileName) {
        // The target path is downloadFilePath with fileName appended directly, with no separator
        // added here. If downloadFilePath ends in "/docs/", the name "a.pdf" gives "/docs/a.pdf".
        FileDownloaderManager.getInstance().startDownLoadFileSingle(urlStr, FileDownloaderManager.downloadFilePath + fileName, new FileDownLoaderCallBack() {
            @Override
            public void downLoadPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                mvpView.showMessageLoading("准备下载中...");
                Log.e("download", "=====Pending");
            }

            @Override
            public void downLoadCompleted(BaseDownloadTask task) {
                // The loading shown by the pending and progress callbacks is dismissed before the
                // view receives the file's target path.
                mvpView.dismissLoading();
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
                // This runs for each progress update, so the loading text is set again each time.
                // The soFarBytes and totalBytes counts are not passed to the view.
                mvpView.showMessageLoading("下载中...");
                Log.e("download", "=====Progress");
            }

            @Override
            public void downLoadWarn(BaseDownloadTask task) {
                // A warning only logs, and the view's loading state is left as it was.
                Log.e("download", "=====Warn");
            }
        });
    }
}
