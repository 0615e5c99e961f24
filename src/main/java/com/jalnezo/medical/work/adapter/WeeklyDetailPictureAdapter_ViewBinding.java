/*
 * Fills the ivPicture field of a WeeklyDetailPictureAdapter from the iv_picture view under a
 * source view, and nulls it on unbind.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class WeeklyDetailPictureAdapter_ViewBinding implements Unbinder {
  private WeeklyDetailPictureAdapter target;

  @UiThread
  public WeeklyDetailPictureAdapter_ViewBinding(WeeklyDetailPictureAdapter target, View source) {
    this.target = target;

    // Throws when source holds no iv_picture view or that view is not an ImageView.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyDetailPictureAdapter target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
  }
}
