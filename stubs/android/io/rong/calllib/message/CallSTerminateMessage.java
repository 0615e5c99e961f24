/*
 * Stand-in for the RongCloud CallLib 2.x (io.rong.calllib, a cloud audio/video call service):
 * the body of the "call ended" notice left in a conversation.
 */
package io.rong.calllib.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Marks the end of an audio or video call.
 */
@MessageTag("RC:VSTMsg")
public class CallSTerminateMessage extends MessageContent {
}
