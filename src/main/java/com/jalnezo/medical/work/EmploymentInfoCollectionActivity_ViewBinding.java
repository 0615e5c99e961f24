/*
 * Links the activity's fields to the views in its layout by id, and routes taps on the seven
 * clickable views to the activity's single onClick method. The constructors must run after the
 * layout is set, because every view is required and a missing or wrong-typed view fails at once.
 * unbind undoes everything: it clears the activity's fields and detaches every click listener. A
 * second call to unbind throws.
 */
package com.jalnezo.medical.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class EmploymentInfoCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind call is detected.
   */
  private EmploymentInfoCollectionActivity target;

  /**
   * Each of these View fields keeps one clickable view, so that unbind can detach its listener
   * after the activity's own fields have been cleared.
   */
  private View view2131296338;

  private View view2131296516;

  private View view2131297155;

  private View view2131297112;

  private View view2131297116;

  private View view2131297114;

  private View view2131297176;

  @UiThread
  public EmploymentInfoCollectionActivity_ViewBinding(EmploymentInfoCollectionActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmploymentInfoCollectionActivity_ViewBinding(final EmploymentInfoCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message built from the quoted description if the id is absent
    // or the view has a different type.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // Clickable views are first found as plain View and then cast. This keeps the same reference
    // for the listener field while the typed reference goes to the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // The debouncing listener keeps a quick burst of taps from reaching onClick again and again.
    // The captured final target keeps the activity reachable from the view for as long as the
    // listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, because onClick picks its branch by comparing it
        // with the bound fields.
        target.onClick(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_location, "field 'tvCompanyLocation' and method 'onClick'");
    target.tvCompanyLocation = Utils.castView(view, R.id.tv_company_location, "field 'tvCompanyLocation'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyContact = Utils.findRequiredViewAsType(source, R.id.et_company_contact, "field 'etCompanyContact'", EditText.class);
    target.etCompanyContactPhone = Utils.findRequiredViewAsType(source, R.id.et_company_contact_phone, "field 'etCompanyContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'tvCompanyType' and method 'onClick'");
    target.tvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_size, "field 'tvCompanySize' and method 'onClick'");
    target.tvCompanySize = Utils.castView(view, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    EmploymentInfoCollectionActivity target = this.target;
    // Guards against a second unbind, where target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views once the bindings are
    // released.
    target.keyboardLayout = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.etCompanyName = null;
    target.etCompanyCode = null;
    target.tvCompanyLocation = null;
    target.etCompanyAddress = null;
    target.etCompanyContact = null;
    target.etCompanyContactPhone = null;
    target.tvIndustry = null;
    target.etWork = null;
    target.tvPay = null;
    target.tvCompanyType = null;
    target.tvCompanySize = null;
    target.btSubmit = null;

    // Detaching each listener drops the view's reference to the activity that the anonymous
    // listener holds.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
