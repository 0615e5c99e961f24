/*
 * Binds every view of the rotation detail screen to its activity and sends clicks on the back
 * icon, the right title-bar text and the delete button to the activity's onClick. The constructor
 * resolves each id in the given root and throws if one is absent or of another type. unbind may
 * run once; it nulls the fields and removes the three listeners.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class InternshipRotationDetailActivity_ViewBinding implements Unbinder {
  private InternshipRotationDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the right title-bar view
   * and the delete button follow.
   */
  private View view2131296516;

  private View view2131297216;

  private View view2131296327;

  @UiThread
  public InternshipRotationDetailActivity_ViewBinding(InternshipRotationDetailActivity target) {
    // Uses the activity's decor view as the search root, so the ids must be in the layout the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipRotationDetailActivity_ViewBinding(
      final InternshipRotationDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are looked up and type-checked in one step by
    // findRequiredViewAsType.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // The delete button is bound both as a field, which the activity's onClick compares against,
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'delButton' and method 'onClick'");
    target.delButton = Utils.castView(view, R.id.bt_delete, "field 'delButton'", Button.class);
    view2131296327 = view;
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
    InternshipRotationDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.loadDataLayout = null;
    target.svContent = null;
    target.tvTopTitle = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvSystem = null;
    target.tvEmployer = null;
    target.tvDepartment = null;
    target.delButton = null;

    // Detaching the listeners drops the callbacks that reference the activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
