/*
 * Assigns the five widgets of a MineContactAdapter row to the adapter's fields from a given root
 * view, and clears them again in unbind.
 */
package com.jalnezo.medical.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class MineContactAdapter_ViewBinding implements Unbinder {
  private MineContactAdapter target;

  @UiThread
  public MineContactAdapter_ViewBinding(MineContactAdapter target, View source) {
    // Kept until unbind and used as the "still bound" flag.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, so a
    // mismatched row layout fails at bind time.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvShortMessage = Utils.findRequiredViewAsType(source, R.id.tv_short_message, "field 'tvShortMessage'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineContactAdapter target = this.target;
    // Calling unbind twice throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.tvShortMessage = null;
    target.tvCall = null;
  }
}
