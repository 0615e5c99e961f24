/*
 * Listens to global layout passes while attached. On each pass it compares the root view's height
 * with the bottom of the window's visible display frame. A gap of more than a quarter of the
 * height counts as an open keyboard of that height. The listener is told only when the open state
 * or the height differs from the stored mKeyboardActive and mKeyboardHeight.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports when the soft keyboard opens or closes, judged from how much of the
 * window's height the visible display frame has lost.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;
    private boolean mKeyboardActive;
    private int mKeyboardHeight;
    /**
     * This rect is reused on every layout pass.
     */
    private final Rect mVisibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    checkKeyboard();
                }
            };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets who is told about keyboard changes; null stops the reports.
     */
    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is added on attach and removed here, so a detached layout stops checking
        // and the observer no longer refers to it.
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        int windowHeight = getRootView().getHeight();
        getWindowVisibleDisplayFrame(mVisibleFrame);
        // A frame that has not been measured yet reports zero heights; skipping it avoids a false
        // report before layout.
        if (windowHeight <= 0 || mVisibleFrame.height() <= 0) {
            return;
        }
        // Using the frame's bottom rather than its height ignores the status bar at the top. For
        // example, a 2000 px window whose frame ends at 1200 hides 800 px, which is over 500, so
        // an 800 px keyboard is reported.
        int hiddenHeight = Math.max(0, windowHeight - mVisibleFrame.bottom);
        // Status and navigation bars hide far less than a quarter of the window; a keyboard more.
        boolean active = hiddenHeight > windowHeight / 4;
        int keyboardHeight = active ? hiddenHeight : 0;
        if (active != mKeyboardActive || keyboardHeight != mKeyboardHeight) {
            mKeyboardActive = active;
            mKeyboardHeight = keyboardHeight;
            if (mListener != null) {
                mListener.onKeyboardStateChanged(active, keyboardHeight);
            }
        }
    }

    /**
     * Told when the soft keyboard opens, closes or changes height.
     */
    public interface KeyboardLayoutListener {

        /**
         * @param isActive       whether the keyboard is shown
         * @param keyboardHeight its height in pixels, 0 when hidden
         */
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
