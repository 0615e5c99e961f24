/*
 * Connects the adapter's tvName and vLine fields to the views with matching ids inside a given row
 * view, and clears them again on unbind.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class BaseListPopupWindowAdapter_ViewBinding implements Unbinder {
  private BaseListPopupWindowAdapter target;

  @UiThread
  public BaseListPopupWindowAdapter_ViewBinding(BaseListPopupWindowAdapter target, View source) {
    this.target = target;

    // A missing or wrongly typed tv_name view makes ButterKnife throw with the field named in the
    // message, instead of leaving the field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListPopupWindowAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail on the check above.
    this.target = null;

    target.tvName = null;
    target.vLine = null;
  }
}
