/*
 * Connects SelectUniversityActivity's fields to its layout, including the letter side bar and its
 * popup text view, and sends clicks on the back icon and on the load-data layout to the activity's
 * onClick. unbind nulls every bound field and removes both click listeners. Every lookup is
 * required, so a layout missing any of the eight ids fails at construction. After the first
 * unbind, target is null, so a second call throws.
 */
package com.jalnezo.medical.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.common.pinyinsort.EditTextWithDel;
import com.jalnezo.medical.common.pinyinsort.SideBar;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class SelectUniversityActivity_ViewBinding implements Unbinder {
  private SelectUniversityActivity target;

  private View ivTitleBarLeftView;
  private View loadDataLayoutView;

  @UiThread
  public SelectUniversityActivity_ViewBinding(SelectUniversityActivity target) {
    // The whole window's decor view is the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUniversityActivity_ViewBinding(final SelectUniversityActivity target, View source) {
    this.target = target;

    View view;
    // The view is also stored in ivTitleBarLeftView so unbind can remove its listener after the
    // activity field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // Each click accepted by the debouncing listener reaches doClick, which forwards the view so
    // the activity can compare it by identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDel.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The side bar and tvDialog get no listener here; the activity attaches the side bar's touch
    // listener itself in initEvents.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tvDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUniversityActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.llContent = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.sideBar = null;
    target.tvDialog = null;

    // Removing the listeners keeps the retained views from referencing the activity through the
    // anonymous classes.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
  }
}
