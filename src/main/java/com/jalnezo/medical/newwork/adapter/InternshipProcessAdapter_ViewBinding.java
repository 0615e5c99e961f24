package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Binds the index, date range and unit views of a process row onto the adapter's fields.
 */
public class InternshipProcessAdapter_ViewBinding implements Unbinder {
  private InternshipProcessAdapter target;

  @UiThread
  public InternshipProcessAdapter_ViewBinding(InternshipProcessAdapter target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternshipProcessAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvDate = null;
    target.tvName = null;
  }
}
