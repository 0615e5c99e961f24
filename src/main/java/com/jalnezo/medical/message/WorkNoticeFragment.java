/*
 * Shows a RongIM conversation as a read-only feed: it hides the input extension, adds a blank
 * footer to the message list and supplies WorkNoticeAdapter to draw the rows.
 */
package com.jalnezo.medical.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.message.adapter.WorkNoticeAdapter;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class WorkNoticeFragment extends ConversationFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Hiding the extension removes the input area, so users cannot send messages from this
        // screen.
        RongExtension rongExtension = view.findViewById(R.id.rc_extension);
        rongExtension.setVisibility(View.GONE);

        // The list comes from the layout that the superclass inflated, through its findViewById
        // helper.
        io.rong.imkit.widget.AutoRefreshListView listView = (AutoRefreshListView) findViewById(view, R.id.rc_list);
        // An empty TextView whose background is the app's background color becomes the list's last
        // row.
        TextView textView = new TextView(getContext());
        textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_background));
        listView.addFooterView(textView);
        return view;
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // Message rows are drawn by WorkNoticeAdapter instead of the default adapter.
        return new WorkNoticeAdapter(context);
    }
}
