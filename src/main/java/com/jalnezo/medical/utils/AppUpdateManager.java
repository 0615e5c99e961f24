/*
 * Turns a server version record into an in-app update flow: checkUpdateInfo stores the record and
 * its state. When the state asks for an update and the server version code is above
 * AppConst.VERSION_CODE, startDownload sets up an AllenVersionChecker download with two custom
 * dialogs built from BaseDialog. Both dialog factories read the stored record only when the
 * library asks for a dialog, so checkUpdateInfo must have run first. For a forced update, a
 * force-update callback is also attached that calls AppActivityManager.killAllActivity.
 */
package com.jalnezo.medical.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.jalnezo.medical.R;
import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppConst;

public class AppUpdateManager {

    private Activity mActivity;
    /**
     * Stays -1 until checkUpdateInfo copies the server state in; startDownload reads it to decide
     * whether to attach the force-update listener.
     */
    private int mState = -1;
    /**
     * Set by checkUpdateInfo and read later by the version dialog factory, so it must be non-null
     * before any dialog is built.
     */
    private SystemVersionModel.Object mVersionModel;

    public AppUpdateManager(Activity activity){
        mActivity = activity;
    }

    /**
     * Example: state 2 with a server version code of 12 against a VERSION_CODE of 11 starts the
     * download. The same state with code 11 does nothing, and so do states 0 and 3 whatever the
     * code.
     */
    public void checkUpdateInfo(SystemVersionModel.Object object){
        mVersionModel = object;
        mState = object.getState();
        // 0 和 3 表示无需更新，1 为可选更新，2 为强制更新
        if(mState == 1 || mState == 2){
            if(object.getSysversion().getVersion_code() > AppConst.VERSION_CODE){
                startDownload(object.getSysversion().getUpdate_url());
            }
        }
    }

    //版本更新
    private CustomVersionDialogListener mCustomVersionDialogListener() {
        // The library calls this factory when it needs the update prompt; the title, version, size
        // and notes come from mVersionModel, not from versionBundle.
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.dialog_version_update);
                TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
                TextView tvVersionName = baseDialog.findViewById(R.id.tv_version_name);
                TextView tvVersionSize = baseDialog.findViewById(R.id.tv_version_size);
                TextView tvUpdateInfo = baseDialog.findViewById(R.id.tv_update_info);
                Button btnVersionDialogCancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                View viewLine = baseDialog.findViewById(R.id.view_line);
                SystemVersionModel.VersionModel version = mVersionModel.getSysversion();
                int state = mVersionModel.getState();
                String strVersionName = mActivity.getResources().getString(R.string.latest_version)+version.getVersion_name();
                // The size string is shown as received with an M suffix appended; nothing converts
                // or rounds it.
                String strVersionSize = mActivity.getResources().getString(R.string.version_size)+version.getStrSize()+"M";
                // The server uses a backslash as its line break, so notes of a\b are shown as two
                // lines, a and b.
                String strContent = version.getContent().replace("\\", "\n");
                tvTitle.setText("版本更新");
                tvVersionName.setText(strVersionName);
                tvVersionSize.setText(strVersionSize);
                tvUpdateInfo.setText(strContent);
                // Only state 1 shows the cancel button and its divider; every other state, 2
                // included, takes the forced branch with no way to cancel.
                if(state == 1){
                    viewLine.setVisibility(View.VISIBLE);
                    btnVersionDialogCancel.setVisibility(View.VISIBLE);
                }else{
                    // 强制更新时屏蔽返回键
                    baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning true for the key-up of BACK consumes it, and Dialog
                            // handles BACK on key-up, so the dialog cannot be closed with BACK;
                            // other keys pass through.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                return true;
                            }
                            return false;
                        }
                    });
                    viewLine.setVisibility(View.GONE);
                    btnVersionDialogCancel.setVisibility(View.GONE);
                }
                return baseDialog;
            }
        };
    }

    //显示进度条
    private CustomDownloadingDialogListener mCreateCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // A new dialog is built on each call, and BACK is swallowed in the same way as in
                // the forced prompt, so the download cannot be dismissed that way.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.update_progress);
                baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            return true;
                        }
                            return false;
                    }
                });
                return baseDialog;
            }

            @Override
            public void updateUI(final Dialog dialog, int progress, UIData versionBundle) {
                // The passed dialog must hold a ProgressBar with id progress; if it is missing,
                // findViewById returns null and setProgress throws.
                ProgressBar progressBar = dialog.findViewById(R.id.progress);
                progressBar.setProgress(progress);
            }
        };
    }

    /**
     * Checks the version code again, so a call with an equal or older version does nothing.
     * Otherwise it builds a download-only mission for downloadUrl and runs it against mActivity.
     */
    private void startDownload(String downloadUrl) {
        if(mVersionModel.getSysversion().getVersion_code() > AppConst.VERSION_CODE){
            DownloadBuilder downloadBuilder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create().setDownloadUrl(downloadUrl)
                    );

            downloadBuilder.setShowNotification(false);//设置是否显示通知栏
            //设置自定义版本对话框
            downloadBuilder.setCustomVersionDialogListener(mCustomVersionDialogListener());
            //设置自定义下载进度对话框
            downloadBuilder.setCustomDownloadingDialogListener(mCreateCustomDownloadingDialog());
            // The force listener is attached only for state 2; optional updates get none.
            if(mState == 2){
                downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                        AppActivityManager.getInstance().killAllActivity();
                    }
                });
            }
            // Runs only after all settings have been applied, so the mission starts with the
            // custom dialogs and with notifications off.
            downloadBuilder.executeMission(mActivity);
        }
    }


}
