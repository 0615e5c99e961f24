/*
 * Single callback that receives one NoticeModel.NoticeModelItem once its detail has loaded.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.NoticeModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface NoticeDetailView extends BaseView {
    void getNoticeDetailSuccess(NoticeModel.NoticeModelItem noticeDetail);
}
