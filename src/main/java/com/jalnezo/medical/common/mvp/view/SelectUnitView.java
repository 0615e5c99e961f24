/*
 * Delivers the unit list as SelectListModel items from the newwork package; only success has its
 * own callback in this interface.
 */
package com.jalnezo.medical.common.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SelectListModel;
import com.youcheng.publiclibrary.base.BaseView;

import java.util.List;

/**
 * The hospital (unit) list for the rotation form's unit picker. A failed or refused request goes to
 * requestFailure.
 */
public interface SelectUnitView extends BaseView {

    void getUnitListSuccess(List<SelectListModel.SelectListModelItem> unitList);
}
