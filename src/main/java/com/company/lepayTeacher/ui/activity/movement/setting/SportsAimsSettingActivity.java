/*
 * Loads the current card's personal profile through the presenter when initData runs, then fills
 * the step and sleep target labels from it. Picking a value in a wheel dialog over stepGoalValues
 * or sleepHourValues changes the matching label and field, and the toolbar's save button commits
 * them. Save is refused until showPersonalInfo has stored a profile. The presenter answers through
 * the view interface, and each of its three status callbacks only shows a toast.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.BluetoothPersonalContract;
import com.company.lepayTeacher.model.entity.BluetoothPersonalInfo;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.BluetoothPersonalPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 体动记录-目标设置：步数目标和睡眠目标。
 * 先读取个人资料，保存时把其余字段原样提交，只改两个目标。
 */
public class SportsAimsSettingActivity extends BaseSportsSettingActivity<BluetoothPersonalPresenter> implements BluetoothPersonalContract.BluetoothPersonalView, View.OnClickListener {

    private TextView tvStepTarget;
    private TextView tvSleepTarget;

    /**
     * Null until the first profile arrives; onClickRight refuses to save while it is null.
     */
    private BluetoothPersonalInfo info;
    /**
     * Both targets start at -1, but a save never sends -1, because info and both targets are set
     * together in showPersonalInfo.
     */
    private int stepTarget = -1;
    private int sleepTarget = -1;

    @Override
    protected void initInject() {
        mPresenter = new BluetoothPersonalPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sports_aims_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.sports_aims_setting));
        mToolbar.setNormalRightText(getString(R.string.save));
        mToolbar.showRightNav(1);
        tvStepTarget = findViewById(R.id.tv_step_target);
        tvSleepTarget = findViewById(R.id.tv_sleep_target);
        findViewById(R.id.layout_step_target).setOnClickListener(this);
        findViewById(R.id.layout_sleep_target).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The same card id is sent again on commit, so the profile is read and written for one
        // card.
        mPresenter.loadPersonalInfo(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_step_target:
                // Type 1 routes the pick into stepTarget and any other type into sleepTarget; the
                // unit is appended to every label.
                showTargetPicker(stepGoalValues, tvStepTarget, 1, "步");
                break;
            case R.id.layout_sleep_target:
                showTargetPicker(sleepHourValues, tvSleepTarget, 2, "小时");
                break;
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (info == null) {
            ToastHelper.getInstance(this).showBottomToast("请在获取个人资料成功后保存");
            return;
        }
        // Sex, height, weight, birth and mac id are sent back exactly as loaded, so only the two
        // targets can differ from the stored profile.
        mPresenter.commitPersonalInfo(info.getSex(), info.getHeight(), info.getWeight(),
                stepTarget, sleepTarget, info.getBirth(),
                info.getMacId(), UserStore.getInstance(this).getCurrentCardId());
    }

    private void showTargetPicker(final ArrayList<Integer> options, final TextView textView, final int type, String unit) {
        // With no options the dialog is not shown at all.
        if (options == null || options.size() <= 0) {
            return;
        }
        final List<CharSequence> labels = new ArrayList<>();
        for (int i : options) {
            // An option of 8000 with the unit 步 gives the label 8000步, which is the same form
            // showPersonalInfo writes, so the current value can be found again below.
            labels.add(i + unit);
        }
        WheelDialog wheelDialog = new WheelDialog(this).build()
                .setCanceledOnTouchOutside(true);
        wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int which, CharSequence text) {
                // Indexes outside the option list are ignored, and the label and target stay
                // unchanged.
                if (which >= 0 && which < options.size()) {
                    textView.setText(labels.get(which));
                    if (type == 1) {
                        stepTarget = options.get(which);
                    } else {
                        sleepTarget = options.get(which);
                    }
                }
            }
        });
        wheelDialog.setEntries(labels);
        // The row to preselect is found by matching the label's current text; when no label
        // matches, for example before the profile has loaded, -1 is passed to showAt.
        int checkedIndex = -1;
        for (int i = 0; i < labels.size(); i++) {
            if (TextUtils.equals(textView.getText().toString(), labels.get(i))) {
                checkedIndex = i;
                break;
            }
        }
        wheelDialog.showAt(checkedIndex);
    }

    @Override
    public void showPersonalInfo(BluetoothPersonalInfo info) {
        if (info == null) {
            return;
        }
        this.info = info;
        stepTarget = info.getStepTarget();
        sleepTarget = info.getSleepTarget();
        // The same %s步 and %s小时 forms the picker builds its labels with, so reopening a picker
        // preselects the loaded value.
        tvStepTarget.setText(String.format("%s步", stepTarget));
        tvSleepTarget.setText(String.format("%s小时", sleepTarget));
    }

    @Override
    public void showPersonalLoading() {
        // Only shows a toast, and its text reports that loading the user info failed.
        ToastHelper.getInstance(this).showBottomToast("获取用户信息失败");
    }

    @Override
    public void hidePersonalLoading() {
        // Only shows a toast, and its text reports that saving the targets succeeded.
        ToastHelper.getInstance(this).showBottomToast("设置目标成功");
    }

    @Override
    public void showPersonalEmpty() {
        // Only shows a toast, and its text reports that saving the targets failed.
        ToastHelper.getInstance(this).showBottomToast("设置目标失败");
    }
}
