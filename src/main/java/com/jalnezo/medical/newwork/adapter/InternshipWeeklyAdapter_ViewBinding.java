/*
 * Attaches InternshipWeeklyAdapter's ten view fields to the matching views under a source View and
 * detaches them in unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * when the id is missing or the view is not of the stated class, naming the field in its message.
 * unbind drops its own reference before setting the fields to null, and a second call throws
 * IllegalStateException.
 */
package com.jalnezo.medical.newwork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class InternshipWeeklyAdapter_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until the first unbind. A null here tells a repeated
     * unbind apart from the first one.
     */
    private InternshipWeeklyAdapter target;

    @UiThread
    public InternshipWeeklyAdapter_ViewBinding(InternshipWeeklyAdapter target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // llLike and cbLike are separate views. The adapter puts the click listener on llLike and
        // only changes the checked state of cbLike.
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvReviewerNumber = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_number, "field 'tvReviewerNumber'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternshipWeeklyAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are reset. Any later unbind call then fails
        // at the null check above instead of running again.
        this.target = null;

        target.tvDate = null;
        target.tvContent = null;
        target.llLike = null;
        target.cbLike = null;
        target.tvLike = null;
        target.tvReviewerNumber = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvDepartment = null;
        target.tvVisible = null;
    }
}
