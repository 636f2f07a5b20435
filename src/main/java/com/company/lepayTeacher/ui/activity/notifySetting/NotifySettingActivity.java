/*
 * Manages one push-notification switch that follows both the system notification permission and a
 * status loaded by the presenter. initData checks the system permission first: if it is off, the
 * switch is cleared and a dialog is shown that can open the system settings; if it is on, the
 * presenter loads the status and reports back through showNotifyStatus. Unchecking the switch asks
 * for confirmation in a second popup, and checking it sends the new status at once. Each popup
 * dims the window until its dismiss listener restores it, and onRestart reruns initData so the
 * state is rechecked after the user returns.
 */
package com.company.lepayTeacher.ui.activity.notifySetting;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.NotifySettingContract;
import com.company.lepayTeacher.presenter.NotifyStatusPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.NotifyStatus;
import com.company.lepayTeacher.ui.util.NotificationUtil;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.List;

public class NotifySettingActivity extends BaseBackActivity<NotifyStatusPresenter> implements View.OnClickListener, NotifySettingContract.NotifyStatusView {

    @BindView(R.id.cb_notify_switch)
    CheckBox cbNotifySwitch;
    @BindView(R.id.layout_switch)
    LinearLayout layoutSwitch;

    private PopupWindow popupWindow;

    /**
     * Read by the dismiss listener: the enable dialog sets it false and the turn-off popup sets it
     * true, so any dismissal of the turn-off popup flips the switch once, reversing the uncheck
     * that opened it.
     */
    private boolean notifyEnabled;

