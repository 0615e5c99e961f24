/*
 * The constructor fills ivPicture and tvName from one row view; both ids must exist in the row
 * layout with those view types, or Utils throws an exception naming the field.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Binds the item views of a WorkListChildAdapter row onto the adapter's
 * fields, and nulls them again on unbind.
 */
public class WorkListChildAdapter_ViewBinding implements Unbinder {
  private WorkListChildAdapter target;

  @UiThread
  public WorkListChildAdapter_ViewBinding(WorkListChildAdapter target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListChildAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any second unbind stops at the check above with
    // IllegalStateException.
    this.target = null;

    target.ivPicture = null;
    target.tvName = null;
  }
}
