/*
 * Holds one page of summary list results: the wrapped Object pairs a list of SummaryModelItem rows
 * with a nextpage value, kept as a String and not parsed here.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class SummaryModel extends BaseClassResultBean<SummaryModel.Object>{


    public static class Object {
        private String nextpage;
        private List<SummaryModelItem> list;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<SummaryModelItem> getList() {
            return list;
        }

        public void setList(List<SummaryModelItem> list) {
            this.list = list;
        }
    }
}
