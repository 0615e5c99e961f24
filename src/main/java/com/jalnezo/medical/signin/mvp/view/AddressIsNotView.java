/*
 * Callback a view implements to learn sign-in registration succeeded.
 */
package com.jalnezo.medical.signin.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface AddressIsNotView extends BaseView {

    /**
     * 签到登记成功
     */
    void signInSuccess();
}
