/*
 * Binds the title-bar views of a SummaryActivity and sends clicks on its left icon, right text and
 * load-data layout to the activity's single onClick, after the superclass constructor has done its
 * own bindings. unbind clears those fields and listeners in reverse and then lets the superclass
 * unbind.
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

public class SummaryActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * Set to null by the first unbind, so it doubles as the "already unbound" flag.
   */
  private SummaryActivity target;

  /**
   * Kept apart from the target's fields so unbind can still detach listeners after those fields
   * are nulled; the load-data layout has no target field at all.
   */
  private View ivTitleBarLeftView;
  private View tvTitleBarRightView;
  private View loadDataLayoutView;

  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target) {
    // The window's decor view is the search root, so ids are looked up over the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    // The superclass binds first, so its bindings are in place before these are added.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // Each click goes through a debounced listener straight to target.onClick, which tells the
    // views apart itself.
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
    SummaryActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;

    // Listeners are removed so the views stop holding references to the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    super.unbind();
  }
}
