/*
 * Binds ForgetPasswordActivity's fields to layout views. Clicks on the back icon, code button,
 * confirm button and university row all go to its single onClick, which tells them apart by
 * comparing views. Each clickable view is also kept in its own view7f field so unbind can detach
 * its listener. Every lookup is required, so a missing id or wrong view type throws here. The
 * layout and this field list must change together.
 */
package com.jalnezo.medical.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f090080;

  private View view7f0900be;

  private View view7f09002a;

  private View view7f09004b;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The same view object goes into the target field and the listener holder, which is why
    // onClick's equals comparison matches it.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f090080 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // A code-button click reaches onClick even while the countdown runs, unless
    // setClickable(false) has been applied.
    view = Utils.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify' and method 'onClick'");
    target.btGetVerify = Utils.castView(view, R.id.bt_get_verify, "field 'btGetVerify'", Button.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPwdShowStatus = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show_status, "field 'cbPwdShowStatus'", CheckBox.class);
    // The confirm button gets its own debounced listener, so one tap sends at most one confirm
    // request.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The university row is a LinearLayout; castView throws if the layout uses another view type
    // for this id.
    view = Utils.findRequiredView(source, R.id.ll_choose_university, "field 'llChooseUniversity' and method 'onClick'");
    target.llChooseUniversity = Utils.castView(view, R.id.ll_choose_university, "field 'llChooseUniversity'", LinearLayout.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUniversityName = Utils.findRequiredViewAsType(source, R.id.tv_university_name, "field 'tvUniversityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no view references after unbinding.
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.etPhoneNumber = null;
    target.etVerify = null;
    target.btGetVerify = null;
    target.etPassword = null;
    target.cbPwdShowStatus = null;
    target.btConfirm = null;
    target.llChooseUniversity = null;
    target.tvUniversityName = null;

    // Each listener is removed and its holder nulled, so no view keeps the activity reachable
    // through an anonymous listener.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
  }
}
