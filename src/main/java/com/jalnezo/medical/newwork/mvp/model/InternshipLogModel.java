/*
 * Describes the payload for a page of diary entries: the nested Object is the BaseClassResultBean
 * payload and carries a nextpage String and a list of InternshipLogModelItem rows, each stored as
 * given with no processing.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class InternshipLogModel extends BaseClassResultBean<InternshipLogModel.Object> {

    public static class Object {
        private String nextpage;
        private List<InternshipLogModelItem> list;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<InternshipLogModelItem> getList() {
            return list;
        }

        public void setList(List<InternshipLogModelItem> list) {
            this.list = list;
        }
    }
}
