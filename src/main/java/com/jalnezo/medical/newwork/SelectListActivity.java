/*
 * Lets the user pick one entry from one of three server lists (systems, units or specialties) and
 * returns its id and name to the caller. initData reads type, isRotation and, for specialties
 * only, hospital_id from the nested "bundle" extra; it then sets the title and starts a refresh.
 * Refresh and load-more both go through sendRequest, which chooses the presenter call from mType
 * and ismRotation. Results come back through getListSuccess into loadDataSuccess, and tapping an
 * entry builds the result Intent and closes the screen.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.SelectListAdapter;
import com.jalnezo.medical.newwork.mvp.model.SelectListModel;
import com.jalnezo.medical.newwork.mvp.presenter.SelectListPresenter;
import com.jalnezo.medical.newwork.mvp.view.SelectListView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/select_list")
public class SelectListActivity extends MvpListActivity<SelectListPresenter, SelectListModel.SelectListModelItem> implements SelectListView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    /**
     * Any value outside 1 to 3 leaves the title empty and makes sendRequest send nothing. That
     * includes the default 0 used when no bundle is passed.
     */
    private int mType = 0;//1、系统列表；2、单位；3、专业
    private int mHospitalId = 0;//专业所属单位id
    /**
     * This flag switches only units and specialties to their rotation requests; the systems list
     * ignores it.
     */
    private boolean ismRotation = false;//是否获取轮转的数据

    private void initTitleView() {
        // The title starts empty, so an unknown type shows a blank title.
        String str = "";
        switch (mType) {
            case 1:
                str = getResources().getString(R.string.chose_system);
                break;
            case 2:
                str = getResources().getString(R.string.chose_unit);
                break;
            case 3:
                str = getResources().getString(R.string.chose_department);
                break;
        }
        tvTitleBarTitle.setText(str);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initRecyclerView() {
        // Replaces the base recycler setup with a vertical linear layout and the decoration
        // returned by initItemDecoration.
        recyclerView.setLayoutManager(initLinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(initItemDecoration(LinearLayoutManager.VERTICAL, 0, R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        // Extras are nested under the key "bundle"; if either level is missing, all three fields
        // keep their defaults.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mType = bundle.getInt("type");
                ismRotation = bundle.getBoolean("isRotation", false);
                if (mType == 3) {//得到的是专业
                    // hospital_id is read only for specialties, because only those requests take
                    // it; for other types it stays 0.
                    mHospitalId = bundle.getInt("hospital_id");
                }
            }
        }
        // The title is set here rather than in initView because it depends on the mType read just
        // above.
        initTitleView();
        refreshLayout.autoRefresh();
    }

    @OnClick({
            R.id.iv_title_bar_left,
            R.id.load_data_layout,
    })
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            // Tapping load_data_layout retries by starting a fresh refresh.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getListSuccess(SelectListModel.Object object) {
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public SelectListAdapter requireAdapter() {
        return new SelectListAdapter(mActivity, new ArrayList<>());
    }

    private void sendRequest() {
        // Example: type 3 with isRotation true and hospital_id 7 calls
        // getHasRotationDepartmentList(mNextPage, 7), while type 1 ignores the rotation flag.
        switch (mType) {
            case 1:
                mvpPresenter.getSystemList(mNextPage);//获取系统列表
                break;
            case 2:
                if (ismRotation) {
                    mvpPresenter.getHasRotationHospitalList(mNextPage);
                } else {
                    mvpPresenter.getHospitalList(mNextPage);//获取单位列表
                }
                break;
            case 3:
                if (ismRotation) {
                    mvpPresenter.getHasRotationDepartmentList(mNextPage, mHospitalId);//获取专业列表
                } else {
                    mvpPresenter.getDepartmentList(mNextPage, mHospitalId);//获取专业列表
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        sendRequest();
    }

    @Override
    public void onLoadMode() {
        sendRequest();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        SelectListModel.SelectListModelItem item = mAdapter.getmList().get(position);
        if (item != null) {
            Intent intent = new Intent();
            intent.putExtra("type", mType);
            if (mType == 2) {
                // arrange_id is added only for units and is taken from the item's arrangement id.
                intent.putExtra("arrange_id", item.getArrangement_id());
            }
            intent.putExtra("id", item.getId());
            String name = item.getName();
            // The English name replaces the default one only in English mode and only when the
            // item has a non-empty English name; otherwise getName is kept.
            if (item.getEname() != null && !item.getEname().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
                name = item.getEname();
            }
            intent.putExtra("name", name);
            // The request-code constant also serves as the result code. SelectProjectActivity's
            // onActivityResult matches on it, and type tells the caller which kind of entry came
            // back.
            setResult(RequestCode.REQUEST_CODE_SELECT_LIST, intent);
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_list;
    }
}
