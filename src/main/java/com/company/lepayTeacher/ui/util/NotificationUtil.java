/*
 * Answers whether the system will show this app's notifications, and opens the system page where
 * the user can turn them on. Both methods are static and keep no state. A caller would check
 * isNotificationEnabled first and call openNotificationSettings when it returns false.
 */
package com.company.lepayTeacher.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the system lets this app show notifications, and the way to the system setting.
 */
public class NotificationUtil {

    /**
     * Delegates to NotificationManagerCompat, which gives one answer for the whole app, not for a
     * single channel.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification page of the system settings, or its app details page where
     * that page does not exist.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // From Android O (API 26) there is a notification page per app, which takes the package
        // name as an extra; older versions get the details page, addressed by a package: URI
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is needed because the context may not be an activity, for example the
        // application context, and starting an activity from such a context without this flag
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
