/*
 * Lets the user choose a start day and an end day in two labels, then sends that span to the rest
 * of the app. Tapping a label opens one shared date-picker fragment, and a DatePickCallBack is
 * bound to that label's CustomTime holder. The callback stores the picked day's milliseconds and
 * prints it formatted. Save checks both holders, packs formatted strings and raw millis into a
 * CustomTimeModel, posts it on the default EventBus and finishes the activity.
 */
package com.company.lepayTeacher.ui.widget.CustomTimeWidget;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class CustomTimeActivity extends BaseBackActivity<DefaultPresenter> implements View.OnClickListener, PageViewContract {
    /**
     * Holders for the chosen start and end instants in epoch milliseconds. A value of 0 means
     * nothing has been picked yet, which is what the save check tests. They are objects rather
     * than plain longs so that a static DatePickCallBack can write into the same instance the
     * activity later reads.
     */
    CustomTime mStartTime = new CustomTime();
    CustomTime mEndTime = new CustomTime();
    /**
     * A single picker fragment serves both labels; showDatePicker replaces its callback and
     * arguments before every show.
     */
    DatePickerFragment pickerFrag = new DatePickerFragment();
    /**
     * Seeds the day the picker opens on in getOptions; it starts as the moment the activity is
     * created.
     */
    private long mSelectTime = System.currentTimeMillis();
    @BindView(R.id.end_time)
    AppCompatTextView end_time;
    @BindView(R.id.start_time)
    AppCompatTextView start_time;
    DatePickerFragment.Callback mFragmentCallback = new DatePickerFragment.Callback() {

        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            mSelectTime = selectedDate.d().getTimeInMillis();
        }
    };

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("自定义时间");
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
    }

    protected void initData() {
        super.initData();
    }

    /**
     * Start and end labels open the same picker, each wired to its own holder. Save refuses when
     * either holder is still 0 and when start is after end, while an equal start and end passes.
     * On success it posts the CustomTimeModel under the key repairreport_customtimeresult and
     * closes the activity.
     */
    @OnClick({R.id.start_time, R.id.end_time, R.id.save_time_date})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.end_time) {
            showDatePicker(mEndTime, end_time);
        } else if (v.getId() == R.id.start_time) {
            showDatePicker(mStartTime, start_time);
        } else if (v.getId() == R.id.save_time_date) {
            if (mStartTime.time == 0 || mEndTime.time == 0) {
                ToastHelper.getInstance(this).showBottomToast("请选择开始时间或者结束时间！");
                return;
            }
            if (mStartTime.time > mEndTime.time) {
                ToastHelper.getInstance(this).showBottomToast("开始时间必须小于结束时间");
                return;
            }
            String start = DateUtils2.formatDate(mStartTime.time);
            String end = DateUtils2.formatDate(mEndTime.time);
            CustomTimeModel customTimeModel = new CustomTimeModel(start, end, mStartTime.time, mEndTime.time);
            EventBus.getDefault().post(new EventBusMsg("repairreport_customtimeresult", customTimeModel));
            this.finish();
        }
    }

    /**
     * Builds date-only options that open on the year, month and day of mSelectTime. The upper
     * bound of the range is the present moment, so only today or earlier can be picked, and range
     * picking is off, so each pick is one day.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(mSelectTime);
        options.setDateParams(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        options.setDisplayOptions(1);
        options.setDateRange(-1L, System.currentTimeMillis());
        options.setCanPickDateRange(false);

        boolean displayOptions = true;

        return new Pair<>(displayOptions, options);
    }

    /**
     * Returns early while the shared fragment is visible or resumed, because showing a fragment
     * instance that is already added is not allowed.
     */
    private void showDatePicker(CustomTime mTime, AppCompatTextView tx) {
        // If pickerFrag is already displayed, any input is futile
        if (pickerFrag.isVisible() || pickerFrag.isResumed())
            return;

        // The callback is replaced on every open so that the result lands in the holder and label
        // of the field that was tapped. The options then travel to the fragment as a Parcelable
        // argument under the SUBLIME_OPTIONS key.
        pickerFrag.setCallback(new DatePickCallBack(mTime, tx));
        // Options
        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        // Valid options
        if (!optionsPair.first) {
            Toast.makeText(this, "No pickers activated", Toast.LENGTH_SHORT).show();
            return;
        }

        // Pass options to DatePickerFragment
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Static, so it keeps no reference to the activity, only to one holder and one label. A cancel
     * leaves the previous value and text unchanged.
     */
    static class DatePickCallBack implements DatePickerFragment.Callback {
        CustomTime customTime;
        AppCompatTextView tx;

        public DatePickCallBack(CustomTime time, AppCompatTextView tx) {
            this.customTime = time;
            this.tx = tx;
        }

        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            customTime.time = selectedDate.d().getTimeInMillis();
            tx.setText(DateUtils2.formatDate(customTime.time));
        }
    }

    static class CustomTime {
        public long time = 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.custom_time_activity_layout;
    }
}
