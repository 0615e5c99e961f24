/*
 * Binds the teacher-selection screen's views to its fields and routes clicks on the back icon, the
 * add icon and the load-state layout to its onClick, after the list base class binds its own views
 * in super. The constructor looks up each required view in the given root and keeps the three
 * clickable views so unbind can later detach their listeners. unbind clears the fields and
 * listeners, then calls the base unbind, and may run only once.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity_ViewBinding;

public class SelectTeacherActivity_ViewBinding extends MvpListActivity_ViewBinding {
  /**
   * The bound activity; it becomes null in unbind, which is how a second unbind call is detected.
   */
  private SelectTeacherActivity target;

  private View view2131296583;

  private View view2131296486;

  private View view2131296516;

  @UiThread
  public SelectTeacherActivity_ViewBinding(SelectTeacherActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTeacherActivity_ViewBinding(final SelectTeacherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view2131296516 = view;
    // The debouncing listener filters out rapid repeat clicks before passing the clicked view to
    // onClick, which tells the buttons apart by comparing it with its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.etTeacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'etTeacher'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addlayout, "field 'addLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.load_data_layout, "method 'onClick'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTeacherActivity target = this.target;
    // A repeat call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.etTeacher = null;
    target.ivAdd = null;
    target.addLayout = null;

    // Listeners are removed from the kept views so they no longer call into the released activity.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    super.unbind();
  }
}
