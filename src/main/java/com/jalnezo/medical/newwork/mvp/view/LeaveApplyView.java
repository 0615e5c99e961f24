/*
 * Extends BaseView with parameterless submitSuccess and an upload pair passing name_path and
 * name_url strings.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface LeaveApplyView extends BaseView {
    void submitSuccess();


    void uploadImageSuccess(String name_path, String name_url);

    void uploadImageFailure();
}
