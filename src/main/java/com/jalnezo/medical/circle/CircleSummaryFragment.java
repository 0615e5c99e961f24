/*
 * Shows a paged list of summary items loaded through CircleSummaryPresenter and keeps it current
 * after changes made elsewhere. Refresh and load-more both request the page in mNextPage, and
 * results come back through getSummaryListSuccess. Tapping an item stores its position in
 * mPosition and opens the summary detail route. Event bus messages then reload the list (for an
 * addition) or patch or remove the stored row when its ckxjdm still matches. Like and unlike taps
 * are forwarded to the presenter by position.
 */
package com.jalnezo.medical.circle;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment;
import com.jalnezo.medical.circle.mvp.presenter.CircleSummaryPresenter;
import com.jalnezo.medical.circle.mvp.view.CircleSummaryView;
import com.jalnezo.medical.newwork.adapter.SummaryAdapter;
import com.jalnezo.medical.newwork.mvp.model.SummaryModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryModelItem;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import java.util.ArrayList;

public class CircleSummaryFragment extends MvpListFragment<CircleSummaryPresenter, SummaryModelItem> implements CircleSummaryView, SummaryAdapter.Callback {

    /**
     * Index of the last opened item, or -1 before any item is opened; used to find the row an edit
     * or delete event refers to.
     */
    private int mPosition = -1;

    public static CircleSummaryFragment newInstance() {
        return new CircleSummaryFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load starts here, after the base initData, rather than in initView.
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
    public SummaryAdapter requireAdapter() {
        return new SummaryAdapter(mActivity, new ArrayList<>(), this);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more call the same presenter method; mNextPage alone decides which page
        // is asked for.
        mvpPresenter.getSummaryList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getSummaryList(mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mPosition = position;
        // The item is read at its adapter position; a null entry opens nothing.
        SummaryModelItem summaryModel = mAdapter.getmList().get(position);
        if (summaryModel != null) {
            Bundle b = new Bundle();
            // The detail screen receives ckxjdm under summary_id, with from_enter set to 2.
            b.putInt("summary_id", summaryModel.getCkxjdm());
            b.putInt("from_enter", 2);
            pushActivity("/app/work/summary_detail", b);
        }
    }

    @Override
    public void getSummaryListSuccess(SummaryModel.Object data) {
        // The next page number and the items are handed to the list base together.
        loadDataSuccess(data.getNextpage(), data.getList());
    }

    @Override
    public void summaryLike(int position) {
        mvpPresenter.addLike(position);
    }

    @Override
    public void summaryCancelLike(int position) {
        mvpPresenter.deleteLike(position);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        try {
            // The cast happens before the switch, so for any code, data of another type ends in
            // the catch and is only logged. Null data casts fine and gives an id of -1.
            SummaryModelItem summaryModel = (SummaryModelItem) event.getData();
            int ckxjdm = summaryModel != null ? summaryModel.getCkxjdm() : -1;
            switch (event.getCode()) {
                // summary added
                case 1011:
                    // A new summary's place in the list is not known here, so the whole list is
                    // reloaded.
                    refreshLayout.autoRefresh();
                    break;
                // summary deleted
                case 1012:
                    // Remove in place only if the stored row is still in range and holds the same
                    // ckxjdm. For example, mPosition 4 with a 4-item list fails 4 >= 4, and the
                    // list reloads.
                    if (mPosition == -1 || mPosition >= mAdapter.getmList().size() || mAdapter.getmList().get(mPosition).getCkxjdm() != ckxjdm) {
                        refreshLayout.autoRefresh();
                        break;
                    }
                    mAdapter.removeList(mPosition);
                    break;
                // summary edited
                case 1013:
                    // Same guard as for a deletion, so an edit never overwrites a different row
                    // now at that index.
                    if (mPosition == -1 || mPosition >= mAdapter.getmList().size() || mAdapter.getmList().get(mPosition).getCkxjdm() != ckxjdm) {
                        refreshLayout.autoRefresh();
                        break;
                    }
                    // The event's item replaces the stale entry, and only that row is redrawn.
                    mAdapter.getmList().set(mPosition, summaryModel);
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
        // Uses the same child layout as the log and weekly pages.
        return R.layout.fragment_circle_child;
    }

}
