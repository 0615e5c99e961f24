/*
 * Finds the row container, the avatar and the name under a source view and assigns them to a
 * GroupMemberAdapter. unbind sets all three fields to null and drops the target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.jalnezo.medical.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.CircleImageView;

public class GroupMemberAdapter_ViewBinding implements Unbinder {
  private GroupMemberAdapter target;

  @UiThread
  public GroupMemberAdapter_ViewBinding(GroupMemberAdapter target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view is not of the given class, and the quoted
    // field name appears in the error.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivMemberAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_avatar, "field 'ivMemberAvatar'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above trip on any repeat call.
    this.target = null;

    target.llItem = null;
    target.ivMemberAvatar = null;
    target.tvMemberName = null;
  }
}
