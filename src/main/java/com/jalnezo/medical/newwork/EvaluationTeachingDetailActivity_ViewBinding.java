/*
 * Connects the title bar, the loading layout and the detail text views to the fields of
 * EvaluationTeachingDetailActivity. Taps on the back icon and on the loading layout are sent to
 * its onClick. The constructor finds each required view under the source view and stores it in the
 * activity. It keeps the two clickable views here so that unbind can remove their listeners after
 * it clears the fields.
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

public class EvaluationTeachingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which makes a second unbind throw.
   */
  private EvaluationTeachingDetailActivity target;

  /**
   * This field and the next one keep the two views that got listeners; unbind needs them after the
   * activity's fields are cleared.
   */
  private View ivTitleBarLeftView;

  private View loadDataLayoutView;

  @UiThread
  public EvaluationTeachingDetailActivity_ViewBinding(EvaluationTeachingDetailActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationTeachingDetailActivity_ViewBinding(final EvaluationTeachingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the onClick method, so a missing view reports both uses
    // of it.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // Debounced: a repeat tap that arrives before the first is handled does not reach onClick,
    // which prevents two back or retry calls from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The loading layout is both a field, used for showLoading, showSuccess and showError, and a
    // click source for the retry.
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
    // The detail text views and the recycler view are display-only and get no listeners.
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tvAllScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the field clears after this.target is
    // nulled.
    EvaluationTeachingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.nestedScrollView = null;
    target.tvEmployer = null;
    target.tvDepartment = null;
    target.tvTeacher = null;
    target.recyclerView = null;
    target.tvSuggestion = null;
    target.tvTotalScore = null;
    target.tvAllScore = null;

    // The listeners are removed before the stored views are dropped; the anonymous listeners hold
    // the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
  }
}
