/*
 * Fills the tvWeekNumber field of a WeeklyReportChildAdapter from the tv_week_number view under a
 * source view, and clears it on unbind.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class WeeklyReportChildAdapter_ViewBinding implements Unbinder {
  private WeeklyReportChildAdapter target;

  @UiThread
  public WeeklyReportChildAdapter_ViewBinding(WeeklyReportChildAdapter target, View source) {
    this.target = target;

    // Throws when source holds no tv_week_number TextView, so every row layout that reaches this
    // binding needs that id.
    target.tvWeekNumber = Utils.findRequiredViewAsType(source, R.id.tv_week_number, "field 'tvWeekNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportChildAdapter target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeekNumber = null;
  }
}
