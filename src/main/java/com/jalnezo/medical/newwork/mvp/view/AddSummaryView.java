/*
 * Extends BaseView with one parameterless submitSuccess callback and no failure counterpart.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface AddSummaryView extends BaseView {
    void submitSuccess();
}
