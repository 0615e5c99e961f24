/*
 * Stand-in for CheckVersionLib 2.x (com.allenliu.versionchecklib, not served by any registry):
 * supplies the app's own "new version" dialog.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Builds the version dialog. Its download button must have the id
 * {@code versionchecklib_version_dialog_commit} and its cancel button
 * {@code versionchecklib_version_dialog_cancel} (ids of the app's resources).
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
