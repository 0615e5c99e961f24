/*
 * Binds the title bar views of InternshipWeeklyActivity and routes clicks on the back icon, the
 * right-side title text and the load-data layout to its onClick, on top of the bindings of the
 * base list activity. The constructor looks up each view in the given root, assigns the target's
 * fields and installs debouncing click listeners; unbind clears those fields and listeners, then
 * calls the base unbind.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity_ViewBinding;

public class InternshipWeeklyActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private InternshipWeeklyActivity target;

  private View ivTitleBarLeftView;

  private View tvTitleBarRightView;

  private View loadDataLayoutView;

  @UiThread
  public InternshipWeeklyActivity_ViewBinding(InternshipWeeklyActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipWeeklyActivity_ViewBinding(final InternshipWeeklyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field of the target is set from this view; only its clicks are routed.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternshipWeeklyActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    super.unbind();
  }
}
