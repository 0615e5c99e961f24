/*
 * Runs a unit picker. initData reads the caller's type and asks the presenter for the unit list.
 * getUnitListSuccess keeps the full list and shows it through filterData, and each keystroke in
 * the search box filters it again. A tap on a row returns the unit to the caller and closes the
 * screen. The load layout shows loading, empty or error states, and tapping it repeats the
 * request.
 */
package com.jalnezo.medical.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.presenter.SelectUnitPresenter;
import com.jalnezo.medical.common.mvp.view.SelectUnitView;
import com.jalnezo.medical.common.pinyinsort.EditTextWithDel;
import com.jalnezo.medical.newwork.adapter.SelectListAdapter;
import com.jalnezo.medical.newwork.mvp.model.SelectListModel.SelectListModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit (hospital) picker of the rotation form: lists the hospitals with a search box and returns
 * the chosen one with result code 106, as "type" (the type it was opened with), "unit_id" and
 * "unit_name".
 */
@Route(path = "/app/select_unit")
public class SelectUnitActivity extends MvpActivity<SelectUnitPresenter> implements SelectUnitView, TextWatcher {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_search)
    EditTextWithDel etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The picker type the caller passed; it is handed back so the caller knows which pick this is.
     */
    private int mType = 0;
    /**
     * Always the full, unfiltered list; the adapter holds only the filtered subset.
     */
    private List<SelectListModelItem> mUnitList = new ArrayList<>();
    private SelectListAdapter mSelectListAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_unit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleBarTitle.setText(R.string.chose_unit);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        loadDataLayout.setBindView(llContent);
        loadDataLayout.showLoading();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(this, R.color.gray_E5)));
        // Typing works before data arrives, because mUnitList starts empty and filtering it gives
        // an empty list.
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are nested under the "bundle" key, as pushActivity passes them.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                // If no type is passed, mType keeps its default of 0.
                mType = bundle.getInt("type");
            }
        }
        // The adapter starts with an empty list and is filled only through filterData.
        mSelectListAdapter = new SelectListAdapter(this, new ArrayList<SelectListModelItem>());
        recyclerView.setAdapter(mSelectListAdapter);
        mSelectListAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Read from the adapter's list, so the position refers to the filtered list.
                SelectListModelItem item = mSelectListAdapter.getmList().get(position);
                if (item != null) {
                    String name = item.getName();
                    // The English name is returned only in English mode and only when it is
                    // present and not empty; otherwise the base name is used.
                    if (item.getEname() != null && !item.getEname().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()) {
                        name = item.getEname();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("type", mType);
                    intent.putExtra("unit_id", item.getId());
                    intent.putExtra("unit_name", name);
                    // The caller distinguishes this picker's result by code 106 and by the
                    // returned type.
                    setResult(106, intent);
                    AppActivityManager.getInstance().killActivity(SelectUnitActivity.this);
                }
            }
        });
        mvpPresenter.getUnitList();
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        // The load layout, shown on error or an empty list, retries the request.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            loadDataLayout.showLoading();
            mvpPresenter.getUnitList();
        }
    }

    @Override
    public void getUnitListSuccess(List<SelectListModelItem> unitList) {
        // An empty result leaves mUnitList as it was and shows the empty state, which can be
        // tapped to retry.
        if (unitList.size() > 0) {
            loadDataLayout.showSuccess();
            mUnitList = unitList;
            // The current search text is applied again, so a list that arrives after the user has
            // typed is already filtered.
            filterData(etSearch.getText().toString());
        } else {
            loadDataLayout.showEmpty();
        }
    }

    @Override
    public void requestFailure(int code, String errorMsg) {
        super.requestFailure(code, errorMsg);
        // The error toast from the base class is shown first, then the tappable error state.
        loadDataLayout.showError();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        filterData(s.toString());
    }

    /**
     * Shows the units whose name or English name contains the query, ignoring case; all of them for
     * an empty query.
     */
    private void filterData(String filterStr) {
        List<SelectListModelItem> filterList = new ArrayList<>();
        // Both sides are upper-cased for a case-insensitive match. For example, the query " ab "
        // becomes "AB", and a unit named "Abc Hospital" becomes "ABC HOSPITAL", which contains it,
        // so the unit is kept.
        String query = filterStr.trim().toUpperCase();
        for (SelectListModelItem item : mUnitList) {
            // The English name is tested only when it is not null; the base name is always tested.
            if (TextUtils.isEmpty(query) || item.getName().toUpperCase().contains(query)
                    || (item.getEname() != null && item.getEname().toUpperCase().contains(query))) {
                filterList.add(item);
            }
        }
        mSelectListAdapter.refresh(filterList);
    }
}
