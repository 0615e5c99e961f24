/*
 * Wires an InternshipFileActivity's title text, back icon and college name into its fields, and
 * routes clicks on the back icon and the load-data layout to the activity's onClick, on top of the
 * bindings made by MvpListActivity_ViewBinding. The constructor finds each view under the given
 * root and keeps the two clickable views so that unbind can detach their listeners. unbind then
 * clears this class's fields and hands off to the superclass.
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

public class InternshipFileActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private InternshipFileActivity target;

  private View view2131296516;

  private View view2131296583;

  @UiThread
  public InternshipFileActivity_ViewBinding(InternshipFileActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipFileActivity_ViewBinding(final InternshipFileActivity target, View source) {
    // The superclass binds its own fields from the same root before this class binds its fields.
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
    target.tvCollegeName = Utils.findRequiredViewAsType(source, R.id.tv_college_name, "field 'tvCollegeName'", TextView.class);
    // No field is assigned for this view here; only its clicks are routed to onClick.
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
    InternshipFileActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.tvCollegeName = null;

    // Removing the listeners drops the references the anonymous classes hold back to the activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    super.unbind();
  }
}
