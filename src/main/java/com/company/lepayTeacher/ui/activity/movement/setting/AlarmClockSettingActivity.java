/*
 * Edits one band alarm, chosen by the index passed in the intent, with hour and minute wheels and
 * a repeat-days row. initBundle takes the index and the repeat days from the caller, and
 * initWidget fills the wheels. initData then reads that alarm from the band to preset the wheels
 * and replace the repeat days. The wheel listener and the boolean[] bus event keep the hour,
 * minute and repeat fields current. The save button builds an enabled alarm from them and writes
 * it to the same slot; on success it tells AlarmClockActivity to reload before finishing.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.wheelview.OnWheelChangedListener;
import com.company.lepayTeacher.ui.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闹钟设置
 */

public class AlarmClockSettingActivity extends BaseSportsSettingActivity<DefaultPresenter> implements PageViewContract, OnWheelChangedListener {

    @BindView(R.id.wv_hour)
    WheelView wvHour;
    @BindView(R.id.wv_minute)
    WheelView wvMinute;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;

    private AlarmSetting alarm;

    /**
     * Band slot of the alarm being edited, or -1 when the intent had no index.
     */
    private int index;
    private int hour;
    private int minute;
    /**
     * Seven repeat flags, replaced first from the intent, then by the band's value in loadAlarm
     * and by each boolean[] bus event.
     */
    private boolean[] repeat = new boolean[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        index = getIntent().getIntExtra("index", -1);
        // getBooleanArrayExtra returns null when the extra is absent, so repeat is then null.
        repeat = getIntent().getBooleanArrayExtra("repeat");

        // Without an index there is no slot to read or write, so the screen shows a toast and
        // finishes.
        if (index == -1) {
            ToastHelper.getInstance(this).showBottomToast("获取闹钟失败");
            navigateFinish(this);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbar.setTitleText("添加/修改闹钟");
        mToolbar.setNormalRightText(R.string.save);
        mToolbar.showRightNav(1);

        List<String> hours = new ArrayList<>();
        // Each value below 10 gets a leading zero, so 7 is shown as 07 and 23 stays 23.
        for (int hour : hourValues) {
            if (hour < 10) {
                hours.add("0" + hour);
            } else {
                hours.add("" + hour);
            }
        }
        wvHour.setEntries(hours);
        wvHour.setOnWheelChangedListener(this);
        List<String> minutes = new ArrayList<>();
        for (int minute : minuteValues) {
            if (minute < 10) {
                minutes.add("0" + minute);
            } else {
                minutes.add("" + minute);
            }
        }
        wvMinute.setEntries(minutes);
        wvMinute.setOnWheelChangedListener(this);
        setRepeatText(repeat, tvRepeat);
    }

    @Override
    protected void initData() {
        super.initData();
        loadAlarm();
    }

    private void loadAlarm() {
        showLoadingDialog("请稍候", "正在读取闹钟设置...", false, false);
        // Only the single-record callback is used for this read; the list callback is left empty.
        bandSdkManager.readAlarm(index, new CmdStatusSportsRecordListener() {
            @Override
            public void onSportsRecords(EnumCmdStatus status, AlarmSetting[] data) {

            }

            @Override
            public void onSportsRecord(EnumCmdStatus status, int index, AlarmSetting data) {
                dismissLoadingDialog();
                alarm = AlarmSetting.copy(data);
                if (alarm != null) {
                    // The hour and minute are used as wheel positions, the same mapping onChanged
                    // relies on when it stores newValue as the value.
                    wvHour.setCurrentIndex(alarm.getHour(), true);
                    hour = alarm.getHour();
                    wvMinute.setCurrentIndex(alarm.getMinute(), true);
                    minute = alarm.getMinute();
                    // The callback's index parameter shadows the field, so the field is read
                    // through the outer instance to log both.
                    Log.e("robin_alarm_index", "mIndex:" + AlarmClockSettingActivity.this.index + "   index:" + index);
                    Log.e("robin_alarm_local", Arrays.toString(repeat));
                    Log.e("robin_alarm_blu", Arrays.toString(alarm.getRepeatDays()));
                    // The band's repeat days take precedence over those passed in the intent.
                    repeat = alarm.getRepeatDays();
                    Log.e("robin_alarm_local", Arrays.toString(repeat));
                    Log.e("robin_alarm_blu", Arrays.toString(alarm.getRepeatDays()));
                    setRepeatText(repeat, tvRepeat);
                }
                if (status.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {

                }
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_alarm_clocl_setting;
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // buildAlarm always marks the alarm enabled; a null result means construction failed and
        // nothing is saved.
        alarm = buildAlarm();
        if (alarm == null) {
            return;
        }
        showLoadingDialog("请稍候", "正在保存闹钟设置...", false, false);
        bandSdkManager.setAlarm(index, alarm, new CmdStatusResultListener() {
            @Override
            public void onResult(EnumCmdStatus status) {
                dismissLoadingDialog();
                // On failure only the dialog closes, and the screen stays open with its values so
                // the user can save again.
                if (status.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                    ToastHelper.getInstance(AlarmClockSettingActivity.this).showBottomToast("保存成功");

                    // 刷新AlarmClockActivity
                    EventBus.getDefault().post(new EventBusMsg("AlarmClockActivity", true));
                    navigateFinish(AlarmClockSettingActivity.this);
                }
            }
        });
    }

    /**
     * Returns null when the AlarmSetting constructor throws, after printing the trace.
     */
    private AlarmSetting buildAlarm() {
        AlarmSetting alarm = null;
        try {
            alarm = new AlarmSetting(true, hour, minute, repeat);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return alarm;
        }
    }

    @OnClick(R.id.layout_repeat)
    public void onViewClicked() {
        // The current repeat days go to WhichDayActivity under the key data.
        navigateTo(WhichDayActivity.class.getName(), new Intent().putExtra("data", repeat));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is stored directly as the hour or minute, matching loadAlarm, which passes the
        // hour and minute as wheel positions.
        switch (wheel.getId()) {
            case R.id.wv_hour:
                hour = newValue;
                break;
            case R.id.wv_minute:
                minute = newValue;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(boolean[] days) {
        repeat = days;
        setRepeatText(repeat, tvRepeat);
    }
}
