package com.jalnezo.medical.common.mvp.view;

import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callbacks for the login screen: login and the phone bind both deliver a UserModel.Object, the
 * messaging connect reports its result, and the version check returns its state and latest
 * version.
 */
public interface LoginView extends BaseView {

    void loginSuccess(UserModel.Object obj);

    void bindSuccess(UserModel.Object obj);

    void bindFailure();

    void connectRongCloudSuccess();

    void connectRongCloudFailure();

    void checkAppUpdateSuccess(SystemVersionModel.Object obj);
}
