/*
 * Response types for the notice list: the base result bean carries an Object that holds the page
 * key and the rows, each row a NoticeModelItem read through getters only.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * One page of university notices. The list rows are also the payload of NoticeDetailModel.
 */
public class NoticeModel extends BaseClassResultBean<NoticeModel.Object> {

    /**
     * A page of notices; an empty or null nextpage marks the last page.
     */
    public static class Object {

        private String nextpage;
        private List<NoticeModelItem> list;

        public String getNextpage() {
            return nextpage;
        }

        /**
         * Returns the field's own list, not a copy, so changes made by a caller also show through
         * this object.
         */
        public List<NoticeModelItem> getList() {
            return list;
        }
    }

    /**
     * One notice. ts is the publish time in epoch milliseconds, kept as text for
     * DateUtils.stampToStrDate; content is HTML and may be absent from list rows.
     */
    public static class NoticeModelItem {

        private int id;
        private String title;
        private String content;
        private String ts;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returned as text; any parsing into a time is left to the caller.
         */
        public String getTs() {
            return ts;
        }
    }
}
