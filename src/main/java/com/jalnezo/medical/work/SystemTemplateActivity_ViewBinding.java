/*
 * Binds SystemTemplateActivity's title, back icon, tab strip and pager fields to views from its
 * layout and forwards back-icon clicks to onClick. The one-argument constructor searches the
 * window's decor view. Each lookup throws if a required id is missing or has the wrong type.
 * unbind may run only once: it nulls the fields and detaches the back icon's listener.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.PagerSlidingTabStrip;

public class SystemTemplateActivity_ViewBinding implements Unbinder {
  private SystemTemplateActivity target;

  /**
   * Held so unbind can detach the back icon's listener.
   */
  private View view2131296516;

  @UiThread
  public SystemTemplateActivity_ViewBinding(SystemTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemTemplateActivity_ViewBinding(final SystemTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemTemplateActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.tabStrip = null;
    target.viewPager = null;

    // Removing the listener drops the last reference from the back icon to the activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
