/*
 * Binds the title bar of InternshipProgramActivity on top of the list base binding and routes
 * back-icon clicks to its onClick. The constructor calls the base binding first. unbind clears
 * this class's two fields and the listener, then calls the base unbind, and throws if the binding
 * is already cleared.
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

public class InternshipProgramActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private InternshipProgramActivity target;

  private View ivTitleBarLeftView;

  @UiThread
  public InternshipProgramActivity_ViewBinding(InternshipProgramActivity target) {
    // The root is the window's decor view, which holds the layout only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipProgramActivity_ViewBinding(final InternshipProgramActivity target,
      View source) {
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
    // The title text view gets no listener, so no View reference is kept for it.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InternshipProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;

    super.unbind();
  }
}
