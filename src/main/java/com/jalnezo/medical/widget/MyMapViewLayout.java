/*
 * Keeps its parent from intercepting touch events for the length of each gesture that starts
 * inside this frame, so children get drags that a scrolling parent would otherwise take.
 */
package com.jalnezo.medical.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MyMapViewLayout extends FrameLayout {

    public MyMapViewLayout(Context context) {
        super(context);
    }

    public MyMapViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMapViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The request set on DOWN lasts for the whole gesture. Clearing it on UP lets the parent
        // intercept the next gesture again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
