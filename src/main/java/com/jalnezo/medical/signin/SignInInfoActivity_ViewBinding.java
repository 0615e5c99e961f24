/*
 * Connects SignInInfoActivity's title bar and check-in text views to its fields and routes the
 * back arrow's click to onClick. The one-argument constructor searches the activity's whole
 * window, while the two-argument one searches a given root. unbind clears everything once and
 * throws if it is called again.
 */
package com.jalnezo.medical.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

/**
 * Binds SignInInfoActivity's title bar, the check-in texts and the back-click handler.
 */
public class SignInInfoActivity_ViewBinding implements Unbinder {
  private SignInInfoActivity target;

  private View ivTitleBarLeftView;

  /**
   * Uses the window's decor view as the root, so it has to be called after the content view is
   * set, or the lookups throw.
   */
  @UiThread
  public SignInInfoActivity_ViewBinding(SignInInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInInfoActivity_ViewBinding(final SignInInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debounce means only the first of two quick taps reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Only bound here, never shown or hidden. The activity controls the reason line's visibility.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInInfoActivity target = this.target;
    // Clearing the target first makes a second unbind fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvDate = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvReason = null;

    // Detaches the listener so the back arrow no longer holds the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
  }
}
