/*
 * Lists department entries in the shared list popup. The first setData call creates the adapter
 * and attaches it, and later calls refresh that same adapter with the new list. The getter returns
 * null until setData has run, so callers that register item listeners on the adapter must call
 * setData first.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.content.Context;

import com.jalnezo.medical.widget.popupwindow.adapter.CollegePopupWindowAdapter;
import com.jalnezo.medical.work.mvp.model.VideoCourseModel;

import java.util.List;

public class CollegePopupWindow extends BaseListPopupWindow {

    private CollegePopupWindowAdapter mCollegePopupWindowAdapter;

    public CollegePopupWindow(Context context) {
        super(context);
    }

    public void setData(List<VideoCourseModel.Department> list) {
        if (mCollegePopupWindowAdapter == null) {
            mCollegePopupWindowAdapter = new CollegePopupWindowAdapter(mContext, list);
            recyclerView.setAdapter(mCollegePopupWindowAdapter);
        } else {
            mCollegePopupWindowAdapter.refresh(list);
        }
    }

    public CollegePopupWindowAdapter getmCollegePopupWindowAdapter() {
        return mCollegePopupWindowAdapter;
    }
}
