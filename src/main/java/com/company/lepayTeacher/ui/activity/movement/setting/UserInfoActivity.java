/*
 * Lets the user edit the current card holder's sex, birth date, height and weight, and pushes them
 * first to the wristband and then to the server. On start it asks the band SDK for the device's
 * profile and asks the presenter for the stored record, which fills the labels and the matching
 * fields. Each picker updates a label together with its field. Save validates the fields, writes
 * them onto the device profile and sends it to the band, and only a success report from the band
 * triggers a handler message that commits the same values through the presenter. The presenter
 * answers through the view callbacks at the end, each of which shows a toast.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltevan.bsbandlib.listeners.CmdStatusStepListener;
import com.caltevan.bsbandlib.listeners.CmdStatusFinishListener;
import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.caltevan.bsbandlib.sdk.EnumCmdStatus;
import com.caltevan.bsbandlib.sdk.UserProfile;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.BluetoothPersonalContract;
import com.company.lepayTeacher.presenter.BluetoothPersonalPresenter;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.BluetoothPersonalInfo;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 体动记录-设置-用户信息
 */
public class UserInfoActivity extends BaseSportsSettingActivity<BluetoothPersonalPresenter> implements BluetoothPersonalContract.BluetoothPersonalView, OnDateSetListener {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_child_birthday)
    TextView tvChildBirthday;
    @BindView(R.id.tv_child_height)
    TextView tvChildHeight;
    @BindView(R.id.tv_child_weight)
    TextView tvChildWeight;


    /**
     * Result of UserProfile.copy on the profile returned by queryDeviceInfo. It stays null until
     * that callback runs, and saving is refused while it is null.
     */
    private UserProfile wristband;
    private BSBandSDKManager bandSdkManager2;
    //1为男，2为女
    private int sex = -1;
    /**
     * Holds an age computed by DateUtils2.getAgeFromMillis, not a date. Like height and weight, -1
     * means not chosen yet, which validateInput rejects.
     */
    private int birthDate = -1;
    /**
     * Height in cm, from the height picker or the loaded record; weight below is in kg.
     */
    private int height = -1;
    private int weight = -1;
    /**
     * Picker choices built in initData: 120 to 200 cm and 10 to 150 kg, in steps of 1.
     */
    private ArrayList<Integer> heightOptions;
    private ArrayList<Integer> weightOptions;
    /**
     * The targets and macId are not editable here; they come from the loaded record and are sent
     * back unchanged in the commit.
     */
    private int sleepTarget;
    private int stepTarget;
    private String macId;


    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper.
     * Message 0 sent from the band callback therefore runs the presenter commit on the main
     * thread.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // Sends the birthday label text in yyyy-MM-dd form rather than the age field,
                    // together with the current card id.
                    mPresenter.commitPersonalInfo(sex, height, weight,
                            stepTarget, sleepTarget, tvChildBirthday.getText().toString(),
                            macId, UserStore.getInstance(UserInfoActivity.this).getCurrentCardId());
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new BluetoothPersonalPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The same SDK singleton serves both the profile query below and sendCommand in
        // saveUserInfo.
        bandSdkManager2 = BSBandSDKManager.getInstance();
        mToolbar.setTitleText(getString(R.string.personal_info));
        mToolbar.setNormalRightText(R.string.save);
        mToolbar.showRightNav(1);
        tvName.setText(UserStore.getInstance(this).getCurrentCard().getName());
        //初始化时间选择器
        timePickerBuilder.setType(Type.YEAR_MONTH_DAY)
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(20699L).setCallBack(this);

        // Asynchronous request whose callback fills wristband. A save tapped before the callback
        // arrives only shows a toast.
        bandSdkManager2.queryDeviceInfo(new CmdStatusStepListener() {
            @Override
            public void onStepInfo(EnumCmdStatus enumCmdStatus, UserProfile userProfile) {
                wristband = UserProfile.copy(userProfile);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Passing in the current field lets fillRange clear and reuse an existing list if initData
        // runs again.
        heightOptions = fillRange(heightOptions, 120, 200, 1);
        weightOptions = fillRange(weightOptions, 10, 150, 1);
        // The result arrives in showPersonalInfo, which overwrites the labels and picker fields.
        mPresenter.loadPersonalInfo(UserStore.getInstance(this).getCurrentCardId());
    }


    /**
     * Adds start, start+step, and so on up to and including end; for 120, 200, 1 that is 81
     * values. It clears and returns the list it was given, or returns a new list when that was
     * null. If start is above end the list comes back empty, and showNumberPicker then opens
     * nothing.
     */
    private ArrayList<Integer> fillRange(ArrayList<Integer> options, int star, int end, int step) {
        if (options != null) {
            options.clear();
        } else {
            options = new ArrayList<>();
        }
        for (int i = star; i <= end; i += step) {
            options.add(i);
        }
        return options;
    }

    @OnClick({R.id.layout_sex, R.id.layout_child_birthday, R.id.layout_child_height, R.id.layout_child_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sex:
                showSexPicker(tvSex);
                break;
            case R.id.layout_child_birthday:
                // Positions the date picker on the shown birthday. With an empty label the picker
                // keeps its previous date, and initWidget caps the latest selectable date at the
                // current time.
                if (!TextUtils.isEmpty(tvChildBirthday.getText().toString())) {
                    long childBirth = DateUtils2.parseDateWithPattern(tvChildBirthday.getText().toString(), "yyyy-MM-dd");
                    timePickerBuilder.setCurrentMillseconds(childBirth);
                }
                showTimePicker();
                break;
            case R.id.layout_child_height:
                // The type argument tells the picker which field to set: 1 for height, 2 for
                // weight. The unit is appended to each label.
                showNumberPicker(heightOptions, tvChildHeight, 1, "cm");
                break;
            case R.id.layout_child_weight:
                showNumberPicker(weightOptions, tvChildWeight, 2, "kg");
                break;
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Nothing is sent unless every field passes validation; saveUserInfo then writes to the
        // band before anything reaches the server.
        if (validateInput()) {
            saveUserInfo();
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sports_setting_user_info;
    }

    /**
     * Copies the four fields onto the device profile and sends it. The server commit happens only
     * when onFinish reports CMD_STATUS_CMD_EXECUTE_SUCCEED, so any other status leaves the server
     * unchanged and shows no message.
     */
    private boolean saveUserInfo() {
        if (wristband != null) {
            // setAge receives the age in years held in birthDate.
            wristband.setAge(birthDate);
            wristband.setHeightCm(height);
            wristband.setWeightKg(weight);
            wristband.setSex(sex);
            bandSdkManager2.sendCommand(wristband, new CmdStatusFinishListener() {
                @Override
                public void onFinish(EnumCmdStatus enumCmdStatus) {
                    if (enumCmdStatus.equals(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED)) {
                        Logger.logInfo(enumCmdStatus.toString());
                        messageHandler.sendEmptyMessage(0);
                    }

                }
            });
        } else {
            // Toast asks the user to save only after the band profile has been fetched.
            ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("请在获取手环个人资料成功后保存");
        }
        return false;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // Stores the age derived from the chosen time, then keeps the picker on that date so that
        // reopening it shows the same day.
        birthDate = DateUtils2.getAgeFromMillis(millseconds);
        timePickerBuilder.setCurrentMillseconds(millseconds);
        String dateString = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd");
        tvChildBirthday.setText(dateString);
    }

    /**
     * Turns options into labels such as 150cm and shows them in a wheel dialog. A valid selection
     * writes the label to textView and the number to height when type is 1 or to weight when type
     * is 2; any other type changes only the label.
     */
    private void showNumberPicker(final ArrayList<Integer> options,
                                  final TextView textView, final int type, String unit) {
        // A null or empty list opens no dialog.
        if (options == null || options.size() <= 0) {
            return;
        }
        final List<String> labels = new ArrayList<>();
        for (int i : options) {
            labels.add(i + unit);
        }

        WheelDialog wheelDialog = new WheelDialog(this).build()
                .setCanceledOnTouchOutside(true);
        wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int which, CharSequence text) {
                // Indexes outside the list are ignored.
                if (which >= 0 && which < options.size()) {
                    textView.setText(labels.get(which));
                    switch (type) {
                        case 1:
                            height = options.get(which);
                            break;
                        case 2:
                            weight = options.get(which);
                            break;
                    }

                }
            }
        });

        wheelDialog.setEntries(labels);
        // Preselects the entry whose label equals the current text. For example, 150cm in the
        // height list gives index 30, since 150 minus 120 is 30. With no match, -1 is passed to
        // showAt as is.
        int checkedIndex = -1;
        String currentText = textView.getText().toString();
        for (int i = 0; i < options.size(); i++) {
            if (TextUtils.equals(currentText, labels.get(i))) {
                checkedIndex = i;
                break;
            }
        }
        wheelDialog.showAt(checkedIndex);
    }


    /**
     * Index 0 maps to sex 1 and index 1 to sex 2, matching the 1 and 2 codes on the field. The
     * current label preselects its entry in the same way as in showNumberPicker.
     */
    private void showSexPicker(final TextView textView) {
        final List<String> options = new ArrayList<>();
        options.add("男");
        options.add("女");

        WheelDialog wheelDialog = new WheelDialog(this).build()
                .setCanceledOnTouchOutside(true);
        wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int which, CharSequence text) {
                if (which >= 0 && which < options.size()) {
                    textView.setText(options.get(which));
                    sex = which + 1;
                }
            }
        });

        wheelDialog.setEntries(options);
        int checkedIndex = -1;
        String currentText = textView.getText().toString();
        for (int i = 0; i < options.size(); i++) {
            if (TextUtils.equals(currentText, options.get(i))) {
                checkedIndex = i;
                break;
            }
        }
        wheelDialog.showAt(checkedIndex);
    }

    /**
     * Checks sex, height, weight and birthday in that order. Each needs both a non-empty label and
     * a field other than -1; the first failure shows its toast and stops the save.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(tvSex.getText().toString()) || sex == -1) {
            ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(tvChildHeight.getText().toString()) || height == -1) {
            ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("请选择身高");
            return false;
        }

        if (TextUtils.isEmpty(tvChildWeight.getText().toString()) || weight == -1) {
            ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("请选择体重");
            return false;
        }

        if (TextUtils.isEmpty(tvChildBirthday.getText().toString()) || birthDate == -1) {
            ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("请选择出生日期");
            return false;
        }

        return true;
    }


    @Override
    public void showPersonalInfo(BluetoothPersonalInfo info) {
        tvSex.setText(info.getSex() == 1 ? "男" : "女");
        tvChildBirthday.setText(info.getBirth());
        tvChildHeight.setText(String.format("%scm", info.getHeight()));
        tvChildWeight.setText(String.format("%skg", info.getWeight()));
        sex = info.getSex();
        height = info.getHeight();
        weight = info.getWeight();
        long birth = DateUtils2.parseDateWithPattern(info.getBirth(), "yyyy-MM-dd");
        birthDate = DateUtils2.getAgeFromMillis(birth);
        timePickerBuilder.setCurrentMillseconds(birth);
        sleepTarget = info.getSleepTarget();
        stepTarget = info.getStepTarget();
        macId = info.getMacId();
    }

    @Override
    public void showPersonalLoading() {
        ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("获取用户信息失败");
    }

    @Override
    public void hidePersonalLoading() {
        ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("设置个人资料成功");
    }

    @Override
    public void showPersonalEmpty() {
        ToastHelper.getInstance(UserInfoActivity.this).showBottomToast("设置个人资料失败");
    }
}
