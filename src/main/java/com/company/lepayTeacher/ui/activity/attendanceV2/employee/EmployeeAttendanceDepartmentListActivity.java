/*
 * Shows attendance totals per department for one selected day, starting from the current time, and
 * lets the user move the day back or forward or pick it from a calendar. selectedTime holds the
 * chosen moment. Every date change updates the header text, the yyyy-MM-dd day string and
 * pageIndex, then re-runs initData, which also decides whether the next-day button is shown.
 * loadData sends the day and page to the presenter, and tapping a department opens its member list
 * for the same day.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.attendanceV2.DepartmentAttendanceEntity;
import com.company.lepayTeacher.ui.activity.attendance.AttendanceDatePickerDialog;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.DetailPresenterContract;
import com.company.lepayTeacher.ui.activity.attendanceV2.adapter.AttentV2DepartmentListAdapter;
import com.company.lepayTeacher.ui.activity.attendanceV2.presenter.DepartmentAttendancePresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EmployeeAttendanceDepartmentListActivity extends BaseRecyclerViewActivity<DepartmentAttendancePresenter, DepartmentAttendanceEntity> implements DetailPresenterContract {


    @BindView(R.id.viewpager_attendance_date_prev)
    TextView mDatePrev;
    @BindView(R.id.viewpager_attendance_date)
    TextView mDate;
    @BindView(R.id.viewpager_attendance_date_next)
    TextView mDateNext;

    private AttentV2DepartmentListAdapter adapter;
    private String title;

    @Override
    protected void initInject() {
        mPresenter = new DepartmentAttendancePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Only the optional toolbar title is read; no department or day comes in, so the screen
        // begins at the time the activity was created.
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected boolean shouldShowLoadingOnStart() {
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "员工考勤" : title);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        // Replaces the declared default of day with the selected date before any page is
        // requested. The header shows the month and day in MM月dd日 form, followed by the weekday
        // name.
        day = dayFormat.format(new Date(selectedTime));
        mDate.setText(dateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));

    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new AttentV2DepartmentListAdapter(this);
        return adapter;
    }

    /**
     * dateFormat drives the header text and dayFormat the day string sent with requests; both use
     * Locale.CHINA.
     */
    private long selectedTime = System.currentTimeMillis();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void initData() {
        super.initData();
        // 86400 * 1000 is 86,400,000 ms, one day, and fits in an int. Right after start the gap is
        // a few milliseconds, so there is no later day and the next button is hidden. After one
        // step back the gap is just over a day, and the button reappears.
        if (System.currentTimeMillis() - selectedTime < 86400 * 1000) {
            mDateNext.setVisibility(View.GONE);
        } else {
            mDateNext.setVisibility(View.VISIBLE);
        }
    }

    int pageIndex = 1;
    String day = "2021-05-31";

    /**
     * Stamped by every loadData call. The prev and next handlers compare against it to ignore taps
     * that come within 1000 ms of the last request.
     */
    long lastRequestTime = 0;
    @Override
    protected void loadData() {
        super.loadData();
        lastRequestTime = System.currentTimeMillis();
        // A refresh restarts at page 1, and any other load asks for the following page, so the
        // first load-more sends 2.
        if (refreshing) {
            pageIndex = 1;

        } else {
            pageIndex++;
        }
        mPresenter.loadDepartmentAttendance(this, day, pageIndex, requestCallback);

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(EmployeeAttendanceDepartmentListActivity.this, 0, 16, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    protected void onItemClicked(DepartmentAttendanceEntity data, int position) {
        super.onItemClicked(data, position);

        // No title extra is passed, so the member list screen titles itself with departmentName.
        // departmentId, departmentName and day are the keys that screen reads.
        Intent intent = new Intent(EmployeeAttendanceDepartmentListActivity.this, EmployeeAttendanceByDepartListActivity.class);
        intent.putExtra("departmentId", data.getDepartmentId());
        intent.putExtra("departmentName", data.getDepartmentName());
        intent.putExtra("day", day);
        navigateTo(intent);

    }

    @OnClick({R.id.viewpager_attendance_date_prev, R.id.viewpager_attendance_date_next})
    void StatisticInfoClick(View view) {
        switch (view.getId()) {
            case R.id.viewpager_attendance_date_prev:
                // Taps less than a second after the last loadData are dropped.
                if (System.currentTimeMillis() - lastRequestTime < 1000) {
                    return;
                }
                // Moves selectedTime back 24 hours, then refreshes the header, the day string and
                // the page before re-running initData.
                selectedTime -= (24 * 60 * 60 * 1000);
                mDate.setText(dateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));
                day = dayFormat.format(new Date(selectedTime));
                pageIndex = 1;
                initData();
                break;
            case R.id.viewpager_attendance_date_next:
                if (System.currentTimeMillis() - lastRequestTime < 1000) {
                    return;
                }
                // Moves forward only while selectedTime is at least a full day behind now, so the
                // selection cannot pass the current time; otherwise the next button is hidden.
                if (System.currentTimeMillis() - selectedTime >= 86400 * 1000) {
                    selectedTime += (24 * 60 * 60 * 1000);
                    mDate.setText(dateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));
                    day = dayFormat.format(new Date(selectedTime));
                    pageIndex = 1;
                    initData();
                } else if (System.currentTimeMillis() - selectedTime < 86400 * 1000) {
                    mDateNext.setVisibility(View.GONE);
                } else {
                    mDateNext.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    AttendanceDatePickerDialog datePicker = new AttendanceDatePickerDialog();
    AttendanceDatePickerDialog.PickerCallback dateSelectedListener =
            new AttendanceDatePickerDialog.PickerCallback() {
                @Override
                public void onCancelled() {

                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption option
                        , String recurrenceRule) {
                    // The picked date replaces selectedTime, including whatever time of day the
                    // picker's calendar carries. It then follows the same update path as the prev
                    // and next buttons.
                    selectedTime = selectedDate.d().getTimeInMillis();
                    mDate.setText(dateFormat.format(new Date(selectedDate.d().getTimeInMillis())) + " " + DateUtils2.getWeekdayName(selectedTime));
                    day = dayFormat.format(new Date(selectedTime));
                    pageIndex = 1;
                    initData();
                }
            };

    Pair<Boolean, SublimeOptions> buildPickerOptions() {

        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        Calendar calendar = Calendar.getInstance();

        // The calendar opens on the currently selected day.
        calendar.setTimeInMillis(selectedTime);

        options.setDateParams(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        options.setDisplayOptions(1);

        // Dates after the current moment cannot be picked, and only a single day, not a range, can
        // be chosen.
        options.setDateRange(-1, System.currentTimeMillis());
        options.setCanPickDateRange(false);

        return new Pair<>(true, options);
    }

    @OnClick(R.id.viewpager_attendance_date)
    void slideDate(View v) {
        // Taps within 200 ms of the previous one are ignored.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }

        // The single dialog instance is reused. Showing it only when it is neither visible nor
        // resumed keeps a second show call off a dialog already on screen.
        if (!datePicker.isVisible() && !datePicker.isResumed()) {
            datePicker.setCallback(dateSelectedListener);

            Pair<Boolean, SublimeOptions> optionsPair = buildPickerOptions();
            if (!optionsPair.first) {
                Toast.makeText(this, "No pickers activated", Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            // The options travel to the dialog as a Parcelable argument under the SUBLIME_OPTIONS
            // key.
            bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
            datePicker.setArguments(bundle);
            datePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            datePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attendance_v2_recycler;
    }
}
