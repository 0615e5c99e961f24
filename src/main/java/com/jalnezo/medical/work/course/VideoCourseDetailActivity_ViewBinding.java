/*
 * Looks up each view of the activity's layout by id, stores it in the matching activity field, and
 * makes five of them forward clicks to the activity's onClick. The constructor does all of the
 * binding. unbind clears the fields and the listeners, and may run only once. A missing id or a
 * view of the wrong type makes the lookup throw, and the message names the field.
 */
package com.jalnezo.medical.work.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.jalnezo.medical.widget.videoplayer.MyJzvdStd;
import com.youcheng.publiclibrary.widget.ExpandableTextView;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

public class VideoCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private VideoCourseDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity fields
   * have been cleared.
   */
  private View viewTitleBarLeft;

  private View viewLoadData;

  private View viewCover;

  private View viewLike;

  private View viewReview;

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(VideoCourseDetailActivity target) {
    // Without a given root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDetailActivity_ViewBinding(final VideoCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    // The plain lookup keeps a View reference for the listener, and castView then checks the type
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    viewTitleBarLeft = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks from any bound view until it
    // re-enables itself on a later main-thread message, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
    target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
    viewLoadData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.n_sv, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onClick'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.myJzVideo = Utils.findRequiredViewAsType(source, R.id.my_jz_video, "field 'myJzVideo'", MyJzvdStd.class);
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'llReviews'", LinearLayout.class);
    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", RecyclerView.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", CheckBox.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onClick'");
    target.rlReview = Utils.castView(view, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseDetailActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer points at the views after unbinding.
    target.keyboardLayout = null;
    target.tvTitleBarTitle = null;
    target.ivTitleBarLeft = null;
    target.loadDataLayout = null;
    target.rlContent = null;
    target.nestedScrollView = null;
    target.rlCover = null;
    target.ivCover = null;
    target.tvCourseTitle = null;
    target.tvCourseNumber = null;
    target.expandableTextView = null;
    target.recyclerView = null;
    target.myJzVideo = null;
    target.llReviews = null;
    target.rvReviews = null;
    target.etReview = null;
    target.rlLike = null;
    target.cbLike = null;
    target.tvLike = null;
    target.rlReview = null;
    target.tvRelease = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // to the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewLoadData.setOnClickListener(null);
    viewLoadData = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewReview.setOnClickListener(null);
    viewReview = null;
  }
}
