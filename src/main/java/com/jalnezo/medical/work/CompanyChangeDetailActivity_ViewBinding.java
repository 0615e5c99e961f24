/*
 * Binds each view of the change-detail layout to its field on the activity and routes clicks on
 * six of them to the activity's single onClick method. The constructor looks every id up in the
 * source view, failing if one is absent, and keeps its own references to the clickable views.
 * unbind reverses this: it clears every field on the activity and removes every click listener,
 * and it may run only once.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.amap.api.maps2d.MapView;
import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class CompanyChangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CompanyChangeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from each clickable view; these are named
   * after the view ids rather than the activity fields.
   */
  private View ivTitleBarLeftView;
  private View loadDataLayoutView;
  private View tvMessageView;
  private View tvCallView;
  private View btResubmitView;
  private View btCancelAuditView;

  @UiThread
  public CompanyChangeDetailActivity_ViewBinding(CompanyChangeDetailActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyChangeDetailActivity_ViewBinding(final CompanyChangeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup that also casts; if the id is missing from the layout or has another type,
    // binding fails with an exception naming the field.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Each clickable view is looked up once, cast into the field and given the listener, so field
    // and listener refer to one instance.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onClick once; it passes the clicked view on so onClick
    // can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading layout itself is clickable, which is how its error state triggers a retry in the
    // activity.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAuditStatus = Utils.findRequiredViewAsType(source, R.id.iv_audit_status, "field 'ivAuditStatus'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvCompanyTutorName = Utils.findRequiredViewAsType(source, R.id.tv_company_tutor_name, "field 'tvCompanyTutorName'", TextView.class);
    // The SMS action's field is filled from the tv_message id and the call action's from tv_call,
    // so field and id names differ here.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvCompanySendSms' and method 'onClick'");
    target.tvCompanySendSms = Utils.castView(view, R.id.tv_message, "field 'tvCompanySendSms'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCompanyCall' and method 'onClick'");
    target.tvCompanyCall = Utils.castView(view, R.id.tv_call, "field 'tvCompanyCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlReviewer = Utils.findRequiredViewAsType(source, R.id.rl_reviewer, "field 'rlReviewer'", RelativeLayout.class);
    target.tvTutorName = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'tvTutorName'", TextView.class);
    target.ivTutorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tutor_avatar, "field 'ivTutorAvatar'", ImageView.class);
    target.llSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'llSuggestion'", LinearLayout.class);
    target.ivReviewerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reviewer_avatar, "field 'ivReviewerAvatar'", ImageView.class);
    target.tvReviewerName = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tvReviewerName'", TextView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    // Resubmit and withdraw both route to the same onClick; the activity's per-approval visibility
    // settings decide which one can be pressed.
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
    // The target is copied and the field nulled first, so a repeated call fails at once with the
    // exception below instead of clearing twice.
    CompanyChangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity no longer holds the views after unbinding; the
    // activity's map lifecycle forwards check mapView for null before use.
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.svContent = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.ivAuditStatus = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.mapView = null;
    target.tvReason = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvIndustry = null;
    target.tvJobs = null;
    target.tvSalary = null;
    target.tvCompanyTutorName = null;
    target.tvCompanySendSms = null;
    target.tvCompanyCall = null;
    target.rlReviewer = null;
    target.tvTutorName = null;
    target.ivTutorAvatar = null;
    target.llSuggestion = null;
    target.ivReviewerAvatar = null;
    target.tvReviewerName = null;
    target.tvSuggestion = null;
    target.btResubmit = null;
    target.btCancelAudit = null;

    // Listeners are removed through the stored references, not the activity fields, since those
    // were just nulled.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    btResubmitView.setOnClickListener(null);
    btResubmitView = null;
    btCancelAuditView.setOnClickListener(null);
    btCancelAuditView = null;
  }
}
