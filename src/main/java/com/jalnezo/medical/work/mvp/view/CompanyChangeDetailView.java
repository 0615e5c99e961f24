/*
 * Callbacks for an item detail screen: one receives the loaded WorkItemModel.Object, the other the
 * result of cancelling the item.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface CompanyChangeDetailView extends BaseView {
    void getItemDetailSuccess(WorkItemModel.Object itemDetail);
    void itemCancelSuccess(SubmitItemSuccessModel.Object submit);
}
