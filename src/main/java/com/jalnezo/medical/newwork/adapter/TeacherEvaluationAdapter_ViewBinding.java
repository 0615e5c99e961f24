/*
 * Assigns the four TextView fields of a TeacherEvaluationAdapter from a source View by id, and
 * sets them back to null on unbind, which may run only once per binding.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class TeacherEvaluationAdapter_ViewBinding implements Unbinder {
  private TeacherEvaluationAdapter target;

  @UiThread
  public TeacherEvaluationAdapter_ViewBinding(TeacherEvaluationAdapter target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes ButterKnife throw IllegalStateException
    // naming the quoted field.
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEvaluationAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail on the check above.
    this.target = null;

    target.tvEmployer = null;
    target.tvScore = null;
    target.tvName = null;
    target.tvDate = null;
  }
}
