/*
 * Starts single downloads with the FileDownloader library and relays that library's lifecycle
 * events to a FileDownLoaderCallBack. startDownLoadFileSingle builds a task for the URL and target
 * path, attaches a listener from fileDownloadListener and starts it. The listener forwards
 * pending, progress, completion, error and warning events. Paused events are not forwarded, and a
 * null callback silences every event.
 */
package com.jalnezo.medical.utils.filedownload;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * 基于FileDownloader的文件下载
 */

public class FileDownloaderManager {
    /**
     * Created lazily on the first getInstance call; the manager keeps no other instance state.
     */
    private static FileDownloaderManager instance;

    private FileDownloaderManager(){};
    public static FileDownloaderManager getInstance(){
        if(instance==null){
            instance = new FileDownloaderManager();
        }
        return instance;
    }


    /**
     * Built once when the class loads: the library's default save root followed by a File
     * subdirectory and a trailing separator, so a file name can be appended directly.
     */
    public static String downloadFilePath = FileDownloadUtils.getDefaultSaveRootPath()+ File.separator+"File"+ File.separator;

    /**
     * 开始下载单个文件，并为当前下载任务设置监听
     *
     */

    public void startDownLoadFileSingle(String url,String path,FileDownLoaderCallBack callBack){
        // The download runs asynchronously: this method returns once the task is started, and
        // results arrive only through the callback.
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(fileDownloadListener(callBack))
                .start();
    }


    /**
     * Each call makes a new listener bound to one callback, so separate downloads report to their
     * own callbacks.
     */
    private FileDownloadListener fileDownloadListener(FileDownLoaderCallBack callBack) {
        FileDownloadListener singleTaskListener = new FileDownloadListener() {
            //在任务开始处理前，回调这个方法
            @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if(callBack!=null)
                    callBack.downLoadPending(task,soFarBytes,totalBytes);
            }

            //正在下载回调方法，这个回调就是获得当前下载比例的
            @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if(callBack!=null)
                    callBack.downLoadProgress(task,soFarBytes,totalBytes);
            }

            //下载完成，最终数据返回监听
            @Override protected void completed(BaseDownloadTask task) {
                if(callBack!=null)
                    callBack.downLoadCompleted(task);
            }

            //暂停监听
            @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }
            //失败监听
            @Override protected void error(BaseDownloadTask task, Throwable e) {
                if(callBack!=null)
                    callBack.downLoadError(task,e);
            }
            //警告监听
            @Override protected void warn(BaseDownloadTask task) {
                if(callBack!=null)
                    callBack.downLoadWarn(task);
            }


            // Delegates to the library's default handling; connection details such as the etag are
            // not passed to the callback.
            @Override protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            }
        };
        return singleTaskListener;
    }
}
