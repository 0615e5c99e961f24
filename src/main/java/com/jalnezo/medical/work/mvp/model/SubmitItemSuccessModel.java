/*
 * Response bean whose payload carries two integer ids, itemTypeId and itm_id. Each one reads as 0
 * if it was never set.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

public class SubmitItemSuccessModel extends BaseClassResultBean<SubmitItemSuccessModel.Object> {

    public static class Object {

        private int itemTypeId;
        private int itm_id;

        public int getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(int itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public int getItm_id() {
            return itm_id;
        }

        public void setItm_id(int itm_id) {
            this.itm_id = itm_id;
        }
    }

}
