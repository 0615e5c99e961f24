/*
 * Extends BaseView with one getSummaryListSuccess callback taking a SummaryModel.Object.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SummaryModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SummaryView extends BaseView {
    void getSummaryListSuccess(SummaryModel.Object data);
}
