/*
 * Resets a password in two requests: an SMS code for a phone number, then phone, code and new
 * password. A university must be chosen before either request. Every click goes through onClick,
 * and both buttons call checkSubmitData with a mode. It validates input, then calls the presenter,
 * which answers through the getVerify and modify success and failure callbacks. mUniversityId is
 * filled from the university screen's result. A countdown timer keeps the code button disabled
 * after a code is sent, and onCountDownFinish re-enables it.
 */
package com.jalnezo.medical.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.presenter.ForgetPasswordPresenter;
import com.jalnezo.medical.common.mvp.view.ForgetPasswordView;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.CountDownListener;
import com.youcheng.publiclibrary.utils.MyCountDownTimer;
import com.youcheng.publiclibrary.utils.SHA1;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

@Route(path = "/app/forget_password")
public class ForgetPasswordActivity extends MvpActivity<ForgetPasswordPresenter> implements
        ForgetPasswordView, CountDownListener, CheckBox.OnCheckedChangeListener {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.bt_get_verify)
    Button btGetVerify;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_pwd_show_status)
    CheckBox cbPwdShowStatus;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.ll_choose_university)
    LinearLayout llChooseUniversity;
    @BindView(R.id.tv_university_name)
    TextView tvUniversityName;

    /**
     * Created in initView and started only by getVerifySuccess. It is cancelled in onDestroy.
     */
    private MyCountDownTimer mCountDownTimer;

    /**
     * Mode values for checkSubmitData; they are compared only for equality in its switch.
     */
    private final int SEND_SMS = 0x00000;
    private final int CONFIRM_MODIFY = 0x00001;

    /**
     * Empty until a university is picked; while it is empty, checkSubmitData blocks both requests.
     */
    private String mUniversityId = "";


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        initEditText();
        // The timer is given the code button, so it is created after the views are bound.
        mCountDownTimer = MyCountDownTimer.newInstance(this, btGetVerify);
        cbPwdShowStatus.setOnCheckedChangeListener(this);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.forget_password);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initEditText() {
        // The password variation makes the text start masked. onCheckedChanged later swaps the
        // transformation method to show or hide it.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.ll_choose_university, R.id.bt_get_verify, R.id.bt_confirm})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(llChooseUniversity)) {
            // The university is chosen on another screen opened with a request code; the choice
            // comes back in onActivityResult.
            pushActivity("/app/select_university", RequestCode.REQUEST_CODE_SELECT_UNIVERSITY);
        } else if (v.equals(btGetVerify)) {
            // CheckSubmitData
            checkSubmitData(SEND_SMS);
        } else if (v.equals(btConfirm)) {
            // CheckSubmitData
            checkSubmitData(CONFIRM_MODIFY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer is recognised when resultCode equals REQUEST_CODE_SELECT_UNIVERSITY. The
        // university_id and university_name extras supply the id and the label.
        if (resultCode == RequestCode.REQUEST_CODE_SELECT_UNIVERSITY) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // A missing key yields null, which TextUtils.isEmpty in checkSubmitData treats
                    // like an empty id.
                    mUniversityId = bundle.getString("university_id");
                    String name = bundle.getString("university_name");
                    tvUniversityName.setText(name);
                }
            }
        }
    }

    /**
     * The university check runs first for both modes. Tapping confirm with no university and empty
     * fields shows only the choose-school toast.
     */
    private void checkSubmitData(int status) {
        String phone = etPhoneNumber.getText().toString();
        String verify = etVerify.getText().toString();
        String password = etPassword.getText().toString();

        if (TextUtils.isEmpty(mUniversityId)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_school), R.mipmap.icon_toast_error);
            return;
        }

        switch (status) {
            case SEND_SMS:
                // The phone must be non-empty and then pass StringUtils.isPhone, and each failure
                // has its own toast. The code and password are not needed to request a code.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.phone_number_is_not_allow_empty), R.mipmap.icon_toast_error);
                    return;
                } else {
                    // Judgement the PhoneNumber is legal ?
                    if (!StringUtils.isPhone(phone)) {
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.phone_number_is_incorrect_format), R.mipmap.icon_toast_error);
                        return;
                    }
                }
                mvpPresenter.getVerify(mUniversityId, phone);
                break;
            case CONFIRM_MODIFY:
                // phone, code and password are not allowed to be empty
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verify) || TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.phone_or_code_passwrod_is_not_allow_empty), R.mipmap.icon_toast_error);
                    return;
                } else {
                    // Judgement the PhoneNumber is legal ?
                    if (!StringUtils.isPhone(phone)) {
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.phone_number_is_incorrect_format), R.mipmap.icon_toast_error);
                        return;
                    }
                }
                // The password is sent as its SHA1.hex_sha1 hex digest in upper case, so hex
                // letters a to f go out as A to F.
                mvpPresenter.confirmModify(mUniversityId, phone, verify, SHA1.hex_sha1(password).toUpperCase());
                break;
        }
    }

    @Override
    public void getVerifySuccess() {
        // A changed colour plus setClickable(false) keep the button inert while counting down;
        // onCountDownFinish restores both.
        btGetVerify.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28_50));
        btGetVerify.setClickable(false);
        mCountDownTimer.start();
        ToastUtils.showToast(mActivity, getResources().getString(R.string.code_sent), R.mipmap.icon_toast_right);
    }

    @Override
    public void getVerifyFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.get_code_fail), R.mipmap.icon_toast_error);
    }

    @Override
    public void modifySuccess() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.edit_success), R.mipmap.icon_toast_right);
        // The screen closes only on success. On failure the inputs stay as typed for another try.
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void modifyFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.edit_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        if (isChecked) {
            // show password
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // hide password
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onCountDownFinish() {
        btGetVerify.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28));
        btGetVerify.setClickable(true);
        // The existing timer is kept; a new one is made only when the field is null.
        if (null == mCountDownTimer) {
            mCountDownTimer = MyCountDownTimer.newInstance(this, btGetVerify);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from calling back into the activity after it is destroyed.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }
}
