/*
 * Shows one internship rotation passed in from the list screen and lets the user edit or delete
 * it. initData reads the nested "bundle" extra for the title and the serialized item, keeps its
 * rotary id and fills the dates, system, employer and department. Edit opens the edit screen with
 * the item. Delete sends the logged-in student's id and token with the kept id; on success event
 * 10017 is posted so the list reloads, and this screen closes. Event 1005 carries an updated item,
 * which is shown before a fresh list screen replaces this one.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipRotationModel;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipRotationPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipRotationView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * 轮转查看详情
 */

@Route(path = "/app/work/internship_rotation_detail")
public class InternshipRotationDetailActivity extends MvpActivity<InternshipRotationPresenter> implements InternshipRotationView {


    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.bt_delete)
    Button delButton;
    private String mTitle = "";
    /**
     * Item currently shown; null when the intent has no item, in which case the edit button does
     * nothing.
     */
    private RotationModelItem mRotationModelItem = null;
    /**
     * Id sent on delete, copied once from the intent's item; stays 0 if no item arrived, and event
     * 1005 does not update it.
     */
    private int roaryId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_rotation_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hands the scroll content to the loading layout.
        loadDataLayout.setBindView(svContent);
    }


    private void initTitleView(){
        tvTitleBarTitle.setText(mTitle);
        tvTopTitle.setText(mTitle);

        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarRight.setVisibility(View.VISIBLE);
        tvTitleBarRight.setText(R.string.edit);
    }

    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mRotationModelItem = (RotationModelItem) bundle.getSerializable("rotation_model");
                if (mRotationModelItem!=null){
                    roaryId = mRotationModelItem.getRotary_id();
                    updateUI(mRotationModelItem);
                }
            }
        }
        // Runs after the extras are read, so the title bar and top title show the passed title, or
        // null if the bundle had none.
        initTitleView();

    }
    private void updateUI(RotationModelItem mRotationModelItem){
        // Start and end stamps are turned into strings and formatted as year-month-day by
        // DateUtils.
        String startData = DateUtils.stampToStrDate(String.valueOf(mRotationModelItem.getStart_date()),"yyyy-MM-dd");
        String endData = DateUtils.stampToStrDate(String.valueOf(mRotationModelItem.getEnd_date()),"yyyy-MM-dd");
        tvStartDate.setText(startData);
        tvEndDate.setText(endData);
        tvSystem.setText(mRotationModelItem.getSystem_name());
        tvEmployer.setText(mRotationModelItem.getHospital_name());
        tvDepartment.setText(mRotationModelItem.getDepartment_name());


        // In English mode each English name replaces the default only when present and non-empty;
        // for example an empty hospital_ename keeps the hospital_name already set.
        if(AppSharedPreferencesUtils.isEnglishEvo()){
            if (mRotationModelItem.getHospital_ename()!=null && !mRotationModelItem.getHospital_ename().isEmpty()) {
                tvEmployer.setText(mRotationModelItem.getHospital_ename());
            }

            if (mRotationModelItem.getDepartment_ename()!=null && !mRotationModelItem.getDepartment_ename().isEmpty()) {
                tvDepartment.setText(mRotationModelItem.getDepartment_ename());

            }

            if (mRotationModelItem.getSystem_ename()!=null && !mRotationModelItem.getSystem_ename().isEmpty()) {
                tvSystem.setText(mRotationModelItem.getSystem_ename());

            }



        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_title_bar_right,R.id.bt_delete})
    public void onClick(View v) {
      if (v.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(tvTitleBarRight)){
            // An item whose rotary id is 0 is not sent to the edit screen.
            if (mRotationModelItem!=null&&mRotationModelItem.getRotary_id()!=0){
                Bundle bundle = new Bundle();
                bundle.putInt("rotation_id",mRotationModelItem.getRotary_id());
                bundle.putSerializable("rotation_model", mRotationModelItem);
                pushActivity("/app/work/edit_internship_rotation", bundle);

            }

        }else if (v.equals(delButton)){

            UserModel.Student student=LoginAccountInfo.getInstance().load();
            // The student id is stored as a string and parsed here; a non-numeric id throws
            // NumberFormatException before any request is made.
            int id=Integer.valueOf(student.getId());
            String token=student.getToken();
            // Deletion uses roaryId, the id read in initData, not the current item's id.
            mvpPresenter.rotationDelete(id,token,roaryId);
        }


    }




    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.getCode();
        if (code==1005) {
            // Event data is cast to RotationModelItem, so a 1005 message must carry one. It is
            // shown, then a new list screen opens with the localized title and this screen closes.
            mRotationModelItem = (RotationModelItem) event.getData();
            updateUI(mRotationModelItem);
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.internship_rotation));
            pushActivity("/app/work/internship_rotation", bundle);
            AppActivityManager.getInstance().killActivity(this);

        }
    }

    @Override
    public void getInternshipRotationListSuccess(InternshipRotationModel.Object mInternshipRotationModel) {

    }

    @Override
    public void deleteRotationSuccess() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.delete_success),R.mipmap.icon_toast_right);
        // Posting 10017 makes the list screen reload without the deleted row.
        EventBusUtils.post(new EventMessage<>(10017,null));
        AppActivityManager.getInstance().killActivity(this);
    }
    public static void main(String[] args) {
        System.out.println("Internal Medicine-Cardiovascular".length());
    }
}
