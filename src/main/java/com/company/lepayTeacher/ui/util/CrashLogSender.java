/*
 * Sends a crash report by handing a mailto intent to whatever mail app the user has.
 */
package com.company.lepayTeacher.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Hands a crash report to the user's mail app.
 */
public class CrashLogSender {

    /**
     * Opens a mail to the given address with the subject and the report as its text. Without a
     * mail app a toast says so and nothing is sent.
     */
    public static void send(Activity activity, String address, String subject, String content) {
        // ACTION_SENDTO with a mailto URI lets only mail apps answer. A null or empty address
        // gives a bare "mailto:", and the user enters the recipient in the mail app.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (TextUtils.isEmpty(address) ? "" : address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shows a bottom toast saying that no mail app is available.
            ToastHelper.getInstance(activity).showBottomToast("没有可用的邮件应用");
        }
    }
}
