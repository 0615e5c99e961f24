/*
 * Connects LeaveApplyDetailActivity to the views of its layout and routes clicks on the back icon,
 * the loading layout and the two buttons to its onClick. The constructors look up each view by id
 * under the given root, cast it to the field's type and assign it to the activity, keeping the
 * four clickable views so their listeners can be removed later. unbind must be called once; it
 * nulls the activity's view fields and detaches the listeners, and a second call throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * Holds the activity only until unbind, which clears it and uses the null value to tell that
 * bindings are gone.
 */
public class LeaveApplyDetailActivity_ViewBinding implements Unbinder {
  private LeaveApplyDetailActivity target;

  /**
   * Kept only so unbind can detach the click listeners, since the activity's own fields are nulled
   * first.
   */
  private View ivTitleBarLeftClick;
  private View loadDataLayoutClick;
  private View btCancelAuditClick;
  private View btCancelLeaveClick;

  @UiThread
  public LeaveApplyDetailActivity_ViewBinding(LeaveApplyDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveApplyDetailActivity_ViewBinding(final LeaveApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and method in that error; castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClick = view;
    // The debouncing listener ignores a further click until the first one has been processed, then
    // passes the view to onClick, which picks the action by comparing views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlReviewer = Utils.findRequiredViewAsType(source, R.id.rl_reviewer, "field 'rlReviewer'", RelativeLayout.class);
    target.tvReviewer = Utils.findRequiredViewAsType(source, R.id.tv_reviewer, "field 'tvReviewer'", TextView.class);
    target.rlAuditOpinion = Utils.findRequiredViewAsType(source, R.id.rl_audit_opinion, "field 'rlAuditOpinion'", RelativeLayout.class);
    target.tvAuditOpinion = Utils.findRequiredViewAsType(source, R.id.tv_audit_opinion, "field 'tvAuditOpinion'", TextView.class);
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'etEndDate'", EditText.class);
    target.llDuration = Utils.findRequiredViewAsType(source, R.id.ll_duration, "field 'llDuration'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.et_leave_reason, "field 'etLeaveReason'", EditText.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel_audit, "field 'btCancelAudit' and method 'onClick'");
    target.btCancelAudit = Utils.castView(view, R.id.bt_cancel_audit, "field 'btCancelAudit'", Button.class);
    btCancelAuditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_leave, "field 'btCancelLeave' and method 'onClick'");
    target.btCancelLeave = Utils.castView(view, R.id.bt_cancel_leave, "field 'btCancelLeave'", Button.class);
    btCancelLeaveClick = view;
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
    LeaveApplyDetailActivity target = this.target;
    // Guards against unbinding twice; the target is read into a local so the field can be cleared
    // before the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.nestedScrollView = null;
    target.tvState = null;
    target.rlReviewer = null;
    target.tvReviewer = null;
    target.rlAuditOpinion = null;
    target.tvAuditOpinion = null;
    target.tvEmployer = null;
    target.tvDepartment = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.llDuration = null;
    target.tvDuration = null;
    target.etLeaveReason = null;
    target.llPicture = null;
    target.recyclerView = null;
    target.btCancelAudit = null;
    target.btCancelLeave = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    ivTitleBarLeftClick.setOnClickListener(null);
    ivTitleBarLeftClick = null;
    loadDataLayoutClick.setOnClickListener(null);
    loadDataLayoutClick = null;
    btCancelAuditClick.setOnClickListener(null);
    btCancelAuditClick = null;
    btCancelLeaveClick.setOnClickListener(null);
    btCancelLeaveClick = null;
  }
}
