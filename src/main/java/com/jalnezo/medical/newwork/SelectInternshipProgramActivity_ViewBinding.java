/*
 * Binds the views and the click handler that SelectInternshipProgramActivity declares with
 * @BindView and @OnClick, on top of the base list bindings. The constructor looks up the title-bar
 * arrow and the title text under the given root and routes the arrow's clicks to target.onClick.
 * unbind undoes all of this and may run only once.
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

public class SelectInternshipProgramActivity_ViewBinding extends MvpListActivity_ViewBinding {
  private SelectInternshipProgramActivity target;

  private View ivTitleBarLeftClickView;

  @UiThread
  public SelectInternshipProgramActivity_ViewBinding(SelectInternshipProgramActivity target) {
    // When no root is given, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInternshipProgramActivity_ViewBinding(final SelectInternshipProgramActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, and its message
    // names the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftClickView = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectInternshipProgramActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;

    // The listener is removed from the stored view so that the view no longer holds a reference to
    // the activity.
    ivTitleBarLeftClickView.setOnClickListener(null);
    ivTitleBarLeftClickView = null;

    super.unbind();
  }
}
