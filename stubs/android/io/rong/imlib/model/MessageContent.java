/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.imlib, a cloud messaging service): base of all
 * message bodies.
 */
package io.rong.imlib.model;

/**
 * The body of a {@link Message}; subclasses carry a {@link io.rong.imlib.MessageTag}.
 */
public abstract class MessageContent {
}
