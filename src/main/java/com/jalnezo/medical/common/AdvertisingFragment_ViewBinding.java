/*
 * Sets AdvertisingFragment's ivPicture to the iv_picture view under a given root, and clears it
 * again on unbind. findRequiredViewAsType fails right away if that view is missing or is not an
 * ImageView.
 */
package com.jalnezo.medical.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class AdvertisingFragment_ViewBinding implements Unbinder {
  private AdvertisingFragment target;

  @UiThread
  public AdvertisingFragment_ViewBinding(AdvertisingFragment target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
  }
}
