/*
 * Shows a menu of five rows for the wristband: alarm clock, sedentary reminder, lift-to-wake,
 * personal info and wristband info. Each row opens its own activity through navigateTo, passing
 * the class name and an empty Intent. Nothing is loaded here, and the DefaultPresenter is created
 * only because the base class expects a presenter.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.content.Intent;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;

/**
 * 体动记录-设置：闹钟、久坐提醒、抬腕亮屏、个人信息、手环信息
 */
public class SportsSettingActivity extends BaseSportsSettingActivity<DefaultPresenter> implements PageViewContract, View.OnClickListener {

    @Override
    protected void initInject() {
        // No presenter calls are made from this screen.
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sports_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.sports_setting));
        // All five rows share one listener, and onClick tells them apart by view id.
        findViewById(R.id.layout_alarm_clock).setOnClickListener(this);
        findViewById(R.id.layout_sedentary).setOnClickListener(this);
        findViewById(R.id.layout_lift_wrist).setOnClickListener(this);
        findViewById(R.id.layout_user_info).setOnClickListener(this);
        findViewById(R.id.layout_wrist_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_alarm_clock:
                // Each target gets an empty Intent, so no extras are passed on.
                navigateTo(AlarmClockActivity.class.getName(), new Intent());
                break;
            case R.id.layout_sedentary:
                navigateTo(SedentaryActivity.class.getName(), new Intent());
                break;
            case R.id.layout_lift_wrist:
                navigateTo(LiftWristActivity.class.getName(), new Intent());
                break;
            case R.id.layout_user_info:
                navigateTo(UserInfoActivity.class.getName(), new Intent());
                break;
            case R.id.layout_wrist_info:
                navigateTo(WristbandInfoActivity.class.getName(), new Intent());
                break;
        }
    }
}
