/*
 * Holds a paged list payload: the nested Object carries a list of RotationModelItem entries and a
 * nextpage String. Both the outer class and Object implement Serializable.
 */
package com.jalnezo.medical.newwork.mvp.model;

import com.youcheng.publiclibrary.base.BaseClassResultBean;

import java.io.Serializable;
import java.util.List;

public class InternshipRotationModel extends BaseClassResultBean<InternshipRotationModel.Object> implements Serializable {
    /**
     * Object here is the nested class, which shadows java.lang.Object within
     * InternshipRotationModel.
     */
    public  static  class  Object implements  Serializable{
        private List<RotationModelItem> list;
        private String nextpage;

        public String getNextpage() {
            return nextpage;
        }

        public void setNextpage(String nextpage) {
            this.nextpage = nextpage;
        }

        public List<RotationModelItem> getList() {
            return list;
        }

        public void setList(List<RotationModelItem> list) {
            this.list = list;
        }
    }
}
