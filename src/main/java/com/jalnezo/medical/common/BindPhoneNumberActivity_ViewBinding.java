/*
 * Connects BindPhoneNumberActivity's annotated fields to views under a root and sends both button
 * clicks to its onClick, then undoes all of this in unbind. Each findRequired call fails at once
 * if an id is missing or the view has the wrong type. The two clickable views are kept so that
 * unbind can remove their listeners.
 */
package com.jalnezo.medical.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  /**
   * view2131296330 holds the bt_get_verify view only so that unbind can detach its listener.
   */
  private View view2131296330;

  /**
   * Does the same for bt_confirm.
   */
  private View view2131296325;

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    // With no root given, the window's decor view is searched, so every bound id must be inside
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify' and method 'onClick'");
    target.btGetVerify = Utils.castView(view, R.id.bt_get_verify, "field 'btGetVerify'", Button.class);
    view2131296330 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come too close after one another
    // and passes the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbPwdShowStatus = Utils.findRequiredViewAsType(source, R.id.cb_pwd_show_status, "field 'cbPwdShowStatus'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    // A second unbind throws here. The listeners are removed after the fields are cleared, so the
    // buttons no longer point back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btGetVerify = null;
    target.etPhoneNumber = null;
    target.etVerify = null;
    target.etPassword = null;
    target.cbPwdShowStatus = null;
    target.btConfirm = null;

    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
