/*
 * Connects SummaryDetailActivity's annotated view fields to the views in its layout, and routes
 * taps on four of those views to the activity's single onClick method. The constructor looks up
 * each view by id under a root view, casts it to the field's type and assigns it. For the four
 * clickable views it also keeps the view in a private field and installs a debouncing listener.
 * unbind reverses this: it clears the activity's fields, then detaches and forgets those four
 * listeners, and a second call throws.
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

public class SummaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SummaryDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove the listeners installed on them; each one pairs
   * with one setOnClickListener call in the constructor.
   */
  private View leftClickView;
  private View deleteClickView;
  private View rlLikeClickView;
  private View rlReviewClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  @UiThread
  public SummaryDetailActivity_ViewBinding(SummaryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's findRequiredView throws if the id is not found under
   * source, and castView throws if the view is not of the expected class, so dropping or retyping
   * any of these ids in the layout breaks construction.
   */
  @UiThread
  public SummaryDetailActivity_ViewBinding(final SummaryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    // For a clickable view the raw View is fetched once, then cast for the field, remembered for
    // unbind and given a listener; the description string names both the field and the method so a
    // lookup failure names them.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    leftClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onClick, and the
    // activity tells which view fired from the View it is passed.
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
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    // vLine is stored as a plain View, so no cast is done.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'llReviews'", LinearLayout.class);
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onClick'");
    target.rlReview = Utils.castView(view, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    rlReviewClickView = view;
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
    SummaryDetailActivity target = this.target;
    // A repeated unbind finds target already null and throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardLayout = null;
    target.ivTitleBarLeft = null;
    target.tvTitleBarTitle = null;
    target.loadDataLayout = null;
    target.rlContent = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvVisible = null;
    target.tvContent = null;
    target.tvDepartment = null;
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

    // Listeners are removed after the fields are cleared; each anonymous listener captures the
    // activity, so detaching them drops the views' references back to it.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    rlLikeClickView.setOnClickListener(null);
    rlLikeClickView = null;
    rlReviewClickView.setOnClickListener(null);
    rlReviewClickView = null;
  }
}
