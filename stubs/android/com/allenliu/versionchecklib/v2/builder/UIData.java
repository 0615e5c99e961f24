/*
 * Stand-in for CheckVersionLib 2.x (com.allenliu.versionchecklib, not served by any registry):
 * what the version dialog shows and where the new APK is.
 */
package com.allenliu.versionchecklib.v2.builder;

/**
 * Contents of an update: the APK address, and the title and text of the default dialog.
 */
public class UIData {

    private String mDownloadUrl;
    private String mTitle;
    private String mContent;

    /** An empty update description. */
    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    /** Title of the default (non-custom) version dialog. */
    public UIData setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    /** Text of the default (non-custom) version dialog. */
    public UIData setContent(String content) {
        mContent = content;
        return this;
    }

    public String getContent() {
        return mContent;
    }
}
