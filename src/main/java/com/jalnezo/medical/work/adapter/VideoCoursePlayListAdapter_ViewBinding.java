/*
 * Binds and releases the radio button of a VideoCoursePlayListAdapter: the constructor finds
 * rb_number in the source view and stores it in rbNumber, and unbind clears it.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class VideoCoursePlayListAdapter_ViewBinding implements Unbinder {
  private VideoCoursePlayListAdapter target;

  @UiThread
  public VideoCoursePlayListAdapter_ViewBinding(VideoCoursePlayListAdapter target, View source) {
    this.target = target;

    target.rbNumber = Utils.findRequiredViewAsType(source, R.id.rb_number, "field 'rbNumber'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCoursePlayListAdapter target = this.target;
    // After the first unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNumber = null;
  }
}
