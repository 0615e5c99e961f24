/*
 * Wires the AddWeeklyActivity layout to the activity's fields and sends clicks on four views (back
 * icon, unit row, department row, submit) to the activity's onClick. The two-argument constructor
 * looks up each view by id under the source view. It also keeps its own reference to each
 * clickable view, which unbind uses after clearing the activity's fields to remove the listeners.
 * unbind is one-shot.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddWeeklyActivity_ViewBinding implements Unbinder {
  private AddWeeklyActivity target;

  /**
   * Private references to the clickable views. They stay valid after unbind has nulled the
   * activity's fields, so unbind can still detach the listeners.
   */
  private View ivTitleBarLeftClickView;

  private View llEmployerClickView;

  private View llDepartmentClickView;

  private View btSubmitClickView;

  @UiThread
  public AddWeeklyActivity_ViewBinding(AddWeeklyActivity target) {
    // The decor view serves as the lookup root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWeeklyActivity_ViewBinding(final AddWeeklyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing under source. The
    // quoted text only names the field in that message.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClickView = view;
    // The debouncing listener drops further clicks on any such view until the main thread
    // processes its next message, so a rapid double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells views apart by comparing them with
        // the activity's fields.
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The whole unit row is clickable, not just its text. tvEmployer below only shows the chosen
    // name.
    view = Utils.findRequiredView(source, R.id.ll_employer, "field 'llEmployer' and method 'onClick'");
    target.llEmployer = Utils.castView(view, R.id.ll_employer, "field 'llEmployer'", LinearLayout.class);
    llEmployerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onClick'");
    target.llDepartment = Utils.castView(view, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    llDepartmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // llBottom, the switch and its label are bound without listeners. The activity attaches its
    // own keyboard and switch listeners in initView.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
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
    AddWeeklyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the old view tree reachable.
    target.keyboardLayout = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.llEmployer = null;
    target.tvEmployer = null;
    target.llDepartment = null;
    target.tvDepartment = null;
    target.etContent = null;
    target.llBottom = null;
    target.tvWhetherOpen = null;
    target.shSwitchView = null;
    target.btSubmit = null;

    // Detaching drops the anonymous listeners, which captured the activity.
    ivTitleBarLeftClickView.setOnClickListener(null);
    ivTitleBarLeftClickView = null;
    llEmployerClickView.setOnClickListener(null);
    llEmployerClickView = null;
    llDepartmentClickView.setOnClickListener(null);
    llDepartmentClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
