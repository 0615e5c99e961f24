/*
 * Extends BaseView with one getListSuccess callback receiving a SelectTeacherTypeModel.Object, and
 * no failure method.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SelectTeacherTypeModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SelectTeacherTypeView extends BaseView {
    void getListSuccess(SelectTeacherTypeModel.Object data);
}
