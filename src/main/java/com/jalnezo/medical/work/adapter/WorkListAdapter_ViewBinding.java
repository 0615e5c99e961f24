/*
 * Wires the eight views of a WorkListAdapter row to its fields from a source view, and clears them
 * on unbind. The constructor sets the fields in one pass and unbind nulls the same fields, so a
 * field added to one side has to be added to the other as well.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class WorkListAdapter_ViewBinding implements Unbinder {
  private WorkListAdapter target;

  @UiThread
  public WorkListAdapter_ViewBinding(WorkListAdapter target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The source view
    // therefore has to contain all eight ids, including rl_score, tv_score and tv_rank.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListAdapter target = this.target;
    // Clearing twice throws. target is nulled before the fields, so a later unbind on this binding
    // fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.rlDepartment = null;
    target.tvDate = null;
    target.tvDepartment = null;
    target.rlScore = null;
    target.tvScore = null;
    target.tvRank = null;
  }
}
