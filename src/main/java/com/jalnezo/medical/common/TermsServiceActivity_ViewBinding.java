/*
 * Connects TermsServiceActivity's back icon, title and content fields to the layout, sends
 * back-icon clicks to onClick, and clears all of it in unbind. Every lookup is required, so a
 * layout missing any of the three ids fails at construction. unbind may be called only once.
 */
package com.jalnezo.medical.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class TermsServiceActivity_ViewBinding implements Unbinder {
  private TermsServiceActivity target;

  private View ivTitleBarLeftView;

  @UiThread
  public TermsServiceActivity_ViewBinding(TermsServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsServiceActivity_ViewBinding(final TermsServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // The view is kept separately so unbind can still remove its listener after the activity field
    // is nulled.
    ivTitleBarLeftView = view;
    // The debouncing listener forwards each accepted click to the activity's onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsServiceActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvContent = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
  }
}
