/*
 * Connects the detail screen's fields to the views in its layout and routes clicks on four of them
 * to the screen's onClick. The constructor that takes only the activity uses the window's decor
 * view as the root for every lookup. unbind reverses all of this, clearing the fields and removing
 * the listeners, and it may run only once per binding.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class IndependentAccommodationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks a binding that has already been released.
   */
  private IndependentAccommodationDetailActivity target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are already null.
   */
  private View ivTitleBarLeftView;
  private View loadDataLayoutView;
  private View btResubmitView;
  private View btCancelAuditView;

  @UiThread
  public IndependentAccommodationDetailActivity_ViewBinding(
      IndependentAccommodationDetailActivity target) {
    // Looks up every view under the whole window, so all the ids must be present somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndependentAccommodationDetailActivity_ViewBinding(
      final IndependentAccommodationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The required-view lookup fails with an error naming the field and method when the id is not
    // in the layout, so a layout change shows up when the screen opens instead of at first use.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not trigger two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, which picks the action by comparing the view
        // with its fields.
        target.onClick(p0);
      }
    });
    // The load layout is clickable so that tapping its error state can resend the request.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAuditStatus = Utils.findRequiredViewAsType(source, R.id.iv_audit_status, "field 'ivAuditStatus'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvAccommodationType = Utils.findRequiredViewAsType(source, R.id.tv_accommodation_type, "field 'tvAccommodationType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlReviewer = Utils.findRequiredViewAsType(source, R.id.rl_reviewer, "field 'rlReviewer'", RelativeLayout.class);
    target.tvTutorName = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'tvTutorName'", TextView.class);
    target.ivTutorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tutor_avatar, "field 'ivTutorAvatar'", ImageView.class);
    target.llSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
    target.ivReviewerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reviewer_avatar, "field 'ivReviewerAvatar'", ImageView.class);
    target.tvReviewerName = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tvReviewerName'", TextView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    // Both action buttons are wired the same way; which of them the user can reach depends on the
    // visibility set from the approval value.
    view = Utils.findRequiredView(source, R.id.bt_resubmit, "field 'btResubmit' and method 'onClick'");
    target.btResubmit = Utils.castView(view, R.id.bt_resubmit, "field 'btResubmit'", Button.class);
    btResubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_audit, "field 'btCancelAudit' and method 'onClick'");
    target.btCancelAudit = Utils.castView(view, R.id.bt_cancel_audit, "field 'btCancelAudit'", Button.class);
    btCancelAuditView = view;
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
    IndependentAccommodationDetailActivity target = this.target;
    // A second call fails here instead of clearing fields on an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.svContent = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.ivAuditStatus = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.mapView = null;
    target.tvAccommodationType = null;
    target.recyclerView = null;
    target.rlReviewer = null;
    target.tvTutorName = null;
    target.ivTutorAvatar = null;
    target.llSuggestion = null;
    target.ivReviewerAvatar = null;
    target.tvReviewerName = null;
    target.tvSuggestion = null;
    target.btResubmit = null;
    target.btCancelAudit = null;

    // Removing the listeners stops detached views from calling back into the activity, and the
    // stored references are dropped after that.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    btResubmitView.setOnClickListener(null);
    btResubmitView = null;
    btCancelAuditView.setOnClickListener(null);
    btCancelAuditView = null;
  }
}
