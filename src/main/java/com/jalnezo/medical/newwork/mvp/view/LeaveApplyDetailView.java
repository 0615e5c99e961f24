/*
 * Extends BaseView with three success callbacks using work.mvp.model types: a WorkItemModel.Object
 * detail, and SubmitItemSuccessModel.Object for both leaveCancel and itemCancel outcomes.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface LeaveApplyDetailView extends BaseView {

    void getDetailSuccess(WorkItemModel.Object data);

    void leaveCancelSuccess(SubmitItemSuccessModel.Object data);

    void itemCancelSuccess(SubmitItemSuccessModel.Object data);
}
