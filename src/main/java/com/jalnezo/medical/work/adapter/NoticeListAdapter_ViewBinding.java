/*
 * The constructor fills the adapter's tvDate and tvTitle from one row view, so both ids must exist
 * in the row layout as TextViews, or binding throws an exception naming the field.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Binds the item views of a NoticeListAdapter row onto the adapter's
 * fields, and nulls them again on unbind.
 */
public class NoticeListAdapter_ViewBinding implements Unbinder {
  private NoticeListAdapter target;

  @UiThread
  public NoticeListAdapter_ViewBinding(NoticeListAdapter target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter target = this.target;
    // unbind works once: target is nulled before the fields, so a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
  }
}
