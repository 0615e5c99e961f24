/*
 * Looks up the specialty-rank screen's back icon and title in the given root and stores them in
 * the activity's fields, attaching no click listeners. unbind nulls both fields and can run only
 * once, throwing IllegalStateException on a repeat call.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class SpecialtyRankActivity_ViewBinding implements Unbinder {
  private SpecialtyRankActivity target;

  @UiThread
  public SpecialtyRankActivity_ViewBinding(SpecialtyRankActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialtyRankActivity_ViewBinding(SpecialtyRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, so the layout must
    // contain both ids with these view types.
    target.ivTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialtyRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
  }
}
