/*
 * Decides which screen the app opens with, and runs an update check before getting there. onCreate
 * keeps a single launcher instance and asks for privacy consent when it has not been given.
 * initThirdPartySdk then starts a worker thread that calls checkUpdate and afterwards initializes
 * QbSdk. Each update outcome either shows a dialog or posts this activity, which is itself the
 * Runnable, to MainThreadHandler with a 300 ms delay. run then picks the next activity from the
 * launch extras or the stored login state and finishes. The updateDialog and updateDismissed
 * fields are shared by both update dialogs, whose dismiss listeners end the process unless a
 * button has set updateDismissed.
 */
package com.company.lepayTeacher.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.app.AppController;
import com.company.lepayTeacher.app.update.UpdateError;
import com.company.lepayTeacher.app.update.UpdateManager;
import com.company.lepayTeacher.app.update.UpdateTask;
import com.company.lepayTeacher.model.entity.TipInfo;
import com.company.lepayTeacher.model.entity.UpdateInfo;
import com.company.lepayTeacher.model.session.PreferenceStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.base.BaseLauncherActivity;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.listener.SafeClickListener;
import com.company.lepayTeacher.ui.util.ActivityAliveUtil;
import com.company.lepayTeacher.ui.util.ActivityStack;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.company.lepayTeacher.ui.widget.UserAgreementDialog;
import com.company.lepayTeacher.util.MainThreadHandler;
import com.mob.MobSDK;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import android.util.Log;
import com.tencent.smtt.sdk.QbSdk;

import java.util.List;

public class LaunchActivity extends BaseLauncherActivity implements Runnable {

