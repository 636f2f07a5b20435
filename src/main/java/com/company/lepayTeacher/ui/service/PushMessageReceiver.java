/*
 * Base receiver for RongIM push notifications. Subclasses implement onNotificationMessageArrived
 * for an arriving notification and onNotificationMessageClicked for a click on one, each returning
 * a boolean. They may override onThirdPartyPushState to learn the action and result code reported
 * for a push channel.
 */
package com.company.lepayTeacher.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Receiver of IM push notifications; subclasses decide how a notification is shown and what a
 * click opens.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage, boolean showList);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
