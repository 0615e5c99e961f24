/*
 * Connects SignInFragment's fields to the views of its layout and routes five of those views'
 * clicks to the fragment's single onClick. The constructor looks up every view by id, casts it to
 * the field's type and stores the clickable ones here as well. unbind later uses those stored
 * views to detach the listeners. The fragment must call unbind exactly once, after the views are
 * gone.
 */
package com.jalnezo.medical.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * Binds the views and click handler of SignInFragment (written by hand in the form of the
 * generated bindings).
 */
public class SignInFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private SignInFragment target;
    /**
     * The clickable views are kept separately from the fragment's fields so unbind can clear their
     * listeners after the fragment fields are nulled.
     */
    private View ivTitleBarLeftView;
    private View llContentView;
    private View loadDataLayoutView;
    private View tvAddressView;
    private View btSignInView;

    @UiThread
    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        ivTitleBarLeftView = view;
        // DebouncingOnClickListener ignores a click that follows another before the first is
        // handled. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five listeners call the same onClick with the clicked view, so the fragment
                // must tell them apart by the view it receives.
                target.onClick(clicked);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        llContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
        target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
        loadDataLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The map view is only assigned here. Its lifecycle calls are left to the fragment.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.rlBottomContent = Utils.findRequiredViewAsType(source, R.id.rl_bottom_content, "field 'rlBottomContent'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_sign_in, "field 'btSignIn' and method 'onClick'");
        target.btSignIn = Utils.castView(view, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
        btSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target first so this.target can be cleared before the fragment's fields are
        // touched.
        SignInFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from keeping the old views after its view is
        // destroyed.
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.llContent = null;
        target.loadDataLayout = null;
        target.mapView = null;
        target.rlBottomContent = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.tvHint = null;
        target.btSignIn = null;

        // Removes each listener so the views no longer hold a reference to the fragment.
        ivTitleBarLeftView.setOnClickListener(null);
        ivTitleBarLeftView = null;
        llContentView.setOnClickListener(null);
        llContentView = null;
        loadDataLayoutView.setOnClickListener(null);
        loadDataLayoutView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        btSignInView.setOnClickListener(null);
        btSignInView = null;
    }
}
