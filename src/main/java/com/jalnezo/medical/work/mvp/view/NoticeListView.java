/*
 * Single callback that receives the notice list data as a NoticeModel.Object.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.NoticeModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface NoticeListView extends BaseView {
    void getNoticeListSuccess(NoticeModel.Object notice);

}
