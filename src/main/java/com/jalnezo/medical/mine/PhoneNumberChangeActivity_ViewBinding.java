/*
 * Connects PhoneNumberChangeActivity's eight view fields to views found in its layout. Clicks on
 * the back icon, the get-code button and the confirm button all go to the activity's single
 * onClick, which tells them apart by view. The three clickable views are also kept here so unbind
 * can clear their listeners after nulling the activity's fields. unbind works only once.
 */
package com.jalnezo.medical.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class PhoneNumberChangeActivity_ViewBinding implements Unbinder {
  private PhoneNumberChangeActivity target;

  private View ivTitleBarLeftView;
  private View btGetVerifyView;
  private View btConfirmView;

  @UiThread
  public PhoneNumberChangeActivity_ViewBinding(PhoneNumberChangeActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumberChangeActivity_ViewBinding(final PhoneNumberChangeActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is not found, which names
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // Clicks that come too close together are dropped before reaching onClick, which helps keep a
    // double tap from firing two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPwdShowStatus = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show_status, "field 'cbPwdShowStatus'", CheckBox.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // Each clickable view follows the same steps: look it up, cast it to the field's type,
    // remember it, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify' and method 'onClick'");
    target.btGetVerify = Utils.castView(view, R.id.bt_get_verify, "field 'btGetVerify'", Button.class);
    btGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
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
    PhoneNumberChangeActivity target = this.target;
    // target is read and cleared first, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.cbPwdShowStatus = null;
    target.etVerify = null;
    target.btGetVerify = null;
    target.btConfirm = null;

    // Listeners are cleared through the saved views, because the activity's fields were already
    // nulled above.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    btGetVerifyView.setOnClickListener(null);
    btGetVerifyView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
