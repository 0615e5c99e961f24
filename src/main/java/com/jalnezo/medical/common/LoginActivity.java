/*
 * Drives the login screen: it restores the last university, account and login mode from
 * AppSharedPreferencesUtils, checks the typed credentials, and hands an upper-case SHA-1 hex
 * password to LoginPresenter. The presenter answers through the LoginView callbacks. A bound
 * account goes loginSuccess, then connectRongCloud, then connectRongCloudSuccess, which opens
 * MainActivity and closes this screen; an unbound account is sent to the phone-binding screen
 * instead. The university id and names live in fields shared by initView, onActivityResult and
 * loginSuccess. Picking another language in the spinner saves it and restarts this activity in a
 * fresh task.
 */
package com.jalnezo.medical.common;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.common.mvp.presenter.LoginPresenter;
import com.jalnezo.medical.common.mvp.view.LoginView;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppLanguageUtils;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.AppUpdateManager;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.widget.dialog.LoginHintDialog;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.SHA1;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;

@Route(path = "/app/login")
public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_pwd_show_status)
    CheckBox cbPwdShowStatus;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.ll_choose_university)
    LinearLayout llChooseUniversity;
    @BindView(R.id.tv_university_name)
    TextView tvUniversityName;
    @BindView(R.id.change_language)
    Spinner spinner;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Filled from the input boxes on each login attempt, and written to preferences only after
     * loginSuccess.
     */
    private String mLoginNumber = "";
    private String mLoginPassword = "";
    /**
     * Stays empty until a university is restored in initView or picked in onActivityResult, and
     * login is refused while it is empty.
     */
    private String mUniversityId = "";
    private String mUniversityName = "";
    private String mUniversityEname = "";
    /**
     * Holds the code chosen in the spinner, or the raw item text when that text matches neither
     * known label.
     */
    private String mLoginLanguage = "";

    /**
     * Only the first two codes are exposed, and the spinner handling maps its items to those two
     * alone.
     */
    private static final String[] language = {"zh","en","ja","de"};
    public static final String CHINESE = language[0];
    public static final String ENGLISH = language[1];

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        cbPwdShowStatus.setOnCheckedChangeListener(this);

        // Hides the agreement row while the soft keyboard is open and shows it again when the
        // keyboard closes.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if(isActive){
                    llAgreement.setVisibility(View.GONE);
                } else {
                    llAgreement.setVisibility(View.VISIBLE);
                }
            }
        });

        // A saved university is restored only when both the Chinese id and the Chinese name are
        // present. In English mode the English id and name are used instead, so the id sent at
        // login follows the current language.
        if (!TextUtils.isEmpty(AppSharedPreferencesUtils.getLoginUniversityId()) && !TextUtils.isEmpty(AppSharedPreferencesUtils.getLoginUniversityName())) {
            mUniversityName = AppSharedPreferencesUtils.getLoginUniversityName();
            mUniversityEname = AppSharedPreferencesUtils.getLoginUniversityEname();
            if(AppSharedPreferencesUtils.isEnglishEvo()){
                mUniversityId = AppSharedPreferencesUtils.getLoginUniversityEId();
                tvUniversityName.setText(mUniversityEname);
            }else{
                mUniversityId = AppSharedPreferencesUtils.getLoginUniversityId();
                tvUniversityName.setText(mUniversityName);
            }
        }

        // The password is pre-filled only together with a saved account number.
        if (!TextUtils.isEmpty(AppSharedPreferencesUtils.getLoginNumber())) {
            etNumber.setText(AppSharedPreferencesUtils.getLoginNumber());
            if (!TextUtils.isEmpty(AppSharedPreferencesUtils.getLoginPassword())) {
                etPassword.setText(AppSharedPreferencesUtils.getLoginPassword());
            }
        }
        // The tab listener must be attached before a tab is selected, so that the selection
        // updates the hint and the saved login way. Selecting the tab that is already current
        // fires onTabReselected instead, which does nothing here.
        choseLoginWay();
        if(AppSharedPreferencesUtils.getLoginWay() == 0){
            tabLayout.getTabAt(0).select();
        } else{
            tabLayout.getTabAt(1).select();
        }
        languageEvent();
        // Starts the version check; the answer arrives in checkAppUpdateSuccess.
        mvpPresenter.appUpdate();

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Routes each bound click by comparing the view with the bound fields. The university picker
     * is opened for a result, which onActivityResult reads.
     */
    @OnClick({R.id.bt_login, R.id.tv_forget_password, R.id.ll_choose_university, R.id.tv_privacy, R.id.tv_agreement})
    public void onClick(View view) {
        if (view.equals(btLogin)) {
            checkIdentityOrPhoneLogin();
        } else if (view.equals(tvForgetPassword)) {
            pushActivity("/app/forget_password");
        } else if (view.equals(tvAgreement)) {
            pushActivity("/app/terms_service");
        } else if (view.equals(tvPrivacy)) {
            pushActivity("/app/privacy_policy");
        } else if (view.equals(llChooseUniversity)) {
            pushActivity("/app/select_university", RequestCode.REQUEST_CODE_SELECT_UNIVERSITY);
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty account, empty password, then no
     * university. On tab 0 the account must be 11 characters and pass StringUtils.isPhone before
     * loginForPhone is called; on the other tab it goes to loginForStudentId without that check.
     * The fields keep the trimmed values so loginSuccess can save them.
     */
    private void checkIdentityOrPhoneLogin() {
        mLoginNumber = etNumber.getText().toString().trim();
        mLoginPassword = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mLoginNumber)) {
            ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.please_input_phone_or_IDCard), R.mipmap.icon_toast_error);
            return;
        }

        if (TextUtils.isEmpty(mLoginPassword)) {
            ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.please_input_password), R.mipmap.icon_toast_error);
            return;
        }

        if (TextUtils.isEmpty(mUniversityId)) {
            ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.please_chose_school), R.mipmap.icon_toast_error);
            return;
        }

        if (tabLayout.getSelectedTabPosition() == 0) {
            if (mLoginNumber.length() != 11 || !StringUtils.isPhone(mLoginNumber)) {
                ToastUtils.showToast(LoginActivity.this, getResources().getString(R.string.phone_or_IDcard_wrong), R.mipmap.icon_toast_error);
            } else {
                mvpPresenter.loginForPhone(mLoginNumber, SHA1.hex_sha1(mLoginPassword).toUpperCase(), mUniversityId);
            }
        } else {
            mvpPresenter.loginForStudentId(mLoginNumber, SHA1.hex_sha1(mLoginPassword).toUpperCase(), mUniversityId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the returned result code equals REQUEST_CODE_SELECT_UNIVERSITY and extras
        // are present. The same id is saved under both the Chinese and the English keys, so
        // switching language keeps the chosen university.
        if (resultCode == RequestCode.REQUEST_CODE_SELECT_UNIVERSITY && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                mUniversityId = bundle.getString("university_id");
                mUniversityName = bundle.getString("university_name");
                mUniversityEname = bundle.getString("university_ename");
                if (AppSharedPreferencesUtils.isEnglishEvo()) {
                    tvUniversityName.setText(mUniversityEname);
                } else {
                    tvUniversityName.setText(mUniversityName);
                }
                AppSharedPreferencesUtils.saveLoginUniversityEname(mUniversityEname);
                AppSharedPreferencesUtils.saveLoginUniversityName(mUniversityName);
                AppSharedPreferencesUtils.saveLoginUniversityEId(mUniversityId);
                AppSharedPreferencesUtils.saveLoginUniversityId(mUniversityId);
            }
        }
    }

    @Override
    public void loginSuccess(UserModel.Object obj) {
        if (obj.isBind()) {
            AppSharedPreferencesUtils.setIsLogin(true);
            mvpPresenter.connectRongCloud(obj.getStudent().getRytoken());
        } else {
            pushActivity("/app/bind_phone_number");
        }
        AppSharedPreferencesUtils.saveLoginNumber(mLoginNumber);
        AppSharedPreferencesUtils.saveLoginPassword(mLoginPassword);
        if(AppSharedPreferencesUtils.isEnglishEvo()){
            AppSharedPreferencesUtils.saveLoginUniversityEname(mUniversityEname);
            AppSharedPreferencesUtils.saveLoginUniversityEId(mUniversityId);
        } else{
            AppSharedPreferencesUtils.saveLoginUniversityName(mUniversityName);
            AppSharedPreferencesUtils.saveLoginUniversityId(mUniversityId);
        }
    }


    /**
     * Shows the stored account's phone in a dialog. Confirming binds that phone through the
     * presenter, and the other choice opens the phone-binding screen; either choice dismisses the
     * dialog.
     */
    private void showLoginHintDialog() {
        final LoginHintDialog loginHintDialog = new LoginHintDialog(mActivity);
        loginHintDialog.setContent(LoginAccountInfo.getInstance().load().getPhone());
        loginHintDialog.setOnEnterListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpPresenter.binPhoneNumber(LoginAccountInfo.getInstance().load().getId(), LoginAccountInfo.getInstance().load().getToken(), LoginAccountInfo.getInstance().load().getPhone());
                loginHintDialog.dismiss();
            }
        });
        loginHintDialog.setOnChangePhoneNumberListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushActivity("/app/bind_phone_number");
                loginHintDialog.dismiss();
            }
        });
        loginHintDialog.show();
    }

    @Override
    public void bindSuccess(UserModel.Object obj) {
        mvpPresenter.connectRongCloud(obj.getStudent().getRytoken());
    }

    @Override
    public void bindFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.binding_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void connectRongCloudSuccess() {
        AppSharedPreferencesUtils.setIsLogin(true);
        ToastUtils.showToast(mActivity, getResources().getString(R.string.login_success), R.mipmap.icon_toast_right);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void connectRongCloudFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.login_fail), R.mipmap.icon_toast_error);
    }

    @Override
    public void checkAppUpdateSuccess(SystemVersionModel.Object obj) {
        new AppUpdateManager(mActivity).checkUpdateInfo(obj);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == 1003) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static mRetrofit on MyAppClient and cancels any version-check work that was
        // started for this activity.
        super.onDestroy();
        MyAppClient.mRetrofit = null;
        AllenVersionChecker.getInstance().cancelAllMission(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void setLanguage(String languageStr){
        AppSharedPreferencesUtils.saveChoseLanguage(languageStr);
        AppLanguageUtils.changeAppLanguage(this,languageStr);
    }

    /**
     * Sets the spinner from the saved language before the listener is attached: "en" selects item
     * 1, and anything else selects item 0.
     */
    public void languageEvent() {
        System.out.println("系统语言：———— " + AppSharedPreferencesUtils.getSysLanguage());
        String language = AppSharedPreferencesUtils.getLoginLanguage();
        if (language.equals("en")) {
            spinner.setSelection(1,true);
        } else{
            spinner.setSelection(0,true);
        }

        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Maps the item label to a code; for example, an item containing "English" becomes
                // "en". Only a code that differs from the saved one triggers a change. The
                // restarted activity's spinner starts on the saved language, so its first
                // selection matches and it does not restart again.
                mLoginLanguage = spinner.getItemAtPosition(position).toString();
                if (mLoginLanguage.contains("简体中文")) {
                    mLoginLanguage = CHINESE;
                }else if (mLoginLanguage.contains("English")) {
                    mLoginLanguage = ENGLISH;
                }

                if (!mLoginLanguage.equals(AppSharedPreferencesUtils.getLoginLanguage())){
                    setLanguage(mLoginLanguage);
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    // NEW_TASK is needed when starting from the application context. CLEAR_TASK
                    // drops the current stack, so only a fresh LoginActivity remains, built with
                    // the new language.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Each tab change updates the account hint and saves the choice as 0 for the phone tab or 1
     * for the student-number tab. initView reads that value to pick the starting tab.
     */
    public void choseLoginWay() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tabLayout.getSelectedTabPosition() == 0){
                    etNumber.setHint(getResources().getString(R.string.please_input_phone_or_IDCard));
                    AppSharedPreferencesUtils.saveLoginWay(0);
                } else {
                    etNumber.setHint(getResources().getString(R.string.please_input_student_num));
                    AppSharedPreferencesUtils.saveLoginWay(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
