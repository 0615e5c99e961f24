/*
 * Declares BaseView callbacks in success/failure pairs for Hteacher get and check, submit, and
 * image upload; every failure takes no arguments.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

import java.util.Map;

public interface AddLogView extends BaseView {

    void getHteacherSuccess(Map<String, Object> data);

    void getHteacherFailure();

    void checkHteacherSuccess(Map<String, Object> data);

    void checkHteacherFailure();

    /**
     * Values are boxed Double, so reading an absent key gives null, and unboxing it throws.
     */
    void submitSuccess(Map<String, Double> data);

    void submitFailure();

    void uploadImageSuccess(String name_path, String name_url);

    void uploadImageFailure();
}
