/*
 * Connects SubmitSampleTwoActivity's annotated fields to views from its layout and sends clicks on
 * the back icon and the copy button to its onClick. The constructor looks up each view by id and
 * casts it to the field's type. It also keeps the two clickable views so unbind can detach their
 * listeners. unbind may run only once: it clears the target's fields and listeners so the views no
 * longer reference the activity.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class SubmitSampleTwoActivity_ViewBinding implements Unbinder {
  private SubmitSampleTwoActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View view2131296516;

  /**
   * Kept only so unbind can remove the copy button's listener.
   */
  private View view2131296326;

  @UiThread
  public SubmitSampleTwoActivity_ViewBinding(SubmitSampleTwoActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSampleTwoActivity_ViewBinding(final SubmitSampleTwoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws an exception naming the
    // field instead of leaving it null.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_load_data, "field 'loadDataLayout'", LoadDataLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvDownloadUrl = Utils.findRequiredViewAsType(source, R.id.tv_download_url, "field 'tvDownloadUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.recyclerViewSample = Utils.findRequiredViewAsType(source, R.id.recycler_view_sample, "field 'recyclerViewSample'", RecyclerView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitSampleTwoActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.rlParent = null;
    target.tvOne = null;
    target.tvDownloadUrl = null;
    target.btCopy = null;
    target.tvTwo = null;
    target.recyclerViewSample = null;
    target.tvThree = null;

    // Listeners are removed after the fields are cleared, so the stored views no longer hold
    // listeners that reference the target.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
