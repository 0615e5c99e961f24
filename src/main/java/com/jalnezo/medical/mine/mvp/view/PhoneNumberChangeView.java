/*
 * Paired success and failure callbacks for the verify request and for the modify request.
 */
package com.jalnezo.medical.mine.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface PhoneNumberChangeView extends BaseView {

    void getVerifySuccess();

    void getVerifyFailure();

    void modifySuccess();

    void modifyFailure();
}
