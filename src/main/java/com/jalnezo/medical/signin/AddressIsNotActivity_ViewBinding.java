/*
 * Wires AddressIsNotActivity's annotated fields and click handler to its layout's views, and
 * undoes that wiring on unbind. The constructor looks up each id under the source view and casts
 * it to the field's type. It installs debounced listeners that call target.onClick for the back
 * icon and the submit button. unbind clears the fields and listeners and may run only once.
 */
package com.jalnezo.medical.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class AddressIsNotActivity_ViewBinding implements Unbinder {
  private AddressIsNotActivity target;

  private View ivTitleBarLeftView;
  private View btSubmitView;

  @UiThread
  public AddressIsNotActivity_ViewBinding(AddressIsNotActivity target) {
    // The one-argument form searches the whole window from its decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressIsNotActivity_ViewBinding(final AddressIsNotActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // The clickable views are kept here so unbind can remove their listeners after the target's
    // fields are nulled.
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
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
    AddressIsNotActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.etContent = null;
    target.btSubmit = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
