/*
 * A change-password form with old and new fields, each with a show/hide checkbox. Confirm checks
 * that both fields are non-empty and sends their SHA1 digests, as uppercase hex, to the presenter.
 * On modifySuccess the new password is saved to preferences, a toast is shown and the screen
 * closes. The activity is opened through the route "/app/modify_password".
 */
package com.jalnezo.medical.mine;

import android.os.Bundle;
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
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.mine.mvp.presenter.ModifyPasswordPresenter;
import com.jalnezo.medical.mine.mvp.view.ModifyPasswordView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.SHA1;
import com.youcheng.publiclibrary.utils.ToastUtils;

/**
 * 修改密码页
 */
@Route(path = "/app/modify_password")
public class ModifyPasswordActivity extends MvpActivity<ModifyPasswordPresenter>
        implements ModifyPasswordView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.cb_old_pwd_show_status)
    CheckBox cbOldPwdShowStatus;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.cb_new_pwd_show_status)
    CheckBox cbNewPwdShowStatus;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    public int getContentViewId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // 原密码输入框显示和隐藏密码
        cbOldPwdShowStatus.setOnCheckedChangeListener(this);
        // 新密码输入框显示和隐藏密码
        cbNewPwdShowStatus.setOnCheckedChangeListener(this);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.modify_password);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_confirm})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            // The back button closes the screen through AppActivityManager rather than calling
            // finish directly.
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btConfirm)) {
            checkSubmitData();
        }
    }

    private void checkSubmitData() {
        // Input is trimmed, so leading and trailing spaces never reach the hash, and a field
        // holding only spaces counts as empty.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showToast(this,
                    getResources().getString(R.string.please_enter_the_old_password),
                    R.mipmap.icon_toast_error);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(this,
                    getResources().getString(R.string.please_enter_the_new_password),
                    R.mipmap.icon_toast_error);
            return;
        }
        // Only the digests are sent, for example the hex digest of "abc" in uppercase; the plain
        // text never goes to the presenter.
        mvpPresenter.modifyPassword(SHA1.hex_sha1(oldPassword).toUpperCase(),
                SHA1.hex_sha1(newPassword).toUpperCase());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.equals(cbOldPwdShowStatus)) {
            if (isChecked) {
                // When checked, the field shows plain text; when unchecked,
                // PasswordTransformationMethod masks it again.
                etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (buttonView.equals(cbNewPwdShowStatus)) {
            if (isChecked) {
                etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public void modifySuccess() {
        // 修改成功后，保存本地的密码为新密码
        AppSharedPreferencesUtils.saveLoginPassword(etNewPassword.getText().toString().trim());
        // The field is read again at success time, so the trimmed plain text in the field at that
        // moment is saved, not the digest. Clearing the field before success arrives would store
        // an empty password.
        ToastUtils.showToast(this,
                getResources().getString(R.string.edit_success),
                R.mipmap.icon_toast_right);
        AppActivityManager.getInstance().killActivity(this);
    }
}
