/*
 * Extends the base list binding by routing clicks on the load data layout to
 * CircleSummaryFragment's onClick. In unbind it removes that listener before the base clears its
 * own bindings.
 */
package com.jalnezo.medical.circle;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment_ViewBinding;

public class CircleSummaryFragment_ViewBinding extends MvpListFragment_ViewBinding {
  private CircleSummaryFragment target;

  private View loadDataLayoutView;

  @UiThread
  public CircleSummaryFragment_ViewBinding(final CircleSummaryFragment target, View source) {
    // The base binding runs first; this class only adds the extra click listener afterwards.
    super(target, source);
    this.target = target;

    View view;
    // Only the click is bound here; the view is kept just so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The listener is removed before super.unbind clears the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;

    super.unbind();
  }
}
