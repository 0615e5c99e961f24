/*
 * Binds TeacherEvaluationDetailActivity's annotated fields to its layout and routes taps on the
 * back arrow and the load-data layout to the activity's onClick. The constructor resolves each
 * view by id under the root, casts it where the field is typed, and remembers the two clickable
 * views. unbind nulls the fields, then removes and forgets both listeners, and throws if called a
 * second time.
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

public class TeacherEvaluationDetailActivity_ViewBinding implements Unbinder {
  private TeacherEvaluationDetailActivity target;

  /**
   * Held only so unbind can detach the listeners the constructor installed.
   */
  private View leftClickView;
  private View loadDataClickView;

  /**
   * Searches the window's decor view, so the layout must be set before this constructor runs.
   */
  @UiThread
  public TeacherEvaluationDetailActivity_ViewBinding(TeacherEvaluationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEvaluationDetailActivity_ViewBinding(final TeacherEvaluationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws from ButterKnife's Utils here, so the layout must
    // contain every id below with the field's type.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // loadDataLayout is both a field and a click target; onClick tells it apart from the back
    // arrow by comparing the clicked view against these same field values.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataClickView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tvAllScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEvaluationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.nestedScrollView = null;
    target.tvEmployer = null;
    target.tvDepartment = null;
    target.tvTeacher = null;
    target.tvDate = null;
    target.tvSuggestion = null;
    target.tvTotalScore = null;
    target.recyclerView = null;
    target.tvAllScore = null;

    // The anonymous listeners capture target, so removing them drops the views' hold on the
    // activity.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    loadDataClickView.setOnClickListener(null);
    loadDataClickView = null;
  }
}
