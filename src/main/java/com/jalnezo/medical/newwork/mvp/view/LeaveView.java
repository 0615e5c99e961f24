/*
 * Extends BaseView with one callback taking a LeaveModel.Object and no failure method.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.LeaveModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface LeaveView extends BaseView {
    void getLeaveListSuccess(LeaveModel.Object data);
}
