/*
 * Lets the user pick a start date and an end date with a Sublime date-picker dialog, then posts
 * them as a DateRangeEvent over EventBus and closes. Taps on the two date fields and the save
 * button all go to onClick, which tells them apart by view id. A single reused dialog fragment is
 * given a fresh TimePickerCallback on each opening, and that callback writes the chosen time into
 * the matching TimeSelection and shows it in the matching text view. Saving requires both dates,
 * and start may not come after end.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * 过程评语页面-自定义时间页面
 */
public class PECustomTimeActivity extends BaseBackActivity<DefaultPresenter> implements View.OnClickListener, PageViewContract {

    @BindView(R.id.end_time)
    AppCompatTextView start_time, end_time;

    /**
     * Mutable holders shared with TimePickerCallback. A timeMillis of 0 means no date has been
     * chosen yet.
     */
    TimeSelection startSelection = new TimeSelection(), endSelection = new TimeSelection();
    /**
     * Created once and reused for both fields; only its listener and arguments change between
     * openings.
     */
    SublimePickerDialogFragment sublimePicker = new SublimePickerDialogFragment();
    /**
     * Sets the date the picker opens on, and starts at the moment the activity is created.
     */
    private long selectedTimeMillis = System.currentTimeMillis();

    SublimePickerDialogFragment.OnDateTimeSetListener pickerCallback = new SublimePickerDialogFragment.OnDateTimeSetListener() {
        @Override
        public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
            // Keeps the picked date's epoch time so that a later opening of the picker can start
            // from it.
            selectedTimeMillis = selectedDate.d().getTimeInMillis();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("自定义时间");
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // The date fields open the same dialog with different holders and text views, so each pick
        // updates only its own field.
        if (v.getId() == R.id.end_time) {
            showPicker(endSelection, end_time);
        } else if (v.getId() == R.id.start_time) {
            showPicker(startSelection, start_time);
        } else if (v.getId() == R.id.pe_points_save) {
            // Either date still at 0 means it was never picked, and saving stops with a toast.
            if(startSelection.timeMillis == 0 || endSelection.timeMillis == 0) {
                ToastHelper.getInstance(PECustomTimeActivity.this).showBottomToast("请选择开始时间或者结束时间！");
                return;
            }
            // Only a start strictly after the end is rejected; the same day for both is accepted.
            if(startSelection.timeMillis > endSelection.timeMillis){
                ToastHelper.getInstance(PECustomTimeActivity.this).showBottomToast("开始时间必须小于结束时间");
                return;
            }
            String startDate = DateUtils2.formatDate(startSelection.timeMillis);
            String endDate = DateUtils2.formatDate(endSelection.timeMillis);
            // Subscribers get both dates as strings formatted by DateUtils2, not as millisecond
            // values.
            EventBus.getDefault().post(new DateRangeEvent(startDate, endDate));
            finish();
        }
    }


    /**
     * Builds picker options for a date-only pick. The second value of the pair holds the options
     * and the first records whether a picker type was set.
     */
    Pair<Boolean, SublimeOptions> createPickerOptions() {
        Pair<Boolean, SublimeOptions> result;
        SublimeOptions options = new SublimeOptions();

        SublimeOptions.Picker displayPicker = SublimeOptions.Picker.DATE_PICKER;
        options.setPickerToShow(displayPicker);

        // 默认时间
        final Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(selectedTimeMillis);
        final int year = dateCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 and is passed to setDateParams unchanged.
        final int month = dateCalendar.get(Calendar.MONTH);
        final int day = dateCalendar.get(Calendar.DAY_OF_MONTH);
        options.setDateParams(year, month, day);

        options.setDisplayOptions(1);

        // 设置可选日期范围，最晚到当前时间
        options.setDateRange(
                -1L,
                System.currentTimeMillis());
        // One date per dialog; the range is built from two separate picks instead.
        options.setCanPickDateRange(false);
        result = new Pair<>(displayPicker != null, options);
        return result;
    }

    private void showPicker(TimeSelection selection, AppCompatTextView view) {
        // Skips the call while the dialog is already shown or resumed, so a second tap cannot show
        // the same fragment twice.
        if (!sublimePicker.isVisible() && !sublimePicker.isResumed()) {
            // Replacing the listener before showing routes the result to whichever field was
            // tapped.
            sublimePicker.setListener(new TimePickerCallback(selection, view));
            Pair<Boolean, SublimeOptions> optionsPair = createPickerOptions();

            if (!optionsPair.first) { // 检查无效标志 Picker
                Toast.makeText(this, "No pickers activated",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // 将 pickerOptions 传递给选择器
            Bundle bundle = new Bundle();
            // The options travel to the dialog in its arguments under the key "SUBLIME_OPTIONS".
            bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
            sublimePicker.setArguments(bundle);
            sublimePicker.setStyle(SublimePickerDialogFragment.STYLE_NO_TITLE, 0);
            sublimePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
        }
    }


    /**
     * Static nested class, so it holds only the holder and text view it is given, not the
     * activity.
     */
    static class TimePickerCallback implements SublimePickerDialogFragment.OnDateTimeSetListener {

        TimeSelection selection;
        AppCompatTextView textView;

        public TimePickerCallback(TimeSelection selection, AppCompatTextView textView) {
            this.selection = selection;
            this.textView = textView;
        }

        @Override
        public void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
            // The holder changes in place, which is how the pick reaches startSelection or
            // endSelection in the activity.
            selection.timeMillis = selectedDate.d().getTimeInMillis();
            textView.setText(DateUtils2.formatDate(selection.timeMillis));
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Wraps a single long so a callback can change a value the activity reads later.
     */
    static class TimeSelection {
        public long timeMillis = 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pe_custom_time;
    }
}
