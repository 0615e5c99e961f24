/*
 * Assigns tvTitle and tvScore of a TeacherEvaluationChildAdapter from a source View by id, and
 * clears both on unbind. It fails with IllegalStateException if either view is absent or is not a
 * TextView.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class TeacherEvaluationChildAdapter_ViewBinding implements Unbinder {
  private TeacherEvaluationChildAdapter target;

  @UiThread
  public TeacherEvaluationChildAdapter_ViewBinding(TeacherEvaluationChildAdapter target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEvaluationChildAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvScore = null;
  }
}
