/*
 * Binds a ScanQRCodeResultActivity's title text view and back-arrow image view from its layout and
 * sends back-arrow clicks to the activity's onClick. unbind later reverses this binding.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class ScanQRCodeResultActivity_ViewBinding implements Unbinder {
  private ScanQRCodeResultActivity target;

  /**
   * Keeps its own reference to the clickable view so that unbind can still detach the listener
   * after the activity's field has been cleared.
   */
  private View ivTitleBarLeftView;

  @UiThread
  public ScanQRCodeResultActivity_ViewBinding(ScanQRCodeResultActivity target) {
    // With no root given, the lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeResultActivity_ViewBinding(final ScanQRCodeResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent or has another
    // view type.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeResultActivity target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
  }
}
