/*
 * Binds every field of EditInternshipRotationActivity to its view in the layout and routes clicks
 * on the back icon, the four selection rows and the submit button to the activity's single
 * onClick. Each clickable view is also kept in a private field so unbind can remove its listener,
 * and unbind nulls the activity's fields so the view tree no longer points into it. Unlike the
 * list-screen binding, this class has no parent binding and implements Unbinder directly.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class EditInternshipRotationActivity_ViewBinding implements Unbinder {
  private EditInternshipRotationActivity target;

  /**
   * Holds a clickable view from construction until unbind, so that its listener can be cleared
   * later.
   */
  private View view2131296338;

  private View view2131296552;

  private View view2131296555;

  private View view2131296554;

  private View view2131296576;

  private View view2131296574;

  private View view2131296516;

  @UiThread
  public EditInternshipRotationActivity_ViewBinding(EditInternshipRotationActivity target) {
    // Searches from the decor view so that views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInternshipRotationActivity_ViewBinding(final EditInternshipRotationActivity target,
      View source) {
    // target is stored first, and unbind uses it both to detect a repeated call and to reach the
    // fields it clears.
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in the error, so a layout without this view fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not open a picker or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views are only looked up and cast; they get no listener, so nothing is stored for
    // unbind.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onClick'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onClick'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system, "field 'llSystem' and method 'onClick'");
    target.llSystem = Utils.castView(view, R.id.ll_system, "field 'llSystem'", LinearLayout.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_employer, "field 'llEmployer' and method 'onClick'");
    target.llEmployer = Utils.castView(view, R.id.ll_employer, "field 'llEmployer'", LinearLayout.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onClick'");
    target.llDepartment = Utils.castView(view, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Submit is bound like the rows, so a fast double tap is debounced before it reaches
    // checkSubmitData.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296338 = view;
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
    EditInternshipRotationActivity target = this.target;
    // A second call fails fast instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.llStartDate = null;
    target.tvStartDate = null;
    target.llEndDate = null;
    target.tvEndDate = null;
    target.llSystem = null;
    target.tvSystem = null;
    target.llEmployer = null;
    target.tvEmployer = null;
    target.llDepartment = null;
    target.tvDepartment = null;
    target.btSubmit = null;

    // Listeners are cleared before the fields are nulled, because each anonymous listener captures
    // target and leaving it in place would keep the activity reachable from the views.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
