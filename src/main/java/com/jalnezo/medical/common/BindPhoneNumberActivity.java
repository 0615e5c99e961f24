/*
 * Screen at route /app/bind_phone_number where the user binds a phone number: one button asks for
 * an SMS code, and the other submits the number, code and password. Both clicks go through
 * checkSubmitData, which validates the fields and calls BindPhoneNumberPresenter, and the
 * presenter answers through the BindPhoneNumberView callbacks. A successful bind saves the login
 * details and asks the presenter to connect to RongCloud with the returned token. Only the success
 * of that connection marks the user logged in and opens MainActivity. The countdown timer locks
 * the code button from a successful send until onCountDownFinish.
 */
package com.jalnezo.medical.common;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.common.mvp.presenter.BindPhoneNumberPresenter;
import com.jalnezo.medical.common.mvp.view.BindPhoneNumberView;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.CountDownListener;
import com.youcheng.publiclibrary.utils.MyCountDownTimer;
import com.youcheng.publiclibrary.utils.SHA1;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

@Route(path = "/app/bind_phone_number")
public class BindPhoneNumberActivity extends MvpActivity<BindPhoneNumberPresenter> implements BindPhoneNumberView ,CountDownListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Operation codes that checkSubmitData switches on: SEND_SMS checks only the number, while
     * BIND_PHONE checks all three fields.
     */
    final private int SEND_SMS = 0;
    final private int BIND_PHONE = 1;
    @BindView(R.id.bt_get_verify)
    Button btGetVerify;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_pwd_show_status)
    CheckBox cbPwdShowStatus;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Created in initView around btGetVerify, started after a code is sent, and cancelled in
     * onDestroy.
     */
    private MyCountDownTimer mCountDownTimer;

    /**
     * Copies of the number and password taken at each click, so bindSuccess saves what was
     * submitted even if the fields are edited while the request runs.
     */
    private String mLoginNumber = "";
    private String mLoginPassword = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mCountDownTimer = MyCountDownTimer.newInstance(this, btGetVerify);
        cbPwdShowStatus.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.bt_get_verify, R.id.bt_confirm})
    public void onClick(View view) {
        // Matches the clicked view against the bound button fields rather than by id; the view
        // binding wires both buttons to this method.
        if (view.equals(btGetVerify)){
            checkSubmitData(SEND_SMS);
        }else if (view.equals(btConfirm)){
            checkSubmitData(BIND_PHONE);
        }
    }

    private void checkSubmitData(int operation){
        // All three fields are read on every click, so a code request also overwrites the saved
        // password copy.
        mLoginNumber = etPhoneNumber.getText().toString();
        String loginVerify = etVerify.getText().toString();
        mLoginPassword = etPassword.getText().toString();

        switch (operation){
            case SEND_SMS:
                // An empty number stops here with its own toast. A non-empty number must still
                // pass StringUtils.isPhone before getVerify is called.
                if (TextUtils.isEmpty(mLoginNumber)){
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.phone_number_is_not_allow_empty), R.mipmap.icon_toast_error);
                    return;
                }
                if (!StringUtils.isPhone(mLoginNumber)){
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.incorrect_phone_number), R.mipmap.icon_toast_error);
                    return;
                }
                mvpPresenter.getVerify(mLoginNumber);
                break;

            case BIND_PHONE:
                // Any blank field gives the one combined toast, and this check runs before the
                // format check. So a blank code together with a bad number reports the blank
                // field.
                if (TextUtils.isEmpty(mLoginNumber) || TextUtils.isEmpty(loginVerify) || TextUtils.isEmpty(mLoginPassword)){
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.phone_or_password_code_not_be_null), R.mipmap.icon_toast_error);
                    return;
                }
                if (!StringUtils.isPhone(mLoginNumber)){
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.incorrect_phone_number), R.mipmap.icon_toast_error);
                    return;
                }
                // The presenter gets the upper-cased output of SHA1.hex_sha1, never the typed
                // password.
                String encryptPassword = SHA1.hex_sha1(mLoginPassword).toUpperCase();
                mvpPresenter.confirmBind(mLoginNumber, loginVerify, encryptPassword);

                break;
        }
    }

    @Override
    public void getVerifySuccess() {
        // Sets the text to green_28_50, makes the button unclickable and starts the countdown.
        // onCountDownFinish undoes both, so the button stays locked for the whole run of the
        // timer.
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
    public void phoneIsBind() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.phone_is_bind), R.mipmap.icon_toast_error);
    }

    @Override
    public void bindSuccess(UserModel.Object data) {
        // Credentials are stored before RongCloud is tried, while setIsLogin(true) waits for that
        // connection. A failed connection therefore leaves the details saved but no login flag
        // set.
        AppSharedPreferencesUtils.saveLoginNumber(mLoginNumber);
        AppSharedPreferencesUtils.saveLoginPassword(mLoginPassword);
        AppSharedPreferencesUtils.saveLoginWay(0);
        // The token comes from data.getStudent().getRytoken(). connectRongCloudSuccess or
        // connectRongCloudFailure reports the result.
        String rongToken = data.getStudent().getRytoken();
        mvpPresenter.connectRongCloud(rongToken);
    }

    @Override
    public void bindFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.binding_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void connectRongCloudSuccess() {
        // The login flag is set before MainActivity starts. Event 1003 is then posted through
        // EventBusUtils, and this screen is closed through AppActivityManager.
        AppSharedPreferencesUtils.setIsLogin(true);

        ToastUtils.showToast(mActivity, getResources().getString(R.string.login_success), R.mipmap.icon_toast_right);

        startActivity(new Intent(this, MainActivity.class));

        EventBusUtils.post(new EventMessage<>(1003));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void connectRongCloudFailure() {
        // On failure the screen stays open, so the user can submit again.
        ToastUtils.showToast(mActivity, getResources().getString(R.string.login_fail), R.mipmap.icon_toast_error);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {//选择状态 显示明文--设置为可见的密码
            etPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {//默认状态 隐藏密码
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onCountDownFinish() {
        // Restores the colour and clickability that getVerifySuccess took away.
        btGetVerify.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28));
        btGetVerify.setClickable(true);

        if (mCountDownTimer==null){
            mCountDownTimer = MyCountDownTimer.newInstance(this,btGetVerify);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from running on after the activity is gone.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }

        MyAppClient.mRetrofit = null;
    }
}
