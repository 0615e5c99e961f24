/*
 * Shows a paged list of log items loaded through CircleLogPresenter and keeps it in step with
 * edits and deletions. Refresh and load-more both ask the presenter for the page in mNextPage, and
 * results come back through getLogListSuccess. Opening an item records its position in mPosition.
 * When an event later reports that item edited or deleted, the row is patched in place if it still
 * matches; otherwise the whole list reloads. Like and unlike taps from the adapter are passed to
 * the presenter by position.
 */
package com.jalnezo.medical.circle;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment;
import com.jalnezo.medical.circle.mvp.presenter.CircleLogPresenter;
import com.jalnezo.medical.circle.mvp.view.CircleLogView;
import com.jalnezo.medical.newwork.adapter.InternshipLogAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModelItem;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import java.util.ArrayList;

public class CircleLogFragment extends MvpListFragment<CircleLogPresenter, InternshipLogModelItem> implements CircleLogView, InternshipLogAdapter.Callback {

    /**
     * Position of the item last opened, or -1 if none has been opened yet; onReceiveEvent uses it
     * to find the row to patch.
     */
    private int mPosition = -1;

    public static CircleLogFragment newInstance() {
        return new CircleLogFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This page starts its first load from initView, whereas the weekly and summary pages
        // start it from initData.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.load_data_layout)
    public void onClick(View v) {
        // Only a click on the load data layout triggers a full reload.
        if (v.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public InternshipLogAdapter requireAdapter() {
        return new InternshipLogAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more call the same presenter method; the page requested depends only on
        // mNextPage.
        mvpPresenter.getLogList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getLogList(mNextPage);
    }

    @Override
    public void getLogListSuccess(InternshipLogModel.Object data) {
        // The next page number and the items are handed to the list base together.
        loadDataSuccess(data.getNextpage(), data.getList());
    }

    @Override
    public void logLike(int position) {
        mvpPresenter.addLike(position);
    }

    @Override
    public void logCancelLike(int position) {
        mvpPresenter.deleteLike(position);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mPosition = position;
        // The item is looked up by its adapter position; a null entry opens nothing.
        InternshipLogModelItem logModel = mAdapter.getmList().get(position);
        if (logModel != null) {
            Bundle b = new Bundle();
            b.putInt("log_id", logModel.getRzdm());
            // The detail screen receives the item's rzdm as log_id, along with from_enter set to
            // 2.
            b.putInt("from_enter", 2);
            pushActivity("/app/work/internship_log_detail", b);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        try {
            // The cast runs before the switch, so for every code, event data of another type lands
            // in the catch below and is only logged. Null data casts without error and gives an id
            // of -1.
            InternshipLogModelItem logModel = (InternshipLogModelItem) event.getData();
            int rzdm = logModel != null ? logModel.getRzdm() : -1;
            switch (event.getCode()) {
                // log edited
                case 1006:
                    // Patch only if the remembered row still exists and holds the same rzdm. For
                    // example, with mPosition 5 after a refresh shrank the list to 3 items, 5 >=
                    // 3, so the list reloads instead of indexing out of range.
                    if (mPosition == -1 || mPosition >= mAdapter.getmList().size() || mAdapter.getmList().get(mPosition).getRzdm() != rzdm) {
                        refreshLayout.autoRefresh();
                        break;
                    }
                    // The event's item replaces the stale one, and only that row is redrawn.
                    mAdapter.getmList().set(mPosition, logModel);
                    mAdapter.notifyItemChanged(mPosition);
                    break;
                // log deleted
                case 1007:
                    // Same guard as for an edit, so a deletion never removes a different row that
                    // now sits at that position.
                    if (mPosition == -1 || mPosition >= mAdapter.getmList().size() || mAdapter.getmList().get(mPosition).getRzdm() != rzdm) {
                        refreshLayout.autoRefresh();
                        break;
                    }
                    mAdapter.removeList(mPosition);
                    break;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returns true so the base treats this fragment as an event bus subscriber; onReceiveEvent
        // depends on that.
        return true;
    }

    @Override
    public int getContentViewId() {
        // Uses the same child layout as the weekly and summary pages.
        return R.layout.fragment_circle_child;
    }

}
