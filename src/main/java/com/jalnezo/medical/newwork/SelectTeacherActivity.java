/*
 * Shows a paged list of teaching teachers for a department and rotation, and returns the chosen
 * teacher to the calling screen through setResult with REQUEST_CODE_TEACHING_TEACHER. initData
 * reads the launch bundle and picks a mode from teaching_assessment. It then starts autoRefresh,
 * which leads to onRefresh asking the presenter for teachers, and getListSuccess hands each page
 * to the base list class. In assessment mode, tapping a teacher opens a confirmation dialog, and
 * on confirm sendRequest calls the presenter's getAssessment, whose reply arrives in
 * getAssessmentSuccess and closes the screen. In the other mode a list tap or the add button
 * returns the result and closes at once.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.SelectTeacherAdapter;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.jalnezo.medical.newwork.mvp.presenter.SelectTeacherPresenter;
import com.jalnezo.medical.newwork.mvp.view.SelectTeacherView;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.widget.dialog.CustomDialog;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 教学老师
 *
 */
@Route(path = "/app/work/select_teacher")
public class SelectTeacherActivity extends MvpListActivity<SelectTeacherPresenter, SelectTeacherModel.TeacherModelItem> implements SelectTeacherView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.et_teacher)
    EditText etTeacher;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.addlayout)
    RelativeLayout addLayout;

    /**
     * Item type read from the launch bundle; sendRequest reads its rotation's rotary id, so in
     * assessment mode it has to be set before a teacher is confirmed.
     */
    private WorkModel.ItemType mItemType = null;

    /**
     * Department id sent with rotation_id in every teacher-list request; stays 0 when the bundle
     * lacks it, since Bundle.getInt returns 0 for a missing key.
     */
    private int mDepartmentId = 0;//科室id

    /**
     * Mode flag: 1 switches to the assessment flow (locked input, hidden add button, confirmation
     * dialog on item tap); any other value, including the default 0, keeps the select-and-return
     * flow.
     */
    private int teaching_assessment = 0;

    /**
     * Rotation id sent alongside the department id on each teacher-list page request; 0 when
     * absent from the bundle.
     */
    private int rotation_id = 0;

    /**
     * @param savedInstanceState
     * @description 控件初始化
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // Swaps the add icon as the user types: non-empty text shows icon_add_teacher_normal,
        // empty text shows icon_add_teacher_pressed.
        etTeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check counts spaces too, so a field holding only spaces shows the
                // normal icon, while onClick trims that text and rejects it as empty.
                if (s.length() > 0){
                    ivAdd.setImageResource(R.mipmap.icon_add_teacher_normal);
                }else{
                    ivAdd.setImageResource(R.mipmap.icon_add_teacher_pressed);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.teaching_teacher);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    /**
     * @description 数据初始化
     */
    @Override
    public void initData() {
        super.initData();
        // The extras sit in a nested Bundle under the key "bundle"; if the extras or that inner
        // bundle is absent, all four fields keep their defaults, so the list loads for department
        // 0 and rotation 0 in the normal mode.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mItemType = (WorkModel.ItemType) bundle.getSerializable("item_type");
                mDepartmentId = bundle.getInt("department_id");
                teaching_assessment = bundle.getInt("teaching_assessment");
                rotation_id = bundle.getInt("rotation_id");
            }
        }
        // Assessment mode makes the text field read-only with a red hint and hides the add button,
        // so picking a listed teacher is the only way forward; the other mode shows the add layout
        // so a name can be typed in instead.
        if (teaching_assessment == 1){
            etTeacher.setHint(R.string.select_teacher_to_send_evaluationurl);
            etTeacher.setHintTextColor(Color.RED);
            etTeacher.setTextColor(Color.RED);
            etTeacher.setEnabled(false);
            ivAdd.setVisibility(View.GONE);
        }else {
            addLayout.setVisibility(View.VISIBLE);
        }
        // autoRefresh leads to onRefresh and the first page request; it comes after the bundle is
        // read so that request carries the bundle's ids.
        refreshLayout.autoRefresh();
    }


    /**
     * @param view
     * @description 点击事件
     */
    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.iv_add})
    public void onClick(View view) {
        // Back closes through AppActivityManager without setting any result.
        if (view.equals(ivTitleBarLeft)) {// 返回键
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (view.equals(ivAdd)){
            // The name is trimmed, so "  Li  " is returned as "Li"; if nothing is left, an error
            // toast is shown and the screen stays open.
            String teacherName = etTeacher.getText().toString().trim();
            if (TextUtils.isEmpty(teacherName)){
                ToastUtils.showToast(mActivity,getResources().getString(R.string.please_input_teacher_name),R.mipmap.icon_toast_error);
                return;
            }

            Intent intent = new Intent();
            // A typed teacher goes back with id 0 and only a name, unlike a list pick, which also
            // sends the item's real id and three type extras.
            intent.putExtra("id",0);
            intent.putExtra("name",teacherName);
            // The request-code constant is passed in the resultCode slot, so the caller receives
            // it as the result code rather than RESULT_OK.
            setResult(RequestCode.REQUEST_CODE_TEACHING_TEACHER,intent);
            AppActivityManager.getInstance().killActivity(this);
        }
    }


    @Override
    public SelectTeacherAdapter requireAdapter() {
        return new SelectTeacherAdapter(mActivity, new ArrayList<SelectTeacherModel.TeacherModelItem>());
    }

    @Override
    public void getListSuccess(SelectTeacherModel.Object object) {
        // Forwards the reply's next-page value and teacher list to the base class's
        // loadDataSuccess.
        loadDataSuccess(object.getNextpage(), object.getCteacherlist());
    }


    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request; which page is fetched depends only on
        // mNextPage, held by the base list class.
        mvpPresenter.getTeacherList(mDepartmentId, rotation_id, mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getTeacherList(mDepartmentId, rotation_id, mNextPage);
    }


    /**
     * Switches the load layout to its loading state, then asks for the assessment with the
     * rotation's rotary id from mItemType and the chosen teacher's id; getAssessmentSuccess
     * switches it back.
     */
    private void sendRequest(int id){
        loadDataLayout.showLoading();
        mvpPresenter.getAssessment(mItemType.getIsRotation().getRotary_id(),id);
    }

    @Override
    public void getAssessmentSuccess(TeachingAssessmentModel.Object object) {
        loadDataLayout.showSuccess();
        // A msgCode of 0 shows the send_success toast and any other code shows the send_repeatedly
        // toast; in both cases the screen then closes.
        if (object.getMsgCode() == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.send_success), R.mipmap.icon_toast_right);
        }else{
            ToastUtils.showToast(mActivity, getResources().getString(R.string.send_repeatedly), R.mipmap.icon_toast_error);
        }
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Takes the item at the tapped position from the adapter's list; a null entry just closes
        // the screen with no result set.
        final SelectTeacherModel.TeacherModelItem selectListModelItem = mAdapter.getmList().get(position);
        if (selectListModelItem != null) {
            // The result is set before the mode check, so in assessment mode it is already in
            // place even if the dialog is cancelled and the user later leaves with back.
            Intent intent = new Intent();
            intent.putExtra("id",selectListModelItem.getId());
            intent.putExtra("name",selectListModelItem.getName());
            intent.putExtra("type_id",selectListModelItem.getTeachertype());
            intent.putExtra("type_name",selectListModelItem.getTeachertypename());
            intent.putExtra("type_ename",selectListModelItem.getTeachertypeename());
            setResult(RequestCode.REQUEST_CODE_TEACHING_TEACHER,intent);

            // While the dialog is up the screen stays open; cancel only dismisses it, and confirm
            // dismisses it and sends the request, leaving the close to getAssessmentSuccess.
            if (teaching_assessment == 1){
                final CustomDialog customDialog = new CustomDialog(mActivity);
                // The teacher's name fills the placeholder in the confirmation title string.
                customDialog.setTitle(String.format(getString(R.string.is_sure_send_msg_to_teacher),selectListModelItem.getName()));
                customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
                customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
                customDialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        sendRequest(selectListModelItem.getId());
                    }
                });
                customDialog.show();
            }else {
                AppActivityManager.getInstance().killActivity(this);
            }
        }else {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_teacher;
    }
}
