/*
 * Connects WeeklyReportDetailActivity's annotated fields to views found by id under a root view,
 * and routes clicks on the load layout, back icon and edit text to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root, so it needs the content view
 * to be set already. unbind clears every field and click listener, and throws
 * IllegalStateException on a second call.
 */
package com.jalnezo.medical.work.weekly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class WeeklyReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WeeklyReportDetailActivity target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   */
  private View loadDataLayoutView;
  private View ivTitleBarLeftView;
  private View tvEditView;

  @UiThread
  public WeeklyReportDetailActivity_ViewBinding(WeeklyReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyReportDetailActivity_ViewBinding(final WeeklyReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    // The debouncing listener keeps rapid repeat taps from calling onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, and the activity's onClick tells the three views apart by
        // comparing it with its fields.
        target.onClick(p0);
      }
    });
    // This checks the view's class as well as its presence, and throws if either does not match.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'tvEvaluationContent'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReportDetailActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding.
    target.loadDataLayout = null;
    target.svContent = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.ivStudentAvatar = null;
    target.tvStudentName = null;
    target.tvEdit = null;
    target.tvLocation = null;
    target.tvReportContent = null;
    target.recyclerView = null;
    target.llEvaluate = null;
    target.ivTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvDate = null;
    target.tvEvaluationContent = null;
    target.ratingBar = null;

    // The listeners reference target, so they are removed along with the stored views.
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
