/*
 * Stand-in for CheckVersionLib 2.x (com.allenliu.versionchecklib, not served by any registry):
 * one update mission: shows the version dialog, then downloads the APK with HttpURLConnection on
 * a background thread while a progress dialog follows it, and finally offers the APK to the
 * package installer.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Settings and run of one update mission. Without a custom dialog listener, plain
 * {@link AlertDialog}s show the {@link UIData} title and text and the progress percentage.
 */
public class DownloadBuilder {

    private static final String TAG = "DownloadBuilder";

    private final UIData mUIData;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Kept as set; the stand-in posts no notification either way. */
    private boolean mShowNotification = true;
    private CustomVersionDialogListener mVersionDialogListener;
    private CustomDownloadingDialogListener mDownloadingDialogListener;
    private ForceUpdateListener mForceUpdateListener;

    private volatile boolean mCancelled;
    private Dialog mVersionDialog;
    private Dialog mDownloadingDialog;

    public DownloadBuilder(UIData uiData) {
        mUIData = uiData;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        mShowNotification = showNotification;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        mDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        mForceUpdateListener = listener;
        return this;
    }

    /** Shows the version dialog; its download button starts the download. Call on the main thread. */
    public void executeMission(final Context context) {
        mCancelled = false;
        final boolean[] accepted = {false};
        final Dialog dialog;
        if (mVersionDialogListener != null) {
            dialog = mVersionDialogListener.getCustomVersionDialog(context, mUIData);
            View commit = findById(context, dialog, "versionchecklib_version_dialog_commit");
            View cancel = findById(context, dialog, "versionchecklib_version_dialog_cancel");
            if (commit != null) {
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accepted[0] = true;
                        dialog.dismiss();
                        startDownload(context);
                    }
                });
            }
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(mUIData.getTitle())
                    .setMessage(mUIData.getContent())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            accepted[0] = true;
                            startDownload(context);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!accepted[0] && !mCancelled) {
                    notifyForceUpdate();
                }
            }
        });
        mVersionDialog = dialog;
        dialog.show();
    }

    /** Stops the download (if any) and closes this mission's dialogs. */
    public void cancel() {
        mCancelled = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissQuietly(mVersionDialog);
                dismissQuietly(mDownloadingDialog);
            }
        });
    }

    private void startDownload(final Context context) {
        final String url = mUIData.getDownloadUrl();
        final File target = new File(downloadFolder(context), fileName(url));
        if (mDownloadingDialogListener != null) {
            mDownloadingDialog = mDownloadingDialogListener.getCustomDownloadingDialog(context, 0, mUIData);
        } else {
            mDownloadingDialog = new AlertDialog.Builder(context)
                    .setTitle(mUIData.getTitle())
                    .setMessage("0%")
                    .setCancelable(false)
                    .create();
        }
        mDownloadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    ok = download(url, target);
                } catch (IOException e) {
                    Log.w(TAG, "download failed: " + url, e);
                }
                final boolean success = ok;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(context, success, target);
                    }
                });
            }
        }, "version-download").start();
    }

    /**
     * Fetches {@code url} into {@code target} (through a temporary file), posting the percentage.
     *
     * @return true when the whole file was written, false when cancelled
     */
    private boolean download(String url, File target) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("no download url");
        }
        File folder = target.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File partial = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastProgress = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (mCancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            postProgress(progress);
                        }
                    }
                }
            }
            if (mCancelled) {
                partial.delete();
                return false;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move download to " + target);
            }
            postProgress(100);
            return true;
        } finally {
            connection.disconnect();
        }
    }

    private void postProgress(final int progress) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = mDownloadingDialog;
                if (dialog == null || mCancelled) {
                    return;
                }
                if (mDownloadingDialogListener != null) {
                    mDownloadingDialogListener.updateUI(dialog, progress, mUIData);
                } else if (dialog instanceof AlertDialog) {
                    ((AlertDialog) dialog).setMessage(progress + "%");
                }
            }
        });
    }

    private void finish(Context context, boolean success, File apk) {
        dismissQuietly(mDownloadingDialog);
        mDownloadingDialog = null;
        if (mCancelled) {
            return;
        }
        if (success) {
            install(context, apk);
        } else {
            Toast.makeText(context.getApplicationContext(), "Download failed", Toast.LENGTH_SHORT).show();
            notifyForceUpdate();
        }
    }

    /** Hands the APK to the package installer; a device that refuses the file URI just logs. */
    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open installer for " + apk, e);
        }
    }

    private void notifyForceUpdate() {
        if (mForceUpdateListener != null) {
            mForceUpdateListener.onShouldForceUpdate();
        }
    }

    private static File downloadFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return folder != null ? folder : new File(context.getFilesDir(), "download");
    }

    private static String fileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null || name.isEmpty() ? "update.apk" : name;
    }

    /** A view of the dialog by the name of an app resource id, or null. */
    private static View findById(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id != 0 ? dialog.findViewById(id) : null;
    }

    private static void dismissQuietly(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
            // the window is already gone
        }
    }
}
