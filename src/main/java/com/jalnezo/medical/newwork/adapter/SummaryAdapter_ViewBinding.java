/*
 * Assigns the ten view fields of a SummaryAdapter from a source View when constructed, and clears
 * them again on unbind. The constructor must run before the adapter's covert method reads those
 * fields, and unbind may be called only once.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class SummaryAdapter_ViewBinding implements Unbinder {
  private SummaryAdapter target;

  @UiThread
  public SummaryAdapter_ViewBinding(SummaryAdapter target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class. ButterKnife
    // throws IllegalStateException naming the quoted field if the id is absent or the view is of
    // another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvReviewerNumber = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_number, "field 'tvReviewerNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryAdapter target = this.target;
    // A second unbind finds target already null and throws. Clearing this.target before the fields
    // is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.tvDate = null;
    target.tvVisible = null;
    target.tvContent = null;
    target.llLike = null;
    target.cbLike = null;
    target.tvLike = null;
    target.tvReviewerNumber = null;
  }
}
