/*
 * Connects the twelve view fields of InternshipLogAdapter to the views with matching ids inside a
 * row view, and sets them back to null on unbind. Every lookup is required and typed, so a layout
 * that lacks one of these ids, or holds a view of another class under it, fails when the binding
 * is built.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.widget.CustomTextView;

public class InternshipLogAdapter_ViewBinding implements Unbinder {
  private InternshipLogAdapter target;

  @UiThread
  public InternshipLogAdapter_ViewBinding(InternshipLogAdapter target, View source) {
    this.target = target;

    // ct_type must hold the app's CustomTextView for this typed lookup to succeed.
    target.ctType = Utils.findRequiredViewAsType(source, R.id.ct_type, "field 'ctType'", CustomTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // covert relies on this nested grid field to install its layout manager, decoration and
    // picture adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvReviewerNumber = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_number, "field 'tvReviewerNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternshipLogAdapter target = this.target;
    // A binding can be cleared once; a second unbind finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views after unbinding.
    target.ctType = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvVisible = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.tvTeacher = null;
    target.llLike = null;
    target.cbLike = null;
    target.tvLike = null;
    target.tvReviewerNumber = null;
  }
}
