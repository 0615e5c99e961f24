/*
 * Binds the rotation list screen's title-bar views to its activity and sends clicks on the back
 * icon, the right title-bar text and the loading layout to its onClick. It extends the base list
 * binding, so the superclass binds its views first and is unbound last.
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

public class InternshipRotationActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private InternshipRotationActivity target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View view2131296516;

  private View view2131297216;

  private View view2131296583;

  @UiThread
  public InternshipRotationActivity_ViewBinding(InternshipRotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipRotationActivity_ViewBinding(final InternshipRotationActivity target,
      View source) {
    // The base binding runs first, so inherited views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is attached here; this binding assigns no field for the loading
    // layout.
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
    InternshipRotationActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    // Base cleanup runs after this class's own fields and listeners are cleared, the reverse of
    // the constructor's order.
    super.unbind();
  }
}
