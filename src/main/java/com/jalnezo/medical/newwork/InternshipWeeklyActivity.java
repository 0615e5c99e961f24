/*
 * Shows a paged list of weekly entries titled from the launching intent, and keeps that list in
 * step with other screens through event-bus messages. initData reads the title, sets up the title
 * bar and starts a refresh; onRefresh and onLoadMode both ask the presenter for the page in
 * mNextPage, and getWeeklyListSuccess hands the next page and the items to loadDataSuccess. A row
 * click stores its position in mPosition before opening the detail screen, so onReceiveEvent can
 * later update or remove just that row instead of reloading everything.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.InternshipWeeklyAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipWeeklyPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipWeeklyView;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * @describe 实习周记
 */
@Route(path = "/app/work/internship_weekly")
public class InternshipWeeklyActivity extends MvpListActivity<InternshipWeeklyPresenter, InternshipWeeklyModelItem> implements InternshipWeeklyView, InternshipWeeklyAdapter.Callback {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    /**
     * Shown as the title bar text; stays empty when the intent has no extras or no nested
     * "bundle".
     */
    private String mTitle = "";
    /**
     * Position of the last clicked row, or -1 before any click; onReceiveEvent uses it to target a
     * single row.
     */
    private int mPosition = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText(R.string.new_weekly);
    }

    @Override
    public void initData() {
        super.initData();
        // Both the extras and the nested bundle are optional, so each is null-checked before the
        // title is read.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
            }
        }
        // Runs after the title is read, because the title bar text comes from mTitle.
        initTitleView();

        refreshLayout.autoRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_weekly;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * The back icon closes this screen, the right-side text opens the new-entry screen, and the
     * load-data layout reloads; views are matched by comparing them with the bound fields.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.tv_title_bar_right, R.id.load_data_layout})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvTitleBarRight)) {
            pushActivity("/app/work/add_internship_weekly");
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }

    }

    /**
     * 获取周记列表 成功
     */
    @Override
    public void getWeeklyListSuccess(InternshipWeeklyModel.Object data) {
        loadDataSuccess(data.getNextpage(), data.getList());
    }

    @Override
    public InternshipWeeklyAdapter requireAdapter() {
        // Starts with an empty list and passes this activity as the adapter's callback, so like
        // and cancel-like taps reach weeklyLike and weeklyCancelLike.
        return new InternshipWeeklyAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more both request the page held in mNextPage, which is set outside this
        // class.
        mvpPresenter.getWeeklyList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getWeeklyList(mNextPage);
    }

    @Override
    public void weeklyLike(int position) {
        mvpPresenter.addLike(position);
    }

    @Override
    public void weeklyCancelLike(int position) {
        mvpPresenter.deleteLike(position);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Saved before navigating so a later event can find the row that was opened.
        mPosition = position;
        InternshipWeeklyModelItem modelItem = mAdapter.getmList().get(position);
        if (modelItem != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("weekly_id", modelItem.getSxzjdm());
            bundle.putInt("from_enter", 1);
            pushActivity("/app/work/internship_weekly_detail", bundle);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        try {
            // A payload of another type throws ClassCastException, caught below, so the whole
            // event is ignored.
            InternshipWeeklyModelItem data = (InternshipWeeklyModelItem) eventMessage.getData();
            // Stays -1 for a null payload, which matches no row unless a row's id is -1, so cases
            // 1009 and 1010 then fall back to a refresh.
            int sxzjdm = -1;
            if (data != null) {
                sxzjdm = data.getSxzjdm();
            }
            switch (eventMessage.getCode()) {
                case 1008:
                    refreshLayout.autoRefresh();
                    break;
                case 1009:
                    // Acts on the single row only if the saved position is still in range and
                    // still holds the same id; otherwise the whole list is reloaded. For example,
                    // mPosition 3 with a two-item list fails the range check and refreshes.
                    if (mPosition != -1 && mPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mPosition).getSxzjdm() == sxzjdm) {
                        mAdapter.removeList(mPosition);
                    } else {
                        refreshLayout.autoRefresh();
                    }
                    break;
                case 1010:
                    if (mPosition != -1 && mPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mPosition).getSxzjdm() == sxzjdm) {
                        // Replaces the row with the event's item and redraws only that row.
                        mAdapter.getmList().set(mPosition, data);
                        mAdapter.notifyItemChanged(mPosition);
                    } else {
                        refreshLayout.autoRefresh();
                    }
                    break;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
