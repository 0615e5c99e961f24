/*
 * Extends BaseView with a single argumentless submitSuccess callback and no failure callback.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface AddWeeklyView extends BaseView {

    void submitSuccess();
}
