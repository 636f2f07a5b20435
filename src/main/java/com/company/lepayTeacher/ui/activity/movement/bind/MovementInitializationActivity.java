/*
 * Collects a wearer's gender, height, weight, birthday and daily step and sleep targets. It writes
 * them to the connected band, then submits them through BluetoothPersonalPresenter. The band id
 * arrives as the "macId" intent extra. initData fills the picker ranges and requests saved info,
 * which showPersonalInfo uses to prefill both the labels and the cached int fields. Pickers update
 * those fields, and validateInputs requires every one to be set. A bind tap then runs
 * queryDeviceInfo, saveUserInfoToBand and commitPersonalInfo in that order. hidePersonalLoading
 * moves to SportsHomeActivity and finishes the activities held by AppManager.
 */
package com.company.lepayTeacher.ui.activity.movement.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.CmdStatusFinishListener;
import com.caltevan.bsbandlib.listeners.CmdStatusStepListener;
import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.UserProfile;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.BluetoothPersonalContract;
import com.company.lepayTeacher.presenter.BluetoothPersonalPresenter;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.BluetoothPersonalInfo;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;
import com.company.lepayTeacher.ui.activity.movement.home.SportsHomeActivity;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.AppManager;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始管理界面
 */
public class MovementInitializationActivity extends BaseSportsSettingActivity<BluetoothPersonalPresenter> implements CompoundButton.OnCheckedChangeListener,
        BluetoothPersonalContract.BluetoothPersonalView, OnDateSetListener {

    @BindView(R.id.cb_male)
    CheckBox  cbMale;
    @BindView(R.id.cb_female)
    CheckBox  cbFemale;
    @BindView(R.id.tv_child_height)
    TextView  tvChildHeight;
    @BindView(R.id.tv_child_weight)
    TextView  tvChildWeight;
    @BindView(R.id.tv_child_birthday)
    TextView  tvChildBirthday;
    private TimePickerDialog.Builder timePickerBuilder2;
    private TimePickerDialog        timePickerDialog;
    private ArrayList<Integer>      heightList;
    private ArrayList<Integer>      weightList;
    private ArrayList<Integer>      stepTargetList;
    private ArrayList<Integer>      sleepTargetList;
    private int                     gender = -1; // 1 或 2

    /**
     * -1 means "not chosen yet". validateInputs blocks the bind while height, weight, age,
     * stepTarget or sleepTarget is still -1.
     */
    private int age = -1;
    private int height=-1;
    private int weight=-1;

    private BSBandSDKManager bsBandSDKManager;
    /**
     * Profile read back from the band, changed in place and sent again. Its sex, height and weight
     * are also the values passed to the presenter.
     */
    private UserProfile userInfo;
    private int         stepTarget = -1;
    private int         sleepTarget = -1;
    /**
     * Band id from the launching intent, forwarded to the server commit and to SportsHomeActivity.
     */
    private String  macId;
    @BindView(R.id.tv_child_movement_aims)
    TextView  tvChildMovementAims;
    @BindView(R.id.tv_child_sleep_aims)
    TextView  tvChildSleepAims;

    @Override
    protected int getContentView() {
        return R.layout.activity_movement_initialization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new BluetoothPersonalPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        macId=getIntent().getStringExtra("macId");
        // A missing or empty extra closes the screen, because both the commit and the next screen
        // need the id.
        if (TextUtils.isEmpty(macId)){
            ToastHelper.getInstance(this).showBottomToast("获取手环物理Id失败请重新连接");
            navigateFinish(this);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        AppManager.getInstance().addActivity(this);
        bsBandSDKManager = BSBandSDKManager.getInstance();
        cbMale.setOnCheckedChangeListener(this);
        cbFemale.setOnCheckedChangeListener(this);
        mToolbar.setTitleText(R.string.initialization_setting);
        mToolbar.showLeftNav(3);
        /****年月日选择器*/
        timePickerBuilder2 = new TimePickerDialog.Builder();
        // Birthday picker whose latest selectable date is the current time. A new dialog is built
        // from this builder on each birthday tap. onDateSet and showPersonalInfo update the
        // builder's current date, so the picker reopens on the last date.
        timePickerBuilder2.setTitleStringId("")
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(20699L)
                .setCyclic(false)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCallBack(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // All ranges include both ends: heights 120 to 200 cm (81 values), weights 10 to 150 kg,
        // steps 1000 to 50000 in steps of 1000 (50 values) and sleep 3 to 12 hours.
        heightList = fillRange(heightList, 120, 200, 1);
        weightList = fillRange(weightList, 10, 150, 1);
        stepTargetList = fillRange(stepTargetList, 1000, 50000, 1000);
        sleepTargetList = fillRange(sleepTargetList, 3, 12, 1);
        mPresenter.loadPersonalInfo(UserStore.getInstance(this).getCurrentCardId());
    }

    /**
     * Reuses the list when it is non-null, otherwise creates one. Because end is included,
     * fillRange(null, 3, 12, 1) yields the ten values 3 through 12. When start is greater than end
     * the list comes back empty, and showOptionPicker then shows nothing.
     */
    private ArrayList<Integer> fillRange(ArrayList<Integer> list, int start, int end, int step) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        for (int i = start; i <= end; i += step) {
            list.add(i);
        }
        return list;
    }


    @OnClick({R.id.layout_child_height, R.id.layout_child_weight, R.id.layout_child_birthday, R.id.layout_child_movement_aims, R.id.layout_child_sleep_aims, R.id.tv_bind})
    public void onViewClicked(View view) {
        // A tap that ClickThrottle reports as repeated within 200 ms is ignored, for all six bound
        // views alike.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_child_height:
                // The type code chooses which field the selection writes: 1 height, 2 weight, 3
                // step target, 4 sleep target.
                showOptionPicker(heightList, tvChildHeight, 1, "cm");
                break;
            case R.id.layout_child_weight:
                showOptionPicker(weightList, tvChildWeight, 2, "kg");
                break;
            case R.id.layout_child_movement_aims:
                showOptionPicker(stepTargetList,tvChildMovementAims,3,"步");
                break;
            case R.id.layout_child_sleep_aims:
                showOptionPicker(sleepTargetList,tvChildSleepAims,4,"小时");
                break;
            case R.id.layout_child_birthday:
                timePickerDialog = timePickerBuilder2.build();
                timePickerDialog.show(getSupportFragmentManager(), "month_day_hour_minute");
                break;
            case R.id.tv_bind:
                // A second check with a longer window guards the bind tap, which starts band I/O
                // and the server commit.
                if (ClickThrottle.isRepeatWithin( 300)){
                    return;
                }
                if (validateInputs()) {
                    // validateInputs ensures at least one box is checked, and onCheckedChanged
                    // keeps the boxes exclusive, so an unchecked male box means female (2).
                    if (cbMale.isChecked()){
                        gender=1;
                    }else {
                        gender=2;
                    }
                    fetchBandUserInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, then asks the band for its profile. Saving happens only inside the
     * listener, after the band answers.
     */
    private boolean fetchBandUserInfo() {
        showLoadingDialog("请稍候", "正在初始化个人资料...", false, false);
        bsBandSDKManager.queryDeviceInfo(new CmdStatusStepListener() {
            @Override
            public void onStepInfo(EnumCmdStatus cmdStatus, UserProfile completeStep) {
                // Keeps the band's profile so that saveUserInfoToBand overwrites only age, height,
                // weight and sex before sending it.
                userInfo = UserProfile.copy(completeStep);
                   // 保存用户资料到手环中
                saveUserInfoToBand();
            }
        });
        return false;
    }


    private void saveUserInfoToBand() {
        // With no profile from the band, the dialog is dismissed and nothing is saved or
        // committed.
        if (null != userInfo) {
            userInfo.setAge(age);
            userInfo.setHeightCm(height);
            userInfo.setWeightKg(weight);
            userInfo.setSex(gender);
            bsBandSDKManager.sendCommand(userInfo, new CmdStatusFinishListener() {
                @Override
                public void onFinish(EnumCmdStatus cmdStatus) {
                    dismissLoadingDialog();
                    // Only a successful band write leads to the server commit. Any other status
                    // just closes the dialog, with no message.
                    if (cmdStatus.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        Logger.logInfo(cmdStatus.toString());
                        ToastHelper.getInstance(MovementInitializationActivity.this).showBottomToast("保存用户信息至蓝牙成功");
                        // Sex, height and weight are read back from the profile just sent. The
                        // birthday is sent as the label's text rather than as the computed age.
                        mPresenter.commitPersonalInfo(userInfo.getSex(), userInfo.getHeightCm(), userInfo.getWeightKg(), stepTarget, sleepTarget,
                                tvChildBirthday.getText().toString(), macId, UserStore.getInstance(MovementInitializationActivity.this).getCurrentCardId());
                    }
                }
            });
        } else {
            dismissLoadingDialog();
        }
    }


    /**
     * Turns values into labels such as "170cm". A selection writes both the label and the matching
     * int field. A null or empty list shows no dialog.
     */
    private void showOptionPicker(ArrayList<Integer> values, TextView textView, int type, String unit) {
        if (null != values && values.size() > 0) {
            List<String> labels = new ArrayList<>();
            for (Integer value : values) {
                labels.add(value + unit);
            }

            WheelDialog dlg = new WheelDialog(this).build()
                    .setCanceledOnTouchOutside(true);
            dlg.setOnSelectListener(new WheelDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int position, CharSequence item) {
                            // Positions outside the list are ignored, and label and field stay as
                            // they were.
                            if (position >= 0 && position < values.size()) {
                                textView.setText(labels.get(position));
                                switch (type) {
                                    case 1: // height
                                        height = values.get(position);
                                        break;
                                    case 2: // weight
                                        weight = values.get(position);
                                        break;
                                    case 3: // step target
                                        stepTarget = values.get(position);
                                        break;
                                    case 4: // sleep target
                                        sleepTarget = values.get(position);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });
            dlg.setEntries(labels);

            // Preselects the entry whose label matches the current text; for example "170cm"
            // selects index 50 of the heights. With no match, such as an empty label or a
            // prefilled value outside the range, -1 is passed to showAt.
            int defIdx = -1;
            for (int i = 0; i < values.size(); i++) {
                if (TextUtils.equals(textView.getText().toString(), labels.get(i))) {
                    defIdx = i;
                    break;
                }
            }

            dlg.showAt(defIdx);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the two boxes exclusive. Unchecking one does not check the other, so both can be
        // off.
        if (buttonView.getId() == R.id.cb_male) {
            if (isChecked) {
                cbFemale.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.cb_female) {
            if (isChecked) {
                cbMale.setChecked(false);
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // Derives age from the chosen date. The builder keeps the date so the next dialog it
        // builds opens on that date.
        age = DateUtils2.getAgeFromMillis(millseconds);
        timePickerBuilder2.setCurrentMillseconds(millseconds);
        String dateString = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd");
        tvChildBirthday.setText(dateString);
    }

    /**
     * Checks fields in display order and shows a toast only for the first missing one. Each value
     * needs both a non-empty label and a set field, so a label filled without its field still
     * fails.
     */
    private boolean validateInputs() {

        if (!cbMale.isChecked() && !cbFemale.isChecked()) {
            ToastHelper.getInstance(this).showBottomToast("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(tvChildHeight.getText().toString()) || height == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择身高");
            return false;
        }

        if (TextUtils.isEmpty(tvChildWeight.getText().toString()) || weight == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择体重");
            return false;
        }

        if (TextUtils.isEmpty(tvChildBirthday.getText().toString()) || age == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择出生日期");
            return false;
        }
        if (TextUtils.isEmpty(tvChildMovementAims.getText().toString()) || stepTarget == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择运动目标");
            return false;
        }
        if (TextUtils.isEmpty(tvChildSleepAims.getText().toString()) || sleepTarget == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择睡眠目标");
            return false;
        }

        return true;
    }


    @Override
    public void showPersonalInfo(BluetoothPersonalInfo info) {
        if (info==null){
            return;
        }
        //1表示男，2表示女
        if (info.getSex()==1){
            cbMale.setChecked(true);
        }else if (info.getSex()==2){
            cbFemale.setChecked(true);
        }
        // Labels use the same unit suffixes as the picker labels, so showOptionPicker can find and
        // preselect them.
        tvChildWeight.setText(String.format("%skg",info.getWeight()));
        tvChildHeight.setText(String.format("%scm",info.getHeight()));
        tvChildBirthday.setText(info.getBirth());
        tvChildMovementAims.setText(String.format("%s步",info.getStepTarget()));
        tvChildSleepAims.setText(String.format("%s小时",info.getSleepTarget()));
        //缓存变量
        gender=info.getSex();
        height=info.getHeight();
        weight=info.getWeight();
        // The birth string is parsed as yyyy-MM-dd to derive age. The same time seeds the birthday
        // picker.
        long time = DateUtils2.parseDateWithPattern(info.getBirth(),"yyyy-MM-dd");
        age = DateUtils2.getAgeFromMillis(time);
        timePickerBuilder2.setCurrentMillseconds(time);
        stepTarget=info.getStepTarget();
        sleepTarget=info.getSleepTarget();
    }

    @Override
    public void showPersonalLoading() {

    }

    @Override
    public void hidePersonalLoading() {
        // Treats the end of loading as success. It goes to SportsHomeActivity with the band id and
        // finishes the activities registered with AppManager.
        ToastHelper.getInstance(this).showBottomToast("设置用户信息成功");
        navigateTo(SportsHomeActivity.class.getName(), new Intent().putExtra("macId",macId));
        AppManager.getInstance().finishActivities();
    }

    @Override
    public void showPersonalEmpty() {
        // Only shows a toast. The user stays on the screen and can tap bind again.
        ToastHelper.getInstance(this).showBottomToast("设置用户信息失败");
    }
}
