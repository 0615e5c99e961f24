/*
 * Connects the evaluation form's views to the fields of EvaluationTeachingActivity and sends taps
 * on five of them to its onClick. The constructor looks up each view in a source view hierarchy
 * and stores it in the activity. For each clickable view it also keeps the view in a private field
 * here. unbind reverses this: it clears the activity's view fields, then removes the click
 * listeners it installed. A second unbind call throws.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class EvaluationTeachingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a repeat unbind finds it null and
   * throws instead of clearing twice.
   */
  private EvaluationTeachingActivity target;

  /**
   * The five View fields that follow keep each clickable view so unbind can remove its listener.
   * Each one's listener holds the activity.
   */
  private View ivTitleBarLeftView;

  private View ivTitleBarRightView;

  private View loadDataLayoutView;

  private View llTeacherView;

  private View btSubmitView;

  @UiThread
  public EvaluationTeachingActivity_ViewBinding(EvaluationTeachingActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be
    // inflated; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationTeachingActivity_ViewBinding(final EvaluationTeachingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change surfaces here rather than as a later null.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    // Views that also get a click handler are found once, cast for the field, and then reused for
    // the listener below.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // DebouncingOnClickListener drops a second tap that lands before the first has been handled,
    // so onClick is not run twice for one quick double tap; the clicked view is passed on so
    // onClick can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "field 'ivTitleBarRight' and method 'onClick'");
    target.ivTitleBarRight = Utils.castView(view, R.id.iv_title_bar_right, "field 'ivTitleBarRight'", ImageView.class);
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view, text inputs, recycler view and seek bar are bound as fields only; none of
    // them gets a listener here.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
    target.etEmployer = Utils.findRequiredViewAsType(source, R.id.et_employer, "field 'etEmployer'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onClick'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    llTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZpf = Utils.findRequiredViewAsType(source, R.id.tv_zpf, "field 'tvZpf'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_zpf, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field assignments below
    // still reach the activity.
    EvaluationTeachingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the view tree reachable after
    // unbind.
    target.keyboardLayout = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarRight = null;
    target.loadDataLayout = null;
    target.nestedScrollView = null;
    target.etEmployer = null;
    target.etDepartment = null;
    target.llTeacher = null;
    target.tvTeacher = null;
    target.recyclerView = null;
    target.etSuggestion = null;
    target.btSubmit = null;
    target.tvZpf = null;
    target.seekBar = null;

    // Removing the listeners drops the anonymous classes, and with them the references they hold
    // to the activity; each view field is nulled right after.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
