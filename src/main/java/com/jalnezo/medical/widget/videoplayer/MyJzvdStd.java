/*
 * Adds nothing to JzvdStd: both constructors pass straight through, and the one taking an
 * AttributeSet is the one used when the view is inflated from XML.
 */
package com.jalnezo.medical.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The course player of the video course detail screen: JiaoZi's standard player with its own
 * controls (cover, play button, progress, full screen), placed in layouts by this class name.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
