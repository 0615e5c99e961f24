/*
 * Connects the video course screen's views to its fields and click handler, and later undoes that
 * link. The constructor looks up each view by id under the given root, assigns it to the activity
 * field, and sends clicks on the back button, the college row and the load-data layout to the
 * activity's single onClick. It keeps the clickable views so that unbind can remove their
 * listeners after it has cleared the activity's fields.
 */
package com.jalnezo.medical.work.course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity_ViewBinding;

public class VideoCourseListActivity_ViewBinding extends MvpListActivity_ViewBinding {

    /**
     * Activity being bound. unbind sets this to null, and that is how a second unbind is detected.
     */
    private VideoCourseListActivity target;

    /**
     * Views that have click listeners are kept here so unbind can still reach them after the
     * activity's fields are nulled.
     */
    private View ivTitleBarLeftView;
    private View llCollegeView;
    private View loadDataLayoutView;

    @UiThread
    public VideoCourseListActivity_ViewBinding(VideoCourseListActivity target) {
        // Binds against the window's decor view, so every id looked up below must be found within
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCourseListActivity_ViewBinding(final VideoCourseListActivity target, View view) {
        // The base binding runs first and binds the inherited list views.
        super(target, view);

        this.target = target;

        target.tvTitleBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);

        View iv_title_bar_left = Utils.findRequiredView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(iv_title_bar_left, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        this.ivTitleBarLeftView = iv_title_bar_left;
        // Each listener forwards the clicked view to the one onClick; the debouncing base ignores
        // rapid repeat taps.
        iv_title_bar_left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View ll_college = Utils.findRequiredView(view, R.id.ll_college, "field 'llCollege' and method 'onClick'");
        target.llCollege = Utils.castView(ll_college, R.id.ll_college, "field 'llCollege'", LinearLayout.class);
        this.llCollegeView = ll_college;
        ll_college.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tvCollege = Utils.findRequiredViewAsType(view, R.id.tv_college, "field 'tvCollege'", TextView.class);

        // load_data_layout is looked up only to attach its click listener; no activity field is
        // set here.
        View load_data_layout = Utils.findRequiredView(view, R.id.load_data_layout, "method 'onClick'");
        this.loadDataLayoutView = load_data_layout;
        load_data_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {

        VideoCourseListActivity target = this.target;

        // A second unbind finds target null and fails at once instead of touching cleared views.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTitleBarTitle = null;
        target.ivTitleBarLeft = null;
        target.llCollege = null;
        target.tvCollege = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        this.ivTitleBarLeftView.setOnClickListener(null);
        this.ivTitleBarLeftView = null;
        this.llCollegeView.setOnClickListener(null);
        this.llCollegeView = null;
        this.loadDataLayoutView.setOnClickListener(null);
        this.loadDataLayoutView = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
