/*
 * Stand-in for CheckVersionLib 2.x (com.allenliu.versionchecklib, not served by any registry):
 * supplies and updates the app's own download-progress dialog.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Builds the progress dialog shown while downloading and updates it as the download advances.
 */
public interface CustomDownloadingDialogListener {

    /** The dialog to show when the download starts; {@code progress} is 0. */
    Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle);

    /** Called on the main thread each time the percentage changes. */
    void updateUI(Dialog dialog, int progress, UIData versionBundle);
}
