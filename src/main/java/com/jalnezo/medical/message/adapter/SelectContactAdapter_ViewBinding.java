/*
 * Butter Knife binding for a contact row: the constructor looks up each view by id in the row and
 * stores it in the adapter's non-private fields, and unbind clears them again.
 */
package com.jalnezo.medical.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Fills the adapter's avatar, name and type fields from a contact row.
 */
public class SelectContactAdapter_ViewBinding implements Unbinder {
  private SelectContactAdapter target;

  @UiThread
  public SelectContactAdapter_ViewBinding(SelectContactAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into the error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactAdapter target = this.target;
    // unbind works once; a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvType = null;
  }
}
