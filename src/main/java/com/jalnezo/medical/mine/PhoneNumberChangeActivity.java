/*
 * Lets the user replace the account's phone number. The activity checks the new number, password
 * and verification code from the form, then asks the presenter either to send a verification SMS
 * or to submit the change, and reacts to the presenter's callbacks. The get-code and confirm
 * buttons both go through checkSubmitData, which first rejects a number equal to the logged-in
 * account's stored phone. After a code is sent, the get-code button is disabled while the
 * countdown timer runs, and onCountDownFinish enables it again. The checkbox switches the password
 * field between masked and plain text.
 */
package com.jalnezo.medical.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.mine.mvp.presenter.PhoneNumberChangePresenter;
import com.jalnezo.medical.mine.mvp.view.PhoneNumberChangeView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.CountDownListener;
import com.youcheng.publiclibrary.utils.MyCountDownTimer;
import com.youcheng.publiclibrary.utils.SHA1;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

@Route(path = "/app/phone_number_change")
public class PhoneNumberChangeActivity
    extends MvpActivity<PhoneNumberChangePresenter>
    implements PhoneNumberChangeView,CountDownListener,CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_pwd_show_status)
    CheckBox cbPwdShowStatus;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.bt_get_verify)
    Button btGetVerify;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Created in initView and bound to btGetVerify. It is started by getVerifySuccess and
     * cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;//计时器


    /**
     * checkSubmitData switches on these two values to select the matching branch.
     */
    private final int SEND_SMS = 0;
    private final int CONFIRM_MODIFY = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_number_change;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        myCountDownTimer = MyCountDownTimer.newInstance(this, btGetVerify);
        // The activity is its own checkbox listener; see onCheckedChanged.
        cbPwdShowStatus.setOnCheckedChangeListener(this);
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(R.string.phone_number_change);
    }


    @OnClick({R.id.iv_title_bar_left, R.id.bt_get_verify, R.id.bt_confirm})
    public void onClick(View view) {
        // The clicked view is matched against the bound fields instead of by id.
        if (view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if (view.equals(btGetVerify)){
            //获取验证码
            checkSubmitData(SEND_SMS);
        }else if (view.equals(btConfirm)){
            //提交修改
            checkSubmitData(CONFIRM_MODIFY);
        }
    }

    /**
     * Reads all three fields on every call, although SEND_SMS uses only the phone number. A code
     * other than SEND_SMS or CONFIRM_MODIFY passes the shared phone check and then does nothing.
     */
    private void checkSubmitData(int code){
        String phoneNumber = etPhoneNumber.getText().toString();
        String password = etPassword.getText().toString();
        String verifyCode = etVerify.getText().toString();

        // Compared with the phone stored in LoginAccountInfo. If the typed number equals it, a
        // toast asks for a new number and neither request is made.
        if (phoneNumber.equals(LoginAccountInfo.getInstance().load().getPhone())){
            ToastUtils.showToast(mActivity,getResources().getString(R.string.please_enter_a_new_mobile_number),R.mipmap.icon_toast_error);
            return;
        }

        switch (code){
            case SEND_SMS://获取验证码
                if (TextUtils.isEmpty(phoneNumber)){
                    ToastUtils.showToast(mActivity,getResources().getString(R.string.phone_number_is_not_allow_empty),R.mipmap.icon_toast_error);
                    return;
                }
                if (!StringUtils.isPhone(phoneNumber)){
                    ToastUtils.showToast(mActivity,getResources().getString(R.string.phone_number_is_incorrect_format),R.mipmap.icon_toast_error);
                    return;
                }
                // Reached only when the number is non-empty and StringUtils.isPhone accepts it.
                // The outcome comes back through getVerifySuccess or getVerifyFailure.
                mvpPresenter.getVerify(phoneNumber);
                break;
            case CONFIRM_MODIFY://确认修改
                // Fields are checked in the order phone, password, code, so only the first empty
                // one is reported.
                if (TextUtils.isEmpty(phoneNumber)){
                    ToastUtils.showToast(mActivity,getResources().getString(R.string.please_enter_a_new_mobile_number),R.mipmap.icon_toast_error);
                    return;
                }else if (TextUtils.isEmpty(password)){
                    ToastUtils.showToast(mActivity,getResources().getString(R.string.please_input_password),R.mipmap.icon_toast_error);
                    return;
                }else if (TextUtils.isEmpty(verifyCode)){
                    ToastUtils.showToast(mActivity,getResources().getString(R.string.please_enter_the_verification_code),R.mipmap.icon_toast_error);
                    return;
                }else if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(password)){
                    ToastUtils.showToast(mActivity,getResources().getString(R.string.phone_number_is_not_allow_empty),R.mipmap.icon_toast_error);
                    return;
                }
                // Runs after the emptiness checks, so an empty number and a badly formatted one
                // get different messages.
                if (!StringUtils.isPhone(phoneNumber)){
                    ToastUtils.showToast(mActivity,getResources().getString(R.string.phone_number_is_incorrect_format),R.mipmap.icon_toast_error);
                    return;
                }
                // The presenter gets the upper-cased result of SHA1.hex_sha1 on the password, not
                // the typed text. The result returns through modifySuccess or modifyFailure.
                mvpPresenter.confirmModify(phoneNumber,verifyCode, SHA1.hex_sha1(password).toUpperCase());
                break;
            default:
                break;
        }
    }

    @Override
    public void getVerifySuccess() {
        // Switching to the green_28_50 colour and making the button unclickable block a second
        // request during the countdown. onCountDownFinish restores the green_28 colour and
        // clickability.
        btGetVerify.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28_50));
        btGetVerify.setClickable(false);
        // The timer is started only after the presenter reports that the code was sent, so a
        // failed request leaves the button usable.
        myCountDownTimer.start();
        ToastUtils.showToast(mActivity,getResources().getString(R.string.code_sent),R.mipmap.icon_toast_right);
    }

    @Override
    public void getVerifyFailure() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.get_code_fail),R.mipmap.icon_toast_error);
    }

    @Override
    public void modifySuccess() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.edit_success),R.mipmap.icon_toast_right);
        // The screen closes only on success. On failure the form keeps its contents so the user
        // can try again.
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void modifyFailure() {
        ToastUtils.showToast(mActivity,getResources().getString(R.string.edit_failed),R.mipmap.icon_toast_error);
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if(isChecked){
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onCountDownFinish() {
        btGetVerify.setTextColor(ContextCompat.getColor(mActivity,R.color.green_28));
        btGetVerify.setClickable(true);
        // Recreates the timer if the field is null, so a later getVerifySuccess has a timer to
        // start.
        if (myCountDownTimer == null){
            myCountDownTimer = MyCountDownTimer.newInstance(this,btGetVerify);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running when the screen is destroyed.
        if (myCountDownTimer != null){
            myCountDownTimer.cancel();
        }
    }
}
