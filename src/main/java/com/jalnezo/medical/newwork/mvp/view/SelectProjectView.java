/*
 * Extends BaseView with one getListSuccess callback that receives a SelectProjectModel.Object.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SelectProjectModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SelectProjectView extends BaseView {
    void getListSuccess(SelectProjectModel.Object data);
}
