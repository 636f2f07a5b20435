// Stand-in for Rong push: a chat notification's source, target and title.
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

/**
 * No field is ever set, so every getter here gives null.
 */
public class PushNotificationMessage {
    private PushSourceType sourceType;
    private String targetId;
    private String pushTitle;
    private String targetUserName;
    private Conversation.ConversationType conversationType;

    public PushSourceType getSourceType() {
        return sourceType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public enum PushSourceType {
        LOCAL_MESSAGE, FROM_OFFLINE_MESSAGE, FROM_ADMIN
    }
}
