/*
 * Binds the outline activity's back arrow, title, tab strip and view pager fields by id, and
 * routes back-arrow clicks through a debouncing listener to the activity's onClick. unbind nulls
 * those fields, removes the listener and throws if called twice.
 */
package com.jalnezo.medical.newwork;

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

public class InternshipOutlineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private InternshipOutlineActivity target;

  /**
   * Kept so unbind can detach the back arrow's click listener.
   */
  private View view7f090104;

  @UiThread
  public InternshipOutlineActivity_ViewBinding(InternshipOutlineActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipOutlineActivity_ViewBinding(final InternshipOutlineActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternshipOutlineActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tabStrip = null;
    target.viewPager = null;

    // Dropping the listener releases the anonymous listener, which captures the activity.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
