/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.message, a cloud messaging service): a plain
 * text message body.
 */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Text, plus an optional app-defined extra string (JSON in this app).
 */
@MessageTag("RC:TxtMsg")
public class TextMessage extends MessageContent {

    private final String mContent;
    private String mExtra;

    private TextMessage(String content) {
        mContent = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    public String getContent() {
        return mContent;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }
}
