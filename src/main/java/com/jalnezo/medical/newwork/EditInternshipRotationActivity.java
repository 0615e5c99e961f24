/*
 * Lets the user add a new internship rotation or edit an existing one. initData reads an optional
 * rotation from the launch extras and fills the form, then pickers and selection screens fill in
 * the dates, system, unit and department. checkSubmitData validates these fields before asking the
 * presenter to add or update. Selection screens report back through onActivityResult, where a type
 * value decides which field changes, and picking a different unit clears the department. Ids stay
 * 0 until chosen and 0 is treated as unset throughout; on presenter success the activity posts a
 * summary event and closes itself.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.EditInternshipRotationPresenter;
import com.jalnezo.medical.newwork.mvp.view.EditInternshipRotationView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.util.Date;

@Route(path = "/app/work/edit_internship_rotation")
public class EditInternshipRotationActivity extends MvpActivity<EditInternshipRotationPresenter> implements EditInternshipRotationView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_system)
    LinearLayout llSystem;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.ll_employer)
    LinearLayout llEmployer;
    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.bt_submit)
    Button btSubmit;


    /**
     * Both dates stay null until they are picked or loaded, and checkSubmitData refuses to submit
     * while either is null.
     */
    private Date mStartDate = null ;
    private Date mEndDate = null;
    /**
     * 0 means add mode; any other value switches the title and makes submit call updateRotation
     * instead of addRotation.
     */
    private int mRotationId = 0 ;
    private int mSystemId = 0;
    private String mSystemName = "";
    /**
     * The department lookup is sent with this id, so the department row is blocked while it is 0.
     */
    private int mHospitalId = 0;
    private String mHospitalName = "";
    private int mDepartmentId =0;
    private String mDepartmentName = "";
    private RotationModelItem mRotationModelItem = null;
    private int mArrangeId = 0 ;


    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_internship_rotation;
    }


    @Override
    public void initData() {
        super.initData();
        // Extras carry a nested Bundle under the key bundle; without it the screen stays in add
        // mode with an empty form.
        if (getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null){
                mRotationId = bundle.getInt("rotation_id");
                mRotationModelItem = (RotationModelItem) bundle.getSerializable("rotation_model");
                if (mRotationModelItem != null){
                    this.updateUI(mRotationModelItem);
                }
            }
        }
        // Runs after the extras are read so that the title reflects mRotationId.
        this.initTitleView();
    }

    private void initTitleView(){
        this.tvTitleBarTitle.setText(mRotationId == 0 ? getResources().getString(R.string.add_internship_rotation) : getResources().getString(R.string.edit_internship_rotation));
        this.ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }


    @OnClick({R.id.iv_title_bar_left, R.id.ll_start_date, R.id.ll_end_date, R.id.ll_system, R.id.ll_employer, R.id.ll_department, R.id.bt_submit})
    public void onClick(View v) {
        // Clicks are told apart by comparing the clicked view with the bound fields, so every id
        // listed in @OnClick needs a branch here to have any effect.
        if (v.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }
        else if (v.equals(llStartDate)){
            // The current mStartDate is passed as the picker's preset, and the callback stores the
            // chosen Date and shows it as yyyy-MM-dd.
            OptionsPickerViewUtils.selectedRotationDatePopupWindow(mActivity, new OptionsPickerViewUtils.selectedRotationListener() {
                @Override
                public void selectedRotationDate(Date date) {
                    mStartDate = date ;
                    String dateStr = DateUtils.convertToString(date, "yyyy-MM-dd");
                    tvStartDate.setText(dateStr);

                }
            },mStartDate);
        }
        else if (v.equals(llEndDate)){
            OptionsPickerViewUtils.selectedRotationDatePopupWindow(mActivity, new OptionsPickerViewUtils.selectedRotationListener() {
                @Override
                public void selectedRotationDate(Date date) {
                    mEndDate = date ;
                    String dateStr = DateUtils.convertToString(date, "yyyy-MM-dd");
                    tvEndDate.setText(dateStr);
                }
            },mEndDate);
        }
        else if (v.equals(llSystem)){
            // Type 1 asks the shared selection screen for a system list, and the reply's type is
            // read back in onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            pushActivity("/app/work/select_list", bundle, RequestCode.REQUEST_CODE_SELECT_LIST);
        }
        else if (v.equals(llEmployer)){
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            // Type 2 opens the unit picker, whose reply fills the employer through case 2 of
            // onActivityResult.
            pushActivity("/app/select_unit", bundle, 106);
        }
        else if (v.equals(llDepartment)){
            // Without a unit there is nothing to scope the department list by, so the user is told
            // to pick a unit first.
            if (mHospitalId == 0){
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_unit), R.mipmap.icon_toast_error);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putInt("hospital_id", mHospitalId);
            pushActivity("/app/work/select_list", bundle, RequestCode.REQUEST_CODE_SELECT_LIST);
        }
        else if (v.equals(btSubmit)){
            this.checkSubmitData();
        }
    }


    /**
     * Fills both the visible text and the state fields from a loaded rotation. Each name shows its
     * English variant only when the app is in English mode and that variant is non-empty. The
     * hospital and department state fields store the same choice, while mSystemName keeps
     * system_name in either language.
     */
    private void updateUI(RotationModelItem item){
        // Timestamps are formatted to yyyy-MM-dd text first, and that same text is parsed back
        // below so the stored dates match what is shown.
        String startDateStr = DateUtils.stampToStrDate(String.valueOf(item.getStart_date()),"yyyy-MM-dd");
        String endDateStr = DateUtils.stampToStrDate(String.valueOf(item.getEnd_date()),"yyyy-MM-dd");
        tvStartDate.setText(startDateStr);
        tvEndDate.setText(endDateStr);
        tvSystem.setText(item.getSystem_name());
        tvEmployer.setText(item.getHospital_name());
        if (item.getHospital_ename() != null && !item.getHospital_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            tvEmployer.setText(item.getHospital_ename());
        }
        tvDepartment.setText(item.getDepartment_name());
        if (item.getDepartment_ename() != null && !item.getDepartment_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            tvDepartment.setText(item.getDepartment_ename());
        }
        if (item.getSystem_ename() != null && !item.getSystem_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            tvSystem.setText(item.getSystem_ename());
        }
        // If parsing throws, the remaining date is skipped too and any unset date stays null, so
        // submit will ask for it again.
        try {
            mStartDate = DateUtils.convertToDate(startDateStr, "yyyy-MM-dd");
            mEndDate = DateUtils.convertToDate(endDateStr, "yyyy-MM-dd");
        }catch (Exception e){
            e.printStackTrace();
        }
        mSystemId = item.getSystem_id();
        mSystemName = item.getSystem_name();
        mHospitalId = item.getHospital_id();
        mHospitalName = item.getHospital_name();
        if (item.getHospital_ename() != null && !item.getHospital_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            mHospitalName = item.getHospital_ename();
        }
        mArrangeId = item.getArrangement_id();
        mDepartmentId = item.getDepartment_id();
        mDepartmentName = item.getDepartment_name();
        if (item.getDepartment_ename() != null && !item.getDepartment_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            mDepartmentName = item.getDepartment_ename();
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so only one
     * message appears per tap.
     */
    private void checkSubmitData(){
        if (mStartDate == null){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_start_date), R.mipmap.icon_toast_error);
            return;
        }

        if (mEndDate == null){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_end_date),R.mipmap.icon_toast_error);
            return;
        }

        // Only a start strictly after the end is rejected; a start and end on the same day pass.
        if (mStartDate.getTime() > mEndDate.getTime()){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.end_date_cannot_smaller), R.mipmap.icon_toast_error);
            return;
        }

        if (mSystemId == 0){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_system), R.mipmap.icon_toast_error);
            return;
        }

        if (mHospitalId == 0){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_unit), R.mipmap.icon_toast_error);
            return;
        }

        if (mDepartmentId == 0){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_department),R.mipmap.icon_toast_error);
            return;
        }

        // Dates go to the presenter as yyyy-MM-dd strings, while the ids are sent as they are.
        String startDateStr = DateUtils.convertToString(mStartDate, "yyyy-MM-dd");
        String endDateStr = DateUtils.convertToString(mEndDate,"yyyy-MM-dd");

        if (mRotationId == 0){
            mvpPresenter.addRotation(startDateStr,endDateStr,mSystemId,mHospitalId,mDepartmentId);
        }
        else {
            mvpPresenter.updateRotation(mRotationId,startDateStr,endDateStr,mSystemId,mHospitalId,mDepartmentId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are filtered by result code 106 rather than by request code, so both the
        // selection list and the unit picker must return that code for the reply to be applied.
        if (resultCode == 106){
            if (data != null){
                Bundle bundle = data.getExtras();
                if (bundle != null){
                    int type = bundle.getInt("type");
                    int id = bundle.getInt("id");
                    String name = bundle.getString("name");
                    // Type echoes the value sent when the screen was opened: 1 is system, 2 is
                    // unit and 3 is department; any other value changes nothing.
                    switch (type){
                        case 1:
                            this.mSystemId = id;
                            this.mSystemName = name;
                            tvSystem.setText(name);
                            break;
                        case 2:
                            // Unit replies use unit_id and unit_name instead of id and name.
                            int unitId = bundle.getInt("unit_id");
                            // A different unit invalidates the chosen department, so it is cleared
                            // and must be picked again; reselecting the same unit keeps it.
                            if (unitId != mHospitalId){
                                this.mDepartmentId = 0 ;
                                this.mDepartmentName = "";
                                tvDepartment.setText(mDepartmentName);
                            }
                            this.mHospitalId = unitId;
                            this.mHospitalName = bundle.getString("unit_name");
                            tvEmployer.setText(bundle.getString("unit_name"));
                            break;
                        case 3:
                            this.mDepartmentId = id;
                            this.mDepartmentName = name;
                            tvDepartment.setText(name);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void submitSuccess() {
        // The event item carries the dates as millisecond timestamps along with the display names,
        // and has no ids.
        RotationModelItem item = new RotationModelItem();
        item.setStart_date(this.mStartDate.getTime());
        item.setEnd_date(this.mEndDate.getTime());
        item.setSystem_name(this.mSystemName);
        item.setHospital_name(this.mHospitalName);
        item.setDepartment_name(this.mDepartmentName);
        // The message is tagged 1005, and the activity is closed only after it has been posted.
        EventMessage<RotationModelItem> message = new EventMessage<>(1005,item);
        EventBusUtils.post(message);
        AppActivityManager.getInstance().killActivity(this);
    }
}
