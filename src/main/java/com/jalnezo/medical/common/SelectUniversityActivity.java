/*
 * Shows a searchable list of universities, lets the user jump to an initial letter from a side
 * bar, and returns the chosen university's name, English name and id to the caller. initView sets
 * up the title, the loading state and the list, and initData creates the adapter and listeners
 * before it asks the presenter for data. getUniversityListSuccess or requestFailure then switch
 * the load layout to content, empty or error. mUniversityModelItemList holds the full data set
 * used by sorting, the side bar and search. Each search hands a filtered list to the adapter, and
 * item clicks read from whatever list the adapter holds.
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
import com.jalnezo.medical.common.adapter.UniversityListAdapter;
import com.jalnezo.medical.common.mvp.model.UniversityModel;
import com.jalnezo.medical.common.mvp.model.UniversityModel.UniversityModelItem;
import com.jalnezo.medical.common.mvp.presenter.SelectUniversityPresenter;
import com.jalnezo.medical.common.mvp.view.SelectUniversityView;
import com.jalnezo.medical.common.pinyinsort.EditTextWithDel;
import com.jalnezo.medical.common.pinyinsort.PinyinComparator;
import com.jalnezo.medical.common.pinyinsort.SideBar;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/app/select_university")
public class SelectUniversityActivity extends MvpActivity<SelectUniversityPresenter> implements SelectUniversityView, TextWatcher {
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
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.tv_dialog)
    TextView tvDialog;

    /**
     * This is the full list after letters are filled and it is sorted. Searches always filter from
     * this list, not from the adapter's current list.
     */
    private List<UniversityModelItem> mUniversityModelItemList;
    private UniversityListAdapter mUniversityListAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_university;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        tvTitleBarTitle.setText(R.string.school);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        loadDataLayout.setBindView(llContent);
        loadDataLayout.showLoading();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 1,
                0, ContextCompat.getColor(this, R.color.transparent)));
        etSearch.addTextChangedListener(this);
        sideBar.setTextView(tvDialog);
    }

    @Override
    public void initData() {
        super.initData();
        mUniversityModelItemList = new ArrayList<>();
        mUniversityListAdapter = new UniversityListAdapter(this, mUniversityModelItemList);
        recyclerView.setAdapter(mUniversityListAdapter);
        // initEvents uses mUniversityListAdapter, so it must run after the adapter is created. The
        // request is sent last, so its callbacks find the adapter and listeners already in place.
        initEvents();
        mvpPresenter.getUniversityList();
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        // Views are matched by identity against the bound fields. Tapping the load layout shows
        // loading again and repeats the request, which serves as a retry after an error.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            loadDataLayout.showLoading();
            mvpPresenter.getUniversityList();
        }
    }

    @Override
    public void getUniversityListSuccess(List<UniversityModelItem> universityModelItemList) {
        // An empty result shows the empty state and leaves the previous list and side-bar letters
        // as they were.
        if (universityModelItemList.size() > 0) {
            loadDataLayout.showSuccess();
            // filledData changes the items in place and returns the same list object, so the field
            // now refers to the list the presenter passed in.
            mUniversityModelItemList = filledData(universityModelItemList);
            //演示大学
            UniversityModelItem universityModelItem = new UniversityModel.UniversityModelItem();
            universityModelItem.setFirst_letter("★");
            universityModelItem.setId("100435");
            universityModelItem.setName("示例演示大学");
            universityModelItem.setEname("Example Demo University");
            universityModelItem.setPy("SHILIYANSHIDAXUE");
            mUniversityModelItemList.add(universityModelItem);
            // Sorting runs after the demo entry is added, so PinyinComparator places it among the
            // others.
            Collections.sort(mUniversityModelItemList, new PinyinComparator());
            mUniversityListAdapter.refresh(mUniversityModelItemList);
        } else {
            loadDataLayout.showEmpty();
        }
    }

    @Override
    public void requestFailure(int code, String errorMsg) {
        super.requestFailure(code, errorMsg);
        // This error state is what the load-layout branch of onClick retries from.
        loadDataLayout.showError();
    }

    /**
     * 为列表数据填充首字母，并设置侧边栏索引
     */
    private List<UniversityModelItem> filledData(List<UniversityModelItem> universityModelItemList) {
        // Each item's key is its pinyin, or its English name when the app is in English mode. When
        // the key starts with A–Z, that letter becomes first_letter, the whole key is upper-cased
        // into py, and the letter is added to the index once. For example, keys "beijing",
        // "Boston" and "changsha" give first letters B, B and C, and the index [★, B, C]. In
        // English mode py is replaced by the upper-cased English name, so searches then match its
        // prefix. Keys that start with any other character leave the item's first_letter and py
        // unchanged.
        List<String> indexStrings = new ArrayList<>();
        for (int i = 0; i < universityModelItemList.size(); i++) {
            String py = universityModelItemList.get(i).getPy();
            if (AppSharedPreferencesUtils.isEnglishEvo()) {
                py = universityModelItemList.get(i).getEname();
            }
            String firstWord = py.substring(0, 1).toUpperCase();
            if (firstWord.matches("[A-Z]")) {
                universityModelItemList.get(i).setFirst_letter(firstWord.toUpperCase());
                universityModelItemList.get(i).setPy(py.toUpperCase());
                if (!indexStrings.contains(firstWord)) {
                    indexStrings.add(firstWord);
                }
            }
        }
        // Letters are sorted alphabetically and ★ is then put first, so the side bar starts with ★
        // even when no item starts with a letter.
        Collections.sort(indexStrings);
        indexStrings.add(0, "★");
        sideBar.setIndexText(indexStrings);
        return universityModelItemList;
    }

    private void initEvents() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                try {
                    // The first character of the touched label is passed to the adapter. A result
                    // of -1 means no section matches, and the list then stays where it is.
                    int position = mUniversityListAdapter.getPositionForSection(str.charAt(0));
                    if (position != -1) {
                        // scrollToPositionWithOffset with offset 0 puts the matched item at the
                        // top of the visible list, which scrollToPosition alone does not
                        // guarantee.
                        recyclerView.scrollToPosition(position);
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        mUniversityListAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's current list, which is the filtered one after
                // a search, so mUniversityModelItemList cannot be used here.
                UniversityModelItem universityModelItem = mUniversityListAdapter.getmList().get(position);
                if (universityModelItem != null) {
                    Intent intent = new Intent();
                    intent.putExtra("university_name", universityModelItem.getName());
                    intent.putExtra("university_ename", universityModelItem.getEname());
                    intent.putExtra("university_id", universityModelItem.getId());
                    // The request-code constant is passed as the result code, so the caller must
                    // compare against that value rather than RESULT_OK.
                    setResult(RequestCode.REQUEST_CODE_SELECT_UNIVERSITY, intent);
                    AppActivityManager.getInstance().killActivity(SelectUniversityActivity.class);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit filters the full list again from scratch, so deleting characters widens the
        // results.
        filterData(s.toString());
    }

    private void filterData(String filterStr) {
        List<UniversityModelItem> filterDateList = new ArrayList<>();
        // An empty query uses mUniversityModelItemList itself, not a copy, so the sort below
        // reorders the full list in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mUniversityModelItemList;
        } else {
            filterDateList.clear();
            for (UniversityModelItem universityModelItem : mUniversityModelItemList) {
                String name = universityModelItem.getName();
                String py = universityModelItem.getPy();
                // An item matches when its name contains the query, ignoring case, or when its py
                // starts with the upper-cased query. For example, "bei" matches py BEIJING but
                // "jing" does not match it through py.
                if (name.toUpperCase().contains(filterStr.toUpperCase())
                        || py.startsWith(filterStr.toUpperCase())) {
                    filterDateList.add(universityModelItem);
                }
            }
        }
        // The results are sorted again, so the adapter receives them in letter order.
        Collections.sort(filterDateList, new PinyinComparator());
        mUniversityListAdapter.refresh(filterDateList);
    }
}
