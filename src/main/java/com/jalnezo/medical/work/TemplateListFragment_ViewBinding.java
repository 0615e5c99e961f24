/*
 * Binds a click on the load_data_layout view to TemplateListFragment.onClick, adding to the
 * bindings made by the parent class's binding, and unbind undoes both, clearing its own listener
 * first.
 */
package com.jalnezo.medical.work;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment_ViewBinding;

public class TemplateListFragment_ViewBinding extends MvpListFragment_ViewBinding {
  private TemplateListFragment target;

  private View view7f09012b;

  @UiThread
  public TemplateListFragment_ViewBinding(final TemplateListFragment target, View source) {
    // The parent constructor runs first, so the parent class's bindings are in place before this
    // class adds its click listener.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    view7f09012b = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession and passes the
    // clicked view unchanged to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09012b.setOnClickListener(null);
    view7f09012b = null;

    super.unbind();
  }
}
