/*
 * Paged list of all internship logs. Pull-to-refresh and load-more both ask the presenter for page
 * mNextPage, and results return through getLogListSuccess into the base class's loadDataSuccess.
 * Tapping an item records its position and opens the detail screen. Events 1006 (replace) and 1007
 * (remove) are applied at that position only when the log id there still matches; otherwise the
 * whole list refreshes. Like and unlike taps arrive from the adapter and are passed to the
 * presenter.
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
import com.jalnezo.medical.newwork.adapter.InternshipLogAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.AllInternshipLogPresenter;
import com.jalnezo.medical.newwork.mvp.view.AllInternshipLogView;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * Describe :所有实习报告界面
 */
@Route(path = "/app/work/all_internship_log")
public class AllInternshipLogActivity extends MvpListActivity<AllInternshipLogPresenter, InternshipLogModelItem> implements AllInternshipLogView, InternshipLogAdapter.Callback {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    /**
     * A value of -1 means no item has been opened yet, so any later 1006 or 1007 event triggers a
     * full refresh.
     */
    private int mPosition = -1;//标记列表位置

    @Override
    public int getContentViewId() {
        return R.layout.activity_all_internship_log;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // Starts the first load through the refresh layout instead of calling the presenter
        // directly.
        refreshLayout.autoRefresh();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public InternshipLogAdapter requireAdapter() {
        // The adapter starts empty and reports like and unlike back to this activity.
        return new InternshipLogAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more make the same call and rely on the base class's mNextPage to
        // choose the page.
        mvpPresenter.getAllLogList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getAllLogList(mNextPage);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.all_log);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getLogListSuccess(InternshipLogModel.Object object) {
        // The base class receives the next page marker and the rows, and uses them to fill or
        // extend the list.
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mPosition = position;
        // The position is kept before navigating so that a later event can update this row in
        // place.
        InternshipLogModelItem item = mAdapter.getmList().get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("log_id", item.getRzdm());
            //从所有实习报告界面
            bundle.putInt("from_enter", 1);
            pushActivity("/app/work/internship_log_detail", bundle);
        }
    }

    @Override
    public void logLike(int id) {
        mvpPresenter.addLike(id);
    }

    @Override
    public void logCancelLike(int id) {
        mvpPresenter.deleteLike(id);
    }

    @Override
    public void onReceiveEvent(EventMessage messageEvent) {
        super.onReceiveEvent(messageEvent);
        try {
            // Event data that is not a log item throws ClassCastException, which is caught below
            // so the event is dropped. Null data leaves logId at -1.
            InternshipLogModelItem item = (InternshipLogModelItem) messageEvent.getData();
            int logId = -1;
            if (item != null) {
                logId = item.getRzdm();
            }

            switch (messageEvent.getCode()) {
                case 1006:
                    //校验当前position处的实习报告id是否一致
                    if (mPosition != -1 && mPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mPosition).getRzdm() == logId) {
                        // Replaces the row with the updated item carried by the event.
                        mAdapter.getmList().set(mPosition, item);
                        mAdapter.notifyItemChanged(mPosition);
                    } else {
                        refreshLayout.autoRefresh();
                    }
                    break;
                case 1007:
                    //校验当前position处的实习报告id是否一致
                    if (mPosition != -1 && mPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mPosition).getRzdm() == logId) {
                        // Removes the deleted log's row. Event codes other than 1006 and 1007 are
                        // ignored here.
                        mAdapter.removeList(mPosition);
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
