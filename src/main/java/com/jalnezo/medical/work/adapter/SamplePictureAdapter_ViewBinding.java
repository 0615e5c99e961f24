/*
 * Binds and releases the single image view of a SamplePictureAdapter. The constructor looks up
 * iv_picture in the given source view and stores it in the target's ivPicture field; unbind clears
 * that field and drops the target.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class SamplePictureAdapter_ViewBinding implements Unbinder {
  private SamplePictureAdapter target;

  @UiThread
  public SamplePictureAdapter_ViewBinding(SamplePictureAdapter target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SamplePictureAdapter target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
  }
}
