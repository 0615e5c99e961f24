/*
 * Holds a paged list payload: the nested Object carries a list of InternshipWeeklyModelItem
 * entries and a nextpage String. The item type is the one Weekly uses for weeklycontent in
 * InternshipWeeklyDetailModel.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.util.List;

public class InternshipWeeklyModel extends BaseClassResultBean<InternshipWeeklyModel.Object> {

    public static class Object {
        private List<InternshipWeeklyModelItem> list;
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<InternshipWeeklyModelItem> getList() {
            return list;
        }

        public void setList(List<InternshipWeeklyModelItem> list) {
            this.list = list;
        }
    }
}
