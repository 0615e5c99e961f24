/*
 * Extends BaseView with only a parameterless submitSuccess callback.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface EditInternshipRotationView extends BaseView {
    void submitSuccess();
}
