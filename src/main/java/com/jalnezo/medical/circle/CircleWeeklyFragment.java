/*
 * Shows a paged list of weekly items loaded through CircleWeeklyPresenter and keeps it in step
 * with weekly items added, edited or deleted elsewhere. Refresh and load-more both request the
 * page in mNextPage, and results arrive through getWeeklyListSuccess. Opening an item records its
 * position in mPosition and opens the weekly detail route. Later event bus messages either reload
 * the list or patch the recorded row when its sxzjdm still matches. Like and unlike taps from the
 * adapter are passed to the presenter by position.
 */
package com.jalnezo.medical.circle;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment;
import com.jalnezo.medical.circle.mvp.presenter.CircleWeeklyPresenter;
import com.jalnezo.medical.circle.mvp.view.CircleWeeklyView;
import com.jalnezo.medical.newwork.adapter.InternshipWeeklyAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModelItem;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import java.util.ArrayList;

public class CircleWeeklyFragment extends MvpListFragment<CircleWeeklyPresenter, InternshipWeeklyModelItem> implements CircleWeeklyView, InternshipWeeklyAdapter.Callback {

    /**
     * Index of the last opened item, or -1 before any item is opened; the event handler uses it to
     * locate the row to change.
     */
    private int mPosition = -1;

    public static CircleWeeklyFragment newInstance() {
        return new CircleWeeklyFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load starts here, after the base initData has run.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.load_data_layout)
    public void onClick(View v) {
        // Only a click on the load data layout triggers a reload.
        if (v.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getWeeklyListSuccess(InternshipWeeklyModel.Object data) {
        // The next page number and the items go to the list base together.
        loadDataSuccess(data.getNextpage(), data.getList());
    }

    @Override
    public InternshipWeeklyAdapter requireAdapter() {
        return new InternshipWeeklyAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more call the same presenter method; the page requested depends only on
        // mNextPage.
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
        mPosition = position;
        // The item is read at its adapter position; a null entry opens nothing.
        InternshipWeeklyModelItem weeklyModel = mAdapter.getmList().get(position);
        if (weeklyModel != null) {
            Bundle b = new Bundle();
            // The detail screen receives sxzjdm under weekly_id, with from_enter set to 2.
            b.putInt("weekly_id", weeklyModel.getSxzjdm());
            b.putInt("from_enter", 2);
            pushActivity("/app/work/internship_weekly_detail", b);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        try {
            // The cast runs before the switch, so for every code, event data of another type is
            // caught below and only logged. Null data casts without error and gives an id of -1.
            InternshipWeeklyModelItem weeklyModel = (InternshipWeeklyModelItem) event.getData();
            int sxzjdm = weeklyModel != null ? weeklyModel.getSxzjdm() : -1;
            switch (event.getCode()) {
                // weekly added
                case 1008:
                    // An added item's position is unknown here, so the whole list is reloaded.
                    refreshLayout.autoRefresh();
                    break;
                // weekly deleted
                case 1009:
                    // Remove in place only when the stored row is in range and has the same
                    // sxzjdm. For example, mPosition 2 pointing at an item whose sxzjdm differs
                    // from the event's item means the list changed, so it reloads instead.
                    if (mPosition == -1 || mPosition >= mAdapter.getmList().size() || mAdapter.getmList().get(mPosition).getSxzjdm() != sxzjdm) {
                        refreshLayout.autoRefresh();
                        break;
                    }
                    mAdapter.removeList(mPosition);
                    break;
                // weekly edited
                case 1010:
                    // Same guard as for a deletion, so an edit never overwrites a different row
                    // now at that index.
                    if (mPosition == -1 || mPosition >= mAdapter.getmList().size() || mAdapter.getmList().get(mPosition).getSxzjdm() != sxzjdm) {
                        refreshLayout.autoRefresh();
                        break;
                    }
                    // The edited item replaces the stale one, and only that row is redrawn.
                    mAdapter.getmList().set(mPosition, weeklyModel);
                    mAdapter.notifyItemChanged(mPosition);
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
        // Uses the same child layout as the log and summary pages.
        return R.layout.fragment_circle_child;
    }

}
