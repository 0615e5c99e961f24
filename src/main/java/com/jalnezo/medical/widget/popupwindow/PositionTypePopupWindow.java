/*
 * Drop-down list popup for position types, whose adapter is created on the first setData call and
 * refreshed on later calls.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.content.Context;

import com.jalnezo.medical.widget.popupwindow.adapter.BaseListPopupWindowAdapter;

import java.util.List;

/**
 * Describe: 职位类型的popupwindow
 */

public class PositionTypePopupWindow extends BaseListPopupWindow {

    /**
     * Null until setData first runs, so the getter returns null before then.
     */
    private BaseListPopupWindowAdapter mBaseListPopupWindowAdapter;

    public PositionTypePopupWindow(Context context) {
        super(context);
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls refresh it with
     * the new list.
     */
    public void setData(List<String> mList) {
        if (mBaseListPopupWindowAdapter == null) {
            mBaseListPopupWindowAdapter = new BaseListPopupWindowAdapter(mContext, mList);
            recyclerView.setAdapter(mBaseListPopupWindowAdapter);
        } else {
            mBaseListPopupWindowAdapter.refresh(mList);
        }
    }

    public BaseListPopupWindowAdapter getmBaseListPopupWindowAdapter() {
        return mBaseListPopupWindowAdapter;
    }
}
