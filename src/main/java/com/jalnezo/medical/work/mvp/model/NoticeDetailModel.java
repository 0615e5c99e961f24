/*
 * Response bean whose payload holds a single notice item in the field Univnotify; the item type
 * comes from NoticeModel.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class NoticeDetailModel extends BaseClassResultBean<NoticeDetailModel.Object>{

    public static class Object {

        private NoticeModel.NoticeModelItem Univnotify;

        public NoticeModel.NoticeModelItem getUnivnotify() {
            return Univnotify;
        }

        public void setUnivnotify(NoticeModel.NoticeModelItem univnotify) {
            Univnotify = univnotify;
        }
    }
}
