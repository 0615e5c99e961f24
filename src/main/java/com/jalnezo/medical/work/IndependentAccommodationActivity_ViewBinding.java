/*
 * Binds IndependentAccommodationActivity's annotated fields to views found by id under a root
 * view, by default the window's decor view, and sends clicks on the back icon, the accommodation
 * type field and the submit button to its single onClick through debouncing listeners. The three
 * clickable views are kept in fields so unbind can detach their listeners; unbind nulls every
 * bound field and may run only once.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.ShSwitchView;

public class IndependentAccommodationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private IndependentAccommodationActivity target;

    /**
     * The three clickable views, kept only so unbind can remove their click listeners.
     */
    private View view2131296516;
    private View view2131297091;
    private View view2131296338;

    @UiThread
    public IndependentAccommodationActivity_ViewBinding(IndependentAccommodationActivity target) {
        // Uses the window decor view as the search root, so every id must be present in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndependentAccommodationActivity_ViewBinding(final IndependentAccommodationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the given field description when the id is missing or
        // the view has another type.
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        // Clickable views are found first and cast afterwards, so the same reference can both fill
        // the field and carry the listener.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view2131296516 = view;
        // DebouncingOnClickListener ignores repeated taps in quick succession; all three listeners
        // forward to the same onClick, which tells the views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'shSwitchView'", ShSwitchView.class);
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_accommodation_type, "field 'tvAccommodationType' and method 'onClick'");
        target.tvAccommodationType = Utils.castView(view, R.id.tv_accommodation_type, "field 'tvAccommodationType'", TextView.class);
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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

    @Override
    @CallSuper
    public void unbind() {
        IndependentAccommodationActivity target = this.target;
        // A second call throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyboardLayout = null;
        target.tvTitleBarTitle = null;
        target.ivTitleBarLeft = null;
        target.shSwitchView = null;
        target.rlLocation = null;
        target.tvLocation = null;
        target.etAddressDetail = null;
        target.tvAccommodationType = null;
        target.recyclerView = null;
        target.btSubmit = null;

        // Detaching listeners drops the references to the target held by the anonymous listeners.
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
