/*
 * Connects InternshipRotationAdapter's four view fields to views found under a source View and
 * releases them later. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws if the view is missing or of a different class. unbind sets the fields back to null and
 * can succeed only once.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class InternshipRotationAdapter_ViewBinding implements Unbinder {
    /**
     * This holds a value only until unbind runs. A null here is how a repeated unbind is detected.
     */
    private InternshipRotationAdapter target;

    @UiThread
    public InternshipRotationAdapter_ViewBinding(InternshipRotationAdapter target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.bt_detail, "field 'tvDetail'", Button.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternshipRotationAdapter target = this.target;
        // A second call finds target already null and throws, so each binding instance can be
        // cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvCurrent = null;
        target.tvDetail = null;
        target.tvName = null;
    }
}
