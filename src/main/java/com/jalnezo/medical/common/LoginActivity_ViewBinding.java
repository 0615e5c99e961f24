/*
 * Connects LoginActivity's fields to the views of its layout and routes clicks on five of those
 * views to LoginActivity.onClick. The constructor does every lookup. Later, unbind clears every
 * field and detaches the listeners, so the two must run in that order and unbind may run only
 * once.
 */
package com.jalnezo.medical.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View btLoginView;
  private View tvForgetPasswordView;
  private View tvAgreementView;
  private View tvPrivacyView;
  private View llChooseUniversityView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPwdShowStatus = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show_status, "field 'cbPwdShowStatus'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. A fast double
    // tap therefore runs onClick once and sends one login request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_university, "field 'llChooseUniversity' and method 'onClick'");
    target.llChooseUniversity = Utils.castView(view, R.id.ll_choose_university, "field 'llChooseUniversity'", LinearLayout.class);
    llChooseUniversityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUniversityName = Utils.findRequiredViewAsType(source, R.id.tv_university_name, "field 'tvUniversityName'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.change_language, "field 'spinner'", Spinner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardLayout = null;
    target.etNumber = null;
    target.etPassword = null;
    target.cbPwdShowStatus = null;
    target.btLogin = null;
    target.tvForgetPassword = null;
    target.llAgreement = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.llChooseUniversity = null;
    target.tvUniversityName = null;
    target.spinner = null;
    target.tabLayout = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    llChooseUniversityView.setOnClickListener(null);
    llChooseUniversityView = null;
  }
}
