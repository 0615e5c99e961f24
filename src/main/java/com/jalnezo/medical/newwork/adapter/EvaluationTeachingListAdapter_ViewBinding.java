/*
 * Connects the adapter's three TextView fields to the views with matching ids inside a row view,
 * and clears them on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of
 * another class fails when the binding is built.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class EvaluationTeachingListAdapter_ViewBinding implements Unbinder {
  private EvaluationTeachingListAdapter target;

  @UiThread
  public EvaluationTeachingListAdapter_ViewBinding(EvaluationTeachingListAdapter target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationTeachingListAdapter target = this.target;
    // A binding can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvScore = null;
    target.tvDepartment = null;
  }
}
