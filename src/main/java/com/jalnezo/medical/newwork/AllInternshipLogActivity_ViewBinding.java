/*
 * Binds the title bar views of AllInternshipLogActivity and routes clicks on the back icon and on
 * load_data_layout to the activity's onClick, after the parent binding has attached its own views;
 * unbind undoes each step and then hands off to the parent.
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

public class AllInternshipLogActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private AllInternshipLogActivity target;

  private View ivTitleBarLeftClick;

  private View loadDataLayoutClick;

  @UiThread
  public AllInternshipLogActivity_ViewBinding(AllInternshipLogActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllInternshipLogActivity_ViewBinding(final AllInternshipLogActivity target, View source) {
    // The parent binding runs first, so inherited fields are set before this class adds its own.
    super(target,source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // Kept so unbind can detach the listener, because the listener captures target and would
    // otherwise keep the activity reachable from the view.
    ivTitleBarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllInternshipLogActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    ivTitleBarLeftClick.setOnClickListener(null);
    ivTitleBarLeftClick = null;
    loadDataLayoutClick.setOnClickListener(null);
    loadDataLayoutClick = null;

    // The parent is cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
