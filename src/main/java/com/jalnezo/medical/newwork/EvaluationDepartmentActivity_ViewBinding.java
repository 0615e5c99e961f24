/*
 * Connects EvaluationDepartmentActivity's fields to the views found under a root view, and sends
 * clicks on the back arrow, history icon, loading layout and submit button to the activity's
 * onClick. Both constructors end in the same binding pass; the one-argument form uses the activity
 * window's decor view as the root. The four clickable views are kept in fields so that unbind can
 * remove their listeners after it clears every bound field on the target. The target field being
 * null marks the bindings as cleared.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class EvaluationDepartmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects this and throws.
     */
    private EvaluationDepartmentActivity target;

    /**
     * Holds the back-arrow view so unbind can detach its click listener. The three fields below do
     * the same for the other three clickable views.
     */
    private View view2131296516;
    private View view2131296517;
    private View view2131296583;
    private View view2131296338;

    @UiThread
    public EvaluationDepartmentActivity_ViewBinding(EvaluationDepartmentActivity target) {
        // Binds against the whole window, so every id below must exist somewhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationDepartmentActivity_ViewBinding(final EvaluationDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the id is missing or the view has another
        // type.
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
        // The view is looked up first and cast afterwards because the same instance is needed both
        // for the field and as the host of the click listener.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view2131296516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener forwards to the same onClick, which tells the views apart
                // by identity.
                target.onClick(p0);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "field 'ivTitleBarRight' and method 'onClick'");
        target.ivTitleBarRight = Utils.castView(view, R.id.iv_title_bar_right, "field 'ivTitleBarRight'", ImageView.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
        target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
        target.etEmployer = Utils.findRequiredViewAsType(source, R.id.et_employer, "field 'etEmployer'", EditText.class);
        target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'etSuggestion'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvZpf = Utils.findRequiredViewAsType(source, R.id.tv_zpf, "field 'tvZpf'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_zpf, "field 'seekBar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluationDepartmentActivity target = this.target;
        // Calling unbind twice throws because the target has already been released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.keyboardLayout = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.ivTitleBarRight = null;
        target.loadDataLayout = null;
        target.nestedScrollView = null;
        target.etEmployer = null;
        target.etDepartment = null;
        target.recyclerView = null;
        target.etSuggestion = null;
        target.btSubmit = null;
        target.tvZpf = null;
        target.seekBar = null;

        // Each listener is removed before its view reference is dropped, so no listener keeps a
        // reference to the activity after unbind.
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
