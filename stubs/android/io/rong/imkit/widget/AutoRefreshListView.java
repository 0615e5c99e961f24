/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the message
 * list view of a conversation screen (a plain ListView here).
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of a conversation's messages.
 */
public class AutoRefreshListView extends ListView {

    /**
     * Unlike IMKit's view, there is no pull-to-refresh loading of earlier messages.
     */
    public AutoRefreshListView(Context context) {
        super(context);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
