/*
 * Points the adapter's tvYear field at the tv_year view of a row and nulls it on unbind; a second
 * unbind throws.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class ChoiceYearPopupWindowAdapter_ViewBinding implements Unbinder {
  private ChoiceYearPopupWindowAdapter target;

  @UiThread
  public ChoiceYearPopupWindowAdapter_ViewBinding(ChoiceYearPopupWindowAdapter target, View source) {
    this.target = target;

    // Fails with an exception naming tvYear if the row layout has no tv_year view or that view is
    // not a TextView.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceYearPopupWindowAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
  }
}
