/*
 * Finds the avatar and name views under a source view and stores them in a GroupManagerAdapter,
 * and clears them again on unbind. Unbind works only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.jalnezo.medical.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.CircleImageView;

public class GroupManagerAdapter_ViewBinding implements Unbinder {
  private GroupManagerAdapter target;

  @UiThread
  public GroupManagerAdapter_ViewBinding(GroupManagerAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must hold both ids.
    target.ivMemberAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_avatar, "field 'ivMemberAvatar'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes any later unbind hit the check
    // above.
    this.target = null;

    target.ivMemberAvatar = null;
    target.tvMemberName = null;
  }
}
