/*
 * Callbacks for password reset in call order: the code request's pair comes first, then the new
 * password's pair.
 */
package com.jalnezo.medical.common.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

/**
 * Password reset: the verification code request and the new password each report success or
 * failure.
 */
public interface ForgetPasswordView extends BaseView {

    void getVerifySuccess();

    void getVerifyFailure();

    void modifySuccess();

    void modifyFailure();
}
