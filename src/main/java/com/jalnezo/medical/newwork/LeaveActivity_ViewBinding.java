/*
 * Binds LeaveActivity's title-bar views and write icon on top of the bindings its base class
 * makes, and sends clicks on the back icon, write icon and load_data_layout to the activity's
 * onClick through debounced listeners. The base binding runs first in the constructor and is
 * released last in unbind. Each binding can be unbound only once.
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

public class LeaveActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private LeaveActivity target;

  private View titleBarLeftView;
  private View writeView;
  private View loadDataLayoutView;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    // The base class binds first, so the views it sets up already exist before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_write, "field 'ivWrite' and method 'onClick'");
    target.ivWrite = Utils.castView(view, R.id.iv_write, "field 'ivWrite'", ImageView.class);
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound only for its click; the loadDataLayout field that onClick compares against
    // is not assigned here.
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
    LeaveActivity target = this.target;
    // A second unbind throws here before the base class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.ivWrite = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    writeView.setOnClickListener(null);
    writeView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    // Called last, after this class's fields and listeners are cleared, so the base class releases
    // its bindings after these.
    super.unbind();
  }
}
