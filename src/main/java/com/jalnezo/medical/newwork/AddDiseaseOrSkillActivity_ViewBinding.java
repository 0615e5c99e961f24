/*
 * Binds the views of the AddDiseaseOrSkillActivity layout onto the activity's fields and sends
 * clicks on seven of them to the activity's single onClick method, following ButterKnife's
 * Unbinder contract. The constructor looks up each id under a source view and fails at once, with
 * an error naming the field, when a required view is missing or has the wrong type. Views that
 * also carry a listener are kept in private fields so that unbind can later detach their
 * listeners. unbind must run once, after binding; it clears every bound field on the activity and
 * drops the references held here.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class AddDiseaseOrSkillActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private AddDiseaseOrSkillActivity target;

    /**
     * Click-bound views are kept apart from the activity's fields so unbind can still remove their
     * listeners after it has nulled those fields.
     */
    private View ivTitleBarLeftView;
    private View tvTeacherView;
    private View tvTeacherTypeView;
    private View tvTeacherGenderView;
    private View tvGenderView;
    private View tvProjectView;
    private View btSubmitView;

    /**
     * Uses the window's decor view as the search root, so every id must be inside the activity's
     * content, and the content view must already be set when this runs.
     */
    @UiThread
    public AddDiseaseOrSkillActivity_ViewBinding(AddDiseaseOrSkillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each click-bound view is found once, cast to its field's type, remembered in a private field
     * and given a listener that forwards to target.onClick; other views are found and cast in one
     * call.
     */
    @UiThread
    public AddDiseaseOrSkillActivity_ViewBinding(AddDiseaseOrSkillActivity target, View source) {
        this.target = target;

        // Reused holder for each view that gets both a field and a listener.
        View view;
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        ivTitleBarLeftView = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable has run,
        // so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvTitleBarTitle has no listener, so it is not held in this class, and unbind only nulls
        // it on the activity.
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onClick'");
        target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        tvTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teacher_type, "field 'tvTeacherType' and method 'onClick'");
        target.tvTeacherType = Utils.castView(view, R.id.tv_teacher_type, "field 'tvTeacherType'", TextView.class);
        tvTeacherTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ll_additional_info, "field 'llAdditionalInfo'", LinearLayout.class);
        target.etTeacherCode = Utils.findRequiredViewAsType(source, R.id.et_teacher_code, "field 'etTeacherCode'", EditText.class);
        target.etTeacherPhone = Utils.findRequiredViewAsType(source, R.id.et_teacher_phone, "field 'etTeacherPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_teacher_gender, "field 'tvTeacherGender' and method 'onClick'");
        target.tvTeacherGender = Utils.castView(view, R.id.tv_teacher_gender, "field 'tvTeacherGender'", TextView.class);
        tvTeacherGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPatientId = Utils.findRequiredViewAsType(source, R.id.et_patient_id, "field 'etPatientId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onClick'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        tvGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
        target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
        tvProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvWhetherOpen = Utils.findRequiredViewAsType(source, R.id.tv_whether_open, "field 'tvWhetherOpen'", TextView.class);
        target.shSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'shSwitchView'", ShSwitchView.class);
        // Submit is bound last; if any earlier required lookup throws, binding stops partway and
        // no later field or listener is set.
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

    /**
     * Undoes the constructor: it throws if the bindings are already cleared, nulls target first,
     * then clears the fields and the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddDiseaseOrSkillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so that a repeated call hits the check above.
        this.target = null;

        target.keyboardLayout = null;
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.tvTeacher = null;
        target.tvTeacherType = null;
        target.llAdditionalInfo = null;
        target.etTeacherCode = null;
        target.etTeacherPhone = null;
        target.tvTeacherGender = null;
        target.etPatientId = null;
        target.tvGender = null;
        target.etAge = null;
        target.tvProject = null;
        target.etExperience = null;
        target.recyclerView = null;
        target.tvWhetherOpen = null;
        target.shSwitchView = null;
        target.btSubmit = null;

        // Detaching the listeners removes their captured reference to the activity, so the views
        // no longer keep it alive through the anonymous listeners.
        ivTitleBarLeftView.setOnClickListener(null);
        ivTitleBarLeftView = null;
        tvTeacherView.setOnClickListener(null);
        tvTeacherView = null;
        tvTeacherTypeView.setOnClickListener(null);
        tvTeacherTypeView = null;
        tvTeacherGenderView.setOnClickListener(null);
        tvTeacherGenderView = null;
        tvGenderView.setOnClickListener(null);
        tvGenderView = null;
        tvProjectView.setOnClickListener(null);
        tvProjectView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
