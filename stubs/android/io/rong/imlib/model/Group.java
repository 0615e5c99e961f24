/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.imlib, a cloud messaging service): display data
 * of a group.
 */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * A group's id, display name and portrait.
 */
public class Group {

    private final String mId;
    private final String mName;
    private final Uri mPortraitUri;

    public Group(String id, String name, Uri portraitUri) {
        mId = id;
        mName = name;
        mPortraitUri = portraitUri;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Uri getPortraitUri() {
        return mPortraitUri;
    }
}
