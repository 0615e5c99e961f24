/*
 * Wires WorkFragment's view fields and its onClick handler to the views in the layout, and unbind
 * reverses this. The constructor looks up each required view in source, casts it to the field's
 * type and assigns it. The four clickable views also get a debouncing listener that forwards to
 * target.onClick, and are kept in the view7f09012b, view7f0900c8, view7f0900da and view7f090242
 * fields so that unbind can detach those listeners. After unbind, the fragment's view fields are
 * null and a second unbind throws.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.widget.AutoTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkFragment target;

  private View view7f09012b;

  private View view7f0900c8;

  private View view7f090242;

  private View view7f0900da;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw with the quoted field
    // description.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views are looked up once, then used both for the cast field and for the kept
    // reference that unbind clears.
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    view7f09012b = view;
    // Each listener passes the clicked view unchanged, so WorkFragment.onClick tells them apart by
    // comparing it with its own fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_text_view, "field 'autoTextView' and method 'onClick'");
    target.autoTextView = Utils.castView(view, R.id.auto_text_view, "field 'autoTextView'", AutoTextView.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'onClick'");
    target.ivForward = Utils.castView(view, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fragment's fields are nulled, so a second call stops at
    // the check instead of reaching the already cleared view fields.
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadDataLayout = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.llContent = null;
    target.rlNotice = null;
    target.autoTextView = null;
    target.ivForward = null;
    target.recyclerView = null;

    // Listeners are removed from the kept views so those views no longer hold a callback into the
    // fragment.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
  }
}
