/*
 * Binds the internship log detail screen's widget fields to views looked up by id under a source
 * view, and sends clicks on four of them to the activity's single onClick. Each required lookup
 * throws when its id is missing, naming the field in the message. Clicks pass through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat taps. The four clickable views
 * are kept in fields so unbind can detach their listeners after nulling every bound field. A
 * second unbind call throws.
 */
package com.jalnezo.medical.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class InternshipLogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private InternshipLogDetailActivity target;

  /**
   * This and the next three View fields keep the views that received click listeners, so unbind
   * can remove them later.
   */
  private View view7f090104;

  private View view7f090362;

  private View view7f0902bd;

  private View view7f0902c8;

  @UiThread
  public InternshipLogDetailActivity_ViewBinding(InternshipLogDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternshipLogDetailActivity_ViewBinding(final InternshipLogDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its type in one step, throwing if the id is
    // absent or the class does not match.
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    // Clickable views are found first and then cast, so the same View can be both stored in the
    // field and given a listener; the message names both field and method.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    view7f090104 = view;
    // The activity gets the tapped view itself and must tell the back arrow, delete, like and
    // review sources apart by comparing views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.tvEmployer = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.llPatient = Utils.findRequiredViewAsType(source, R.id.ll_patient, "field 'llPatient'", LinearLayout.class);
    target.tvPatientId = Utils.findRequiredViewAsType(source, R.id.tv_patient_id, "field 'tvPatientId'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvPatientGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_gender, "field 'tvPatientGender'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    // Bound as a plain View, so no cast is done.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'llReviews'", LinearLayout.class);
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The like checkbox has no listener of its own; taps on the like row go through rlLike's
    // listener instead.
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onClick'");
    target.rlReview = Utils.castView(view, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternshipLogDetailActivity target = this.target;
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // null its view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.keyboardLayout = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.rlContent = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvVisible = null;
    target.tvEmployer = null;
    target.tvDepartment = null;
    target.tvProject = null;
    target.llPatient = null;
    target.tvPatientId = null;
    target.tvPatientAge = null;
    target.tvPatientGender = null;
    target.tvContent = null;
    target.rvPicture = null;
    target.tvTeacher = null;
    target.tvDelete = null;
    target.llOperate = null;
    target.llLike = null;
    target.rvLike = null;
    target.vLine = null;
    target.llReviews = null;
    target.rvReviews = null;
    target.etReview = null;
    target.rlLike = null;
    target.cbLike = null;
    target.tvLike = null;
    target.rlReview = null;
    target.tvRelease = null;

    // Removing listeners drops the anonymous DebouncingOnClickListener instances, which capture
    // the activity, before the view fields are nulled.
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
  }
}
