/*
 * Lets the user choose which weekdays something repeats on, using seven checkboxes indexed from
 * Monday (0) to Sunday (6). The boolean array comes in as the intent extra "data" and sets the
 * boxes in initData. Tapping a row toggles its box. Save copies the boxes back into that same
 * array, posts the array on the default EventBus and closes the screen.
 */
package com.company.lepayTeacher.ui.activity.movement.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseSportsSettingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Movement recording-setting-repeat
 */
public class WhichDayActivity extends BaseSportsSettingActivity<DefaultPresenter> implements PageViewContract {
    @BindView(R.id.checkbox_monday)
    CheckBox checkboxMonday;
    @BindView(R.id.checkbox_tuesday)
    CheckBox checkboxTuesday;
    @BindView(R.id.checkbox_wednesday)
    CheckBox checkboxWednesday;
    @BindView(R.id.checkbox_thursday)
    CheckBox checkboxThursday;
    @BindView(R.id.checkbox_friday)
    CheckBox checkboxFriday;
    @BindView(R.id.checkbox_saturday)
    CheckBox checkboxSaturday;
    @BindView(R.id.checkbox_sunday)
    CheckBox checkboxSunday;
    /**
     * Index order is Monday first and Sunday last. initBundle replaces this array with the
     * caller's, so the caller's array must hold at least seven entries for initData and
     * onClickRight.
     */
    private boolean[] selectedDays = new boolean[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Becomes null when the extra is absent; initData then leaves the boxes as the layout sets
        // them.
        selectedDays = getIntent().getBooleanArrayExtra("data");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(R.string.repeat);
        // Shows the right-hand save button, which leads to onClickRight.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText(R.string.save);
    }

    @Override
    protected void initData() {
        super.initData();
        if (selectedDays != null) {
            checkboxMonday.setChecked(selectedDays[0]);
            checkboxTuesday.setChecked(selectedDays[1]);
            checkboxWednesday.setChecked(selectedDays[2]);
            checkboxThursday.setChecked(selectedDays[3]);
            checkboxFriday.setChecked(selectedDays[4]);
            checkboxSaturday.setChecked(selectedDays[5]);
            checkboxSunday.setChecked(selectedDays[6]);
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Overwrites the array received from the intent in place, so the posted object is that
        // same array.
        selectedDays[0] = checkboxMonday.isChecked();
        selectedDays[1] = checkboxTuesday.isChecked();
        selectedDays[2] = checkboxWednesday.isChecked();
        selectedDays[3] = checkboxThursday.isChecked();
        selectedDays[4] = checkboxFriday.isChecked();
        selectedDays[5] = checkboxSaturday.isChecked();
        selectedDays[6] = checkboxSunday.isChecked();
        // Subscribers receive the event by its boolean[] type, one flag per weekday in the order
        // above.
        EventBus.getDefault().post(selectedDays);
        navigateFinish(this);
    }

    /**
     * The whole row toggles its box. Box states are read only on save, so nothing is written to
     * the array before that.
     */
    @OnClick({R.id.layout_monday, R.id.layout_tuesday, R.id.layout_wednesday, R.id.layout_thursday, R.id.layout_friday, R.id.layout_saturday, R.id.layout_sunday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_monday:
                checkboxMonday.setChecked(!checkboxMonday.isChecked());
                break;
            case R.id.layout_tuesday:
                checkboxTuesday.setChecked(!checkboxTuesday.isChecked());
                break;
            case R.id.layout_wednesday:
                checkboxWednesday.setChecked(!checkboxWednesday.isChecked());
                break;
            case R.id.layout_thursday:
                checkboxThursday.setChecked(!checkboxThursday.isChecked());
                break;
            case R.id.layout_friday:
                checkboxFriday.setChecked(!checkboxFriday.isChecked());
                break;
            case R.id.layout_saturday:
                checkboxSaturday.setChecked(!checkboxSaturday.isChecked());
                break;
            case R.id.layout_sunday:
                checkboxSunday.setChecked(!checkboxSunday.isChecked());
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_which_day;
    }
}
