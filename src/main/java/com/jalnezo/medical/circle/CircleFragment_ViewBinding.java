/*
 * Connects CircleFragment to its inflated layout and later undoes that connection. The constructor
 * finds each view by id, fills the fragment's four view fields and routes clicks on both buttons
 * to the fragment's onClick. The two button views are kept here so their listeners can be removed
 * in unbind. Each binding may be unbound once; a second call throws.
 */
package com.jalnezo.medical.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.PagerSlidingTabStrip;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private CircleFragment target;

  private View tvCircleView;

  private View tvAskForLeaveView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, and the quoted text names the
    // field in the error.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The same view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
    target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    tvCircleView = view;
    // The debouncing listener filters repeated taps in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_for_leave, "field 'tvAskForLeave' and method 'onClick'");
    target.tvAskForLeave = Utils.castView(view, R.id.tv_ask_for_leave, "field 'tvAskForLeave'", TextView.class);
    tvAskForLeaveView = view;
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
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above and
    // throws.
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;
    target.tvCircle = null;
    target.tvAskForLeave = null;

    // Removing the listeners means the button views no longer hold a reference back to the
    // fragment after unbind.
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;
    tvAskForLeaveView.setOnClickListener(null);
    tvAskForLeaveView = null;
  }
}
