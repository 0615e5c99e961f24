/*
 * Connects GroupMemberActivity's bound fields to the views in its layout and sends clicks on the
 * back icon, the load layout and llOpen to the activity's onClick. The constructor finds each id
 * under a root view, casts it to the field's type and assigns it. unbind reverses this by nulling
 * every field and detaching the three click listeners it kept.
 */
package com.jalnezo.medical.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GroupMemberActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener after the activity's fields are
   * nulled.
   */
  private View ivTitleBarLeftView;

  private View loadDataLayoutView;

  private View llOpenView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws on a wrong type; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The load layout is both a bound field and a click source, so it gets a listener like the
    // back icon.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_open, "field 'llOpen' and method 'onClick'");
    target.llOpen = Utils.castView(view, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowStatus = Utils.findRequiredViewAsType(source, R.id.tv_show_status, "field 'tvShowStatus'", TextView.class);
    target.tvGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberActivity target = this.target;
    // A second unbind throws instead of failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.nestedScrollView = null;
    target.tvGroupName = null;
    target.rvManager = null;
    target.rvGroupMember = null;
    target.llOpen = null;
    target.tvShowStatus = null;
    target.tvGroupNotice = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    llOpenView.setOnClickListener(null);
    llOpenView = null;
  }
}
