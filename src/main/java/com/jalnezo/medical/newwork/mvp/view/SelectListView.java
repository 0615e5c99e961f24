/*
 * Extends BaseView with a single getListSuccess callback taking a SelectListModel.Object.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SelectListModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SelectListView extends BaseView {
    void getListSuccess(SelectListModel.Object data);
}
