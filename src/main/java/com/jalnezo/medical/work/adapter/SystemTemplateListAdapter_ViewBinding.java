/*
 * Binds and releases the four row views of a SystemTemplateListAdapter. The constructor looks up
 * the icon, name, size and date views in the source view and stores them in the adapter's matching
 * fields; unbind drops the target and clears those fields again.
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

public class SystemTemplateListAdapter_ViewBinding implements Unbinder {
  private SystemTemplateListAdapter target;

  @UiThread
  public SystemTemplateListAdapter_ViewBinding(SystemTemplateListAdapter target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, which ButterKnife puts in the error
    // raised when a view is missing or of the wrong type.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call throws
    // rather than repeating the clearing.
    SystemTemplateListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the adapter's references to all four row views.
    target.ivPicture = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvDate = null;
  }
}
