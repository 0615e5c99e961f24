/*
 * Form for adding a weekly note. The user picks a unit and then a department through a shared
 * selection screen, types the note, chooses public or private, and submits through the presenter.
 * Selections come back through onActivityResult and are stored as ids, where 0 means nothing has
 * been chosen yet. Picking a department and submitting both require a unit first, and choosing a
 * different unit clears the department. When the presenter reports success, submitSuccess posts
 * event 1008 and closes the screen.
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
import com.jalnezo.medical.newwork.mvp.presenter.AddWeeklyPresenter;
import com.jalnezo.medical.newwork.mvp.view.AddWeeklyView;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.ShSwitchView;

/**
 * Describe :添加周志界面
 */
@Route(path = "/app/work/add_internship_weekly")
public class AddWeeklyActivity extends MvpActivity<AddWeeklyPresenter> implements AddWeeklyView {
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
    @BindView(R.id.tv_whether_open)
    TextView tvWhetherOpen;
    @BindView(R.id.switch_view)
    ShSwitchView shSwitchView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    /**
     * Bottom bar that is hidden while the soft keyboard is open and shown again when it closes.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * A value of 0 means no unit has been selected. onClick and checkSubmitData both check for
     * this.
     */
    private int mHospitalId = 0;
    private String mHospitalName = "";
    /**
     * Reset to 0 whenever a different unit is chosen, because a department belongs to the unit
     * picked before it.
     */
    private int mDepartmentId = 0;
    private String mDepartmentName = "";
    /**
     * Starts at 0, which matches the switch being turned on in initView.
     */
    private int mVisible = 0;//是否公开 0公开，1私有

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_weekly;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isOpen, int keyboardHeight) {
                if (isOpen) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        // The switch is turned on before the listener is attached, so this call does not run the
        // listener. tvWhetherOpen keeps its text from the layout until the user first toggles the
        // switch.
        shSwitchView.setOn(true);
        shSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOpen) {
                // On gives mVisible 0 with the public label. Off gives 1 with the private label.
                if (isOpen) {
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
        tvTitleBarTitle.setText(R.string.new_weekly);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.ll_employer, R.id.ll_department, R.id.bt_submit})
    public void onClick(View view) {
        // Views are told apart by comparing against the bound fields. A view that matches none of
        // them is ignored.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(llEmployer)) {//选择单位
            Bundle bundle = new Bundle();
            // Type 2 asks the selection screen for units. The same type comes back in the result
            // extras and picks the branch taken in onActivityResult.
            bundle.putInt("type", 2);
            bundle.putBoolean("isRotation", true);
            pushActivity("/app/work/select_list", bundle, RequestCode.REQUEST_CODE_SELECT_LIST);
        } else if (view.equals(llDepartment)) {//选择科室
            // The department list is filtered by hospital_id, so opening it without a chosen unit
            // is blocked with a toast.
            if (mHospitalId == 0) {
                ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_unit), R.mipmap.icon_toast_error);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putInt("hospital_id", mHospitalId);
            bundle.putBoolean("isRotation", true);
            pushActivity("/app/work/select_list", bundle, RequestCode.REQUEST_CODE_SELECT_LIST);
        } else if (view.equals(btSubmit)) {//submit
            checkSubmitData();
        }
    }

    /**
     * Checks unit, then department, then content. The first failure shows its own toast and stops,
     * so only one error appears at a time.
     */
    private void checkSubmitData() {
        if (mHospitalId == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_unit), R.mipmap.icon_toast_error);
            return;
        }

        if (mDepartmentId == 0) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_department), R.mipmap.icon_toast_error);
            return;
        }

        // The text is trimmed first, so content made only of whitespace counts as empty and is
        // rejected.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_weekly_note), R.mipmap.icon_toast_error);
            return;
        }
        //请求提交
        mvpPresenter.addWeekly(mHospitalId, mDepartmentId, content, mVisible);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results whose resultCode equals REQUEST_CODE_SELECT_LIST and that carry
        // non-null data. Any other result is ignored.
        if (resultCode == RequestCode.REQUEST_CODE_SELECT_LIST && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Bundle.getInt returns 0 for a missing key. A missing type therefore matches no
                // case, and a missing id stores 0, which reads as "not chosen".
                int type = extras.getInt("type");
                int id = extras.getInt("id");
                String name = extras.getString("name");

                switch (type) {
                    case 2://单位
                        // Example: with unit 5 and department 12 chosen, picking unit 7 resets the
                        // department to 0 and clears its label. Picking unit 5 again keeps
                        // department 12.
                        if (id != mHospitalId) {
                            mDepartmentId = 0;
                            mDepartmentName = "";
                            tvDepartment.setText(mDepartmentName);
                        }
                        mHospitalId = id;
                        mHospitalName = name;
                        tvEmployer.setText(name);
                        break;
                    case 3://科室
                        mDepartmentId = id;
                        mDepartmentName = name;
                        tvDepartment.setText(name);
                        break;
                }
            }
        }
    }

    /**
     * Called by the presenter after the add request succeeds.
     */
    @Override
    public void submitSuccess() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        //发送周志添加事件
        EventBusUtils.post(new EventMessage<>(1008));
        //退出当前
        AppActivityManager.getInstance().killActivity(this);
    }
}
