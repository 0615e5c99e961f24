/*
 * Connects SelectUnitActivity's fields to the views in its layout, sends clicks on the back icon
 * and on the load-data layout to the activity's onClick, and undoes all of it in unbind. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails if an id is missing. unbind may run only once, because it clears target and a second call
 * throws.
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
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class SelectUnitActivity_ViewBinding implements Unbinder {
    private SelectUnitActivity target;

    private View ivTitleBarLeftView;
    private View loadDataLayoutView;

    @UiThread
    public SelectUnitActivity_ViewBinding(SelectUnitActivity target) {
        // Uses the window's decor view as the root that every id lookup below searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectUnitActivity_ViewBinding(final SelectUnitActivity target, View source) {
        this.target = target;

        View view;
        // The view is kept in ivTitleBarLeftView as well as in the activity field, so unbind can
        // still remove its listener after the field is nulled.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        ivTitleBarLeftView = view;
        // DebouncingOnClickListener passes each accepted click to doClick, which forwards the
        // clicked view so onClick can tell the two sources apart by identity.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectUnitActivity target = this.target;
        // Copying target to a local and nulling the field first makes a second unbind fail at once
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.loadDataLayout = null;
        target.llContent = null;
        target.etSearch = null;
        target.recyclerView = null;

        // Listeners are removed from the kept views so those views no longer reference the
        // activity through the anonymous listener classes.
        ivTitleBarLeftView.setOnClickListener(null);
        ivTitleBarLeftView = null;
        loadDataLayoutView.setOnClickListener(null);
        loadDataLayoutView = null;
    }
}
