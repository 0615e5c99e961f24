/*
 * Plain holder with no cached views; getView returns the row's root view, the same object as
 * itemView.
 */
package com.youcheng.publiclibrary.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }
}
