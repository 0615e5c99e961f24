/*
 * Extends the Rong IM message list adapter to change each message row after the default binding.
 * bindView first lets the superclass fill the row. For RC:ImgTextMsg messages it then removes the
 * timestamp and the item padding. For every message it sets the content container's margins to
 * zero.
 */
package com.jalnezo.medical.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnezo.medical.R;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class WorkNoticeAdapter extends MessageListAdapter {
    public WorkNoticeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    private Context mContext;

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // The superclass runs first so that the changes below override the layout it has just
        // applied.
        super.bindView(v, position, data);
        // 图文消息隐藏时间并去掉内边距
        if ("RC:ImgTextMsg".equals(data.getMessage().getObjectName()) && v != null) {
            View view = v.findViewById(R.id.rc_time);
            view.setVisibility(View.GONE);
            View content = v.findViewById(R.id.rc_layout_item_message);
            content.setPadding(0,0,0,0);
        }

        // Copying the current layout params into new LinearLayout params keeps the width and
        // height but zeroes the margins.
        ProviderContainerView content = (ProviderContainerView) this.findViewById(v, R.id.rc_content);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(content.getLayoutParams());
        params.setMargins(0,0,0,0);
        content.setLayoutParams(params);
    }
}
