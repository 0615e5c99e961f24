/*
 * Stand-in for the RongCloud CallLib 2.x (io.rong.calllib, a cloud audio/video call service):
 * the app-level call listener. The stand-in places no calls, so it is never called.
 */
package io.rong.calllib;

/**
 * Listener for call events, kept by {@link io.rong.callkit.RongCallProxy}.
 */
public interface IRongCallListener {
}
