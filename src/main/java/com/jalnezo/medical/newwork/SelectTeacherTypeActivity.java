/*
 * Shows a paged list of teacher types and returns the tapped type to the caller. initData starts
 * autoRefresh, whose onRefresh asks the presenter for the page held in mNextPage, and
 * getListSuccess hands the reply to the base list class. Tapping an item puts its id, name and
 * ename into an Intent, sets it as the result under REQUEST_CODE_SELECT_TEACHER_TYPE and closes
 * the screen. Back closes without a result.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.SelectTeacherTypeAdapter;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherTypeModel;
import com.jalnezo.medical.newwork.mvp.presenter.SelectTeacherTypePresenter;
import com.jalnezo.medical.newwork.mvp.view.SelectTeacherTypeView;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * 老师类型
 *
 */
@Route(path = "/app/work/select_teacher_type")
public class SelectTeacherTypeActivity extends MvpListActivity<SelectTeacherTypePresenter, SelectTeacherTypeModel.TeacherTypeModelItem> implements SelectTeacherTypeView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    /**
     * @param savedInstanceState
     * @description 控件初始化
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.teacher_type);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    /**
     * @description 数据初始化
     */
    @Override
    public void initData() {
        super.initData();
        // No launch extras are read and the request carries only the page, so every caller gets
        // the same list.
        refreshLayout.autoRefresh();
    }


    /**
     * @param view
     * @description 点击事件
     */
    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {// 返回键
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public SelectTeacherTypeAdapter requireAdapter() {
        return new SelectTeacherTypeAdapter(mActivity, new ArrayList<SelectTeacherTypeModel.TeacherTypeModelItem>());
    }

    @Override
    public void getListSuccess(SelectTeacherTypeModel.Object object) {
        // Forwards the reply's next-page value and type list to the base class's loadDataSuccess.
        loadDataSuccess(object.getNextpage(), object.getCteachertypelist());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more issue the same call; only mNextPage, held by the base class,
        // decides which page is fetched.
        mvpPresenter.getTeacherTypeList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getTeacherTypeList(mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // A null entry at the tapped position does nothing here: no result is set and the screen
        // stays open.
        SelectTeacherTypeModel.TeacherTypeModelItem teacherTypeModelItem = mAdapter.getmList().get(position);
        if (teacherTypeModelItem != null) {
            Intent intent = new Intent();
            intent.putExtra("type_id",teacherTypeModelItem.getId());
            intent.putExtra("type_name",teacherTypeModelItem.getName());
            intent.putExtra("type_ename",teacherTypeModelItem.getEname());
            // The request-code constant is passed in the resultCode slot, so the caller sees it as
            // the result code rather than RESULT_OK.
            setResult(RequestCode.REQUEST_CODE_SELECT_TEACHER_TYPE,intent);
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_teacher_type;
    }
}
