/*
 * Shows one month of internship attendance: a calendar marks each day by its sign-in state, and a
 * pie chart shows the share of normal, late and remaining days, with the check-in rate in its
 * centre. The shown year and month live in mYear and mMonth. initCalendarView sets them from the
 * calendar, and every month change replaces them and sends a request for that month's first to
 * last day. The presenter answers through getInternshipStatisticsSuccess, which redraws the chart
 * and the day marks, or through requestFailure, which shows the error state; tapping the load
 * layout then repeats the request. Tapping a day marked normal or late opens the sign-in detail
 * page with that day's record.
 */
package com.jalnezo.medical.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.mine.mvp.model.InternshipStatisticsModel;
import com.jalnezo.medical.mine.mvp.presenter.InternshipStatisticsPresenter;
import com.jalnezo.medical.mine.mvp.view.InternshipStatisicsView;
import com.jalnezo.medical.widget.piechart.PieChart;
import com.jalnezo.medical.widget.piechart.PieData;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 实习统计页
 */
@Route(path = "/app/internship_statistics")
public class InternshipStatisticsActivity extends MvpActivity<InternshipStatisticsPresenter> implements InternshipStatisicsView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.pie_chart)
    PieChart pieChart;

    /**
     * Day marks keyed by each Calendar's toString. The map is created on the first result and
     * cleared, not replaced, on later ones.
     */
    private Map<String, Calendar> calendarMap;
    /**
     * Year and one-based month of the shown page, held as strings. sendRequest parses them, so
     * initCalendarView must set them before any request is sent.
     */
    private String mYear;
    private String mMonth;

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_statistics;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pairs the content layout with the load layout, whose showSuccess and showError are
        // called when a result or failure arrives.
        loadDataLayout.setBindView(llContent);
        initTitleView();
        initCalendarView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.internship_statistics);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initCalendarView() {
        mYear = String.valueOf(calendarView.getCurYear());
        // Months from the calendar view are one-based here and in onMonthChange; sendRequest
        // subtracts one for java.util.Calendar.
        mMonth = String.valueOf(calendarView.getCurMonth());
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mYear = String.valueOf(year);
                mMonth = String.valueOf(month);
                tvYearMonth.setText(String.format(getString(R.string.s_year_s_month), mYear, mMonth));
                // Scrolling with ivLast or ivNext also lands here, so every page change refreshes
                // the label and fetches that month.
                sendRequest();
            }
        });
        tvYearMonth.setText(String.format(getString(R.string.s_year_s_month), mYear, mMonth));
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.ll_content, R.id.iv_last, R.id.iv_next})
    public void onClick(View v) {
        // Views are matched by identity with the bound fields. A tap on llContent is accepted but
        // does nothing.
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(loadDataLayout)) {
            // Tapping the load layout, for example in its error state, repeats the request for the
            // current month.
            sendRequest();
        } else if (v.equals(ivLast)) {
            calendarView.scrollToPre();
        } else if (v.equals(ivNext)) {
            calendarView.scrollToNext();
        } else if (v.equals(llContent)) {

        }
    }

    /**
     * Builds the month's bounds as yyyy-MM-dd strings. For month 2, MONTH is set to 1 because
     * java.util.Calendar counts from 0, and DATE 1 gives the first day. Adding one month and
     * subtracting one day then lands on the last day, 28 or 29 depending on the year. DATE is set
     * to 1 before the month is added so the roll starts from a day every month has.
     */
    private void sendRequest() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, Integer.valueOf(mYear));
        calendar.set(java.util.Calendar.MONTH, Integer.valueOf(mMonth) - 1);
        calendar.set(java.util.Calendar.DATE, 1);
        String milliseconds = String.valueOf(calendar.getTime().getTime());
        String startDate = DateUtils.stampToStrDate(milliseconds, "yyyy-MM-dd");
        calendar.add(java.util.Calendar.MONTH, 1);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        milliseconds = String.valueOf(calendar.getTime().getTime());
        String endDate = DateUtils.stampToStrDate(milliseconds, "yyyy-MM-dd");
        Log.e("Year_Month====", startDate + "===" + endDate);
        mvpPresenter.getInternshipStatistics(startDate, endDate);
    }

    @Override
    public void getInternshipStatisticsSuccess(InternshipStatisticsModel.Object result) {
        loadDataLayout.showSuccess();

        // The chart is drawn from the counts, then the calendar marks from the day list.
        updatePieChartUI(result.getRed(), result.getGreen(), result.getYellow(), result.getWorkingday(), result.getCheckinRate());
        updateCalendarView(result.getList());
    }

    @Override
    public void requestFailure(int status, String message) {
        super.requestFailure(status, message);
        loadDataLayout.showError();
    }

    /**
     * With working days there are three slices. Green and yellow are percentages of workingday
     * rounded to one decimal, and the third is 100 minus checkinRate. Example: green 15, yellow 3,
     * workingday 20 and checkinRate 90 give 75.0, 15.0 and 10.0. With zero working days a single
     * grey slice of 100 is drawn, so nothing is divided by zero.
     */
    private void updatePieChartUI(int red, int green, int yellow, int workingday, float checkinRate) {
        List<PieData> datas = new ArrayList<>();
        float[] floats = null;
        int[] colors = null;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (workingday != 0) {
            floats = new float[]{
                    Float.valueOf(decimalFormat.format(green / (float) workingday * 100)),
                    Float.valueOf(decimalFormat.format(yellow / (float) workingday * 100)),
                    100 - checkinRate};
            colors = new int[]{getResources().getColor(R.color.green_28),
                    getResources().getColor(R.color.yellow_FF),
                    getResources().getColor(R.color.red_FF)};
        } else {
            floats = new float[]{100};
            colors = new int[]{getResources().getColor(R.color.gray_99)};
        }

        // floats and colors are always built with equal lengths, so index i pairs each slice with
        // its colour.
        for (int i = 0; i < floats.length; i++) {
            PieData pieData = new PieData();
            pieData.setValue(floats[i]);
            pieData.setColor(colors[i]);
            datas.add(pieData);
        }
        pieChart.setPieData(datas);

        // The centre text uses the same one-decimal format, so 90 shows as 90.0%. invalidate then
        // redraws the chart with the new data.
        pieChart.setName(decimalFormat.format(checkinRate) + "%");
        pieChart.setStartAngle(90);
        pieChart.setCenterTextColor(getResources().getColor(R.color.gray_66));
        pieChart.invalidate();
    }

    /**
     * Turns each sign-in into a calendar mark whose scheme text is the stat and whose colour
     * follows the state. It then installs the marks and a new select listener that closes over
     * this result's list, so taps look up the latest data.
     */
    private void updateCalendarView(final List<InternshipStatisticsModel.SignIn> signInList) {
        if (calendarMap == null) {
            calendarMap = new HashMap<>();
        } else {
            calendarMap.clear();
        }
        // color keeps its value across iterations. A stat other than -1 to 2 reuses the previous
        // entry's colour, or white for the first entry.
        int color = ContextCompat.getColor(mActivity, R.color.white);
        for (InternshipStatisticsModel.SignIn signIn : signInList) {
            Calendar calendar = new Calendar();
            calendar.setYear(signIn.getYear());
            calendar.setMonth(signIn.getMonth());
            calendar.setDay(signIn.getDay());
            // sign-in state: -1 absent, 0 not signed in, 1 normal, 2 late
            if (signIn.getStat() == -1) {
                color = ContextCompat.getColor(mActivity, R.color.red_FF);
            } else if (signIn.getStat() == 0) {
                color = ContextCompat.getColor(mActivity, R.color.white);
            } else if (signIn.getStat() == 1) {
                color = ContextCompat.getColor(mActivity, R.color.green_28);
            } else if (signIn.getStat() == 2) {
                color = ContextCompat.getColor(mActivity, R.color.yellow_FF);
            }
            calendar.setScheme(String.valueOf(signIn.getStat()));
            calendar.setSchemeColor(color);
            // An entry with the same key overwrites an earlier one, leaving one mark per key.
            calendarMap.put(calendar.toString(), calendar);
        }
        calendarView.setSchemeDate(calendarMap);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    // Zero-pads day and month so the string matches the yyyy-MM-dd form of the
                    // record dates; month 3, day 5 becomes ...-03-05.
                    String day = calendar.getDay() > 9 ? String.valueOf(calendar.getDay()) : "0" + String.valueOf(calendar.getDay());
                    String month = calendar.getMonth() > 9 ? String.valueOf(calendar.getMonth()) : "0" + String.valueOf(calendar.getMonth());
                    String calendarStr = calendar.getYear() + "-" + month + "-" + day;
                    Bundle bundle = new Bundle();
                    // Only marked days whose scheme is above 0 open details, which means stat 1 or
                    // 2. Unmarked days have an empty scheme, and absent or unsigned days are
                    // skipped.
                    if (!TextUtils.isEmpty(calendar.getScheme())) {
                        if (Integer.valueOf(calendar.getScheme()) > 0) {
                            for (InternshipStatisticsModel.SignIn signIn : signInList) {
                                if (calendarStr.equals(DateUtils.convertToString(signIn.getStrDate(), "yyyy-MM-dd"))) {
                                    bundle.putSerializable("sign_in_info", signIn);
                                    pushActivity("/app/sign_in_info", bundle);
                                    // Stops at the first matching record so only one detail page
                                    // is pushed.
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
    }
}
