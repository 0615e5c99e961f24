/*
 * Lists department internship summaries page by page and lets the user like or unlike a summary,
 * open its detail or add a new one. It also keeps the list in step with changes made elsewhere
 * through event-bus messages. initData reads the title from the launch bundle, fills the title bar
 * and starts the refresh, and getSummaryListSuccess hands each page to the base class. onItemClick
 * records the tapped position; onReceiveEvent uses it to update or remove that row in place when
 * an event names the same item, and reloads the whole list otherwise.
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
import com.jalnezo.medical.newwork.adapter.SummaryAdapter;
import com.jalnezo.medical.newwork.mvp.model.SummaryModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.SummaryPresenter;
import com.jalnezo.medical.newwork.mvp.view.SummaryView;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * 科室实习总结
 *
 */
@Route(path = "/app/work/summary")
public class SummaryActivity extends MvpListActivity<SummaryPresenter, SummaryModelItem> implements SummaryView, SummaryAdapter.Callback {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    /**
     * Title from the launch bundle; it stays empty if there is no bundle, and becomes null if the
     * bundle has no "title" key, since getString returns null then.
     */
    private String mTitle = "";

    /**
     * Position of the last tapped row, or -1 before any tap; the delete and edit events use it to
     * find the row to change.
     */
    private int mPosition = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_weekly;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this screen into the base class's event-bus handling, which delivers
        // messages to onReceiveEvent.
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText(R.string.new_addition);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
            }
        }
        // The title bar is filled here rather than in initView because mTitle is only known once
        // the bundle has been read.
        initTitleView();
        refreshLayout.autoRefresh();
    }


    /**
     * @param view
     * @description 点击事件
     */
    @OnClick({R.id.iv_title_bar_left, R.id.tv_title_bar_right, R.id.load_data_layout})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {// 返回键
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvTitleBarRight)){
            // The right-hand title button opens the add-summary screen; a 1011 event, handled in
            // onReceiveEvent, reloads the list.
            pushActivity("/app/work/add_summary");
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public SummaryAdapter requireAdapter() {
        return new SummaryAdapter(mActivity, new ArrayList<SummaryModelItem>(), this);
    }


    @Override
    public void onRefresh() {
        mvpPresenter.getSummaryList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getSummaryList(mNextPage);
    }


    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position is stored before the null check, so it is recorded even when the row's item
        // is null.
        mPosition = position;
        SummaryModelItem summaryModelItem = mAdapter.getmList().get(position);
        if (summaryModelItem != null){
            Bundle bundle = new Bundle();
            // The detail screen receives the item's getCkxjdm value as summary_id, together with
            // from_enter set to 1.
            bundle.putInt("summary_id",summaryModelItem.getCkxjdm());
            bundle.putInt("from_enter",1);
            pushActivity("/app/work/summary_detail",bundle);
        }
    }


    @Override
    public void getSummaryListSuccess(SummaryModel.Object object) {
        loadDataSuccess(object.getNextpage(),object.getList());
    }

    @Override
    public void summaryLike(int id) {
        // Adapter callbacks pass the summary id straight to the presenter for liking and unliking.
        mvpPresenter.addLike(id);
    }

    @Override
    public void summaryCancelLike(int id) {
        mvpPresenter.deleteLike(id);
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // id stays -1 when the event carries no item, so the id match below can only succeed for a
        // row whose id is also -1, and in every other case a full refresh runs.
        int id = -1;
        SummaryModelItem summaryModelItem = (SummaryModelItem) eventMessage.getData();
        if (summaryModelItem != null){
            id = summaryModelItem.getCkxjdm();
        }
        switch (eventMessage.getCode()){
            // 新增总结
            case 1011:
                refreshLayout.autoRefresh();
                break;
            // 删除总结
            case 1012:
                // The row is removed in place only when the stored position is in range and the
                // row there still has the event's id. For example, if row 3 with id 42 was tapped,
                // an event for 42 removes row 3, while an event for 57 falls back to a full
                // refresh.
                if (mPosition != -1 && mPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mPosition).getCkxjdm() == id){
                    mAdapter.removeList(mPosition);
                }else{
                    refreshLayout.autoRefresh();
                }
                break;
            // 编辑总结
            case 1013:
                // Uses the same guard as delete; on a match the row's item is replaced with the
                // event's item and only that row is redrawn.
                if (mPosition != -1 && mPosition < mAdapter.getmList().size() && mAdapter.getmList().get(mPosition).getCkxjdm() == id){
                    mAdapter.getmList().set(mPosition,summaryModelItem);
                    mAdapter.notifyItemChanged(mPosition);
                }else{
                    refreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }
    }
}
