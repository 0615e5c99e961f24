/*
 * Lists weekly reports by month in tabs. initData asks the presenter for year and month tags.
 * getTagsSuccess then builds a pager adapter for the months of the result's current year, links
 * the tab strip to the pager and selects the result's month. A year popup built from the full year
 * list calls updateTags, which replaces the pager adapter with the chosen year's months.
 * loadDataLayout shows loading until the tags arrive, and a tap on it retries. The popup is
 * dismissed in onPause, onStop and onDestroy.
 */
package com.jalnezo.medical.work.weekly;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.widget.popupwindow.ChoiceYearPopupWindow;
import com.jalnezo.medical.work.adapter.WeeklyReportListTagPageAdapter;
import com.jalnezo.medical.work.mvp.model.WeeklyReportListModel;
import com.jalnezo.medical.work.mvp.presenter.WeeklyReportListPresenter;
import com.jalnezo.medical.work.mvp.view.WeeklyReportListView;
import com.gyf.barlibrary.ImmersionBar;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有周记列表
 */
@Route(path = "/app/weekly_report_list")
public class WeeklyReportListActivity extends MvpActivity<WeeklyReportListPresenter> implements WeeklyReportListView {
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rl_year)
    RelativeLayout rlYear;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Every year with its month list from the last tag result. Taps on the year row are ignored
     * while this is null or empty.
     */
    private ArrayList<WeeklyReportListModel.WeeklyYearMonthModel> mWeeklyYearModelItemList;
    private WeeklyReportListTagPageAdapter mWeeklyReportListTagPageAdapter;
    /**
     * Created on the first year-row tap with the year list of that moment, and never recreated
     * afterwards.
     */
    private ChoiceYearPopupWindow mChoiceYearPopupWindow;

    @Override
    public int getContentViewId() {
        return R.layout.activity_weekly_report_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        loadDataLayout.setBindView(llContent);
        // Loading is shown here, before initData sends the first tag request.
        loadDataLayout.showLoading();
        tabStrip.setTextColorResource(R.color.gray_44);
    }

    @Override
    public void initData() {
        super.initData();
        mvpPresenter.getYearMonthTags();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.all_weekly);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.rl_year})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            loadDataLayout.showLoading();
            mvpPresenter.getYearMonthTags();
        } else if (view.equals(rlYear)) {
            if (mWeeklyYearModelItemList == null || mWeeklyYearModelItemList.size() <= 0) {
                return;
            }
            // A tap on the year row opens the popup, or closes it if it is already showing.
            if (mChoiceYearPopupWindow == null) {
                mChoiceYearPopupWindow = new ChoiceYearPopupWindow(this, choiceYearPopupItemListener, mWeeklyYearModelItemList);
            }
            if (mChoiceYearPopupWindow.isShowing()) {
                mChoiceYearPopupWindow.dismiss();
            } else {
                mChoiceYearPopupWindow.show(rlYear);
            }
        }
    }

    @Override
    public void getTagsSuccess(WeeklyReportListModel model) {
        loadDataLayout.showSuccess();
        // The label gets the "年" suffix here, while updateTags sets the chosen year without it.
        String year = model.getResult().getYear() + "年";
        tvYear.setText(year);
        mWeeklyYearModelItemList = model.getResult().getWeeklyYearMonthModelList();
        // Stays empty if no entry matches the result's year, which gives the pager no pages.
        List<String> items = new ArrayList<>();
        if (model.getResult().getWeeklyYearMonthModelList().size() > 0) {
            for (WeeklyReportListModel.WeeklyYearMonthModel yearMonthModel : model.getResult().getWeeklyYearMonthModelList()) {
                if (yearMonthModel.getYear().equals(model.getResult().getYear())) {
                    items = yearMonthModel.getMonthList();
                    break;
                }
            }

        }
        mWeeklyReportListTagPageAdapter = new WeeklyReportListTagPageAdapter(getSupportFragmentManager(), model.getResult().getYear(), items);
        viewPager.setAdapter(mWeeklyReportListTagPageAdapter);
        // On every page selection the status bar is reset to white with dark font.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ImmersionBar.with(WeeklyReportListActivity.this).fitsSystemWindows(true)
                        .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabStrip.setViewPager(viewPager);
        // Selects the tab whose month equals the result's month, falling back to the first tab.
        // For example, if the current month is the second of three items, position becomes 1.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (model.getResult().getMonth().equals(items.get(i))) {
                position = i;
                break;
            }
        }
        viewPager.setCurrentItem(position);
    }


    /**
     * Called only from the year popup. The label shows the raw year, and the months come from that
     * year's entry.
     */
    private void updateTags(WeeklyReportListModel.WeeklyYearMonthModel model) {
        tvYear.setText(model.getYear());
        updateTagsAdapter(model.getYear(), model.getMonthList());
    }

    private void updateTagsAdapter(String year, List<String> items) {
        // A new adapter replaces the old one, and the strip's selection is reset before re-linking
        // so that it matches the new pages.
        mWeeklyReportListTagPageAdapter = new WeeklyReportListTagPageAdapter(getSupportFragmentManager(), year, items);
        viewPager.setAdapter(mWeeklyReportListTagPageAdapter);
        tabStrip.initSelectedPosition();
        tabStrip.setViewPager(viewPager);
    }

    private BaseRecyclerAdapter.OnRecyclerViewItemClickListener choiceYearPopupItemListener = new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The popup's position indexes mWeeklyYearModelItemList directly, so the popup rows
            // must be in the same order as this list.
            WeeklyReportListModel.WeeklyYearMonthModel weeklyYearMonthModel = mWeeklyYearModelItemList.get(position);

            if (weeklyYearMonthModel != null) {
                updateTags(weeklyYearMonthModel);
            }
            // The popup closes even when the chosen entry is null and nothing was updated.
            mChoiceYearPopupWindow.dismiss();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The popup is dismissed whenever the activity leaves the foreground. onStop and onDestroy
        // repeat the check for the case where it is shown again.
        if (mChoiceYearPopupWindow != null)
            mChoiceYearPopupWindow.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mChoiceYearPopupWindow != null)
            mChoiceYearPopupWindow.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChoiceYearPopupWindow != null)
            mChoiceYearPopupWindow.dismiss();
    }
}
