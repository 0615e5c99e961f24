/*
 * Runs a 60-second CountDownTimer that ticks every second and rewrites a button's text from a
 * formatted string resource. At the end it puts back the text captured at construction and then
 * notifies the listener. Callers get an instance from newInstance and call the inherited start to
 * begin.
 */
package com.youcheng.publiclibrary.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.youcheng.publiclibrary.R;

/**
 * Verification-code countdown: shows the seconds left on a button and restores its text when done.
 */
public class MyCountDownTimer extends CountDownTimer {

    /**
     * Length of one countdown, in milliseconds.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private final CountDownListener mListener;
    private final Button mButton;
    /**
     * The button text before the countdown, put back when the countdown finishes.
     */
    private final CharSequence mOriginalText;

    private MyCountDownTimer(CountDownListener listener, Button button) {
        super(COUNT_DOWN_MILLIS, INTERVAL_MILLIS);
        this.mListener = listener;
        this.mButton = button;
        // The text is read only once, here, so any text set on the button during the countdown is
        // replaced by this value in onFinish.
        this.mOriginalText = button.getText();
    }

    /**
     * Creates a 60 second countdown that writes to the given button and reports to the listener.
     */
    public static MyCountDownTimer newInstance(CountDownListener listener, Button button) {
        return new MyCountDownTimer(listener, button);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so the first tick shows 60 and the last one 1.
        long seconds = (millisUntilFinished + 999) / 1000;
        mButton.setText(mButton.getContext().getString(R.string.publiclibrary_count_down_seconds, seconds));
    }

    @Override
    public void onFinish() {
        mButton.setText(mOriginalText);
        // The listener may be null; the button is still restored.
        if (mListener != null) {
            mListener.onCountDownFinish();
        }
    }
}
