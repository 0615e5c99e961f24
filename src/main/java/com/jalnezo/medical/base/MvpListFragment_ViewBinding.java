/*
 * Looks up the list fragment's refresh layout, load-state layout and RecyclerView by id under the
 * fragment's root view and assigns them to its fields; unbind clears them again. MvpFragment
 * reaches this class through ButterKnife.bind in onViewCreated and calls unbind in onDestroyView.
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

/**
 * Binds the three list views of MvpListFragment under the fragment's view. Each id is required,
 * so a layout lacking one fails when binding.
 */
public class MvpListFragment_ViewBinding implements Unbinder {
  private MvpListFragment target;

  @UiThread
  public MvpListFragment_ViewBinding(MvpListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MvpListFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.refreshLayout = null;
    target.loadDataLayout = null;
    target.recyclerView = null;
  }
}
