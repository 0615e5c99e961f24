/*
 * Attaches the views of the AddSummaryActivity layout to the activity's fields and sends clicks on
 * the back icon, the unit row, the department row and the submit button to its onClick. Those four
 * clickable views are also kept here so that unbind can remove their listeners; the other views
 * are set on the activity only. Lookups go through ButterKnife's required-view helpers, which
 * throw with the field name when an id is missing or has the wrong type. unbind may run only once,
 * and afterwards every bound field is null.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.ShSwitchView;

public class AddSummaryActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the check on it rejects a second unbind.
     */
    private AddSummaryActivity target;

    /**
     * Views that carry listeners, held apart from the activity's fields, which unbind clears
     * before it detaches the listeners.
     */
    private View ivTitleBarLeftView;
    private View llEmployerView;
    private View llDepartmentView;
    private View btSubmitView;

    /**
     * Searches from the decor view, so the content view must be set before this runs.
     */
    @UiThread
    public AddSummaryActivity_ViewBinding(AddSummaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSummaryActivity_ViewBinding(AddSummaryActivity target, View source) {
        this.target = target;

        View view;
        // Fields with no click handler are found and cast in one call and are not remembered here.
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        ivTitleBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        // The unit and department rows are clickable containers, and onClick compares the passed
        // view with llEmployer and llDepartment. These fields must therefore hold the same views
        // that carry the listeners.
        view = Utils.findRequiredView(source, R.id.ll_employer, "field 'llEmployer' and method 'onClick'");
        target.llEmployer = Utils.castView(view, R.id.ll_employer, "field 'llEmployer'", LinearLayout.class);
        llEmployerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onClick'");
        target.llDepartment = Utils.castView(view, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
        llDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvWhetherOpen = Utils.findRequiredViewAsType(source, R.id.tv_whether_open, "field 'tvWhetherOpen'", TextView.class);
        target.shSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'shSwitchView'", ShSwitchView.class);
        // Submit is wired last, so a lookup that throws earlier leaves it unbound.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        btSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSummaryActivity target = this.target;
        // Throws rather than returning, so a double unbind is noticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyboardLayout = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.llEmployer = null;
        target.tvEmployer = null;
        target.llDepartment = null;
        target.tvDepartment = null;
        target.etContent = null;
        target.llBottom = null;
        target.tvWhetherOpen = null;
        target.shSwitchView = null;
        target.btSubmit = null;

        // Removing the listeners breaks the reference to the activity that each anonymous listener
        // captured.
        ivTitleBarLeftView.setOnClickListener(null);
        ivTitleBarLeftView = null;
        llEmployerView.setOnClickListener(null);
        llEmployerView = null;
        llDepartmentView.setOnClickListener(null);
        llDepartmentView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
