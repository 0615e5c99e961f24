/*
 * Binds TeacherEvaluationActivity's title-bar views and click handlers on top of the bindings made
 * by its parent list-activity binding. The super constructor runs first, so the parent's views are
 * bound before these. unbind clears this level before calling super.unbind. Taps on both the back
 * arrow and the load-data layout go to the activity's onClick.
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

public class TeacherEvaluationActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private TeacherEvaluationActivity target;

  private View leftClickView;
  private View loadDataClickView;

  @UiThread
  public TeacherEvaluationActivity_ViewBinding(TeacherEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEvaluationActivity_ViewBinding(final TeacherEvaluationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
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
    // Only the click is wired here; the loadDataLayout field that onClick compares against is not
    // assigned in this class.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherEvaluationActivity target = this.target;
    // A repeated unbind throws here before the parent's unbind can run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    leftClickView.setOnClickListener(null);
    leftClickView = null;
    loadDataClickView.setOnClickListener(null);
    loadDataClickView = null;

    // Runs last, so the parent releases its own bindings after this level's listeners are gone.
    super.unbind();
  }
}
