/*
 * Binds FAQActivity's view fields to views in its layout and sends clicks on the back icon to its
 * onClick. unbind reverses both steps. view7f090080 keeps the clickable view so its listener can
 * be removed later.
 */
package com.jalnezo.medical.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  private View view7f090080;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message names both the field and the click
    // method, to identify the failing binding.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f090080 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.webView = null;

    // Detaching the listener drops the view's reference back to the activity through the anonymous
    // listener.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
