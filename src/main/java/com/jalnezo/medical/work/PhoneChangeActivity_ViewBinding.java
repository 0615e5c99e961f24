/*
 * Binds a PhoneChangeActivity's title, back icon, date text, reason field and submit button from a
 * root view, and routes clicks on the back icon and submit button to the activity's onClick. It
 * implements Unbinder itself, so there is no parent binding. The two clickable views are kept so
 * that unbind can detach their listeners, and unbind clears all five fields and may run only once.
 */
package com.jalnezo.medical.work;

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

public class PhoneChangeActivity_ViewBinding implements Unbinder {
  private PhoneChangeActivity target;

  private View view2131296516;

  private View view2131296338;

  @UiThread
  public PhoneChangeActivity_ViewBinding(PhoneChangeActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity target, View source) {
    this.target = target;

    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    View view;
    // One lookup serves both the field cast and the click listener; a missing id or a wrong type
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296338 = view;
    // The listener is debounced, which suppresses rapid repeated clicks and so reduces double
    // submissions of the reason.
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
    PhoneChangeActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.tvDate = null;
    target.etContent = null;
    target.btSubmit = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
