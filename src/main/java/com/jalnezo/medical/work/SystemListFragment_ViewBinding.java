/*
 * Adds the fragment's load-data click binding on top of the bindings made by
 * MvpListFragment_ViewBinding. The superclass constructor runs first. Then the view with id
 * load_data_layout gets a debouncing listener that forwards to onClick. unbind removes that
 * listener before handing off to super.unbind.
 */
package com.jalnezo.medical.work;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment_ViewBinding;

public class SystemListFragment_ViewBinding extends MvpListFragment_ViewBinding {
  private SystemListFragment target;

  private View view2131296583;

  @UiThread
  public SystemListFragment_ViewBinding(final SystemListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The check comes before the listener is touched, so a second unbind fails here without
    // reaching the superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    super.unbind();
  }
}
