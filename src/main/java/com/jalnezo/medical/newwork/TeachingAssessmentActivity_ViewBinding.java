/*
 * Binds the views of TeachingAssessmentActivity by resource id. It routes clicks on four of them
 * to the activity's onClick, and unbind clears it all again. The constructor fills the activity's
 * fields and keeps its own references to the clickable views. Those references let unbind remove
 * the listeners after the activity's fields are nulled.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class TeachingAssessmentActivity_ViewBinding implements Unbinder {
  private TeachingAssessmentActivity target;

  /**
   * References kept only so that unbind can detach the click listeners.
   */
  private View ivTitleBarLeftView;
  private View loadDataLayoutView;
  private View btCopyView;
  private View ivQrCodeView;

  @UiThread
  public TeachingAssessmentActivity_ViewBinding(TeachingAssessmentActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingAssessmentActivity_ViewBinding(final TeachingAssessmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, naming the field and method in its message.
    // castView then checks that the view has the declared type before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener passes the clicked view to onClick. The activity tells its views
    // apart by identity, so the same view object must be stored in the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    loadDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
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
    TeachingAssessmentActivity target = this.target;
    // A second unbind call throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.scrollView = null;
    target.btCopy = null;
    target.tvContent = null;
    target.ivQrCode = null;

    // Listeners are cleared so that the stored views no longer hold the anonymous listeners, which
    // capture the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    loadDataLayoutView.setOnClickListener(null);
    loadDataLayoutView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
  }
}
