/*
 * Shows a paged list that a presenter fills: onRefresh and onLoadMode both ask LeavePresenter for
 * page mNextPage, and getLeaveListSuccess hands the next-page value and the rows to the base
 * class. The first load starts from initView through autoRefresh, and an event with code 1004
 * starts another. Tapping a row opens a detail route with the row's id. The write icon opens an
 * apply route and is shown only when a current rotation with a nonzero id is stored.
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
import com.jalnezo.medical.newwork.adapter.AskForLeaveAdapter;
import com.jalnezo.medical.newwork.mvp.model.LeaveModel;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.LeavePresenter;
import com.jalnezo.medical.newwork.mvp.view.LeaveView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/leave_list")
public class LeaveActivity extends MvpListActivity<LeavePresenter, LeaveModel.LeaveModelItem>
        implements LeaveView  {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_write)
    ImageView ivWrite;

    /**
     * Starts empty, so the title stays blank when the intent carries no nested "bundle".
     */
    private String mTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // autoRefresh drives the refresh layout, which calls onRefresh and so loads the first
        // page.
        refreshLayout.autoRefresh();
        RotationModelItem item = AppSharedPreferencesUtils.getInstance().getCurrentRotation();
        // A missing rotation or one with id 0 hides the write icon; only a stored rotation with a
        // nonzero id shows it.
        if(item != null && item.getRotary_id() != 0){
            ivWrite.setVisibility(View.VISIBLE);
        }else {
            ivWrite.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if(getIntent().getExtras() != null){
            // The title comes from a Bundle nested under the key "bundle" inside the extras, not
            // from the extras themselves.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if(bundle != null){
                mTitle = bundle.getString("title");
            }
        }

        initTitleView();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView(){
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    /**
     * Tapping load_data_layout re-runs the refresh, so it can act as a retry after a failed load.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout,R.id.iv_write})
    public void onClick(final View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (view.equals(ivWrite)) {
            // At click time only a non-null stored rotation is required; whether the icon is
            // visible was settled in initView.
            if (AppSharedPreferencesUtils.getInstance().getCurrentRotation() != null)
                pushActivity("/app/work/leave_apply");
        }
    }

    /**
     * Returning true registers this screen for events, which is what lets onReceiveEvent below get
     * code 1004.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public AskForLeaveAdapter requireAdapter() {
        return new AskForLeaveAdapter(mActivity, new ArrayList<LeaveModel.LeaveModelItem>());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_leave;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more pass the same mNextPage, so the page requested depends on how the
        // base class sets that field.
        mvpPresenter.getLeaveList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getLeaveList(mNextPage);
    }

    @Override
    public void getLeaveListSuccess(LeaveModel.Object object) {
        // The base class receives the server's next-page value along with the rows, which it uses
        // for the following load.
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The row is looked up by the tapped position in the adapter's list, and a null entry
        // opens nothing.
        LeaveModel.LeaveModelItem itemData = mAdapter.getmList().get(position);
        if (itemData != null) {
            Bundle bundle = new Bundle();
            // The detail screen receives the row's id under the key "item_id".
            bundle.putInt("item_id", itemData.getId());
            pushActivity("/app/work/leave_detail", bundle);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Only code 1004 reloads the list; every other code is left to the base class.
        switch (message.getCode()){
            case 1004:
                refreshLayout.autoRefresh();
                break;
        }
    }
}
