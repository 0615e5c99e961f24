/*
 * Shows a list of plain strings in the shared list popup. The first setData call creates and
 * attaches the adapter, and later calls refresh it in place. The getter stays null until setData
 * has been called, so listeners can be attached only after that.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.content.Context;

import com.jalnezo.medical.widget.popupwindow.adapter.BaseListPopupWindowAdapter;

import java.util.List;

public class IndustryPopupWindow extends BaseListPopupWindow {
    private BaseListPopupWindowAdapter mBaseListPopupWindowAdapter;

    public IndustryPopupWindow(Context context) {
        super(context);
    }

    public void setData(List<String> list) {
        if (mBaseListPopupWindowAdapter == null) {
            mBaseListPopupWindowAdapter = new BaseListPopupWindowAdapter(mContext, list);
            recyclerView.setAdapter(mBaseListPopupWindowAdapter);
        } else {
            mBaseListPopupWindowAdapter.refresh(list);
        }
    }

    public BaseListPopupWindowAdapter getmBaseListPopupWindowAdapter() {
        return mBaseListPopupWindowAdapter;
    }
}
