package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Fills the adapter's avatar field from a row view and clears it again on unbind.
 */
public class LikeAdapter_ViewBinding implements Unbinder {
  private LikeAdapter target;

  @UiThread
  public LikeAdapter_ViewBinding(LikeAdapter target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
  }
}
