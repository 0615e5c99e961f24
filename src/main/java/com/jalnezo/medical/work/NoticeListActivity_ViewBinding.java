/*
 * Adds the notice list screen's title text and back icon to the bindings made by
 * MvpListActivity_ViewBinding, and routes clicks on the back icon and the load-data layout to
 * NoticeListActivity.onClick. Both clickable views are kept so that unbind can detach their
 * listeners before the superclass unbinds its own part.
 */
package com.jalnezo.medical.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity_ViewBinding;

public class NoticeListActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private NoticeListActivity target;

  private View view2131296516;

  private View view2131296583;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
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
    // No field is assigned for this view here; only its click routing is set.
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
    NoticeListActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    // The superclass clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
