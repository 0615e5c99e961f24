/*
 * Receives download lifecycle events relayed by FileDownloaderManager, each with the library's
 * task; the byte counts are bytes received so far and the expected total.
 */
package com.jalnezo.medical.utils.filedownload;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 文件下载器回调
 */

public interface FileDownLoaderCallBack {
    void downLoadPending(BaseDownloadTask task, int soFarBytes, int totalBytes);
    void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);
    void downLoadCompleted(BaseDownloadTask task);
    void downLoadError(BaseDownloadTask task, Throwable e);
    void downLoadWarn(BaseDownloadTask task);
}
