/*
 * Base for band settings screens. It sets up a toolbar back arrow and left-edge swipe-back, then
 * prepares a time-picker builder and the integer option lists that the setting pickers offer.
 * Subclasses call showTimePicker to build and show a fresh picker from the shared builder,
 * setRepeatText to turn a seven-day repeat mask into a label, and the pair of loading-dialog
 * methods to show and hide progress. Pressing up or back finishes the activity.
 */
package com.company.lepayTeacher.ui.activity.movement.base;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.caltevan.bsbandlib.sdk.BSBandSDKManager;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseActivity;
import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.swipe.SwipeBackLayout;
import com.company.lepayTeacher.ui.widget.LoadingDialog;
import com.jzxiang.pickerview.TimePickerDialog;

import java.util.ArrayList;

public abstract class BaseSportsSettingActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected BSBandSDKManager bandSdkManager;
    /**
     * 时间选择器
     */
    protected TimePickerDialog timePicker;
    protected TimePickerDialog.Builder timePickerBuilder;
    /**
     * 身高
     */
    protected ArrayList<Integer> heightValues;
    /**
     * 体重
     */
    protected ArrayList<Integer> weightValues;
    /**
     * 间隔
     */
    protected ArrayList<Integer> intervalValues;
    /**
     * 小时
     */
    protected ArrayList<Integer> hourValues;
    /**
     * 分钟
     */
    protected ArrayList<Integer> minuteValues;
    /**
     * 步数目标
     */
    protected ArrayList<Integer> stepGoalValues;
    protected ArrayList<Integer> sleepHourValues;
    /**
     * 滑动返回
     */
    private SwipeBackLayout swipeBackLayout;
    /**
     * 自定义加载弹窗
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initWindow() {
        super.initWindow();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        setSwipeBackEnable(true);
        swipeBackLayout = getSwipeBackLayout();
        if (swipeBackLayout != null) {
            swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        bandSdkManager = BSBandSDKManager.getInstance();
        timePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setCyclic(false)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12);
        // For example, heights 120 to 200 give 81 entries, intervals 10 to 120 in steps of 10 give
        // 12, and step goals 1000 to 50000 in steps of 1000 give 50.
        heightValues = fillRange(heightValues, 120, 200, 1);
        weightValues = fillRange(weightValues, 10, 150, 1);
        intervalValues = fillRange(intervalValues, 10, 120, 10);
        hourValues = fillRange(hourValues, 0, 23, 1);
        minuteValues = fillRange(minuteValues, 0, 59, 1);
        stepGoalValues = fillRange(stepGoalValues, 1000, 50000, 1000);
        sleepHourValues = fillRange(sleepHourValues, 3, 12, 1);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Both ends are inclusive when the step lands on them; a step that passes the upper end stops
     * before it, e.g. 10 to 25 by 10 gives 10 and 20. An existing list is cleared and refilled, so
     * repeated calls do not duplicate entries.
     */
    private ArrayList<Integer> fillRange(ArrayList<Integer> values, int from, int to, int interval) {
        if (values != null) {
            values.clear();
        } else {
            values = new ArrayList<>();
        }
        for (int i = from; i <= to; i += interval) {
            values.add(i);
        }
        return values;
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    public void showTimePicker() {
        timePicker = timePickerBuilder.build();
        // Each call builds a new dialog from the builder, so changes a subclass makes to
        // timePickerBuilder before this call take effect.
        timePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    /**
     * Index 0 is Monday through index 6 Sunday; a null array or one whose length is not seven
     * leaves the text unchanged.
     */
    public void setRepeatText(boolean[] values, TextView tv) {
        if (values == null || values.length != 7) {
            return;
        }
        // Named patterns are checked first: all seven days, Monday to Friday only, Saturday and
        // Sunday only, and no days (meaning one time only).
        if (values[0] && values[1] && values[2] && values[3] && values[4] && values[5] && values[6]) {
            tv.setText("每天");
        } else if (values[0] && values[1] && values[2] && values[3] && values[4] && !values[5] && !values[6]) {
            tv.setText("工作日");
        } else if (!values[0] && !values[1] && !values[2] && !values[3] && !values[4] && values[5] && values[6]) {
            tv.setText("周末");
        } else if (!values[0] && !values[1] && !values[2] && !values[3] && !values[4] && !values[5] && !values[6]) {
            tv.setText("仅一次");
        } else {
            // Reaching this branch means at least one day is set, so there is a trailing space to
            // delete; e.g. Monday and Wednesday give "周一 周三".
            StringBuilder s = new StringBuilder();
            String[] whichDay = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (int i = 0; i < values.length; i++) {
                if (values[i]) {
                    s.append(whichDay[i]);
                    s.append(" ");
                }
            }
            s.deleteCharAt(s.length() - 1);
            tv.setText(s.toString());
        }
    }

    public void showLoadingDialog(String title, String message, boolean cancelable, boolean cancelOnTouch) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouch);
        // Title, message and cancel settings are updated even while the dialog is showing, but
        // show is called only if it is hidden and the activity is neither finishing nor destroyed.
        if (!loadingDialog.isShowing() && !isFinishing() && !isDestroy()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

}
