/*
 * Launches a VIEW intent for a local file and shows a toast when no activity handles it. getUri
 * supplies the data Uri: a content Uri from the app's own FileProvider where possible, otherwise a
 * file Uri. getMimeType maps the extension through MimeTypeMap.
 */
package com.youcheng.publiclibrary.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.youcheng.publiclibrary.R;

import java.io.File;
import java.util.Locale;

/**
 * Opens a local file in another app chosen by the file's type.
 */
public class OpenFileUtil {

    private OpenFileUtil() {
    }

    /**
     * Opens {@code filePath} with an app that views its MIME type (from the file extension, any
     * type if unknown). From Android 7 the file is shared through the FileProvider with authority
     * "&lt;package&gt;.fileprovider" when the app declares one. Shows a toast if no app can open
     * it.
     */
    public static void openFile(String filePath, Context context) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
        // viewer open a content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUri(context, file), getMimeType(file.getName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, context.getString(R.string.publiclibrary_no_app_to_open_file));
        }
    }

    private static Uri getUri(Context context, File file) {
        String authority = context.getPackageName() + ".fileprovider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            try {
                return FileProvider.getUriForFile(context, authority, file);
            } catch (IllegalArgumentException e) {
                // The file is outside the provider's paths.
            }
        }
        return Uri.fromFile(file);
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            // Lower-casing with Locale.US lets "PDF" match "pdf" even under default locales, such
            // as Turkish, that lower-case some letters differently.
            String extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
