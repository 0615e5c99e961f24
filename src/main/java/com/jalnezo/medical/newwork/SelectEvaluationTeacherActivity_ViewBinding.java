/*
 * Binds the title bar of SelectEvaluationTeacherActivity and routes clicks on its back icon and
 * loading layout to onClick, on top of the bindings made by the list base class. The superclass
 * constructor runs first, so the base bindings exist before this class adds its own. unbind clears
 * this class's fields and listeners before calling super.unbind, and unbinding twice throws.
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

public class SelectEvaluationTeacherActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private SelectEvaluationTeacherActivity target;

  private View ivTitleBarLeftClick;
  private View loadDataLayoutClick;

  @UiThread
  public SelectEvaluationTeacherActivity_ViewBinding(SelectEvaluationTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEvaluationTeacherActivity_ViewBinding(final SelectEvaluationTeacherActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Only a click listener is attached to this view here; no field of this class is assigned from
    // it.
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
    SelectEvaluationTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    ivTitleBarLeftClick.setOnClickListener(null);
    ivTitleBarLeftClick = null;
    loadDataLayoutClick.setOnClickListener(null);
    loadDataLayoutClick = null;

    // The base bindings are cleared last, after this class's listeners are detached.
    super.unbind();
  }
}
