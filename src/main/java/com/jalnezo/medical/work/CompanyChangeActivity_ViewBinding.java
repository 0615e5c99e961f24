/*
 * Connects the activity's layout views to its fields, routes clicks on six of them to its onClick
 * method, and undoes all of this in unbind. The constructor looks up each id in a source view and
 * fails with a message naming the field if the view is missing or of the wrong type. Views that
 * also take clicks are kept in their own fields so unbind can remove their listeners. After
 * unbind, the target and all of its view fields are null, and a second unbind call throws.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class CompanyChangeActivity_ViewBinding implements Unbinder {
  private CompanyChangeActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can detach their
   * listeners after the target's references are cleared.
   */
  private View viewTitleBarLeft;

  private View viewLoadDataLayout;

  private View viewLocation;

  private View viewIndustry;

  private View viewPay;

  private View viewSubmit;

  @UiThread
  public CompanyChangeActivity_ViewBinding(CompanyChangeActivity target) {
    // Binding from the activity searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyChangeActivity_ViewBinding(final CompanyChangeActivity target, View source) {
    this.target = target;

    View view;
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Uses two steps, findRequiredView then castView, because the untyped view is also stored in
    // viewTitleBarLeft for unbind; the description names both the field and the onClick method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // target.onClick, which tells the views apart by identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    viewLoadDataLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvReasonNumber = Utils.findRequiredViewAsType(source, R.id.tv_reason_number, "field 'tvReasonNumber'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    viewIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyContactName = Utils.findRequiredViewAsType(source, R.id.et_company_contact_name, "field 'etCompanyContactName'", EditText.class);
    target.etCompanyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_company_contact_phone, "field 'etCompanyContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewSubmit = view;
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
    CompanyChangeActivity target = this.target;
    // Clearing this.target first makes any later unbind call fail here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardLayout = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.svContent = null;
    target.tvAddress = null;
    target.mapView = null;
    target.etReason = null;
    target.tvReasonNumber = null;
    target.etCompanyName = null;
    target.tvLocation = null;
    target.etCompanyAddress = null;
    target.tvIndustry = null;
    target.etWork = null;
    target.tvPay = null;
    target.etCompanyContactName = null;
    target.etCompanyContactPhone = null;
    target.btSubmit = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewLoadDataLayout.setOnClickListener(null);
    viewLoadDataLayout = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewIndustry.setOnClickListener(null);
    viewIndustry = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
