/*
 * Callbacks that deliver account data and the result of an avatar upload, with its url on success.
 */
package com.jalnezo.medical.mine.mvp.view;

import com.jalnezo.medical.common.mvp.model.UserModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface MineView extends BaseView {

    void getAccountSuccess(UserModel userModel);

    void uploadAvatarSuccess(String url);

    void uploadAvatarFailure();

}
