/*
 * Binds and releases the four row views of a VideoCourseListAdapter. The constructor finds the
 * picture, title, author and course-count views in the source view and assigns them to the
 * adapter's fields; unbind drops the target and clears those same fields.
 */
package com.jalnezo.medical.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;

public class VideoCourseListAdapter_ViewBinding implements Unbinder {
  private VideoCourseListAdapter target;

  @UiThread
  public VideoCourseListAdapter_ViewBinding(VideoCourseListAdapter target, View source) {
    this.target = target;

    // A missing view or one of another type makes findRequiredViewAsType fail, with the quoted
    // field name in its message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled before the views are cleared, so unbind works once and
    // throws on any later call.
    VideoCourseListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the adapter's hold on all four views.
    target.ivPicture = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvCourseNumber = null;
  }
}
