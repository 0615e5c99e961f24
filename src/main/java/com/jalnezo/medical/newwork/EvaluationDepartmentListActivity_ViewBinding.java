/*
 * Binds the list screen's own views on top of the MvpListActivity binding. The superclass
 * constructor runs first with the same target and root. This class then binds the title-bar views
 * and sends clicks on the back icon and the load-data layout to the activity's onClick. The
 * load-data layout is looked up here only to attach its click listener. unbind clears this class's
 * fields and listeners before calling super.unbind, and it throws if called twice.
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

public class EvaluationDepartmentListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private EvaluationDepartmentListActivity target;

  private View ivTitleBarLeftView;

  private View loadDataLayoutView;

  @UiThread
  public EvaluationDepartmentListActivity_ViewBinding(EvaluationDepartmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDepartmentListActivity_ViewBinding(final EvaluationDepartmentListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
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
    // The description names only the method, because this binding stores the view just to attach
    // and later remove the listener, not in an activity field.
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
    EvaluationDepartmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    // This call comes last, so this class's fields and listeners are cleared before the base
    // binding releases its own.
    super.unbind();
  }
}
