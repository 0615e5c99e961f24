/*
 * Connects InternshipStatisticsActivity's annotated fields and click handler to views in its
 * layout, and removes those connections in unbind. The constructor looks up each view by id under
 * the source view. The five clickable views also get a debouncing listener that calls
 * target.onClick, and they are kept in fields so unbind can remove those listeners. unbind may run
 * once: it clears the target reference first, then nulls every bound field and detaches each
 * listener.
 */
package com.jalnezo.medical.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnezo.medical.R;
import com.jalnezo.medical.widget.piechart.PieChart;
import com.haibin.calendarview.CalendarView;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * description: 实习统计
 */
public class InternshipStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null means the bindings have already been released.
     */
    private InternshipStatisticsActivity target;

    /**
     * Clickable views, held only so unbind can detach their listeners.
     */
    private View view2131296516;
    private View view2131296583;
    private View view2131296499;
    private View view2131296503;
    private View view2131296551;

    @UiThread
    public InternshipStatisticsActivity_ViewBinding(InternshipStatisticsActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternshipStatisticsActivity_ViewBinding(final InternshipStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its error message quotes the
        // description string.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
        target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
        view2131296516 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before passing the view to
        // target.onClick, which tells the sources apart by identity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A view with no click handler is looked up and cast in one step and not kept, since
        // unbind has no listener to remove from it.
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.load_data_layout, "field 'loadDataLayout' and method 'onClick'");
        target.loadDataLayout = Utils.castView(view, R.id.load_data_layout, "field 'loadDataLayout'", LoadDataLayout.class);
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onClick'");
        target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The calendar and the chart are only bound here; the activity sets them up in initView
        // and on each result.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternshipStatisticsActivity target = this.target;
        // A second unbind throws rather than clearing twice. @CallSuper requires any override to
        // call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarLeft = null;
        target.tvTitleBarTitle = null;
        target.loadDataLayout = null;
        target.llContent = null;
        target.ivLast = null;
        target.tvYearMonth = null;
        target.ivNext = null;
        target.calendarView = null;
        target.pieChart = null;

        // With its listener detached, a later click on a view no longer reaches the released
        // activity's onClick.
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
    }
}
