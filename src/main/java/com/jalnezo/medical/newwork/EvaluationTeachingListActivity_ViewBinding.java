/*
 * Connects the title bar of EvaluationTeachingListActivity and sends taps on the back icon and on
 * load_data_layout to its onClick. The shared list views are bound first by the
 * MvpListActivity_ViewBinding constructor. unbind clears this class's own fields and listeners,
 * then hands off to the parent's unbind.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity_ViewBinding;

/**
 * Extends the parent binding because the activity extends MvpListActivity, whose fields the parent
 * binds.
 */
public class EvaluationTeachingListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private EvaluationTeachingListActivity target;

  private View ivTitleBarLeftView;

  private View loadDataLayoutView;

  @UiThread
  public EvaluationTeachingListActivity_ViewBinding(EvaluationTeachingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationTeachingListActivity_ViewBinding(final EvaluationTeachingListActivity target,
      View source) {
    // Must run first so the base-class fields exist before this class adds its own bindings.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Only the click listener is attached here; the loadDataLayout field belongs to the base
    // class, so the message names only the method.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The parent's unbind comes last, after this class's fields and listeners are cleared. A second
   * call throws at the null check before reaching the parent.
   */
  @Override
  public void unbind() {
    EvaluationTeachingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    super.unbind();
  }
}
