/*
 * Binds the title TextView and the answer RadioButton of an EvaluationDetailInfoAdapter row from
 * the given source view. The ids are required, so a missing or wrongly typed view fails at bind
 * time. unbind nulls both fields and throws if it is called twice.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class EvaluationDetailInfoAdapter_ViewBinding implements Unbinder {
  private EvaluationDetailInfoAdapter target;

  @UiThread
  public EvaluationDetailInfoAdapter_ViewBinding(EvaluationDetailInfoAdapter target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDetailInfoAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbAnswer = null;
  }
}
