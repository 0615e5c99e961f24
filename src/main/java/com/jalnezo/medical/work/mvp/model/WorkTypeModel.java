/*
 * Pairs an int type with a list of work item types and lets callers add items to that list.
 */
package com.jalnezo.medical.work.mvp.model;

import java.util.List;

public class WorkTypeModel {

    private int mType;
    private List<WorkModel.ItemType> mWorkItemTypeList;

    public WorkTypeModel(int mType, List<WorkModel.ItemType> mWorkItemTypeList) {
        this.mType = mType;
        this.mWorkItemTypeList = mWorkItemTypeList;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public List<WorkModel.ItemType> getmWorkItemTypeList() {
        return mWorkItemTypeList;
    }

    public void setmWorkItemTypeList(List<WorkModel.ItemType> mWorkItemTypeList) {
        this.mWorkItemTypeList = mWorkItemTypeList;
    }

    /**
     * Adds to the same list that was given to the constructor or setter, so the caller's list
     * changes as well. When the list is null the item is dropped without any error.
     */
    public void addWorkGridModelItemList(WorkModel.ItemType workGridModelItem) {

        if(getmWorkItemTypeList() != null){
            getmWorkItemTypeList().add(workGridModelItem);
        }
    }
}
