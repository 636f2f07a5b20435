/*
 * Shows up to three band alarms as rows, each with a time, a repeat-days text and an on/off
 * checkbox, and keeps them in step with the band. initData reads all alarms through
 * bandSdkManager. showAlarm then copies each alarm into its row views and into the hours, minutes
 * and repeat arrays, which are the state sendAlarm later rebuilds alarms from. Ticking a checkbox
 * recolours its row and writes that alarm back with the new on/off flag, while tapping a row opens
 * AlarmClockSettingActivity for that index. When that screen saves, it posts an EventBusMsg that
 * makes this screen reload, so the bus registration must stay paired between onCreate and
 * onDestroy.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.CmdStatusResultListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSportsRecordListener;
import com.caltevan.bsbandlib.sdk.AlarmSetting;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闹钟提醒
 */

public class AlarmClockActivity extends BaseSportsSettingActivity<DefaultPresenter> implements View.OnClickListener, PageViewContract {

    @BindView(R.id.tv_clock_one)
    TextView tvClockOne;
    @BindView(R.id.tv_repeat_one)
    TextView tvRepeatOne;
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.tv_clock_two)
    TextView tvClockTwo;
    @BindView(R.id.tv_repeat_two)
    TextView tvRepeatTwo;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.tv_clock_three)
    TextView tvClockThree;
    @BindView(R.id.tv_repeat_three)
    TextView tvRepeatThree;
    @BindView(R.id.cb_three)
    CheckBox cbThree;

    /**
     * Copies of the alarms read from the band; alarmTwo and alarmThree stay null when the band
     * returns fewer entries.
     */
    private AlarmSetting alarmOne;
    private AlarmSetting alarmTwo;
    private AlarmSetting alarmThree;

    /**
     * Repeat days per row, seven flags each. showAlarm replaces them with the band's values, and
     * they are passed on to the setting screen and to sendAlarm.
     */
    private boolean[] repeatOne = new boolean[7];
    private boolean[] repeatTwo = new boolean[7];
    private boolean[] repeatThree = new boolean[7];

    /**
     * Hour and minute per row, indexed 0 to 2; they stay 0 until showAlarm fills them from the
     * band.
     */
    private int[] hours = new int[3];
    private int[] minutes = new int[3];

    /**
     * Row views grouped by index so showAlarm can address row 0, 1 or 2 with the same index the
     * band uses for its alarm slots.
     */
    private TextView[] clockViews;
    private CheckBox[] checkBoxes;
    private TextView[] repeatViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onEventMainThread receives the refresh message posted after a save on
        // the setting screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText(getString(R.string.wristband_remind));

        clockViews = new TextView[]{tvClockOne, tvClockTwo, tvClockThree};
        repeatViews = new TextView[]{tvRepeatOne, tvRepeatTwo, tvRepeatThree};
        checkBoxes = new CheckBox[]{cbOne, cbTwo, cbThree};

        // Colours each row from its checkbox before any data arrives, so rows start in the colour
        // that matches the layout's checked state.
        updateRowColor(tvClockOne, tvRepeatOne, cbOne);
        updateRowColor(tvClockTwo, tvRepeatTwo, cbTwo);
        updateRowColor(tvClockThree, tvRepeatThree, cbThree);

        // The activity itself handles checkbox clicks in onClick, which sends the new state to the
        // band.
        cbOne.setOnClickListener(this);
        cbTwo.setOnClickListener(this);
        cbThree.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        loadAlarms();
    }

    private void loadAlarms() {
        showLoadingDialog("请稍候", "正在获取闹钟信息...", false, false);

        // Logs the band's maximum alarm count, or unknown when band info is not available yet.
        Log.e("robin_max_support_alarm", bandSdkManager.getBandInfo() == null ? "unknown" : bandSdkManager.getBandInfo().getMaxAlarmCount() +"");
        bandSdkManager.readAlarms(new CmdStatusSportsRecordListener() {
            @Override
            public void onSportsRecord(EnumCmdStatus status, int dataIndex, AlarmSetting data) {

            }

            @Override
            public void onSportsRecords(EnumCmdStatus status, AlarmSetting[] data) {
                // The dialog is dismissed for every status; on any status other than success
                // nothing else changes.
                dismissLoadingDialog();
                if (status.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                    ToastHelper.getInstance(AlarmClockActivity.this).showBottomToast("获取成功");
                    // A null or empty result leaves all rows as they are, after the success toast
                    // has already been shown.
                    if (data == null || data.length == 0) {
                        return;
                    }
                    alarmOne = AlarmSetting.copy(data[0]);
                    // With two entries, for example, alarmThree is null and showAlarm leaves the
                    // third row untouched.
                    alarmTwo = data.length > 1 ? AlarmSetting.copy(data[1]) : null;
                    alarmThree = data.length > 2 ? AlarmSetting.copy(data[2]) : null;
                    showAlarm(alarmOne, 0);
                    showAlarm(alarmTwo, 1);
                    showAlarm(alarmThree, 2);
                }
            }
        });

    }

    /**
     * Writes one alarm into row index: time text, cached hour and minute, checkbox state, row
     * colour and repeat text. A null alarm is skipped, so that row keeps its previous contents.
     */
    private void showAlarm(AlarmSetting alarm, int index) {
        if (alarm == null) {
            return;
        }
        clockViews[index].setText(String.format("%s:%s",
                DateUtils2.padTwoDigits(alarm.getHour()),
                DateUtils2.padTwoDigits(alarm.getMinute())));
        hours[index] = alarm.getHour();
        minutes[index] = alarm.getMinute();
        // setChecked does not call the checkbox's OnClickListener, so loading an alarm does not
        // send it back to the band.
        checkBoxes[index].setChecked(alarm.isEnabled());
        updateRowColor(clockViews[index], repeatViews[index], checkBoxes[index]);

        // The repeat arrays are separate fields rather than one array, so the index selects which
        // field to replace.
        if (index == 0) {
            repeatOne = alarm.getRepeatDays();
            setRepeatText(repeatOne, repeatViews[0]);
        } else if (index == 1) {
            repeatTwo = alarm.getRepeatDays();
            setRepeatText(repeatTwo, repeatViews[1]);
        } else if (index == 2) {
            repeatThree = alarm.getRepeatDays();
            setRepeatText(repeatThree, repeatViews[2]);
        }
    }

    @OnClick({R.id.layout_alarm_clock_one, R.id.layout_alarm_clock_two, R.id.layout_alarm_clock_three})
    public void onViewClicked(View view) {
        // A tap the throttle reports as repeated within 300 is dropped, so a quick double tap does
        // not open two setting screens.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_alarm_clock_one:
                // The index and repeat extras are the keys AlarmClockSettingActivity reads in
                // initBundle; the index also picks the band slot that screen reads and writes.
                navigateTo(AlarmClockSettingActivity.class.getName(),
                        new Intent().putExtra("index", 0)
                                .putExtra("repeat", repeatOne));
                break;
            case R.id.layout_alarm_clock_two:
                navigateTo(AlarmClockSettingActivity.class.getName(),
                        new Intent().putExtra("index", 1)
                                .putExtra("repeat", repeatTwo));
                break;
            case R.id.layout_alarm_clock_three:
                navigateTo(AlarmClockSettingActivity.class.getName(),
                        new Intent().putExtra("index", 2)
                                .putExtra("repeat", repeatThree));
                break;
        }

    }

    /**
     * Rebuilds the alarm at index from the cached hour, minute and repeat days with the given
     * on/off flag, and sends it to the same band slot. If the AlarmSetting constructor throws, the
     * trace is printed and alarm stays null, so nothing is sent. The result is only logged on
     * success, and a failed result leaves the checkbox as the user set it.
     */
    private void sendAlarm(boolean on, int index) {
        AlarmSetting alarm = null;
        try {
            if (index == 0) {
                alarm = new AlarmSetting(on, hours[index], minutes[index], repeatOne);
            } else if (index == 1) {
                alarm = new AlarmSetting(on, hours[index], minutes[index], repeatTwo);
            } else if (index == 2) {
                alarm = new AlarmSetting(on, hours[index], minutes[index], repeatThree);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (alarm != null) {
            bandSdkManager.setAlarm(index, alarm, new CmdStatusResultListener() {
                @Override
                public void onResult(EnumCmdStatus status) {
                    if (status.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        Log.e("robin_alarm", "成功");
                    }
                }
            });
        }
    }

    /**
     * Checked rows use gray_626262 for both texts and unchecked rows use gray_999999.
     */
    private void updateRowColor(TextView clock, TextView repeat, CheckBox cb) {
        if (cb.isChecked()) {
            clock.setTextColor(getResources().getColor(R.color.gray_626262));
            repeat.setTextColor(getResources().getColor(R.color.gray_626262));
        } else {
            clock.setTextColor(getResources().getColor(R.color.gray_999999));
            repeat.setTextColor(getResources().getColor(R.color.gray_999999));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_alarm_clock;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles its state before its click listener runs, so isChecked here already
        // holds the new value the user chose.
        switch (v.getId()) {
            case R.id.cb_one:
                updateRowColor(tvClockOne, tvRepeatOne, cbOne);
                sendAlarm(cbOne.isChecked(), 0);
                break;
            case R.id.cb_two:
                updateRowColor(tvClockTwo, tvRepeatTwo, cbTwo);
                sendAlarm(cbTwo.isChecked(), 1);
                break;
            case R.id.cb_three:
                updateRowColor(tvClockThree, tvRepeatThree, cbThree);
                sendAlarm(cbThree.isChecked(), 2);
                break;
        }
    }

    /**
     * Only a changed message whose text is AlarmClockActivity triggers a reload; initData reads
     * all alarms again and refreshes each row that comes back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.isChange()) {
            if ("AlarmClockActivity".equals(msg.getMsg())) {
                initData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding or calling this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
