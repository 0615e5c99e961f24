package com.youcheng.publiclibrary.utils;

/**
 * Told by {@link MyCountDownTimer} when its countdown has run out.
 */
public interface CountDownListener {

    /**
     * Called on the main thread once the countdown ends; the button text is already restored.
     */
    void onCountDownFinish();
}
