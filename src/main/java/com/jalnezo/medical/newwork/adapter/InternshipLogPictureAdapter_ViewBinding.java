/*
 * Connects the single ImageView field of InternshipLogPictureAdapter to the iv_picture view of a
 * cell and clears it on unbind. A missing id fails when the binding is built, and a second unbind
 * throws because target is already null.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class InternshipLogPictureAdapter_ViewBinding implements Unbinder {
  private InternshipLogPictureAdapter target;

  @UiThread
  public InternshipLogPictureAdapter_ViewBinding(InternshipLogPictureAdapter target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternshipLogPictureAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
  }
}
