/*
 * Attaches the widgets of a SettingActivity's layout to the activity's fields and sends clicks on
 * ten of them to the activity's single onClick method. unbind undoes all of this. The constructor
 * looks up each id under the source view, casts it to the field's widget type and assigns it to
 * the target. For each clickable view it also keeps a private reference so that unbind can detach
 * its listener later. unbind may run only once, because it clears target first and a second call
 * throws IllegalStateException.
 */
package com.jalnezo.medical.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the "still bound" flag; unbind reads it
   * and then sets it to null.
   */
  private SettingActivity target;

  /**
   * These ten private fields hold only the views that received a click listener, so unbind can
   * remove each listener; display-only views get no field here.
   */
  private View view2131296516;

  private View view2131296948;

  private View view2131296943;

  private View view2131296960;

  private View view2131296961;

  private View view2131296947;

  private View view2131296954;

  private View view2131296331;

  private View view2131296944;

  private View view2131296967;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id anywhere in the activity's
    // content can be found; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the quoted
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here at bind time rather than later.
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a fast double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same target.onClick and passes the tapped
        // view, which is the only thing that tells the activity which row was pressed.
        target.onClick(v);
      }
    });
    // Display-only: the title text gets no listener, so no private view field is kept for it and
    // unbind only clears the activity's field.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onClick'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "field 'rlModifyPassword' and method 'onClick'");
    target.rlModifyPassword = Utils.castView(view, R.id.rl_modify_password, "field 'rlModifyPassword'", RelativeLayout.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_phone_number, "field 'rlModifyPhoneNumber' and method 'onClick'");
    target.rlModifyPhoneNumber = Utils.castView(view, R.id.rl_modify_phone_number, "field 'rlModifyPhoneNumber'", RelativeLayout.class);
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_new_version, "field 'rlCheckNewVersion' and method 'onClick'");
    target.rlCheckNewVersion = Utils.castView(view, R.id.rl_check_new_version, "field 'rlCheckNewVersion'", RelativeLayout.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The version label is display-only; its clickable parent row rl_check_new_version was bound
    // just above.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Logout is the only clickable widget typed as Button; the other clickable rows are
    // RelativeLayout, except the ImageView title-bar icon.
    view = Utils.findRequiredView(source, R.id.bt_log_out, "field 'btLogout' and method 'onClick'");
    target.btLogout = Utils.castView(view, R.id.bt_log_out, "field 'btLogout'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onClick'");
    target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
    target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    view2131296967 = view;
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
    SettingActivity target = this.target;
    // A second unbind, or one after construction failed partway, reaches here with target null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are nulled, so the activity reference is released even
    // though the field clearing continues on the local copy.
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.rlClearCache = null;
    target.tvCacheSize = null;
    target.rlAboutUs = null;
    target.rlModifyPassword = null;
    target.rlModifyPhoneNumber = null;
    target.rlCheckNewVersion = null;
    target.tvVersionName = null;
    target.rlFeedback = null;
    target.btLogout = null;
    target.rlAgreement = null;
    target.rlPrivacy = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
