/*
 * Lists the teachers that can be evaluated for a department and rotary id, page by page, and
 * returns the tapped teacher to the calling screen. initData reads both ids from the "bundle"
 * extra and starts an automatic refresh; onRefresh and onLoadMode then make the same presenter
 * call with the base class's mNextPage, and getListSuccess hands the next page and the teacher
 * list to loadDataSuccess. A tap builds a result intent with the teacher's id, name and type, sets
 * it and closes the screen.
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
import com.jalnezo.medical.newwork.adapter.SelectTeacherAdapter;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.jalnezo.medical.newwork.mvp.presenter.SelectEvaluationTeacherPresenter;
import com.jalnezo.medical.newwork.mvp.view.SelectTeacherView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/select_evaluation_teacher")
public class SelectEvaluationTeacherActivity extends MvpListActivity<SelectEvaluationTeacherPresenter, SelectTeacherModel.TeacherModelItem> implements SelectTeacherView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    /**
     * Both ids default to 0 when no bundle is passed and are sent unchanged with every page
     * request.
     */
    private int rotaryId = 0;
    private int mDepartmentId = 0;

    @Override
    public void initView(Bundle view) {
        super.initView(view);
        //初始化标题栏
        initTitleView();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.teaching_teacher_list);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle evolveBundle = getIntent().getExtras().getBundle("bundle");
            if (evolveBundle != null) {
                mDepartmentId = evolveBundle.getInt("department_id");
                rotaryId = evolveBundle.getInt("rotaryId");
            }
        }

        // Loading starts here, after the ids are read, so the first request already carries them.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_evaluation_teacher;
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(loadDataLayout)) {
            // A tap on the loading layout restarts the list with a new refresh.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public SelectTeacherAdapter requireAdapter() {
        // Starts empty; rows arrive through loadDataSuccess.
        return new SelectTeacherAdapter(mActivity, new ArrayList<SelectTeacherModel.TeacherModelItem>());
    }

    @Override
    public void getListSuccess(SelectTeacherModel.Object object) {
        loadDataSuccess(object.getNextpage(), object.getCteacherlist());
    }

    @Override
    public void getAssessmentSuccess(TeachingAssessmentModel.Object object) {

    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request, so which page comes back depends only on
        // mNextPage as kept by the base class.
        mvpPresenter.getEvaluationTeacherList(mDepartmentId,rotaryId, mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getEvaluationTeacherList(mDepartmentId,rotaryId, mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Reads the row at the tapped position from the adapter's list; a null row is ignored and
        // the screen stays open.
        SelectTeacherModel.TeacherModelItem teacherModelItem = mAdapter.getmList().get(position);
        if (teacherModelItem != null) {
            Intent intent = new Intent();
            intent.putExtra("id", teacherModelItem.getId());
            intent.putExtra("name", teacherModelItem.getName());
            intent.putExtra("type_id", teacherModelItem.getTeachertype());
            intent.putExtra("type_name", teacherModelItem.getTeachertypename());
            // The English type name replaces type_name only in English mode and when it is not
            // null; an empty English name still replaces it.
            if (teacherModelItem.getTeachertypeename() != null && AppSharedPreferencesUtils.isEnglishEvo()) {
                intent.putExtra("type_name", teacherModelItem.getTeachertypeename());
            }
            // The result is sent with REQUEST_CODE_TEACHING_TEACHER as its result code, so the
            // caller has to match on that value.
            this.setResult(RequestCode.REQUEST_CODE_TEACHING_TEACHER, intent);
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
