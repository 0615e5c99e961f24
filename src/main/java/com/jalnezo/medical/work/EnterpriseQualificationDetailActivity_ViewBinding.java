/*
 * Connects the detail screen's annotated fields to the views of its layout and routes the four
 * clickable views to the screen's onClick. The constructor looks up every view by id and stores it
 * into the target's fields, attaching a click listener to the four clickable ones. unbind later
 * clears those fields and removes the listeners. The two must be used in that order, once each,
 * since unbind refuses a second call.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class EnterpriseQualificationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the second call can be detected; null means the bindings are already
   * cleared.
   */
  private EnterpriseQualificationDetailActivity target;

  /**
   * The four views that receive listeners are kept here so unbind can detach them even after the
   * target's fields are nulled.
   */
  private View ivTitleBarLeftView;
  private View loadDataLayoutView;
  private View btResubmitView;
  private View btCancelAuditView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched in the whole
   * inflated content view.
   */
  @UiThread
  public EnterpriseQualificationDetailActivity_ViewBinding(
      EnterpriseQualificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view is not of the expected type, so
   * the layout must contain all these views. The clickable views are fetched untyped first, then
   * cast, so the same instance can both fill the field and get a listener.
   */
  @UiThread
  public EnterpriseQualificationDetailActivity_ViewBinding(
      final EnterpriseQualificationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not reach onClick
    // twice; the clicked view is passed so onClick can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The loading layout is clickable so that tapping its error state reaches onClick, which
    // treats it as a retry.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAuditStatus = Utils.findRequiredViewAsType(source, R.id.iv_audit_status, "field 'ivAuditStatus'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvCompanySize = Utils.findRequiredViewAsType(source, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlReviewer = Utils.findRequiredViewAsType(source, R.id.rl_reviewer, "field 'rlReviewer'", RelativeLayout.class);
    target.tvTutorName = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'tvTutorName'", TextView.class);
    target.ivTutorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tutor_avatar, "field 'ivTutorAvatar'", ImageView.class);
    target.llSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
    target.ivReviewerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reviewer_avatar, "field 'ivReviewerAvatar'", ImageView.class);
    target.tvReviewerName = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tvReviewerName'", TextView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_resubmit, "field 'btResubmit' and method 'onClick'");
    target.btResubmit = Utils.castView(view, R.id.bt_resubmit, "field 'btResubmit'", Button.class);
    btResubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_audit, "field 'btCancelAudit' and method 'onClick'");
    target.btCancelAudit = Utils.castView(view, R.id.bt_cancel_audit, "field 'btCancelAudit'", Button.class);
    btCancelAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Copies the target into a local before nulling the field, so the views can still be cleared
   * through it. A second call throws rather than silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseQualificationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after binding ends; any later use
    // of them throws a NullPointerException.
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.svContent = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.ivAuditStatus = null;
    target.tvDate = null;
    target.tvCompanyName = null;
    target.tvIndustry = null;
    target.tvCompanyType = null;
    target.tvCompanySize = null;
    target.tvCompanyCode = null;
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

    // Each listener is removed before its reference is dropped, since the inner listener captures
    // the target and would otherwise keep it reachable from the view.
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
