/*
 * Wires SelectProjectActivity's title-bar views, its task-name text and row, and load_data_layout.
 * Clicks on the back arrow, the task row and load_data_layout all go to the single onClick. Each
 * of the three clickable views is stored so that unbind can remove its listener. Binding happens
 * in the constructor after the base binding. unbind reverses it in the order fields, listeners,
 * base, and may run only once.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity_ViewBinding;

public class SelectProjectActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private SelectProjectActivity target;

  private View ivTitleBarLeftClickView;

  private View llSystemClickView;

  private View loadDataLayoutClickView;

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    // When no root is given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(final SelectProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Binding fails at once if this id is missing from the layout, and the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The view is looked up already cast to TextView; a view of another type at this id makes
    // binding fail.
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    // ll_system is both a field and a click source, so the view is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_system, "field 'llSystem' and method 'onClick'");
    target.llSystem = Utils.castView(view, R.id.ll_system, "field 'llSystem'", LinearLayout.class);
    llSystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click is bound for load_data_layout; this class sets no field for it.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProjectActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvSystem = null;
    target.llSystem = null;

    ivTitleBarLeftClickView.setOnClickListener(null);
    ivTitleBarLeftClickView = null;
    // Removing each listener ends the stored views' references to the activity.
    llSystemClickView.setOnClickListener(null);
    llSystemClickView = null;
    loadDataLayoutClickView.setOnClickListener(null);
    loadDataLayoutClickView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
