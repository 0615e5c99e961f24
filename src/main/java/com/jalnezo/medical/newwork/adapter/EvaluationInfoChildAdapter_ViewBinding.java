/*
 * Binds the answer RadioButton of an EvaluationInfoChildAdapter row from the given source view.
 * unbind clears the field and throws if the bindings were already cleared.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class EvaluationInfoChildAdapter_ViewBinding implements Unbinder {
  private EvaluationInfoChildAdapter target;

  @UiThread
  public EvaluationInfoChildAdapter_ViewBinding(EvaluationInfoChildAdapter target,
      View source) {
    this.target = target;

    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationInfoChildAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAnswer = null;
  }
}
