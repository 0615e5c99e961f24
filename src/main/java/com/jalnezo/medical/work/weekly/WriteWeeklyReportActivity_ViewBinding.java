/*
 * Binds the write-report screen's ten views to its fields and sends clicks on four of them to
 * target.onClick, then undoes this in unbind. Each view is found by id under the source view and
 * cast to its field type, and a missing id or a wrong type fails with the quoted field name. The
 * four clickable views are the two title icons, the add-picture placeholder and the submit button.
 * They are also held here so unbind can remove their listeners after the target's fields are
 * cleared. unbind may run only once; a second call throws.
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

public class WriteWeeklyReportActivity_ViewBinding implements Unbinder {
  /**
   * Receives the views; unbind nulls it, which is how a second unbind is caught.
   */
  private WriteWeeklyReportActivity target;

  /**
   * Held apart from the target's field so the listener can be removed after that field is nulled;
   * the three fields below serve the same purpose.
   */
  private View ivTitleBarLeftView;

  private View ivTitleBarRightView;

  private View llAddPictureView;

  private View btSubmitView;

  @UiThread
  public WriteWeeklyReportActivity_ViewBinding(WriteWeeklyReportActivity target) {
    // Searches from the window's decor view, so each bound id must be present in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteWeeklyReportActivity_ViewBinding(final WriteWeeklyReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing id reports them together.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // Quick repeated taps are ignored until the current click is handled, so the activity's
    // onClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "field 'ivTitleBarRight' and method 'onClick'");
    target.ivTitleBarRight = Utils.castView(view, R.id.iv_title_bar_right, "field 'ivTitleBarRight'", ImageView.class);
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_picture, "field 'llAddPicture' and method 'onClick'");
    target.llAddPicture = Utils.castView(view, R.id.ll_add_picture, "field 'llAddPicture'", LinearLayout.class);
    llAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast, so nothing about them needs undoing
    // beyond clearing the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.shSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'shSwitchView'", ShSwitchView.class);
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
    WriteWeeklyReportActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.ivTitleBarRight = null;
    target.llAddPicture = null;
    target.recyclerView = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvLocation = null;
    target.shSwitchView = null;
    target.btSubmit = null;

    // These references still hold the live views, so their listeners are detached even though the
    // target's fields are already null.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
    llAddPictureView.setOnClickListener(null);
    llAddPictureView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
