package com.company.lepayTeacher.ui.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.LoginActivity;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.util.ProcessUtil;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Title: RongIMNotificationReceiver
 * Description: 集成融云通知栏打开意图信息发送
 */
public class RongIMNotificationReceiver extends PushMessageReceiver {
    /**
     * ID of the notification cancelled when an admin-sourced push is tapped.
     */
    private int PUSH_SERVICE_NOTIFICATION_ID = (2000);


    /**
     * 通知的展示.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
        // Returns false for every arriving notification and does nothing else.
        return false;
    }

    /**
     * 通知的点击事件.
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage, boolean showList) {

        // Offline and admin sources mark the launch as "true", and every other source as "false";
        // the value travels as the isFromPush query parameter.
        String isFromPush = "false";
        if (notificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE) ||
                notificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) {
            isFromPush = "true";
        }
        Intent intent = new Intent();
        // The base URI uses the package name as its host; the branches below add path segments to
        // it.
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        // Admin pushes add no path, so the URI stays bare; on API 18 and above they also cancel
        // the notification with PUSH_SERVICE_NOTIFICATION_ID.
        if (notificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                notificationManager.cancel(PUSH_SERVICE_NOTIFICATION_ID);
            }
        } else if(showList){
                builder.appendPath("conversationlist")
                        .appendQueryParameter("isFromPush", isFromPush);
        }else {
            String targetId = notificationMessage.getTargetId();
            String title = notificationMessage.getPushTitle();
            // An empty push title falls back to the target user's name.
            title = TextUtils.isEmpty(title) ? notificationMessage.getTargetUserName() : title;
            builder.appendPath("conversation").appendPath(notificationMessage.getConversationType().getName())
                    .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title)
                    .appendQueryParameter("isFromPush", isFromPush);

        }
        intent.setData(builder.build());
        // Limiting the intent to this package means only its own activities can resolve the URI.
        intent.setPackage(context.getPackageName());
        if (ProcessUtil.isProcessRunning(context, "com.company.lepayTeacher")) {
            Log.i("RongIMReceivers", "the app process is alive");
            final Class<? extends Activity> mainActivity = MainActivity.class;
            Intent launchIntent = new Intent(context, mainActivity);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If MainActivity does not resolve, the task search is skipped and
            // mainActivityIsInTheStack stays false.
            ComponentName launchComponentName = launchIntent.resolveActivity(context.getPackageManager());
            boolean mainActivityIsInTheStack = false;

            if (launchComponentName != null) {
                ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Scans up to 10 running tasks for one whose base activity is MainActivity.
                for (ActivityManager.RunningTaskInfo task : mgr.getRunningTasks(10)) {
                    if (task.baseActivity.equals(launchComponentName)) {
                        mainActivityIsInTheStack = true;
                        break;
                    }
                }
            }
            //判断是否登录

            boolean isLogin=UserStore.getInstance(context).getUser().isLoginStatus();
            if (isLogin) {
                AppController.debugEnabledDefault=showList;
                // When the flag is set or MainActivity is already a task base, only the URI intent
                // starts, in a new task.
                if (AppController.debugEnabled || mainActivityIsInTheStack) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    if (!AppController.debugEnabled && !mainActivityIsInTheStack) {
                        AppController.debugEnabled = true;
                        // Setting debugEnabled sends later taps down the direct branch.
                        // startActivities puts MainActivity under the URI's activity, so Back
                        // leaves the target for the main screen.
                        context.startActivities(new Intent[]{launchIntent, intent});
                    }
                }
            } else {
                // A logged-out user gets the login screen, and the URI is not used.
                Intent i = new Intent(context, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else {
            Log.i("NotificationReceiver", "the app process is dead");
            // With the process not running, the package's launch intent starts instead, and the
            // URI is not passed on.
            Intent intentPack = context.getPackageManager().getLaunchIntentForPackage("com.company.lepayTeacher");
            intentPack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intentPack);
        }
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
    }
}
