/*
 * Fragment listing the weekly reports of one year and month, which are given through newInstance.
 * A refresh asks the presenter for that month, and getWeeklyReportListSuccess hands the items to
 * the list base class. Tapping an item with stat 1 opens the edit screen to write it, and stat 3
 * opens the detail screen. Both are started with one request code, and a RESULT_OK reply reloads
 * the list.
 */
package com.jalnezo.medical.work.weekly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.adapter.WeeklyReportChildAdapter;
import com.jalnezo.medical.work.mvp.model.WeeklyReportChildModel;
import com.jalnezo.medical.work.mvp.presenter.WeeklyReportChildPresenter;
import com.jalnezo.medical.work.mvp.view.WeeklyReportChildView;

import java.util.ArrayList;
import java.util.List;

public class WeeklyReportChildFragment extends MvpListFragment<WeeklyReportChildPresenter, WeeklyReportChildModel.WeeklyReportModelItem> implements WeeklyReportChildView {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_weekly_report_child;
    }

    private String mYear = "";
    private String mMonth = "";


    /**
     * Year and month travel as arguments, which onCreate reads back, so the fragment must be built
     * here.
     */
    public static WeeklyReportChildFragment newInstance(String year, String month){
        WeeklyReportChildFragment fragment = new WeeklyReportChildFragment();

        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putString("month", month);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so a fragment created without newInstance has no
        // arguments to read.
        mMonth = getArguments().getString("month");
        mYear = getArguments().getString("year");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(initLinearLayoutManager(LinearLayoutManager.VERTICAL));
    }

    @Override
    public void initData() {
        super.initData();
        // Starts a refresh on first show, so the month's list loads without a pull gesture.
        refreshLayout.autoRefresh();
    }


    @Override
    public WeeklyReportChildAdapter requireAdapter() {
        // Starts empty; items arrive through loadDataSuccess.
        return new WeeklyReportChildAdapter(mActivity, new ArrayList<WeeklyReportChildModel.WeeklyReportModelItem>());
    }




    @Override
    public void onRefresh() {
        mvpPresenter.getWeeklyList(mYear, mMonth);
    }

    @Override
    public void onLoadMode() {

    }

    @Override
    public void getWeeklyReportListSuccess(List<WeeklyReportChildModel.WeeklyReportModelItem> weeklyReportChildModels) {
        loadDataSuccess("",weeklyReportChildModels);
    }

    @Override
    public void onItemClick(int position) {
        WeeklyReportChildModel.WeeklyReportModelItem weeklyReportModelItem = mAdapter.getmList().get(position);
        if(weeklyReportModelItem != null){
            Bundle bundle = new Bundle();
            // Only stat 1 and stat 3 open a screen; any other value does nothing.
            switch (weeklyReportModelItem.getStat()){
                case 1:
                    //去写周记

                    bundle.putInt("action", weeklyReportModelItem.getStat());
                    // The item's period becomes the prefilled title. Year and month come from this
                    // fragment, and the "action" value 1 matches the edit screen's WRITE_UP.
                    bundle.putString("title", weeklyReportModelItem.getPeriod());
                    bundle.putString("week_index", weeklyReportModelItem.getWeekidx());
                    bundle.putString("year", mYear);
                    bundle.putString("month", mMonth);


                    pushActivity("/app/edit_weekly_report", bundle, RequestCode.REQUEST_CODE_REFRESH_WEEKLY_REPORT_LIST);
                    break;
                case 3:
                    // The detail screen receives only the report id.
                    bundle.putString("weekly_id", weeklyReportModelItem.getId());
                    pushActivity("/app/weekly_report_detail", bundle, RequestCode.REQUEST_CODE_REFRESH_WEEKLY_REPORT_LIST);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either screen reloads the list; any other result leaves it as it is.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case RequestCode.REQUEST_CODE_REFRESH_WEEKLY_REPORT_LIST:
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }


}
