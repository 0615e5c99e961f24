/*
 * Connects InternshipProcessDetailActivity's nineteen view fields to views found by id under a
 * root view and sends clicks on the back icon to the activity's onClick. Each lookup passes a
 * description naming the field, which ButterKnife's Utils puts into the exception it throws when
 * the id is missing or the view has another type. This binding has no base class, so unbind alone
 * clears every field and the one listener, and a second unbind call throws.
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

public class InternshipProcessDetailActivity_ViewBinding implements Unbinder {
  private InternshipProcessDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds the activity as its target.
   */
  private View ivTitleBarLeftView;

  @UiThread
  public InternshipProcessDetailActivity_ViewBinding(InternshipProcessDetailActivity target) {
    // The decor view is used as the root, so the activity's content view has to be set before this
    // runs, or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipProcessDetailActivity_ViewBinding(final InternshipProcessDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // This view serves as both a field and a click target, so it is fetched untyped first, cast
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The remaining views get no listeners; load_data_layout is bound only as a field, so tapping
    // it reaches no handler through this binding.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDiseasesTitle = Utils.findRequiredViewAsType(source, R.id.tv_diseases_title, "field 'tvDiseasesTitle'", TextView.class);
    target.tvSkillTitle = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tvSkillTitle'", TextView.class);
    target.tvTrainingTitle = Utils.findRequiredViewAsType(source, R.id.tv_training_title, "field 'tvTrainingTitle'", TextView.class);
    target.tvMedicalRecordsTitle = Utils.findRequiredViewAsType(source, R.id.tv_medical_records_title, "field 'tvMedicalRecordsTitle'", TextView.class);
    target.tvDiseases = Utils.findRequiredViewAsType(source, R.id.tv_diseases, "field 'tvDiseases'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvTraining = Utils.findRequiredViewAsType(source, R.id.tv_training, "field 'tvTraining'", TextView.class);
    target.tvMedicalRecords = Utils.findRequiredViewAsType(source, R.id.tv_medical_records, "field 'tvMedicalRecords'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternshipProcessDetailActivity target = this.target;
    // this.target is cleared before the fields, so the null check makes a second unbind throw
    // instead of clearing twice.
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
    target.tvDepartment = null;
    target.tvDiseasesTitle = null;
    target.tvSkillTitle = null;
    target.tvTrainingTitle = null;
    target.tvMedicalRecordsTitle = null;
    target.tvDiseases = null;
    target.tvSkill = null;
    target.tvTraining = null;
    target.tvMedicalRecords = null;
    target.tvScore = null;
    target.tvTeacher = null;

    // Removing the listener releases the anonymous class that captured the activity, so the view
    // no longer refers to it.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
  }
}
