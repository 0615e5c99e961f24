/*
 * Binds SubmitPhotosDetailActivity to its layout. The constructor looks up every annotated view by
 * id under a root view, casts it to the field's type and assigns it to the target. For the four
 * clickable views it also installs a listener that forwards clicks to target.onClick, and it keeps
 * a reference to each of those views so unbind can detach their listeners. unbind clears every
 * field and can run only once, because a second call finds target already null and throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class SubmitPhotosDetailActivity_ViewBinding implements Unbinder {
  private SubmitPhotosDetailActivity target;

  /**
   * These are kept only so unbind can remove the click listeners from the same view objects.
   */
  private View ivTitleBarLeftView;
  private View loadDataLayoutView;
  private View btResubmitView;
  private View btCancelAuditView;

  @UiThread
  public SubmitPhotosDetailActivity_ViewBinding(SubmitPhotosDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitPhotosDetailActivity_ViewBinding(final SubmitPhotosDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here at bind time, so a broken layout fails at
    // once instead of leaving a null field.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Clickable views are found and cast in two steps because the uncast View is also needed to
    // attach the listener and to store for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // on resubmit or cancel reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The loading layout is clickable too, which lets onClick retry the detail request from the
    // error state.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAuditStatus = Utils.findRequiredViewAsType(source, R.id.iv_audit_status, "field 'ivAuditStatus'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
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
    SubmitPhotosDetailActivity target = this.target;
    // The target is taken and nulled first, so a repeated unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.rlContent = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.ivAuditStatus = null;
    target.tvDate = null;
    target.tvHint = null;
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

    // Listeners are removed because each anonymous listener holds the activity as target, and the
    // views would otherwise keep that reference alive.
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
