/*
 * Connects an EvaluationDepartmentDetailActivity to its layout with ButterKnife. The constructor
 * looks up each required view by id, casts it and stores it in the activity's fields, and routes
 * clicks on the back icon and the load-data layout to the activity's onClick. The one-argument
 * constructor searches from the window's decor view, so it only works after the activity's content
 * view is set. unbind reverses the work once: it clears the activity's fields and both click
 * listeners, and a second call throws.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class EvaluationDepartmentDetailActivity_ViewBinding implements Unbinder {
  private EvaluationDepartmentDetailActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener after the
   * activity's own field has been nulled.
   */
  private View ivTitleBarLeftView;

  private View loadDataLayoutView;

  @UiThread
  public EvaluationDepartmentDetailActivity_ViewBinding(EvaluationDepartmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDepartmentDetailActivity_ViewBinding(final EvaluationDepartmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing from the layout, so a layout without the back icon fails at bind time instead of at
    // first use.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tvAllScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDepartmentDetailActivity target = this.target;
    // A non-null target marks a live binding; after the first unbind nulls it, a second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.nestedScrollView = null;
    target.tvEmployer = null;
    target.tvDepartment = null;
    target.recyclerView = null;
    target.tvSuggestion = null;
    target.tvTotalScore = null;
    target.tvAllScore = null;

    // The anonymous listeners hold the activity through the final target, so removing them stops
    // these views from keeping the activity reachable.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
  }
}
