// Stand-in for Rong IM lib: a chat message.
package io.rong.imlib.model;

public class Message {
    private MessageContent content;

    /**
     * Always null here.
     */
    public MessageContent getContent() {
        return content;
    }
}
