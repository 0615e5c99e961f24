/*
 * Screen for writing an internship summary: the user picks a unit, then a department within that
 * unit, types the text and chooses public or private before submitting through
 * AddSummaryPresenter. Both picks go through the same list screen, told apart by a type value of 2
 * or 3. The choices come back through onActivityResult, which keeps the ids and names in fields.
 * Changing the unit clears the department, because the department list is requested per unit.
 * Input is checked locally before submission; on success the screen posts an event message and
 * closes.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.mvp.presenter.AddSummaryPresenter;
import com.jalnezo.medical.newwork.mvp.view.AddSummaryView;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.ShSwitchView;

/**
 * 新增实习总结
 */
@Route(path = "/app/work/add_summary")
public class AddSummaryActivity extends MvpActivity<AddSummaryPresenter> implements AddSummaryView {

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.ll_employer)
    LinearLayout llEmployer;
    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_whether_open)
    TextView tvWhetherOpen;//公开or私密
    @BindView(R.id.switch_view)
    ShSwitchView shSwitchView;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Zero means no unit has been chosen; both the department picker and submission refuse to go
     * on while it stays 0.
     */
    private int mHospitalId = 0;
    private String mHospitalName = "";
    /**
     * Zero means no department has been chosen; it is reset to 0 whenever a different unit is
     * picked.
     */
    private int mDepartmentId = 0;
    private String mDepartmentName = "";
    /**
     * Sent as the visibility flag: 0 while the switch is on (public) and 1 when it is off
     * (private); it starts at 0 to match the switch being turned on.
     */
    private int mVisible = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_summary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleView();

        // Hides the bottom bar while the soft keyboard is shown and restores it once the keyboard
        // is hidden.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShownKeyBoard, int height) {
                if (isShownKeyBoard) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        //公开or私密 开关
        shSwitchView.setOn(true);
        // Registered after setOn(true), so only later toggles update mVisible and the label.
        shSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    mVisible = 0;
                    tvWhetherOpen.setText(getResources().getString(R.string.public_s));
                } else {
                    mVisible = 1;
                    tvWhetherOpen.setText(getResources().getString(R.string.private_s));
                }
            }
        });
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(R.string.new_summary);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.ll_employer, R.id.ll_department, R.id.bt_submit})
    public void onClick(View view) {
        // Views are told apart by identity against the bound fields; a view that matches none does
        // nothing.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);

        } else if (view.equals(llEmployer)) {//选择用人单位（选择单位后 清空科室 因为 需要获取的科室数据为当前单位下的科室）
            //数据获取
            Bundle bundle = new Bundle();
            // Type 2 requests the unit list; the same type comes back in the result and selects
            // the unit branch in onActivityResult.
            bundle.putInt("type", 2);
            bundle.putBoolean("isRotation", true);
            pushActivity("/app/work/select_list", bundle, RequestCode.REQUEST_CODE_SELECT_LIST);

        } else if (view.equals(llDepartment)) {
            // The department list depends on the unit id, so trying to pick a department first
            // only shows an error.
            if (mHospitalId == 0) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_unit), R.mipmap.icon_toast_error);
                return;
            }
            //数据获取
            Bundle bundle = new Bundle();
            // Type 3 together with the current unit id requests that unit's departments; the
            // result returns under case 3.
            bundle.putInt("type", 3);
            bundle.putInt("hospital_id", mHospitalId);
            bundle.putBoolean("isRotation", true);
            pushActivity("/app/work/select_list", bundle, RequestCode.REQUEST_CODE_SELECT_LIST);

        } else if (view.equals(btSubmit)) {
            checkSubmitData();

        }
    }

    /**
     * 检查提交数据 格式正确
     */
    private void checkSubmitData() {
        // Checks run in the order unit, department, text; the first failure shows its toast and
        // stops, so only one error appears at a time.
        if (mHospitalId == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_unit), R.mipmap.icon_toast_error);
            return;
        }
        if (mDepartmentId == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_department), R.mipmap.icon_toast_error);
            return;
        }

        // Trimmed before the check, so text made only of spaces counts as empty, and the trimmed
        // text is what gets sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_summary), R.mipmap.icon_toast_error);
            return;
        }

        //提交
        mvpPresenter.addSummary(mHospitalId, mDepartmentId, content, mVisible);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is used only when resultCode equals REQUEST_CODE_SELECT_LIST and the data carries
        // extras. A missing type or id reads as 0, and type 0 matches no case.
        if (resultCode == RequestCode.REQUEST_CODE_SELECT_LIST && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int type = bundle.getInt("type");
                int id = bundle.getInt("id");
                String name = bundle.getString("name");
                switch (type) {
                    case 2:
                        // Example: with unit 5 and a department chosen, picking unit 7 clears the
                        // department, while picking unit 5 again keeps it.
                        if (id != mHospitalId) {
                            mDepartmentId = 0;//科室id 重置
                            mDepartmentName = "";
                            tvDepartment.setText(mDepartmentName);
                        }
                        mHospitalId = id;//单位id
                        mHospitalName = name;
                        tvEmployer.setText(name);
                        break;
                    case 3:
                        mDepartmentId = id;//科室id
                        mDepartmentName = name;
                        tvDepartment.setText(name);
                        break;
                }
            }
        }
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        // Broadcast through the event bus before closing, so other screens can react to the new
        // summary without holding a reference to this one.
        EventBusUtils.post(new EventMessage(1011));
        AppActivityManager.getInstance().killActivity(this);
    }
}
