/*
 * Connects InternshipLogActivity's annotated fields to views found under a source view, and sends
 * clicks on the back icon, the right title text and the write icon to the activity's onClick.
 * unbind undoes all of it. The constructor runs after the base binding, and unbind clears this
 * class's fields before it calls the base unbind. Each lookup is required, so a missing id or a
 * view of the wrong type fails at bind time with the field's name in the message.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity_ViewBinding;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class InternshipLogActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private InternshipLogActivity target;

  /**
   * Kept so unbind can remove the listeners it set.
   */
  private View ivTitleBarLeftView;
  private View tvTitleBarRightView;
  private View ivWriteView;

  @UiThread
  public InternshipLogActivity_ViewBinding(InternshipLogActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipLogActivity_ViewBinding(final InternshipLogActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener drops a repeat click that comes in before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick can tell the three views apart by identity.
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onClick'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_write, "field 'ivWrite' and method 'onClick'");
    target.ivWrite = Utils.castView(view, R.id.iv_write, "field 'ivWrite'", ImageView.class);
    ivWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternshipLogActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.calendarLayout = null;
    target.tvYearMonth = null;
    target.calendarView = null;
    target.tvState = null;
    target.ivWrite = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    ivWriteView.setOnClickListener(null);
    ivWriteView = null;

    super.unbind();
  }
}
