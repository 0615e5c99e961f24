/*
 * Wires the area adapter's tvName and vLine fields to the tv_name and v_line views of a row, and
 * clears them on unbind.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class LocationAreaPopupWindowAdapter_ViewBinding implements Unbinder {
  private LocationAreaPopupWindowAdapter target;

  @UiThread
  public LocationAreaPopupWindowAdapter_ViewBinding(LocationAreaPopupWindowAdapter target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_name TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAreaPopupWindowAdapter target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vLine = null;
  }
}
