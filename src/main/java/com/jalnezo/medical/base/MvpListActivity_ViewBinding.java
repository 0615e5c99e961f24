/*
 * Binds the three annotated view fields of MvpListActivity by id from a root view, and clears them
 * again on unbind.
 */
package com.jalnezo.medical.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class MvpListActivity_ViewBinding implements Unbinder {
  private MvpListActivity target;

  @UiThread
  public MvpListActivity_ViewBinding(MvpListActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MvpListActivity_ViewBinding(MvpListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the required type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MvpListActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadDataLayout = null;
    target.recyclerView = null;
  }
}
