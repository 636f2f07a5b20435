/*
 * Send hook for the RongIM chat kit, built with the sender's UserInfo and an extra string. onSend
 * returns every outgoing message unchanged, so each message goes out as the kit built it.
 */
package com.company.lepayTeacher.ui.listener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Send listener of a chat: holds the sender's user info and the JSON extra that go with each
 * outgoing message.
 */
public class MessageSendListener implements RongIM.OnSendMessageListener {
    private final UserInfo userInfo;
    private final String extra;

    public MessageSendListener(UserInfo userInfo, String extra) {
        this.userInfo = userInfo;
        this.extra = extra;
    }

    @Override
    public Message onSend(Message message) {
        return message;
    }
}
