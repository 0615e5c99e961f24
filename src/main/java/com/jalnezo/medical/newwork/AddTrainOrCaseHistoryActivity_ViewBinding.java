/*
 * Wires the AddTrainOrCaseHistoryActivity layout to the activity's fields and sends clicks on six
 * of those views to the activity's single onClick method. The two-argument constructor looks up
 * every view by id under the source view and assigns it to the activity. It also keeps a private
 * reference to each clickable view so that unbind can later detach its listener. unbind reverses
 * both steps and may run only once per binding.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.ShSwitchView;

public class AddTrainOrCaseHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private AddTrainOrCaseHistoryActivity target;

  /**
   * Each *ClickView field holds a view that received a click listener. unbind nulls the activity's
   * own fields first, so these separate references are what let it still reach the views and
   * remove their listeners.
   */
  private View ivTitleBarLeftClickView;

  private View tvTeacherClickView;

  private View tvTeacherTypeClickView;

  private View tvTeacherGenderClickView;

  private View tvProjectClickView;

  private View btSubmitClickView;

  @UiThread
  public AddTrainOrCaseHistoryActivity_ViewBinding(AddTrainOrCaseHistoryActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must therefore
    // already be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTrainOrCaseHistoryActivity_ViewBinding(final AddTrainOrCaseHistoryActivity target,
      View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // ButterKnife's required lookup throws IllegalStateException when the id is absent under
    // source. The quoted text names the field in that exception's message.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any such view until the main
    // thread handles its next message, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so the activity's onClick must tell them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onClick'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    tvTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher_type, "field 'tvTeacherType' and method 'onClick'");
    target.tvTeacherType = Utils.castView(view, R.id.tv_teacher_type, "field 'tvTeacherType'", TextView.class);
    tvTeacherTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views bound from here until the submit button get fields only and no click listener.
    target.llAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ll_additional_info, "field 'llAdditionalInfo'", LinearLayout.class);
    target.etTeacherCode = Utils.findRequiredViewAsType(source, R.id.et_teacher_code, "field 'etTeacherCode'", EditText.class);
    target.etTeacherPhone = Utils.findRequiredViewAsType(source, R.id.et_teacher_phone, "field 'etTeacherPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_teacher_gender, "field 'tvTeacherGender' and method 'onClick'");
    target.tvTeacherGender = Utils.castView(view, R.id.tv_teacher_gender, "field 'tvTeacherGender'", TextView.class);
    tvTeacherGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
    tvProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvWhetherOpen = Utils.findRequiredViewAsType(source, R.id.tv_whether_open, "field 'tvWhetherOpen'", TextView.class);
    target.shSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'shSwitchView'", ShSwitchView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTrainOrCaseHistoryActivity target = this.target;
    // Calling unbind a second time throws an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer keeps the destroyed view tree reachable.
    target.keyboardLayout = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTeacher = null;
    target.tvTeacherType = null;
    target.llAdditionalInfo = null;
    target.etTeacherCode = null;
    target.etTeacherPhone = null;
    target.tvTeacherGender = null;
    target.tvProject = null;
    target.etExperience = null;
    target.recyclerView = null;
    target.tvWhetherOpen = null;
    target.shSwitchView = null;
    target.btSubmit = null;

    // Removing the listeners drops the anonymous listeners, each of which captured the activity as
    // target.
    ivTitleBarLeftClickView.setOnClickListener(null);
    ivTitleBarLeftClickView = null;
    tvTeacherClickView.setOnClickListener(null);
    tvTeacherClickView = null;
    tvTeacherTypeClickView.setOnClickListener(null);
    tvTeacherTypeClickView = null;
    tvTeacherGenderClickView.setOnClickListener(null);
    tvTeacherGenderClickView = null;
    tvProjectClickView.setOnClickListener(null);
    tvProjectClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
