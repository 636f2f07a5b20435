// Stand-in for Rong IM lib: a text message body with its extra data.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private String extra;

    /**
     * Always gives null.
     */
    public String getExtra() {
        return extra;
    }
}