    /**
     * Holds whichever update dialog is showing, either the version prompt from onChecked or the
     * error tip from onError. Each path assigns it before use, and onStop closes it if it is still
     * on screen.
     */
    private AlertDialog updateDialog;
    /**
     * Every button handler in the update dialogs sets this to true before their dismiss callback
     * runs. A dismiss that finds it still false ends the process. Nothing in this class sets it
     * back to false.
     */
    boolean updateDismissed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // 确认这是Activity栈中第一个实例，以避免有多个Launcher Activity。
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // Clears the flag that onRestart checks, so a value left from an earlier launch cannot
        // make the first restart queue run. It becomes true again only when the version prompt is
        // built in onChecked.
        PreferenceStore.getInstance(this, "launcher_update").putBoolean("isClickUpdateStatus", false);
        // Without stored consent, the third-party SDKs start only from onConfirm. Refusing
        // finishes the activity and ends the process, so nothing else runs.
        if (!UserStore.getInstance(this).isPrivacyAccepted()) {
            UserAgreementDialog userAgreementDialog = new UserAgreementDialog(this,
                    Html.fromHtml(TextValidator.highlightKeyword("\t\t亲爱的用户,感谢您一直以来的支持,我们深知个人信息对您的重要性,为了更好的保护您的权益,我们更新了《乐陪用户隐私政策》", "《乐陪用户隐私政策》")), "暂不使用", "同意");
            userAgreementDialog.setOnDismissListener(new UserAgreementDialog.OnDismissListener() {
                @Override
                public void onConfirm() {
                    // Both consent flags are stored and true is passed to
                    // MobSDK.submitPolicyGrantResult before any SDK work starts.
                    UserStore.getInstance(LaunchActivity.this).setPrivacyStatus(true);
                    UserStore.getInstance(LaunchActivity.this).setPrivacyNeedUpdate(false);
                    MobSDK.submitPolicyGrantResult(true, null);
                    initThirdPartySdk();
                }

                @Override
                public void onRefuse() {
                    // finish alone would leave the process running; System.exit(0) ends it.
                    finish();
                    System.exit(0);
                }
            });
            userAgreementDialog.show();
        } else {
            initThirdPartySdk();
        }

    }


    /**
     * Runs when a post through MainThreadHandler fires. If ActivityAliveUtil.isAlive returns
     * false, nothing is launched and the activity is not finished. A non-empty run_type extra wins
     * and is launched by name. Otherwise a first launch goes to GuideActivity, a logged-out user
     * goes to LoginActivity, and a logged-in user goes to LoginActivity when isNewVersion is true
     * and to MainActivity otherwise. Example: a logged-in user, not on a first launch, with
     * isNewVersion false and no extras, lands on MainActivity.
     */
    @Override
    public void run() {
        Logger.logInfo("初始化完毕,开始跳转页面....");
        if (ActivityAliveUtil.isAlive(this)) {
            //如果有信息直接跳转到目标页
            if (getIntent().getExtras() != null) {
                Logger.logInfo("走跳转页面");
                Bundle extras = getIntent().getExtras();
                String activity = extras.getString("run_type");
                Logger.logInfo("初始化完毕activity:" + activity);
                // An extras bundle that lacks run_type, or has it empty, falls through to the
                // login-state route below.
                if (!TextUtils.isEmpty(activity)) {
                    Intent data = new Intent();
                    // The target is started with a new empty Intent, so none of the incoming
                    // extras are passed on.
                    launchActivity(activity, data);
                    finish();
                    return;
                }
            }

            Logger.logInfo("走启动。。。");
            if (UserStore.getInstance(this).isFirstLogin()) {
                Logger.logInfo("首次启动");
                // The mark is cleared before launching, so the guide appears on the first launch
                // and not again.
                UserStore.getInstance(this).markNotFirstLogin();
                launchActivity(GuideActivity.class.getName(), new Intent());
            } else {
                if (!UserStore.getInstance(this).isLoggedIn()) {
                    Logger.logInfo("未登录");
                    launchActivity(LoginActivity.class.getName(), new Intent());
                } else {
                    Logger.logInfo("已登录");
                    // Even with a stored login, isNewVersion sends the user back to LoginActivity.
                    if (UserStore.getInstance(this).isNewVersion()) {
                        launchActivity(LoginActivity.class.getName(), new Intent());
                    } else {
                        launchActivity(MainActivity.class.getName(), new Intent());
                    }

                }
            }
            // Every branch of the alive case ends here, so the launcher leaves the back stack
            // after handing off.
            finish();
        }
    }

    /**
     * Both steps run in order on one new thread. The update check is started first, and QbSdk X5
     * setup begins after checkUpdate returns. Navigation depends only on the update outcome, never
     * on the QbSdk callback.
     */
    private void initThirdPartySdk() {
        Logger.logInfo("初始化第三方控件");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The manual flag true and check type 998 are passed unchanged to UpdateManager.
                checkUpdate(true, 998);
                QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

                    @Override
                    public void onViewInitFinished(boolean success) {
                        // The init result is only logged; no branch depends on it.
                        Log.d("aaaaaaa", " onViewInitFinished is " + success);
                    }

                    @Override
                    public void onCoreInitFinished() {

                    }
                };
                QbSdk.initX5Environment(LaunchActivity.this.getApplicationContext(), callback);
            }
        }).start();
    }

    /**
     * Requested through PermissionX before any update prompt. permissionLabels below is read at
     * the same index.
     */
    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] permissionLabels = new String[]{"读写手机存储"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets AppController.debugEnabledDefault whenever this launcher is destroyed, including
        // after run finishes it.
        AppController.debugEnabledDefault = false;
    }

    /**
     * 权限申请
     *
     * @param ps
     */
    private void requestStoragePermission(String[] ps) {
        // Runtime permissions exist from API 23, so older devices, like an empty array, go
        // straight to initThirdPartySdk.
        boolean pass = Build.VERSION.SDK_INT < 23;
        if (pass || ps.length == 0) {
            initThirdPartySdk();
        } else {
            // Request code 1 is the one onRequestPermissionsResult handles; the grant outcome
            // arrives there, not here.
            ActivityCompat.requestPermissions(LaunchActivity.this, ps, 1);
        }
    }

    /**
     * 开启应用设置页面
     *
     * @param context
     */
    private void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // The settings screen is started in a new task, and the caller finishes this activity
        // right after.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the details screen is reached through the APPLICATION_DETAILS_SETTINGS action
        // with a package URI. The other branch names the settings component by class and passes
        // the package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 from requestStoragePermission is handled here; any other code goes
        // to the superclass.
        switch (requestCode) {
            case 1:
                // The loop stops at the first denied permission. If the system would still show a
                // rationale, that single permission is requested again. Otherwise a dialog sends
                // the user to app settings and finishes this activity. initThirdPartySdk is
                // reached only when every result is granted, or when grantResults is empty.
                for (int i = 0; i < grantResults.length; i++) {
                    // 检测是否有需要申请的权限。
                    // 检测是否有申请被拒绝的权限，同时显示拒绝理由.
                    boolean rationalePermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (rationalePermission) {
                            requestStoragePermission(new String[]{permissions[i]});
                        } else {
                            // The label is read at the same index i, so the permissions must
                            // arrive in the order of permissionLabels, which has one entry.
                            TipInfo tipInfo = TipInfo.createTipInfo("重要提示", String.format("请开启【%s】权限", permissionLabels[i]));
                            tipInfo.setSureBtnText("去设置");
                            AlertDialog settingsDialog = ActivityStack.createTipDialog(this, tipInfo,
                                    new DialogClickListener() {
                                        @Override
                                        protected void onDialogClick(DialogInterface dialog, int which) {
                                            openAppSettings(LaunchActivity.this);
                                            finish();
                                        }
                                    });
                            // The dialog cannot be cancelled, so the only way out is the settings
                            // button, which also finishes this activity.
                            settingsDialog.setCancelable(false);
                            settingsDialog.show();
                        }

                        return;
                    }
                }
                initThirdPartySdk();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds an UpdateManager check and starts it with check(); results come back through the
     * check or error listener. Both Wi-Fi options read the same wifi_update setting and default to
     * true when it was never stored.
     */
    private void checkUpdate(boolean manualCheck, int checkType) {
        PreferenceStore updateSetting = PreferenceStore.getInstance(this, "update_settings");
        UpdateManager.with(this)
                .setManual(manualCheck)
                .setWifiOnly(updateSetting.getBoolean("wifi_update", true))
                .setDownloadOnWifi(updateSetting.getBoolean("wifi_update", true))
                .setCheckType(checkType)
                .setOnCheckListener(new UpdateTask.UpdateCheckListener() {
                    @Override
                    public void onChecked(UpdateTask task, final boolean forceUpdate) {
                        final UpdateInfo info = task.getUpdateInfo();
                        // Storage permission is requested before any update action. If it is
                        // denied, no prompt appears and run is queued after 300 ms.
                        PermissionX.init(LaunchActivity.this).permissions(storagePermissions).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean granted, List<String> grantedList, List<String> deniedList) {
                                if (granted) {
                                    // The forceUpdate argument skips the dialog: a silent update
                                    // is started and run is queued 300 ms later.
                                    if (forceUpdate) {
                                        task.startSilentUpdate();
                                        MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
                                        return;
                                    }
                                    // Set only when the version prompt is about to be built.
                                    // onRestart takes it as the signal to clear it and queue run
                                    // again.
                                    PreferenceStore.getInstance(LaunchActivity.this, "launcher_update").putBoolean("isClickUpdateStatus", true);
                                    // %n inserts the platform line separator. With a size of 12,
                                    // the size line ends in 12M.
                                    String message = String.format(
                                            "最新版本：%1$s%n新版本大小：%2$sM%n%n更新内容%n%3$s",
                                            info.getVersionName(), String.valueOf(info.getSize()),
                                            info.getUpdateContent());
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LaunchActivity.this,
                                            R.style.AlertDialogCustom);
                                    View view = View.inflate(LaunchActivity.this,
                                            R.layout.view_version, null);
                                    dialogBuilder.setView(view);
                                    dialogBuilder.setCancelable(false);

                                    TextView content = view.findViewById(R.id.tv_content);
                                    content.setText(message);

                                    Button btn_ignore = view.findViewById(R.id.btn_ignore);
                                    Button btn_update = view.findViewById(R.id.btn_update);
                                    // Only the drawn state changes: the update button appears
                                    // pressed and the ignore button does not.
                                    btn_ignore.setPressed(false);
                                    btn_update.setPressed(true);

                                    // info.isForce() only hides the ignore button; the silent path
                                    // above depends on the forceUpdate argument instead.
                                    if (info.isForce()) {
                                        // 强制更新无忽略按钮
                                        btn_ignore.setVisibility(View.GONE);
                                    }

                                    float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                                    content.setMovementMethod(new ScrollingMovementMethod());
                                    content.setVerticalScrollBarEnabled(true);
                                    content.setTextSize(14);
                                    // The text is capped at 250 dp converted to pixels and scrolls
                                    // beyond that. At density 3.0 the cap is 750 px.
                                    content.setMaxHeight((int) (250 * scale));

                                    // Prompt user whether to upgrade.
                                    updateDialog = dialogBuilder.create();
                                    // Neither the back key nor an outside touch closes it, so it
                                    // closes only through its buttons or through code such as
                                    // onStop.
                                    updateDialog.setCancelable(false);
                                    updateDialog.setCanceledOnTouchOutside(false);
                                    // A ColorDrawable with no color is transparent, so only the
                                    // inflated layout is visible.
                                    updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                                    btn_ignore.setOnClickListener(new SafeClickListener() {
                                        @Override
                                        protected void onSafeClick(View v) {
                                            // Dialog delivers its dismiss callback as a posted
                                            // message. The listener below therefore runs after
                                            // this handler and sees updateDismissed already true,
                                            // and navigation resumes through run.
                                            updateDialog.dismiss();
                                            updateDismissed = true;
                                            MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
                                        }
                                    });

                                    btn_update.setOnClickListener(new SafeClickListener() {
                                        @Override
                                        protected void onSafeClick(View v) {
                                            // No run is queued on this path. The
                                            // isClickUpdateStatus flag set earlier lets onRestart
                                            // queue it when the activity comes back.
                                            updateDialog.dismiss();
                                            updateDismissed = true;
                                            //开始升级
                                            task.startUpdate();
                                        }
                                    });

                                    updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Reached when the dialog closes with no button
                                            // pressed, for example through onStop; the process is
                                            // then ended.
                                            if (!updateDismissed) {
                                                System.exit(0);
                                            }
                                        }
                                    });
                                    // If ActivityAliveUtil reports this activity as not alive, it
                                    // is moved to the front before the dialog is shown.
                                    if (!ActivityAliveUtil.isAlive(LaunchActivity.this)) {
                                        ActivityAliveUtil.moveToFront(LaunchActivity.this);
                                    }
                                    updateDialog.show();
                                } else {
                                    MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
                                }
                            }
                        });
                    }
                }).setOnErrorListener(new UpdateTask.UpdateErrorListener() {
            @Override
            public void onError(final UpdateError error) {
                // These four codes end the check quietly, and navigation continues after 300 ms.
                // Any other code shows a tip dialog 50 ms later.
                if (error.code == 1002 || error.code == 1001
                        || error.code == 2002 || error.code == 2003) {
                    // Only 1002 logs the first text; 1001, 2002 and 2003 all log
                    // UpdateError.UPDATE_IGNORED.
                    String message = (error.code == 1002) ? "UpdateError.UPDATE_NO_NEWER"
                            : "UpdateError.UPDATE_IGNORED";
                    Logger.logInfo(message);
                    MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
                } else {
                    MainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TipInfo tipInfo = TipInfo.createTipInfo("重要提示", "版本升级信息异常，建议重新登录");
                            tipInfo.setSureBtnText("去登录");
                            tipInfo.setCancelBtnText("继续使用");
                            // A finishing activity gets no dialog; run is queued instead. Any
                            // exception while building or showing the dialog takes the same
                            // fallback in the catch below.
                            if (!isFinishing()) {
                                try {
                                    // Of the two listeners passed to createTipDialog, the first
                                    // resumes navigation through run. The second logs out and
                                    // opens the login screen.
                                    updateDialog = ActivityStack.createTipDialog(LaunchActivity.this, tipInfo, new DialogClickListener() {
                                        @Override
                                        protected void onDialogClick(DialogInterface dialog, int which) {
                                            updateDialog.dismiss();
                                            updateDismissed = true;
                                            MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
                                        }
                                    }, new DialogClickListener() {
                                        @Override
                                        protected void onDialogClick(DialogInterface dialog, int which) {
                                            updateDialog.dismiss();
                                            updateDismissed = true;

                                            //去登录
                                            UserStore.getInstance(LaunchActivity.this).logout();
                                            Intent intent = new Intent();
                                            // NEW_TASK with CLEAR_TASK replaces the whole task,
                                            // this launcher included, with LoginActivity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            launchActivity(LoginActivity.class.getName(), intent);

                                        }
                                    });
                                    updateDialog.setCancelable(false);
                                    // Same rule as the version prompt: closing before either
                                    // listener has run ends the process.
                                    updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            if (!updateDismissed) {
                                                System.exit(0);
                                            }
                                        }
                                    });
                                    updateDialog.show();
                                } catch (Exception e) {
                                    // Falls back to navigation, so a failed dialog still leads on
                                    // to run.
                                    MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
                                }
                            } else {
                                MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
                            }
                        }
                    }, 50L);
                }
            }
        }).check();
    }

    /**
     * Back presses are consumed with no action, so the launch screen cannot be left with the back
     * key.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cancel also dismisses, so the dismiss listener fires. If no button was pressed, stopping
        // the activity with a dialog open ends the process.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.cancel();
            updateDialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // True only if the version prompt was built during this launch. The flag is cleared first
        // so the re-post happens once. MainThreadHandler.removeAllCallbacks is then called, and
        // run is queued after 300 ms. For example, after tapping update and later returning,
        // navigation resumes here.
        if (PreferenceStore.getInstance(LaunchActivity.this, "launcher_update").getBoolean("isClickUpdateStatus", false)) {
            PreferenceStore.getInstance(LaunchActivity.this, "launcher_update").putBoolean("isClickUpdateStatus", false);
            MainThreadHandler.removeAllCallbacks();
            MainThreadHandler.postDelayed(LaunchActivity.this, 300L);
        }

    }
}
