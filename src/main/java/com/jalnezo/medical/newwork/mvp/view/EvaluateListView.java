/*
 * Extends BaseView with a single callback taking an EvaluateListModel.Object; no failure path is
 * declared.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.EvaluateListModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface EvaluateListView extends BaseView {
    void getEvaluateListSuccess(EvaluateListModel.Object data);
}
