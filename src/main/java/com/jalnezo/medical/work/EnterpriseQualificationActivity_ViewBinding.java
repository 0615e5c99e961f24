/*
 * Connects EnterpriseQualificationActivity's annotated fields to views found by id in a root view,
 * and wires five of them to the activity's onClick. The constructor looks up each required view,
 * casts it, and assigns it to the target field. For each clickable view it also keeps a private
 * reference and installs a debouncing listener that forwards the click. unbind clears every target
 * field, removes those listeners and drops the references. A second call to unbind throws, because
 * the target is already null.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;

public class EnterpriseQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EnterpriseQualificationActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it installed.
   */
  private View ivTitleBarLeftView;
  private View tvIndustryView;
  private View tvCompanyTypeView;
  private View tvCompanySizeView;
  private View btSubmitView;

  @UiThread
  public EnterpriseQualificationActivity_ViewBinding(EnterpriseQualificationActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseQualificationActivity_ViewBinding(final EnterpriseQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing or the view is not
    // of the expected type.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Clickable views are found and cast in two steps, so the raw View can be stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, then calls the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    tvIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'tvCompanyType' and method 'onClick'");
    target.tvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    tvCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_size, "field 'tvCompanySize' and method 'onClick'");
    target.tvCompanySize = Utils.castView(view, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    tvCompanySizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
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
    EnterpriseQualificationActivity target = this.target;
    // Guards against a second unbind, after the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardLayout = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.etCompanyName = null;
    target.tvIndustry = null;
    target.tvCompanyType = null;
    target.tvCompanySize = null;
    target.etCompanyCode = null;
    target.recyclerView = null;
    target.btSubmit = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
    tvCompanyTypeView.setOnClickListener(null);
    tvCompanyTypeView = null;
    tvCompanySizeView.setOnClickListener(null);
    tvCompanySizeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
