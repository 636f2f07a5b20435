/*
 * Activity that shows no content and exists only to be passed through when a DFU notification is
 * opened.
 */
package com.caltevan.bsbandlib.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 *  BSDfuNotificationActivity
 *  DFU通知对应的Activity：若自身为任务栈根，则启动APP的Activity，随后关闭自身
 */
public class BSDfuNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //自身为任务栈根时，启动APP的Activity
        if (isTaskRoot()) {
            // If BSBandSDKManager.getActivityClass() returns null, nothing is started and the
            // activity still finishes.
            Class<?> clazz = BSBandSDKManager.getActivityClass();
            if (clazz != null) {
                Intent intent = new Intent(this, clazz);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        // Runs on every path, so this activity never stays in the task.
        finish();
    }
}
