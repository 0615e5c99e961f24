/*
 * Binds the teacher-type screen's back icon and title to its fields and sends clicks on the back
 * icon and the load-state layout to its onClick, after the base class binds its own views in
 * super. The two clickable views are kept so unbind can remove their listeners. unbind nulls the
 * fields, detaches the listeners and calls the base unbind, and throws if it is called a second
 * time.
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

public class SelectTeacherTypeActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private SelectTeacherTypeActivity target;

  private View view2131296583;

  private View view2131296516;

  @UiThread
  public SelectTeacherTypeActivity_ViewBinding(SelectTeacherTypeActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTeacherTypeActivity_ViewBinding(final SelectTeacherTypeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // The debouncing listener filters out rapid repeat clicks and passes the clicked view on, so
    // onClick can compare it with its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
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
    SelectTeacherTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    // Removing the listeners stops these views from calling into the released activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    super.unbind();
  }
}
