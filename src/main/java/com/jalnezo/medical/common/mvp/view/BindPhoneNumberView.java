/*
 * Callbacks a presenter calls on the bind-phone screen: first the code request, then the bind,
 * then the messaging connect, each ending in a success or a failure method.
 */
package com.jalnezo.medical.common.mvp.view;

import com.jalnezo.medical.common.mvp.model.UserModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Binding a mobile number to the logged-in student, then the messaging connect. phoneIsBind
 * reports a number already bound to another account.
 */
public interface BindPhoneNumberView extends BaseView {

    void getVerifySuccess();

    void getVerifyFailure();

    void phoneIsBind();

    void bindSuccess(UserModel.Object obj);

    void bindFailure();

    void connectRongCloudSuccess();

    void connectRongCloudFailure();
}
