/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.message, a cloud messaging service): a
 * picture-and-text message body (the app's work notices).
 */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Title, text, picture address and an app-defined extra string (JSON in this app).
 */
@MessageTag("RC:ImgTextMsg")
public class RichContentMessage extends MessageContent {

    private String mTitle;
    private String mContent;
    private final String mImgUrl;
    private String mExtra;

    private RichContentMessage(String title, String content, String imgUrl) {
        mTitle = title;
        mContent = content;
        mImgUrl = imgUrl;
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        return new RichContentMessage(title, content, imgUrl);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }
}
