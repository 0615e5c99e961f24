/*
 * Callback delivering the result of an app update check as a SystemVersionModel object.
 */
package com.jalnezo.medical.mine.mvp.view;

import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SettingView extends BaseView {

    void checkAppUpdateSuccess(SystemVersionModel.Object model);
}
