/*
 * Response types for the document list: the base result bean carries an Object with the page key
 * and the document rows, each read through getters only.
 */
package com.jalnezo.medical.work.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

/**
 * A page of downloadable documents: internship files, school rules (type "100000") and templates
 * (type "100001"). Unlike the other list payloads, the page key is spelled nextPage.
 */
public class SystemTemplateModel extends BaseClassResultBean<SystemTemplateModel.Object> {

    public static class Object {

        private String nextPage;
        private List<SystemTemplateModelItem> list;

        public String getNextPage() {
            return nextPage;
        }

        public List<SystemTemplateModelItem> getList() {
            return list;
        }
    }

    /**
     * One document. filetype picks the icon (1 pdf, 2 txt, 3 excel, 4 word); size is in KB and
     * shown as given; ts is the upload time in epoch milliseconds.
     */
    public static class SystemTemplateModelItem {

        private String name;
        private String url;
        /**
         * An int that callers can switch on directly; values outside 1 to 4 are not rejected here.
         */
        private int filetype;
        private String size;
        private String ts;

        public String getName() {
            return name;
        }

        /**
         * The file's address is returned as received; nothing here checks it.
         */
        public String getUrl() {
            return url;
        }

        public int getFiletype() {
            return filetype;
        }

        public String getSize() {
            return size;
        }

        public String getTs() {
            return ts;
        }
    }
}
