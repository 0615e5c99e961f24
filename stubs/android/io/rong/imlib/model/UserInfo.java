/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.imlib, a cloud messaging service): display data
 * of a user.
 */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * A user's id, display name and portrait.
 */
public class UserInfo {

    private final String mUserId;
    private final String mName;
    private final Uri mPortraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        mUserId = userId;
        mName = name;
        mPortraitUri = portraitUri;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public Uri getPortraitUri() {
        return mPortraitUri;
    }
}
