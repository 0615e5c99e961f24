/*
 * Runs the work tab: a pull-to-refresh list of work items, a title bar and a rolling notice bar,
 * all filled from one work-list result. A refresh can start in four ways: when the view is set up,
 * when the load layout is tapped, from pull-to-refresh, or on two event codes. Each calls
 * mvpPresenter.getWorkList, and the WorkView callbacks getWorkListSuccess and requestFailure end
 * the refresh and then fill the screen or show the error. On success, the first item that carries
 * a rotation is kept as mItemType, which later decides whether several item routes may open. Item
 * taps arrive through itemClick and chooseRotation. A picked rotation comes back through
 * onActivityResult into the adapter row saved in mPosition.
 */
package com.jalnezo.medical.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpFragment;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.widget.AutoTextView;
import com.jalnezo.medical.work.adapter.WorkListAdapter;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.jalnezo.medical.work.mvp.presenter.WorkPresenter;
import com.jalnezo.medical.work.mvp.view.WorkView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends MvpFragment<WorkPresenter> implements WorkView, WorkListAdapter.Callback, AutoTextView.AutoRollTextSelectItem {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;

    @BindView(R.id.auto_text_view)
    AutoTextView autoTextView;

    @BindView(R.id.iv_forward)
    ImageView ivForward;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Titles handed to the rolling notice view, rebuilt on each result in the same order as
     * mNoticeList, so index i in both refers to the same notice.
     */
    private List<String> mNoticeTitleList = new ArrayList<>();

    /**
     * Notices from the latest result; autoRollTextSelect indexes into it with the roll's position.
     */
    private List<WorkModel.Notify> mNoticeList = new ArrayList<>();

    private WorkListAdapter mWorkListAdapter;

    /**
     * First work item from a result whose rotation is non-null; it stays null until such an item
     * arrives, and a later result without one does not clear it.
     */
    private WorkModel.ItemType mItemType = null;

    /**
     * Notice opened when the rolling text is tapped; set from a single notice or from the roll's
     * current position.
     */
    private WorkModel.Notify mNotify;

    /**
     * Row that chooseRotation was called for, kept so the rotation picked in the next screen can
     * be written back into that adapter item.
     */
    private int mPosition = 0;

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleView();

        // The listener is set before autoRefresh, so the first refresh already reaches the
        // presenter.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mvpPresenter.getWorkList();
            }
        });

        refreshLayout.autoRefresh();

        loadDataLayout.setBindView(llContent);


        initRecyclerView();
    }

    private void initTitleView() {

        ivTitleBarLeft.setImageResource(R.mipmap.icon_faq);

        tvTitleBarTitle.setText(R.string.work);
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 18, ContextCompat.getColor(mActivity, R.color.app_background)));
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Handles the four views bound to onClick by comparing the clicked view with the bound fields;
     * a notice tap does nothing until mNotify is set, and it passes the notice's title and id on.
     */
    @OnClick({R.id.load_data_layout, R.id.iv_title_bar_left, R.id.auto_text_view, R.id.iv_forward})
    public void onClick(View view) {
        if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (view.equals(ivTitleBarLeft)) {
            pushActivity("/app/faq");
        } else if (view.equals(autoTextView)) {
            if (mNotify != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mNotify.getTitle());
                bundle.putInt("notice_id", mNotify.getId());
                pushActivity("/app/notice_detail", bundle);
            }
        } else if (view.equals(ivForward)) {
            pushActivity("/app/notice_list");
        }
    }

    @Override
    public void getWorkListSuccess(WorkModel.Object obj) {
        loadDataLayout.showSuccess();
        // The loop stops at the first item with a rotation, saves that rotation to preferences and
        // keeps the item as mItemType; for items [A without rotation, B with rotation r],
        // mItemType becomes B and r is saved.
        for (WorkModel.ItemType item : obj.getItmtype()) {
            if (item.getIsRotation() != null) {
                AppSharedPreferencesUtils.getInstance().saveCurrentRotation(item.getIsRotation());
                mItemType = item;
                break;
            }
        }

        refreshLayout.finishRefresh();


        // The notice bar is made visible once data has loaded successfully.
        if (rlNotice.getVisibility() != View.VISIBLE) {
            rlNotice.setVisibility(View.VISIBLE);
        }

        // A new adapter is built for each result rather than updating the old one, so
        // mWorkListAdapter and its rows match the latest list.
        mWorkListAdapter = new WorkListAdapter(getActivity(), obj.getItmtype(), this);
        recyclerView.setAdapter(mWorkListAdapter);

        updateNoticeUI(obj.getNotify());
    }

    private void updateNoticeUI(List<WorkModel.Notify> list) {
        mNoticeList = list;
        mNoticeTitleList.clear();
        // With no notices the roll is stopped, and mNotify keeps any earlier value.
        if (list.size() > 0) {
            for (WorkModel.Notify item : list) {
                mNoticeTitleList.add(item.getTitle());
            }
            // mNotify is set here only when there is exactly one notice; with several, it is set
            // by autoRollTextSelect as the roll moves.
            if (mNoticeTitleList.size() == 1) {

                mNotify = list.get(0);
            }

            autoTextView.delegate = this;
            autoTextView.setNewInfoList(mNoticeTitleList);
            // Stopping before starting restarts the roll with the new titles even if it was
            // already running.
            autoTextView.stopRoll();
            autoTextView.startRoll();
        } else {
            autoTextView.stopRoll();
        }
    }

    @Override
    public void requestFailure(int result, String str) {
        super.requestFailure(result, str);
        refreshLayout.finishRefresh();
        loadDataLayout.showError(str);
    }

    @Override
    public void itemClick(WorkModel.ItemTypeItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getName());
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            bundle.putString("title", item.getEname());
        }
        // Some routes need no state, some need mItemType set, and others also need a rotation
        // whose rotary id is non-zero, falling back to a toast; for example id 100036 with
        // getRotary_id() == 0 only shows the toast.
        switch (item.getId()) {
            case 100041:
                pushActivity("/app/work/internship_outline", bundle);
                break;
            case 100034:
                pushActivity("/app/work/internship_rotation", bundle);
                break;
            case 100036:
                if (mItemType != null && mItemType.getIsRotation() != null && mItemType.getIsRotation().getRotary_id() != 0) {
                    bundle.putSerializable("item_type", mItemType);
                    pushActivity("/app/work/internship_log", bundle);
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.please_add_internship_rotation), R.mipmap.icon_toast_error);
                }
                break;
            case 100037:
                if (mItemType != null) {
                    bundle.putSerializable("item_type", mItemType);
                    pushActivity("/app/work/summary", bundle);
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.please_add_internship_rotation), R.mipmap.icon_toast_error);
                }
                break;
            case 100038:
                if (mItemType != null && mItemType.getIsRotation() != null && mItemType.getIsRotation().getRotary_id() != 0) {
                    bundle.putSerializable("item_type", mItemType);
                    pushActivity("/app/work/evaluation_teaching", bundle);
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.please_add_internship_rotation), R.mipmap.icon_toast_error);
                }
                break;


            case 100042:
                // Opened without the bundle, so no title is passed.
                pushActivity("/app/video_course_list");
                break;


            case 100029:
                pushActivity("/app/work/leave_list", bundle);
                break;

            case 100040:
                if (mItemType != null && mItemType.getIsRotation() != null && mItemType.getIsRotation().getRotary_id() != 0) {
                    bundle.putSerializable("item_type", mItemType);
                    bundle.putInt("department_id", mItemType.getIsRotation().getDepartment_id());
                    bundle.putInt("rotation_id", mItemType.getIsRotation().getRotary_id());
                    bundle.putInt("teaching_assessment", 1);
                    // Opens the teacher picker for a result under this request code, passing the
                    // current rotation's department and rotary ids together with the item type.
                    pushActivity("/app/work/select_teacher", bundle, RequestCode.REQUEST_CODE_TEACHING_TEACHER);
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.please_add_internship_rotation), R.mipmap.icon_toast_error);
                }
                break;

            case 100032:
                pushActivity("/app/work/internship_program", bundle);
                break;

            case 100033:
                pushActivity("/app/work/internship_process", bundle);
                break;

            case 100039:
                if (mItemType != null && mItemType.getIsRotation() != null && mItemType.getIsRotation().getRotary_id() != 0) {
                    bundle.putSerializable("item_type", mItemType);
                    pushActivity("/app/work/evaluation_department", bundle);
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.please_add_internship_rotation), R.mipmap.icon_toast_error);
                }
                break;

            case 100035:
                // Also opened without the title bundle.
                pushActivity("/app/work/teacher_evaluation");
                break;

            case 100044:
                if (mItemType != null) {
                    bundle.putSerializable("item_type", mItemType);
                    pushActivity("/app/work/internship_weekly", bundle);
                } else {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.please_add_internship_rotation), R.mipmap.icon_toast_error);
                }
                break;


            // Ids not listed above are ignored.
            default:
                break;
        }
    }

    @Override
    public void specialtyRank() {

    }

    @Override
    public void chooseRotation(int position) {

        if (mItemType.getOtherRotation() != null) {
            this.mPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.internship_rotation));
            pushActivity("/app/work/internship_rotation", bundle, RequestCode.REQUEST_CODE_SELECT_ROTATION);
        }
    }

    @Override
    public void autoRollTextSelect(int position) {
        mNotify = mNoticeList.get(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RequestCode.REQUEST_CODE_SELECT_ROTATION) {
            if (intent != null) {
                Bundle resultBundle = intent.getExtras();
                if (resultBundle != null) {
                    RotationModelItem item = (RotationModelItem) resultBundle.getSerializable("rotation_model");
                    if (mWorkListAdapter != null) {
                        mWorkListAdapter.getmList().get(mPosition).setIsRotation(item);
                        mWorkListAdapter.getmList().get(mPosition).setOtherRotation(item);
                        mWorkListAdapter.notifyItemChanged(mPosition);
                    }
                }
            }
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Both codes trigger the same refresh; other codes get only the superclass handling.
        switch (eventMessage.getCode()) {
            case 1005:
                refreshLayout.autoRefresh();
                break;

            case 10017:
                refreshLayout.autoRefresh();
                break;
        }
    }
}
