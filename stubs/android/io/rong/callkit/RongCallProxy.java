/*
 * Stand-in for the RongCloud CallKit 2.x (io.rong.callkit, a cloud audio/video call service):
 * keeps the app's call listener. The stand-in places no calls.
 */
package io.rong.callkit;

import io.rong.calllib.IRongCallListener;

/**
 * Holder of the app's call listener.
 */
public class RongCallProxy {

    private static final RongCallProxy INSTANCE = new RongCallProxy();

    private IRongCallListener mAppCallListener;

    private RongCallProxy() {
    }

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Never called here, while CallKit forwards its call events to it.
     */
    public void setAppCallListener(IRongCallListener listener) {
        mAppCallListener = listener;
    }
}
