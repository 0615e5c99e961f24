/*
 * Shows the paged project list for one task and returns the chosen project's id and name together
 * with the current task name. initData takes task_id, type and a task name from the nested
 * "bundle" extra; the name is the English one in English mode when that value is present. The task
 * row (ll_system) opens the select-list screen in system mode. Its result, handled in
 * onActivityResult, replaces mTaskId and the shown name and reloads the list. Refresh and
 * load-more both call getProject with the current task id, type and mNextPage.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.SelectProjectAdapter;
import com.jalnezo.medical.newwork.mvp.model.SelectProjectModel;
import com.jalnezo.medical.newwork.mvp.presenter.SelectProjectPresenter;
import com.jalnezo.medical.newwork.mvp.view.SelectProjectView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/select_project")
public class SelectProjectActivity extends MvpListActivity<SelectProjectPresenter, SelectProjectModel.TaskDetail> implements SelectProjectView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.ll_system)
    LinearLayout llSystem;

    /**
     * Passed unchanged to every getProject call; picking a new system does not change it.
     */
    private int mType = 0;

    private int mTaskId = 0;//任务对应的id
    /**
     * Shown in tvSystem and returned as systemName; it can be null if the bundle lacks the chosen
     * key.
     */
    private String mtaskName = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.project);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initSystem() {
        tvSystem.setText(mtaskName);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTaskId = bundle.getInt("task_id");
                mType = bundle.getInt("type");
                // Chooses which bundle key to read: task_ename only in English mode and only when
                // that value is non-empty, otherwise task_name.
                String systemName = "task_name";
                if (AppSharedPreferencesUtils.isEnglishEvo() && bundle.getString("task_ename") != null && !bundle.getString("task_ename").isEmpty()) {
                    systemName = "task_ename";
                }
                mtaskName = bundle.getString(systemName);
            }
        }
        initSystem();
        refreshLayout.autoRefresh();
    }

    @OnClick({
            R.id.iv_title_bar_left,
            R.id.load_data_layout,
            R.id.ll_system,
    })
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (view.equals(llSystem)) {
            Bundle bundle = new Bundle();
            // Type 1 opens the select-list screen in system mode, so its result carries type 1 and
            // is handled by case 1 in onActivityResult.
            bundle.putInt("type", 1);
            pushActivity("/app/work/select_list", bundle, RequestCode.REQUEST_CODE_SELECT_LIST);
        }
    }

    @Override
    public void getListSuccess(SelectProjectModel.Object object) {
        // Items come from the response's task-detail list, not from a plain list field.
        loadDataSuccess(object.getNextpage(), object.getTaskdetail());
    }

    @Override
    public SelectProjectAdapter requireAdapter() {
        return new SelectProjectAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getProject(mTaskId, mType, mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getProject(mTaskId, mType, mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        SelectProjectModel.TaskDetail item = mAdapter.getmList().get(position);
        if (item != null) {
            Intent intent = new Intent();
            // The project's getRwmxdm value is returned as id. Its getXmmc is returned as name,
            // replaced by getXmywmc in English mode when that value is non-empty.
            intent.putExtra("id", item.getRwmxdm());
            String name = item.getXmmc();
            if (AppSharedPreferencesUtils.isEnglishEvo() && item.getXmywmc() != null && !item.getXmywmc().isEmpty()) {
                name = item.getXmywmc();
            }
            intent.putExtra("name", name);
            // systemName reflects any system picked through onActivityResult, not only the one
            // passed in.
            intent.putExtra("systemName", mtaskName);
            setResult(RequestCode.REQUEST_CODE_SELECT_PROJECT, intent);
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches on resultCode rather than requestCode, because the select-list screen
        // passes REQUEST_CODE_SELECT_LIST as its result code.
        if (resultCode == RequestCode.REQUEST_CODE_SELECT_LIST) {//返回系统
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int type = bundle.getInt("type");
                    int id = bundle.getInt("id");
                    String name = bundle.getString("name");
                    // Only type 1 (system) results are acted on, and other types are ignored.
                    // Example: picking system id 12 sets mTaskId to 12 and reloads the projects
                    // for task 12.
                    switch (type) {
                        case 1:
                            mTaskId = id;
                            mtaskName = name;
                            tvSystem.setText(name);
                            refreshLayout.autoRefresh();
                            break;
                    }
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_project;
    }
}
