package com.jalnezo.medical.common.mvp.view;

import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Lets the main screen receive the version check answer, which holds the state and the latest
 * version.
 */
public interface MainView extends BaseView {

    void checkAppUpdateSuccess(SystemVersionModel.Object obj);
}
