/*
 * Extends the list fragment's base binding, adding a debounced click listener on load_data_layout
 * that calls the fragment's onClick. unbind removes that listener before handing off to the base
 * class unbind.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment_ViewBinding;

public class InternshipOutlineChildFragment_ViewBinding extends MvpListFragment_ViewBinding {
  private InternshipOutlineChildFragment target;

  private View view7f090147;

  @UiThread
  public InternshipOutlineChildFragment_ViewBinding(final InternshipOutlineChildFragment target,
      View source) {
    // Base fields such as the list and refresh layout are bound first.
    super(target, source);

    this.target = target;

    View view;
    // Only the method is bound here; the view field is bound by the superclass binding.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, before any cleanup runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090147.setOnClickListener(null);
    view7f090147 = null;

    // The base binding is cleared last, after this class's listener is gone.
    super.unbind();
  }
}
