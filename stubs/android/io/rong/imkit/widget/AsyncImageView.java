/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): an image view
 * that loads its picture from a URI in the background (through Glide).
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the picture at a URI (http(s), file or content).
 */
public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    /**
     * Only plain ImageView attributes apply; IMKit's view also reads its own attributes for shape
     * and default picture.
     */
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads {@code uri} into this view; null clears it. */
    public void setResource(Uri uri) {
        Context appContext = getContext().getApplicationContext();
        if (uri == null) {
            Glide.with(appContext).clear(this);
            setImageDrawable(null);
            return;
        }
        Glide.with(appContext).load(uri).into(this);
    }
}
