/*
 * Connects SubmitSampleOneActivity's annotated fields to views found by ID, and wires three of
 * those views to its onClick handler. Each lookup is required, so a missing or wrongly typed view
 * fails during construction rather than later. The three clickable views are kept in fields so
 * that unbind can detach their listeners after clearing every bound field.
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

public class SubmitSampleOneActivity_ViewBinding implements Unbinder {
    private SubmitSampleOneActivity target;

    private View view2131296516;
    private View view2131296326;
    private View view2131296338;

    @UiThread
    public SubmitSampleOneActivity_ViewBinding(SubmitSampleOneActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitSampleOneActivity_ViewBinding(final SubmitSampleOneActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        // The back icon, the copy button and the submit button are each found, cast, stored and
        // given a DebouncingOnClickListener, which drops taps that follow too quickly after an
        // accepted one. All three forward to target.onClick.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view2131296516 = view;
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SubmitSampleOneActivity target = this.target;
        // A second call throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views. The listeners are then
        // removed so the views no longer hold the target through the anonymous listener classes.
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
        target.recyclerView = null;
        target.btSubmit = null;

        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
