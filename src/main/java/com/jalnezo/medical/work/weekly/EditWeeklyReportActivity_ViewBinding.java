/*
 * Connects the edit screen's fields to views in its layout by id, and routes clicks on the back
 * icon, the add-picture layout and the submit button to the activity's onClick through debouncing
 * listeners. The constructor does all the lookups at once, and unbind nulls the fields and
 * detaches the listeners.
 */
package com.jalnezo.medical.work.weekly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.youcheng.publiclibrary.widget.ShSwitchView;

public class EditWeeklyReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EditWeeklyReportActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296516;

  private View view2131296543;

  private View view2131296338;

  @UiThread
  public EditWeeklyReportActivity_ViewBinding(EditWeeklyReportActivity target) {
    // Binds against the window's decor view, so the layout must already be set; each required
    // lookup fails if its id is missing from that layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWeeklyReportActivity_ViewBinding(final EditWeeklyReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // A debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_picture, "field 'llAddPicture' and method 'onClick'");
    target.llAddPicture = Utils.castView(view, R.id.ll_add_picture, "field 'llAddPicture'", LinearLayout.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.shSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'shSwitchView'", ShSwitchView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWeeklyReportActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.llAddPicture = null;
    target.recyclerView = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvLocation = null;
    target.shSwitchView = null;
    target.btSubmit = null;

    // Detaching listeners releases the anonymous classes that hold the activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
