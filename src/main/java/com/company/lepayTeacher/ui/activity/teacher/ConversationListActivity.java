package com.company.lepayTeacher.ui.activity.teacher;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.model.entity.EventMsg;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.LoginActivity;
import com.company.lepayTeacher.ui.activity.MainActivity;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.util.ProcessUtil;

import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Stays empty unless appData supplies a title, and it is passed as the title query
        // parameter either way.
        String title="";
        // Only data URIs with the rong scheme are handled, and anything else falls straight
        // through to the event post and finish().
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            if (intent.getData().getQueryParameter("isFromPush") != null && intent.getData().getQueryParameter("isFromPush").equals("true")) {
                String options = getIntent().getStringExtra("options");
                Logger.logDebug("options:"+options);
                try {
                    JSONObject json = new JSONObject(options);
                    if (json.has("appData")){
                        Logger.logDebug("pushData:"+json.getString("appData"));
                        // appData holds a JSON string, so it is parsed a second time. A missing
                        // title key throws JSONException, which ends up in the catch block below
                        // and skips the rest of the redirect.
                        JSONObject json2 = new JSONObject(json.getString("appData"));
                        title = json2.getString("title");
                    }
                    if (json.has("")) {
                        String pushData = json.getString("");
                        JSONObject json1 = new JSONObject(pushData);
                        Logger.logDebug("" + json1);
                        String conversationType = json1.getString("conversationType");
                        String fromUserId = json1.getString("fromUserId");
                        String conversationName = "";
                        // Maps the numeric conversation type from the payload to the SDK's type
                        // name by comparing each enum constant's getValue() as a string. For
                        // example, a payload value "1" matches the constant whose getValue()
                        // returns 1. If no constant matches, conversationName stays empty.
                        Conversation.ConversationType[] ts = Conversation.ConversationType.values();
                        for (int i = 0; i < ts.length; i++) {
                            if (("" + ts[i].getValue()).equals(conversationType)) {
                                conversationName = ts[i].getName();
                                break;
                            }
                        }

                        Intent intent2 = new Intent();
                        Uri.Builder uriBuilder = Uri.parse("rong://" + getPackageName()).buildUpon();
                        uriBuilder.appendPath("conversation").appendPath(conversationName).appendQueryParameter("targetId", fromUserId).appendQueryParameter("title", title).appendQueryParameter("isFromPush", intent.getData().getQueryParameter("isFromPush"));
                        intent2.setData(uriBuilder.build());
                        intent2.setPackage(getPackageName());
                        //判断应用进程是否存活
                        if (ProcessUtil.isProcessRunning(this, "com.company.lepayTeacher")) {
                            Log.i("RongIMReceivers", "the app process is alive");
                            Intent intentActivity = new Intent(this, MainActivity.class);
                            intentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ComponentName componentName = intentActivity.resolveActivity(getPackageManager());
                            // isMain becomes true only if MainActivity resolves and is the base
                            // activity of one of up to 10 running tasks reported by
                            // ActivityManager, which means the app's main stack already exists.
                            boolean isMain = false;
                            if (null != componentName) {
                                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);//获取10个正在运行的程序
                                for (ActivityManager.RunningTaskInfo task : tasks) {
                                    ComponentName cpn = task.baseActivity;
                                    if (cpn.equals(componentName)) {
                                        isMain = true;
                                        break;
                                    }
                                }
                            }
                            // Logged-in users go on to the conversation, and everyone else is sent
                            // to LoginActivity in a new task with CLEAR_TOP.
                            if (UserStore.getInstance(this).getUser().isLoginStatus()) {
                                AppController.debugEnabledDefault = false;
                                // When the main stack exists, or debugEnabled was already set by
                                // an earlier pass, only the conversation is started. Otherwise
                                // MainActivity and the conversation are started together so the
                                // conversation sits on top of MainActivity, and debugEnabled is
                                // set so a later push in this process takes the direct branch.
                                if (AppController.debugEnabled || isMain) {
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    this.startActivity(intent2);
                                } else if (!AppController.debugEnabled && !isMain) {
                                    AppController.debugEnabled = true;
                                    this.startActivities(new Intent[]{intentActivity, intent2});
                                }
                            } else {
                                Intent intentActivity1 = new Intent(this, LoginActivity.class);
                                intentActivity1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentActivity1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                this.startActivity(intentActivity1);
                            }
                        } else {
                            Log.i("NotificationReceiver", "the app process is dead");
                            // When the process is not running, the push details are not used and
                            // the app's normal launch intent is started instead.
                            Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.company.lepayTeacher");
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent1);
                        }
                    }
                } catch (JSONException e) {

                }
            }

        }

        // Runs after every branch above, including when the data was not a push link or the JSON
        // could not be parsed.
        EventBus.getDefault().post(new EventMsg("ConversationListActivity", true));
        finish();
    }
}
