/*
 * Shows a user's internship log entries for one calendar day in a paged, pull-to-refresh list,
 * marks the days of the visible month that have entries, and lets the user start a new log of a
 * chosen type. Requests go out through the presenter: onRefresh and onLoadMode ask for the day in
 * mCurrentDate, and sendRequest asks for the whole month in mYear and mMonth. Results come back
 * through the InternshipLogView callbacks. mItemType must be read from the launching intent before
 * any request, because every request reads its department id. The write button is made visible
 * only when checkDiaryRight receives a nonzero right, and its dialog needs typeList from the
 * type-list response.
 */
package com.jalnezo.medical.newwork;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.InternshipLogAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModelItem;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipLogPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipLogView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.widget.dialog.LogTypeDialog;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the screen under this path so it can be opened by path, the same way this class opens
 * other screens with pushActivity.
 */
@Route(path = "/app/work/internship_log")
public class InternshipLogActivity extends MvpListActivity<InternshipLogPresenter, InternshipLogModelItem> implements InternshipLogView, InternshipLogAdapter.Callback {


    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_write)
    ImageView ivWrite;

    /**
     * Day shown in the list, formatted with s_year_s_month_s_day; initCalendarView sets it to
     * today and each tapped day replaces it.
     */
    private String mCurrentDate = "";
    /**
     * Year and 1-based month of the calendar page on screen, kept as strings; sendRequest parses
     * them back to int.
     */
    private String mYear;
    private String mMonth;
    private String mTitle = "";
    /**
     * Stays null unless the intent bundle carries item_type; onRefresh, onLoadMode and sendRequest
     * dereference it.
     */
    private WorkModel.ItemType mItemType = null;
    /**
     * Reused across months and keyed by the library Calendar's toString().
     */
    private Map<String, Calendar> calendarMap;//日历列表

    /**
     * Stays null until a non-empty type list arrives; until then tapping the write icon does
     * nothing.
     */
    private List<InternshipPlanTypeModel.XmlbInfo> typeList;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Seeds mYear, mMonth and mCurrentDate with today, which the first refresh and month
        // request read.
        initCalendarView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_log;
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // Extras are nested under the key "bundle"; without it mTitle stays "" and mItemType
            // stays null.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mItemType = (WorkModel.ItemType) bundle.getSerializable("item_type");   //获取对应的type
            }
        }
        initTitleView();
        mvpPresenter.checkDiaryRight(); //检查是否有权限
        // Types are fetched for the logged-in account; the answer lands in
        // getOutlineTypeListSuccess.
        mvpPresenter.getTypeList(LoginAccountInfo.getInstance().load().getId());    //用户强化、病历、技能数据
        // Starts the day-list load for today's mCurrentDate.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText(R.string.all_log);
    }

    private void initCalendarView() {
        mYear = String.valueOf(calendarView.getCurYear());
        mMonth = String.valueOf(calendarView.getCurMonth());
        String day = String.valueOf(calendarView.getCurDay());
        // Selectable days run from the first day of 2015 to today, so no future day can be picked;
        // out-of-range taps reach the empty onCalendarOutOfRange.
        calendarView.setRange(2015, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

        mCurrentDate = String.format(mActivity.getString(R.string.s_year_s_month_s_day), mYear, mMonth, day);
        /*单选模式*/
        calendarView.setSelectSingleMode();
        //月份改变时
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Paging months changes only the header and the day markers; mCurrentDate and the
                // list keep the previously chosen day.
                mYear = String.valueOf(year);
                mMonth = String.valueOf(month);
                tvYearMonth.setText(String.format(getString(R.string.year_month_ss), mYear, mMonth));
                sendRequest();
            }
        });
        //显示当前年月
        tvYearMonth.setText(String.format(getString(R.string.year_month_ss), mYear, mMonth));
        //月视图与周视图切换时
        calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                // The icon and hint name the gesture that switches to the other view.
                if (isMonthView) {
                    Drawable tvStateDrawable = getResources().getDrawable(R.mipmap.icon_week_up);
                    tvStateDrawable.setBounds(0, 0,
                            tvStateDrawable.getMinimumWidth(), tvStateDrawable.getMinimumHeight());
                    tvState.setCompoundDrawables(tvStateDrawable, null, null, null);
                    tvState.setText(getResources().getString(R.string.pull_up_to_switch_week_calendar));
                } else {
                    Drawable tvStateDrawable = getResources().getDrawable(R.mipmap.icon_month_down);
                    tvStateDrawable.setBounds(0, 0,
                            tvStateDrawable.getMinimumWidth(), tvStateDrawable.getMinimumHeight());
                    tvState.setCompoundDrawables(tvStateDrawable, null, null, null);
                    tvState.setText(getResources().getString(R.string.drop_down_to_switch_month_calendar));
                }
            }
        });
        //点月日历中某一天
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    // Tapping a day changes only mCurrentDate; mYear and mMonth, the month used
                    // by sendRequest, are left unchanged.
                    String year = String.valueOf(calendar.getYear());
                    String month = String.valueOf(calendar.getMonth());
                    String day = String.valueOf(calendar.getDay());
                    mCurrentDate = String.format(mActivity.getString(R.string.s_year_s_month_s_day), year, month, day);
                    // 重新请求数据
                    refreshLayout.autoRefresh();
                    //判断是否显示
                    if (calendar.isCurrentDay()) {
                        mvpPresenter.checkDiaryRight();
                    } else {
                        ivWrite.setVisibility(View.GONE);
                    }
                } else {
                    Log.e("Click====", "222222");
                }
            }
        });
    }


    @OnClick({R.id.iv_title_bar_left, R.id.tv_title_bar_right, R.id.iv_write})
    public void onClick(View view) {
        // Views are told apart by identity, because one handler serves every bound click.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvTitleBarRight)) {
            pushActivity("/app/work/all_internship_log");
        } else if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(ivWrite) && typeList != null) {
            LogTypeDialog logTypeDialog = new LogTypeDialog(mActivity);
            logTypeDialog.buttonCountControl(typeList);
            logTypeDialog.setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logTypeDialog.cancel();
                }
            });
            // Button i of the dialog gets item i of typeList.
            for (int i = 0; i < typeList.size(); i++) {
                String ptypedm = typeList.get(i).getPtypedm();
                String ptypename = typeList.get(i).getPtypename();
                String ptename = typeList.get(i).getPtename();
                // ptypedm must be numeric; anything else makes Integer.parseInt throw
                // NumberFormatException.
                View.OnClickListener onClickListener = createListen(Integer.parseInt(ptypedm),ptypename,ptename,logTypeDialog);
                // The button shows the English name only in English mode and only when ptename is
                // non-empty; the listener still gets both names and makes the same choice for the
                // title.
                if (ptename != null && !ptename.equals("") && AppSharedPreferencesUtils.isEnglishEvo()) {
                    ptypename = ptename;
                }
                logTypeDialog.setButtonListen(i, onClickListener, ptypename);
            }
        }
    }

    /**
     * The returned listener opens the add screen for one log type. Type 1 or 2 goes to
     * add_disease_or_skill and any other type, such as 3, to add_train_or_case_history. The title
     * is new_addition, a space, then the chosen name, and the dialog is closed after the push.
     */
    public View.OnClickListener createListen(int type, String name, String ename, LogTypeDialog logTypeDialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String title = name;
                if(ename != null && !ename.isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
                    title = ename;
                }
                bundle.putString("title", getResources().getString(R.string.new_addition) + " " + title);
                bundle.putInt("type",type);
                bundle.putSerializable("item_type", mItemType);
                String url = (1 == type || 2 == type) ? "/app/work/add_disease_or_skill" : "/app/work/add_train_or_case_history";
                pushActivity(url, bundle);
                logTypeDialog.cancel();
            }
        };
    }

    @Override
    public void getLogListSuccess(InternshipLogModel.Object internshipLogModelModel) {
        // The base list activity receives the next page and the rows and handles the paging state.
        loadDataSuccess(internshipLogModelModel.getNextpage(), internshipLogModelModel.getList());
    }

    @Override
    public void checkDiaryRight(int right) {
        // Only exactly 0 hides the button; any other value, negative included, shows it.
        if (right == 0) {
            ivWrite.setVisibility(View.GONE);
        } else {
            ivWrite.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOutlineTypeListSuccess(InternshipPlanTypeModel planTypeModel) {
        // A null or empty response leaves the earlier typeList in place.
        if (planTypeModel != null && planTypeModel.getPtypelist().size() > 0) {
            typeList = planTypeModel.getPtypelist();
        }
    }

    @Override
    public InternshipLogAdapter requireAdapter() {
        // The adapter starts empty and gets this activity as its Callback for item likes.
        return new InternshipLogAdapter(mActivity, new ArrayList<>(), this);
    }


    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request, so the page fetched depends only on
        // mNextPage as held by the base class.
        mvpPresenter.getLogList(mCurrentDate, mItemType.getIsRotation().getDepartment_id(), mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getLogList(mCurrentDate, mItemType.getIsRotation().getDepartment_id(), mNextPage);
    }


    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The item is read from the adapter's list at the clicked position; a null entry opens
        // nothing.
        InternshipLogModelItem infoBean = mAdapter.getmList().get(position);
        if (infoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("log_id", infoBean.getRzdm());
            bundle.putInt("from_enter", 0x01);
            pushActivity("/app/work/internship_log_detail", bundle);
        }
    }

    @Override
    public void logLike(int id) {
        // Only forwards to the presenter; the list is not updated here.
        mvpPresenter.addLike(id);
    }

    @Override
    public void logCancelLike(int id) {
        mvpPresenter.deleteLike(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the day list each time the screen returns to the foreground, such as after
        // adding a log.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the first and last day of mYear and mMonth as yyyy-MM-dd strings and asks the
     * presenter for that month's entries. The time of day is left as now, because only the date
     * part is formatted.
     */
    private void sendRequest() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // 设置日历年份
        calendar.set(java.util.Calendar.YEAR, Integer.valueOf(mYear));
        // 注意，Calendar 中的月份是从0-11的
        calendar.set(java.util.Calendar.MONTH, Integer.valueOf(mMonth) - 1);
        // 设置日历日期
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // 格式化日期，取完整日期
        String beginData = DateUtils.stampToStrDate(String.valueOf(calendar.getTime().getTime()), "yyyy-MM-dd");

        // Moving from the 1st one month forward and then one day back lands on the last day
        // whatever the month's length; for month 2 of a leap year the end is the 29th.
        calendar.add(java.util.Calendar.MONTH, 1);
        calendar.add(java.util.Calendar.DATE, -1);
        // 格式化日期，取完整日期
        String endData = DateUtils.stampToStrDate(String.valueOf(calendar.getTime().getTime()), "yyyy-MM-dd");
        Log.e("Year_Month====", beginData + "===" + endData);
        mvpPresenter.getMonthList(beginData, endData, mItemType.getIsRotation().getDepartment_id());
    }

    @Override
    public void getMonthDiarySuccess(List<Map> monthList) {
        // A successful month response clears any error or empty state of the load layout.
        loadDataLayout.showSuccess();
        updateCalendarView(monthList);
    }

    // 设置日历标记
    private void updateCalendarView(List<Map> monthList) {
        // Cleared before filling, so marks from the previous month do not carry over.
        if (calendarMap == null) {
            calendarMap = new HashMap<>();
        } else {
            calendarMap.clear();
        }
        //年、月、日
        int year, month, day;
        //获取自定义的Schemes和DefaultSchemes颜色
        int colorRest = ContextCompat.getColor(mActivity, R.color.green_28);
        int colorWork = ContextCompat.getColor(mActivity, R.color.white);

        Integer jobType;
        //添加
        for (Map item : monthList) {
            Calendar cl = new Calendar();
            // Each entry's date must be a y-m-d string split by "-"; a missing or malformed date
            // throws.
            year = Integer.parseInt(((String) item.get("date")).split("-")[0]);
            month = Integer.parseInt(((String) item.get("date")).split("-")[1]);
            day = Integer.parseInt(((String) item.get("date")).split("-")[2]);
            // stat must arrive as a Double; any other type throws ClassCastException.
            jobType = ((Double) item.get("stat")).intValue();
            cl.setYear(year);
            cl.setMonth(month);
            cl.setDay(day);

            // stat 1 is drawn in green_28 and every other value in white.
            int color = jobType == 1 ? colorRest : colorWork;
            // The scheme text is the raw Double as a string, so 1 becomes "1.0".
            cl.setScheme(String.valueOf(item.get("stat")));
            cl.setSchemeColor(color);
            // Entries for the same day overwrite one another, leaving the last one.
            calendarMap.put(cl.toString(), cl);
        }
        //设置标记日期
        calendarView.setSchemeDate(calendarMap);
    }

    public static void main(String s[]) {

    }
}
