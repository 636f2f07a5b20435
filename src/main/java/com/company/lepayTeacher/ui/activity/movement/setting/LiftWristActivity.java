/*
 * Edits a band's lift-wrist time range. initData reads the current TimeRange from bandSdkManager
 * and fills the switch, the two HH:mm labels and the four hour/minute fields. The time picker
 * writes back into one label and its matching fields, and the save action builds a new TimeRange
 * from those fields and sends it. Labels and fields move together: the labels decide whether
 * saving is allowed in isTimeValid, while the fields are what buildSetting actually sends.
 * pickingStartTime is set on each label click and read in onDateSet to decide where the picked
 * time goes.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.CmdStatusOnlyListener;
import com.caltevan.bsbandlib.listeners.CmdStatusSleepDataListener;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.TimeRange;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class LiftWristActivity extends BaseSportsSettingActivity<DefaultPresenter> implements CompoundButton.OnCheckedChangeListener, PageViewContract, OnDateSetListener {

    @BindView(R.id.cb_notify_switch)
    CheckBox cbNotifySwitch;
    /**
     * Set by onViewClicked just before the picker opens; tells onDateSet whether the picked time
     * belongs to the start or the end.
     */
    private boolean pickingStartTime;

    @BindView(R.id.layout_detail_setting)
    LinearLayout layoutDetailSetting;
    /**
     * Last TimeRange read from or sent to the band; replaced by buildSetting's result on each
     * save, so it is null after a failed build.
     */
    private TimeRange setting;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * These fields are what gets saved. They stay 0 until the band read or the picker fills them,
     * but saving is blocked until both labels have text.
     */
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 0;
    private int endMinute = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_lift_wrist;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initInject() {
        this.mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        this.mToolbar.setTitleText(R.string.lift_wrist_screen);
        this.mToolbar.showRightNav(1);
        this.mToolbar.setNormalRightText(R.string.save);
        // Matches the detail panel to the switch's initial state before the listener is attached;
        // after that, onCheckedChanged keeps the two in step.
        if (this.cbNotifySwitch.isChecked()) {
            this.layoutDetailSetting.setVisibility(View.VISIBLE);
        } else {
            this.layoutDetailSetting.setVisibility(View.GONE);
        }
        this.cbNotifySwitch.setOnCheckedChangeListener(this);
        // Limits the shared picker to hours and minutes and sends its result to onDateSet.
        this.timePickerBuilder.setType(Type.HOURS_MINS).setCallBack(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading dialog cannot be cancelled; it is dismissed only in the read callback,
        // whatever status that carries.
        showLoadingDialog("请稍候", "正在读取...", false, false);
        this.bandSdkManager.getLiftWristSetting(new CmdStatusSleepDataListener() {
            @Override
            public void onSleepData(EnumCmdStatus statusEnum, TimeRange setting) {
                String str = "";
                LiftWristActivity.this.dismissLoadingDialog();
                // Works on a copy of the device's object. The null check below covers a missing
                // result, leaving the labels, fields and switch as they were.
                LiftWristActivity.this.setting = TimeRange.copyOf(setting);
                if (LiftWristActivity.this.setting != null) {
                    String startStr = "";
                    try {
                        // Formats the hour and minute, e.g. 7 and 5 into "7:5", and round-trips
                        // that through DateUtils2 with HH:mm. The label then uses the same pattern
                        // that onDateSet writes and onViewClicked parses back. If either step
                        // throws, the affected labels stay empty while the fields below still take
                        // the device values, and isTimeValid refuses to save until a time is
                        // picked.
                        startStr = DateUtils2.formatDateWithPattern(DateUtils2.parseDateWithPattern(String.format("%s:%s", Integer.valueOf(LiftWristActivity.this.setting.getStartHour()), Integer.valueOf(LiftWristActivity.this.setting.getStartMinute())), "HH:mm"), "HH:mm");
                        str = DateUtils2.formatDateWithPattern(DateUtils2.parseDateWithPattern(String.format("%s:%s", Integer.valueOf(LiftWristActivity.this.setting.getEndHour()), Integer.valueOf(LiftWristActivity.this.setting.getEndMinute())), "HH:mm"), "HH:mm");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LiftWristActivity.this.tvStartTime.setText(startStr);
                    LiftWristActivity.this.startHour = LiftWristActivity.this.setting.getStartHour();
                    LiftWristActivity.this.startMinute = LiftWristActivity.this.setting.getStartMinute();
                    LiftWristActivity.this.tvEndTime.setText(str);
                    LiftWristActivity.this.endHour = LiftWristActivity.this.setting.getEndHour();
                    LiftWristActivity.this.endMinute = LiftWristActivity.this.setting.getEndMinute();
                    LiftWristActivity.this.cbNotifySwitch.setChecked(LiftWristActivity.this.setting.isEnabled());
                    if (LiftWristActivity.this.cbNotifySwitch.isChecked()) {
                        LiftWristActivity.this.layoutDetailSetting.setVisibility(View.VISIBLE);
                    } else {
                        LiftWristActivity.this.layoutDetailSetting.setVisibility(View.GONE);
                    }
                }
                // The success toast appears only for CMD_STATUS_CMD_EXECUTE_SUCCEED. Any other
                // status closes the dialog without a message, after any returned setting has
                // already been applied.
                if (statusEnum.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                    ToastHelper.getInstance(LiftWristActivity.this).showBottomToast("获取抬腕设置成功");
                }
            }
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Opens the picker on the label's current time when there is one, so the wheel starts at
        // the shown value; an empty label leaves the builder at its previous position.
        if (id == R.id.layout_end_time) {
            this.pickingStartTime = false;
            if (!TextUtils.isEmpty(this.tvEndTime.getText().toString())) {
                this.timePickerBuilder.setCurrentMillseconds(DateUtils2.parseDateWithPattern(this.tvEndTime.getText().toString(), "HH:mm"));
            }
            showTimePicker();
        } else if (id == R.id.layout_start_time) {
            this.pickingStartTime = true;
            if (!TextUtils.isEmpty(this.tvStartTime.getText().toString())) {
                this.timePickerBuilder.setCurrentMillseconds(DateUtils2.parseDateWithPattern(this.tvStartTime.getText().toString(), "HH:mm"));
            }
            showTimePicker();
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Nothing is sent unless the SDK manager is present and both time labels have text;
        // isTimeValid has already shown which time is missing.
        if (this.bandSdkManager != null && isTimeValid()) {
            this.setting = buildSetting();
            // A failed build returns before the loading dialog is shown, so no dialog is left
            // open.
            if (this.setting == null) {
                return;
            }
            showLoadingDialog("请稍候", "正在写入...", false, false);
            this.bandSdkManager.setLiftWristSetting(this.setting, new CmdStatusOnlyListener() {
                @Override
                public void onCmdStatusOnly(EnumCmdStatus statusEnum) {
                    LiftWristActivity.this.dismissLoadingDialog();
                    if (statusEnum.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        ToastHelper.getInstance(LiftWristActivity.this).showBottomToast("设置成功");
                    }
                }
            });
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // Splits the formatted time at its colon, e.g. "07:30" gives hour "07", parsed to 7, and
        // minute "30", parsed to 30.
        String data = DateUtils2.formatDateWithPattern(millseconds, "HH:mm");
        String hourStr = data.substring(0, data.indexOf(":"));
        String minuteStr = data.substring(data.indexOf(":") + 1, data.length());
        // Start picks return early, so each pick updates only one label and its two fields.
        if (this.pickingStartTime) {
            this.tvStartTime.setText(data);
            this.startHour = Integer.valueOf(hourStr).intValue();
            this.startMinute = Integer.valueOf(minuteStr).intValue();
            return;
        }
        this.tvEndTime.setText(data);
        this.endHour = Integer.valueOf(hourStr).intValue();
        this.endMinute = Integer.valueOf(minuteStr).intValue();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (checked) {
            this.layoutDetailSetting.setVisibility(View.VISIBLE);
        } else {
            this.layoutDetailSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Combines the current fields with the switch state. Returns null when construction throws,
     * which onClickRight treats as "do not save".
     */
    private TimeRange buildSetting() {
        try {
            try {
                boolean checked = this.cbNotifySwitch.isChecked();
                return new TimeRange(this.startHour, this.startMinute, this.endHour, this.endMinute, checked);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Throwable throwable) {
            // any other failure also yields no setting
        }
        return null;
    }

    /**
     * Checks only that each label has text, start first, and shows a toast for the first one that
     * is missing.
     */
    private boolean isTimeValid() {
        if (TextUtils.isEmpty(this.tvStartTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择开始时间");
            return false;
        } else if (!TextUtils.isEmpty(this.tvEndTime.getText().toString())) {
            return true;
        } else {
            ToastHelper.getInstance(this).showBottomToast("请选择结束时间");
            return false;
        }
    }
}
