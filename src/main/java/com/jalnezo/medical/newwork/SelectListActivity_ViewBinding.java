/*
 * Wires SelectListActivity's title-bar views and its two click targets, the back arrow and
 * load_data_layout, and sends both to onClick. Each clickable view is kept in a field so that
 * unbind can remove its listener. unbind clears the activity's fields, then the listeners, then
 * calls the base unbind, and it throws if run twice.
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

public class SelectListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private SelectListActivity target;

  private View ivTitleBarLeftClickView;

  private View loadDataLayoutClickView;

  @UiThread
  public SelectListActivity_ViewBinding(SelectListActivity target) {
    // When no root is given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectListActivity_ViewBinding(final SelectListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view for this id makes binding fail at once instead of leaving the field null.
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
    // For load_data_layout only the click is bound here; this class sets no field for it.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutClickView = view;
    // Each listener filters clicks that come in quick succession before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectListActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    ivTitleBarLeftClickView.setOnClickListener(null);
    ivTitleBarLeftClickView = null;
    loadDataLayoutClickView.setOnClickListener(null);
    loadDataLayoutClickView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
