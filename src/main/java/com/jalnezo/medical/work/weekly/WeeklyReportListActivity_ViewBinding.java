/*
 * Binds the weekly report list screen's eight views to its fields and sends clicks on three of
 * them to target.onClick, then undoes this in unbind. Each view is found by id under the source
 * view and cast to its field type. A missing id or a wrong type fails with the quoted field name.
 * The left title icon, the load-data layout and the year row are also held here so unbind can
 * remove their listeners after the target's fields are cleared. unbind may run only once; a second
 * call throws.
 */
package com.jalnezo.medical.work.weekly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.PagerSlidingTabStrip;

public class WeeklyReportListActivity_ViewBinding implements Unbinder {
  /**
   * Receives the views; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WeeklyReportListActivity target;

  /**
   * Held apart from the target's field so its click listener can still be removed after the
   * target's field is nulled.
   */
  private View ivTitleBarLeftView;

  private View loadDataLayoutView;

  private View rlYearView;

  @UiThread
  public WeeklyReportListActivity_ViewBinding(WeeklyReportListActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyReportListActivity_ViewBinding(final WeeklyReportListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // One lookup serves both the typed field and the listener, and the description names both uses
    // so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // Repeated taps are ignored until the current click has been handled, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_year, "field 'rlYear' and method 'onClick'");
    target.rlYear = Utils.castView(view, R.id.rl_year, "field 'rlYear'", RelativeLayout.class);
    rlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportListActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.llContent = null;
    target.rlYear = null;
    target.tvYear = null;
    target.tabStrip = null;
    target.viewPager = null;

    // These held references still point at the live views, so their listeners are removed here
    // even though the target's fields are already null.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    rlYearView.setOnClickListener(null);
    rlYearView = null;
  }
}
