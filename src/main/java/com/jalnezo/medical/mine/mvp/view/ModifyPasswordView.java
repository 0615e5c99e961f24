/*
 * Single callback signalling that a password change succeeded.
 */
package com.jalnezo.medical.mine.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface ModifyPasswordView extends BaseView {

    void modifySuccess();
}
