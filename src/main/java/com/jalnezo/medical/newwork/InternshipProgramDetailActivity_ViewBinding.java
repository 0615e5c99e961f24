/*
 * Binds the internship program detail screen's views to its activity's fields and sends clicks on
 * the back icon and the loading layout to the activity's onClick. The constructor looks up each id
 * in the given root and fails at once if one is absent. It keeps the two clickable views so unbind
 * can later detach their listeners. unbind may run once, and clears every field and listener.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class InternshipProgramDetailActivity_ViewBinding implements Unbinder {
  private InternshipProgramDetailActivity target;

  /**
   * Back icon, kept after binding so unbind can remove its click listener; the loading layout's
   * view below is kept the same way.
   */
  private View view2131296516;

  private View view2131296583;

  @UiThread
  public InternshipProgramDetailActivity_ViewBinding(InternshipProgramDetailActivity target) {
    // With no explicit root the window's decor view is searched, so every bound id must exist in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipProgramDetailActivity_ViewBinding(final InternshipProgramDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout that drops the view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvEmployerScore = Utils.findRequiredViewAsType(source, R.id.tv_employer_score, "field 'tvEmployerScore'", TextView.class);
    target.tvEmployerRank = Utils.findRequiredViewAsType(source, R.id.tv_employer_rank, "field 'tvEmployerRank'", TextView.class);
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tvLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternshipProgramDetailActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.svContent = null;
    target.tvTopTitle = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvEmployer = null;
    target.tvEmployerScore = null;
    target.tvEmployerRank = null;
    target.tvLong = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity, so the views
    // stop referencing it.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
