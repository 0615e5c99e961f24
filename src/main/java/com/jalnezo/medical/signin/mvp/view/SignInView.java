/*
 * Callback contract for a sign-in view: a presenter reports registration success or failure, and
 * delivers fetched sign info as a SignModel.
 */
package com.jalnezo.medical.signin.mvp.view;

import com.jalnezo.medical.signin.mvp.model.SignModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SignInView extends BaseView {

    /**
     * 签到登记成功
     */
    void signInSuccess();

    /**
     * 签到登记失败
     */
    void signInFailure();

    /**
     * 获取签到信息成功
     */
    void getSignInfoSuccess(SignModel signInfo);
}
