/*
 * Edits a band's sit-reminder settings: the enable switch, start and end hour, interval in minutes
 * and seven repeat days. initData reads a SitReminderConfig from bandSdkManager into labels and
 * fields, and each wheel picker updates one label and its matching field. The repeat row opens
 * WhichDayActivity with the current day flags and gets new flags back as an EventBus event. The
 * save action builds a new SitReminderConfig from the fields and sends it. The EventBus
 * registration in onCreate is paired with the unregistration in onDestroy; labels decide whether
 * saving is allowed, while the int fields and repeatDays are what gets sent.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.CmdStatusAckListener;
import com.caltevan.bsbandlib.listeners.CmdStatusHeartRateListener;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.SitReminderConfig;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SedentaryActivity extends BaseSportsSettingActivity<DefaultPresenter> implements CompoundButton.OnCheckedChangeListener, PageViewContract {
    @BindView(R.id.cb_notify_switch)
    CheckBox cbNotifySwitch;
    /**
     * Reminder interval in minutes, set from the band or from the frequency picker.
     */
    private int intervalMinutes;

    @BindView(R.id.layout_detail_setting)
    LinearLayout layoutDetailSetting;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * Last config read from or sent to the band; replaced on each save.
     */
    private SitReminderConfig setting;
    /**
     * The hours stay 0 until read or picked; saving still requires their labels to be filled.
     */
    private int startHour = 0;
    private int endHour = 0;
    /**
     * One flag per weekday, shown in updateRepeatText as index 0 for the first weekday label
     * through index 6 for the last. All flags start false, which that method shows as the one-time
     * label.
     */
    boolean[] repeatDays = new boolean[7];

    @Override
    protected int getContentView() {
        return R.layout.activity_sedentary;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers for the boolean[] events handled by onEventMainThread; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        this.mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        this.mToolbar.setTitleText(R.string.sedentary_remind);
        this.mToolbar.showRightNav(1);
        this.mToolbar.setNormalRightText(R.string.save);
        // Here the listener is attached before the initial visibility sync, so later setChecked
        // calls that change the state also fire it.
        this.cbNotifySwitch.setOnCheckedChangeListener(this);
        if (this.cbNotifySwitch.isChecked()) {
            this.layoutDetailSetting.setVisibility(View.VISIBLE);
        } else {
            this.layoutDetailSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a manager the screen stays empty and no dialog is shown.
        if (this.bandSdkManager != null) {
            showLoadingDialog("请稍候", "正在获取手环久坐信息...", false, false);
            this.bandSdkManager.getSitReminderSetting(new CmdStatusHeartRateListener() {
                @Override
                public void onHeartRate(EnumCmdStatus statusEnum, SitReminderConfig sitReminderSetting) {
                    SedentaryActivity.this.dismissLoadingDialog();
                    SedentaryActivity.this.setting = SitReminderConfig.copyOf(sitReminderSetting);
                    if (SedentaryActivity.this.setting != null) {
                        // Labels use the same "%s时" and "%s分钟" forms that showOptionPicker builds
                        // from value plus suffix, so the picker can find and preselect the current
                        // value; e.g. hour 9 becomes "9时".
                        SedentaryActivity.this.tvStartTime.setText(String.format("%s时", SedentaryActivity.this.setting.getStartHour()));
                        SedentaryActivity.this.startHour = SedentaryActivity.this.setting.getStartHour();
                        SedentaryActivity.this.tvEndTime.setText(String.format("%s时", SedentaryActivity.this.setting.getEndHour()));
                        SedentaryActivity.this.endHour = SedentaryActivity.this.setting.getEndHour();
                        SedentaryActivity.this.tvFrequency.setText(String.format("%s分钟", SedentaryActivity.this.setting.getInterval()));
                        SedentaryActivity.this.intervalMinutes = SedentaryActivity.this.setting.getInterval();
                        SedentaryActivity.this.cbNotifySwitch.setChecked(SedentaryActivity.this.setting.isEnabled());
                        if (SedentaryActivity.this.cbNotifySwitch.isChecked()) {
                            SedentaryActivity.this.layoutDetailSetting.setVisibility(View.VISIBLE);
                        } else {
                            SedentaryActivity.this.layoutDetailSetting.setVisibility(View.GONE);
                        }
                        // The array from the config copy replaces the local one; updateRepeatText
                        // ignores it if it is null or not 7 long.
                        SedentaryActivity.this.repeatDays = SedentaryActivity.this.setting.getRepeatDays();
                        SedentaryActivity.this.updateRepeatText(SedentaryActivity.this.repeatDays);
                    }
                    // Any status closes the dialog, but only success shows a toast.
                    if (statusEnum.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        ToastHelper.getInstance(SedentaryActivity.this).showBottomToast("获取成功");
                    }
                }
            });
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_end_time:
                // hourValues and intervalValues come from the base class. The suffix passed here
                // must match the label format used in initData for preselection to work.
                showOptionPicker(this.hourValues, this.tvEndTime, 2, "时");
                return;
            case R.id.layout_frequency:
                showOptionPicker(this.intervalValues, this.tvFrequency, 3, "分钟");
                return;
            case R.id.layout_repeat:
                // Passes the current day flags under the extra key "data". The chosen flags come
                // back through onEventMainThread, not as an activity result.
                navigateTo(WhichDayActivity.class.getName(), new Intent().putExtra("data", this.repeatDays));
                return;
            case R.id.layout_start_time:
                showOptionPicker(this.hourValues, this.tvStartTime, 1, "时");
                return;
            default:
                return;
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Requires the SDK manager and all three labels. Repeat days are not checked, so an
        // all-false array is sent as is.
        if (this.bandSdkManager != null && isInputValid()) {
            this.setting = buildSetting();
            // A null build returns before any dialog is shown.
            if (this.setting == null) {
                return;
            }
            showLoadingDialog("请稍候", "正在设置久坐信息...", false, false);
            this.bandSdkManager.setSitReminderSetting(this.setting, new CmdStatusAckListener() {
                @Override
                public void onAck(EnumCmdStatus statusEnum) {
                    SedentaryActivity.this.dismissLoadingDialog();
                    if (statusEnum.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        ToastHelper.getInstance(SedentaryActivity.this).showBottomToast("设置成功");
                    }
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.layoutDetailSetting.setVisibility(View.VISIBLE);
        } else {
            this.layoutDetailSetting.setVisibility(View.GONE);
        }
    }

    private SitReminderConfig buildSetting() {
        try {
            try {
                boolean checked = this.cbNotifySwitch.isChecked();
                // repeatDays is passed as the array the activity holds; no copy is made here.
                return new SitReminderConfig(checked, this.startHour, this.endHour, this.repeatDays, this.intervalMinutes);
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
     * Checks the start, end and frequency labels in that order and shows a toast for the first one
     * that is empty.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(this.tvStartTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(this.tvEndTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择结束时间");
            return false;
        } else if (!TextUtils.isEmpty(this.tvFrequency.getText().toString())) {
            return true;
        } else {
            ToastHelper.getInstance(this).showBottomToast("请选择频率");
            return false;
        }
    }

    private void showOptionPicker(final ArrayList<Integer> values, final TextView tv, final int pickType, String suffix) {
        // A null or empty value list opens nothing.
        if (values != null && values.size() > 0) {
            final ArrayList<String> entries = new ArrayList<>();
            Iterator it = values.iterator();
            while (it.hasNext()) {
                // Each label is the value plus the suffix, e.g. 30 with "分钟" gives "30分钟". Labels
                // keep the same order as the values, so one index selects both.
                entries.add(((Integer) it.next()).intValue() + suffix);
            }
            WheelDialog wheelDialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
            wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int pickerIdx, CharSequence result) {
                    // The index check rejects a selection outside the list before the label and
                    // the field are updated.
                    if (pickerIdx >= 0 && pickerIdx < values.size()) {
                        tv.setText(entries.get(pickerIdx));
                        // 1: start hour, 2: end hour, 3: reminder interval
                        switch (pickType) {
                            case 1:
                                SedentaryActivity.this.startHour = values.get(pickerIdx).intValue();
                                break;
                            case 2:
                                SedentaryActivity.this.endHour = values.get(pickerIdx).intValue();
                                break;
                            case 3:
                                SedentaryActivity.this.intervalMinutes = values.get(pickerIdx).intValue();
                                break;
                        }
                    }
                }
            });
            wheelDialog.setEntries(entries);
            // Preselects the entry whose text equals the current label. If none matches, such as
            // with an empty label, selected stays -1 and is passed to showAt unchanged.
            int selected = -1;
            int i = 0;
            while (true) {
                if (i < values.size()) {
                    if (TextUtils.equals(tv.getText().toString(), entries.get(i))) {
                        selected = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            wheelDialog.showAt(selected);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(boolean[] days) {
        this.repeatDays = days;
        updateRepeatText(this.repeatDays);
    }

    private void updateRepeatText(boolean[] days) {
        // A null array, or one that is not 7 long, leaves the label unchanged.
        if (days != null && days.length == 7) {
            // The named patterns are checked first: all seven, the first five only, the last two
            // only, and none.
            if (days[0] && days[1] && days[2] && days[3] && days[4] && days[5] && days[6]) {
                this.tvRepeat.setText("每天");
            } else if (days[0] && days[1] && days[2] && days[3] && days[4] && !days[5] && !days[6]) {
                this.tvRepeat.setText("工作日");
            } else if (!days[0] && !days[1] && !days[2] && !days[3] && !days[4] && days[5] && days[6]) {
                this.tvRepeat.setText("周末");
            } else if (!days[0] && !days[1] && !days[2] && !days[3] && !days[4] && !days[5] && !days[6]) {
                this.tvRepeat.setText("仅一次");
            } else {
                // This branch runs only when at least one flag but not all are set and no named
                // pattern matches, so the builder is never empty and deleteCharAt removes exactly
                // the trailing space. For example, flags at indexes 0 and 2 give "周一 周三".
                StringBuilder sb = new StringBuilder();
                String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
                for (int i = 0; i < days.length; i++) {
                    if (days[i]) {
                        sb.append(weeks[i]);
                        sb.append(" ");
                    }
                }
                sb.deleteCharAt(sb.length() - 1);
                this.tvRepeat.setText(sb.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops event delivery to the destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