    @Override
    protected int getContentView() {
        return R.layout.activity_notify_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initInject() {
        mPresenter = new NotifyStatusPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setLeftImage(R.drawable.black_back_arrow);
        mToolbar.setTitleText(getString(R.string.mine_notify_setting));
        mToolbar.setTitleTextColor(R.color.gray_626262);

        cbNotifySwitch.setOnClickListener(this);
        // Seeds the flag from the layout's initial switch state; showPopup overwrites it before
        // any dismissal reads it.
        notifyEnabled = cbNotifySwitch.isChecked();
    }

    @Override
    protected void initData() {
        super.initData();

        // The system permission decides first: while notifications are blocked the server status
        // is not loaded and the switch is forced off.
        if (!NotificationUtil.isNotificationEnabled(this)) {
            cbNotifySwitch.setChecked(false);
            // Posted so the popup is shown only after the layout is attached, since showAtLocation
            // needs the root view to be in a window.
            layoutSwitch.post(new Runnable() {
                @Override
                public void run() {

                    showPopup(layoutSwitch.getRootView(), true);
                    setWindowAlpha(NotifySettingActivity.this, 0.4f);
                }
            });

        } else {
            mPresenter.loadStatus();
        }
    }


    /**
     * Runs the permission and status check again whenever the activity returns from being stopped,
     * such as coming back from the system notification settings.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        initData();
    }


    @Override
    public void showCloseFailed() {
        ToastHelper.getInstance(this).showBottomToast("关闭推送失败");
    }

    @Override
    public void showNotifyStatus(List<NotifyStatus> status) {
        // typeId 为 0 的状态: 0 关闭通知, 1 开通通知
        if (status != null && status.size() > 0) {
            // Only entries with typeId 0 are used: status 1 checks the switch, and any other value
            // unchecks it and opens the enable dialog. Each matching entry repeats this, so the
            // last one sets the final switch state.
            for (NotifyStatus statu : status) {
                if (statu.getTypeId() != 0) {
                    continue;
                }
                setSwitchState(cbNotifySwitch, statu.getStatus());
                showOffDialog(statu.getStatus());
            }

        }
    }


    /**
     * Opens the enable dialog for any status other than 1, posted for the same attachment reason
     * as in initData.
     */
    private void showOffDialog(int status) {
        if (status != 1) {
            //直接显示通知弹框
            layoutSwitch.post(new Runnable() {
                @Override
                public void run() {
                    showPopup(layoutSwitch.getRootView(), true);
                    setWindowAlpha(NotifySettingActivity.this, 0.4f);
                }
            });

        }
    }

    @Override
    public void showInitFailed() {
        ToastHelper.getInstance(this).showBottomToast("设置初始化失败");
        navigateFinish(this);
    }


    private void setSwitchState(CheckBox switchButton, int status) {
        if (status == 1) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
    }


    /**
     * Builds a centered, focusable popup 229dp wide: confirm true gives the cancel/confirm layout
     * at 113dp high, and false gives the close/keep-on layout at 230dp; both wire their two
     * buttons to this activity's onClick.
     */
    private void showPopup(View rootView, boolean confirm) {
        View popView = null;
        if (confirm) {
            popView = getLayoutInflater().inflate(R.layout.notify_setting_popu_all, null);
            notifyEnabled = false;
        } else {
            notifyEnabled = true;
            popView = getLayoutInflater().inflate(R.layout.notify_setting_popu, null);
        }

        popupWindow = new PopupWindow(this);

        popupWindow.setContentView(popView);
        popupWindow.setAnimationStyle(R.style.popupWindowStyle);

        TextView left = null, right = null;
        if (confirm) {
            left = popView.findViewById(R.id.tv_cancel);
            right = popView.findViewById(R.id.tv_confirm);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 113));
        } else {
            left = popView.findViewById(R.id.tv_closed);
            right = popView.findViewById(R.id.tv_keep_on);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 230));
        }

        popupWindow.setWidth(ScreenUtils.dpToPx(this, 229));
        left.setOnClickListener(this);
        right.setOnClickListener(this);

        // A tap outside the popup can dismiss it, which also runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new poponDismissListener());
    }


    /**
     * Sets the alpha of the whole activity window, 0.4 while a popup is showing and 1 once it is
     * dismissed.
     */
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Dismissing on stop, for example when leaving for the system settings, also runs the dismiss
     * listener, which restores full alpha and may flip the switch.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // By the time this runs the CheckBox has already toggled, so isChecked is the state
            // the user just chose: unchecked asks for confirmation and checked sends 0, 1 at once.
            // With system notifications blocked it only opens the system settings, and onRestart
            // rechecks on return.
            case R.id.cb_notify_switch:
                //判断是否开启通知
                if (NotificationUtil.isNotificationEnabled(this)) {
                    //判断切换开关是开还是关
                    if (!cbNotifySwitch.isChecked()) {
                        //关闭切换开关时弹框确认
                        showPopup(v.getRootView(), false);

                        //设置其他界面禁止操作
                        setWindowAlpha(NotifySettingActivity.this, 0.4f);
                    } else {
                        //向服务端发送状态设置 0 1
                        mPresenter.syncNotifyStatus(0, 1);
                    }
                } else {
                    //未开启通知
                    // 打开系统通知开关 跳转通知设置界面
                    NotificationUtil.openNotificationSettings(this);
                }
                break;
            // Cancel on the enable dialog: the switch stays as it is after dismissal because
            // notifyEnabled is false for this popup.
            case R.id.tv_cancel:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            // Sends 0, 1 if the system permission is now granted, and otherwise opens the system
            // settings; the popup closes either way.
            case R.id.tv_confirm:
                //判断是否开启通知
                if (NotificationUtil.isNotificationEnabled(this)) {
                    mPresenter.syncNotifyStatus(0, 1);
                } else {
                    // 打开系统通知开关 跳转通知设置界面
                    NotificationUtil.openNotificationSettings(this);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            // Close on the turn-off popup sends 0, 0 to the presenter before dismissing.
            case R.id.tv_closed:
                mPresenter.syncNotifyStatus(0, 0);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            // Keep-on only dismisses, and the dismiss listener flips the just-unchecked switch
            // back to checked.
            case R.id.tv_keep_on:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;

        }
    }


    //popWin关闭的事件，将背景透明度改回来，需要时恢复开关状态
    class poponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Restores full window opacity, then flips the switch only when the dismissed popup was
         * the turn-off one.
         */
        @Override
        public void onDismiss() {
            setWindowAlpha(NotifySettingActivity.this, 1f);
            if (notifyEnabled) {
                cbNotifySwitch.setChecked(!cbNotifySwitch.isChecked());
            }

        }
    }


}
