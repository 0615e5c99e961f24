/*
 * Created with the adapter and a row view. The constructor fills the adapter's tvName field, and
 * unbind clears that field and drops the reference to the adapter, so the instance cannot be bound
 * again.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Binds the item views of a LocationProvincePopupWindowAdapter row onto the adapter's
 * fields, and nulls them again on unbind.
 */
public class LocationProvincePopupWindowAdapter_ViewBinding implements Unbinder {
  private LocationProvincePopupWindowAdapter target;

  @UiThread
  public LocationProvincePopupWindowAdapter_ViewBinding(LocationProvincePopupWindowAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing from the row or has another type,
    // instead of leaving the field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationProvincePopupWindowAdapter target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
