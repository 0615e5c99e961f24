/*
 * Binds ReviewAdapter's avatar, name, date and content fields to the views with matching ids under
 * a source View. Each lookup throws if the view is missing or of a different class. unbind sets
 * those fields to null and clears the stored target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class ReviewAdapter_ViewBinding implements Unbinder {
    private ReviewAdapter target;

    @UiThread
    public ReviewAdapter_ViewBinding(ReviewAdapter target, View source) {
        this.target = target;

        // Each failure message names the field being filled, such as ivAvatar here.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvContent = null;
    }
}
