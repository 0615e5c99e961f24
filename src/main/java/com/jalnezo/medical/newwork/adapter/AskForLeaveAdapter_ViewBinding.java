package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Fills tvDate and tvState from the row view and clears them again on unbind.
 */
public class AskForLeaveAdapter_ViewBinding implements Unbinder {
  private AskForLeaveAdapter target;

  @UiThread
  public AskForLeaveAdapter_ViewBinding(AskForLeaveAdapter target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForLeaveAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvState = null;
  }
}
