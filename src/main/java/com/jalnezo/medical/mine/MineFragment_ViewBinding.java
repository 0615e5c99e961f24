/*
 * Binds MineFragment's annotated fields to views in the inflated layout and wires five clickable
 * views to the fragment's onClick. References to those five views are kept so unbind can detach
 * their listeners. The constructor must run after the layout exists, and unbind may run only once
 * per binding.
 */
package com.jalnezo.medical.mine;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * butterknife 绑定
 */

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private MineFragment target;

    /**
     * These five views are the ones given click listeners; they are held only so unbind can remove
     * those listeners.
     */
    private View view2131296516;
    private View view2131297216;
    private View view2131297178;
    private View view2131296520;
    private View view2131297157;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the id is absent, and its message names the field
        // and method affected, so a layout change shows up here rather than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        // castView checks that the found view is an ImageView before it is assigned to the field.
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view2131296516 = view;
        // The click is forwarded with the clicked view itself, which onClick compares against the
        // bound fields to choose a branch. DebouncingOnClickListener drops a second click that
        // arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which finds and casts in one
        // step and fails the same way if the id is absent.
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
        target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_internship_statistics, "field 'tvInternshipStatistics' and method 'onClick'");
        target.tvInternshipStatistics = Utils.castView(view, R.id.tv_internship_statistics, "field 'tvInternshipStatistics'", TextView.class);
        view2131297157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_change, "field 'tvPhoneChange' and method 'onClick'");
        target.tvPhoneChange = Utils.castView(view, R.id.tv_phone_change, "field 'tvPhoneChange'", TextView.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onClick'");
        target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        view2131296520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUniversityName = Utils.findRequiredViewAsType(source, R.id.tv_university_name, "field 'tvUniversityName'", TextView.class);
        target.tvCollegeName = Utils.findRequiredViewAsType(source, R.id.tv_college_name, "field 'tvCollegeName'", TextView.class);
        target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
        target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws, so it cannot silently run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field, so the fragment no longer holds views from the destroyed
        // layout.
        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.tvTitleBarRight = null;
        target.refreshLayout = null;
        target.tvInternshipStatistics = null;
        target.tvPhoneChange = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvUniversityName = null;
        target.tvCollegeName = null;
        target.tvSpecialty = null;
        target.tvGrade = null;
        target.tvHomeAddress = null;
        target.llCompanyInfo = null;
        target.tvCompanyName = null;
        target.tvWork = null;
        target.tvSalary = null;
        target.tvCompanyAddress = null;
        target.llContact = null;
        target.rvContact = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // anonymous listener; each reference is then dropped.
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297157.setOnClickListener(null);
        view2131297157 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131296520.setOnClickListener(null);
        view2131296520 = null;
    }
}
