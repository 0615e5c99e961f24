/*
 * Binds five views of SubmitPhotosActivity from its layout and sends clicks on both the back arrow
 * and the submit button to the one onClick, which tells them apart by comparing the clicked view
 * with the bound fields. unbind may run only once; it nulls every field and detaches both
 * listeners.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class SubmitPhotosActivity_ViewBinding implements Unbinder {
  private SubmitPhotosActivity target;

  /**
   * These view references are kept apart from the activity's fields, so both listeners can still
   * be removed in unbind.
   */
  private View ivTitleBarLeftView;

  private View btSubmitView;

  @UiThread
  public SubmitPhotosActivity_ViewBinding(SubmitPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitPhotosActivity_ViewBinding(final SubmitPhotosActivity target, View source) {
    this.target = target;

    // This local is reused for both clickable views. Each field is cast from the same view that
    // receives the listener.
    View view;
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitPhotosActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target here makes any later unbind call hit the exception above.
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.tvHint = null;
    target.recyclerView = null;
    target.btSubmit = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
