/*
 * Lists per-class student attendance for one selected day in pages, with previous and next day
 * buttons and a date picker to change the day. selectedMillis holds the chosen day in epoch
 * milliseconds. Each change formats it into the header label and into the yyyy-MM-dd day string
 * sent to the presenter, resets pageIndex and calls initData. The next button is hidden while
 * selectedMillis is less than 24 hours before now, and the picker's range also ends at now.
 * Tapping a class opens StudentAttendanceByClassListActivity with that class's id and name and the
 * current day.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassAttendanceEntity;
import com.company.lepayTeacher.ui.activity.attendance.AttendanceDatePickerDialog;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.DetailPresenterContract;
import com.company.lepayTeacher.ui.activity.attendanceV2.adapter.AttentV2ClassListAdapter;
import com.company.lepayTeacher.ui.activity.attendanceV2.presenter.ClassAttendancePresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Paged list of ClassAttendanceEntity rows loaded by ClassAttendancePresenter, with the date
 * header bound by StudentAttendanceClassListActivity_ViewBinding.
 */
public class StudentAttendanceClassListActivity extends BaseRecyclerViewActivity<ClassAttendancePresenter,ClassAttendanceEntity> implements DetailPresenterContract {

    private String pageTitle;
    private AttentV2ClassListAdapter adapter;

    @BindView(R.id.viewpager_attendance_date_prev)
    TextView mDatePrev;
    @BindView(R.id.viewpager_attendance_date)
    TextView mDate;
    @BindView(R.id.viewpager_attendance_date_next)
    TextView mDateNext;

    int pageIndex = 1;
    /**
     * Replaced in initWidget by the formatted selectedMillis, so requests never use this value.
     */
    String day = "2021-05-31";

    @Override
    protected void initInject() {
        mPresenter = new ClassAttendancePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        // Only the title is read here; the day comes from selectedMillis rather than from the
        // intent.
        pageTitle = intent.getStringExtra("title");
        //不显示分割线
        showDivider = false;
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attendance_v2_recycler;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(pageTitle) ? "学生考勤" : pageTitle);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        // selectedMillis and both formatters are field initializers, so they are already set when
        // initWidget runs.
        day = isoDateFormat.format( new Date(selectedMillis) );
        mDate.setText(monthDayFormat.format(new Date(selectedMillis)) + " " +  DateUtils2.getWeekdayName(selectedMillis));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new AttentV2ClassListAdapter(this);
        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();

        // 86400000 ms is 24 hours. With the selected day being now, the difference is 0 and the
        // button hides; after one previous-day tap it is about 86400000 and the button shows.
        if(System.currentTimeMillis() - selectedMillis < 86400000L){
            mDateNext.setVisibility( View.GONE);
        }else{
            mDateNext.setVisibility( View.VISIBLE);
        }
    }

    /**
     * Time of the last load; day-change taps within 1000 ms of it are ignored.
     */
    long lastRequestTime = 0;
    @Override
    protected void loadData() {
        super.loadData();
        lastRequestTime = System.currentTimeMillis();
        //页码
        if(refreshing){
            pageIndex = 1;
        }else{
            pageIndex ++;
        }

        // Requests all classes for the current day string and page, and results arrive through the
        // base class's requestCallback.
        mPresenter.loadClassAttendance(this, day, pageIndex,requestCallback);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Adds a 16-unit spacer in the frame background colour between rows, in place of the base
        // divider turned off in initBundle.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0,
                16, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    protected void onItemClicked(ClassAttendanceEntity entity, int position) {
        super.onItemClicked(entity, position);

        //跳转到学生考勤列表
        Intent intent = new Intent(this,StudentAttendanceByClassListActivity.class);
        // The class screen reads these extras under the same keys: classId, className and day.
        intent.putExtra("classId",entity.getClassId());
        intent.putExtra("className",entity.getClassName());
        intent.putExtra("day",day);
        navigateTo(intent);
    }

    @OnClick({R.id.viewpager_attendance_date_prev,
            R.id.viewpager_attendance_date_next})
    void StatisticInfoClick(View view){
        switch (view.getId()){
            case R.id.viewpager_attendance_date_prev:
                // Drops a previous-day tap made less than one second after the last load started.
                if( System.currentTimeMillis() - lastRequestTime < 1000){
                    return;
                }
                // 24 * 3600 * 1000 is 86,400,000 and fits in an int, so moving back one day
                // subtracts exactly 24 hours.
                selectedMillis -= 24 * 3600 * 1000;
                mDate.setText(monthDayFormat.format(new Date(selectedMillis)) + " " + DateUtils2.getWeekdayName(selectedMillis));
                day = isoDateFormat.format( new Date(selectedMillis) );
                pageIndex = 1;
                initData();
                break;
            case R.id.viewpager_attendance_date_next:
                //加载后一天的数据
                if( System.currentTimeMillis() - lastRequestTime < 1000) {
                    return;
                }
                //加载后一天的数据
                if( System.currentTimeMillis() - selectedMillis  >= 86400000L) {
                    selectedMillis += 86400000L;
                    mDate.setText(monthDayFormat.format(new Date(selectedMillis)) + " " + DateUtils2.getWeekdayName(selectedMillis));
                    day = isoDateFormat.format(new Date(selectedMillis));
                    pageIndex = 1;
                    initData();
                }else {
                     // When no step is allowed, the button visibility is re-applied with the same
                     // rule initData uses.
                     if ( System.currentTimeMillis() - selectedMillis < 86400000L) {
                         mDateNext.setVisibility(View.GONE);
                    } else {
                        mDateNext.setVisibility(View.VISIBLE);
                   }
                }
        }
    }

    /**
     * Captured when the activity object is created, so the screen opens on the current day.
     */
    private long selectedMillis = System.currentTimeMillis();

    /**
     * Produces the month and day label shown in the header, followed by the weekday name.
     */
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    /**
     * Produces the yyyy-MM-dd day string that is sent to the presenter and passed to the class
     * screen.
     */
    private final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Builds the date picker options, starting at the currently selected day.
     *
     * @return Pair of a flag telling whether a picker is enabled, and the picker options
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions() {
        // Options
        final SublimeOptions options = new SublimeOptions();

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        // Set Date params
        Calendar calendar = Calendar.getInstance();

        // The picker opens on the selected day rather than on today.
        calendar.setTimeInMillis(selectedMillis);
        // Calendar.MONTH is zero-based and is passed on unchanged.
        options.setDateParams(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        options.setDisplayOptions(1);
        // The upper bound is the current time, so future days cannot be picked; -1L is passed as
        // the lower bound.
        options.setDateRange(-1L, System.currentTimeMillis());

        options.setCanPickDateRange(false);

        // Always returns true here, so the check in slideDate always passes.
        return new Pair<>(true, options);
    }

    /**
     * One dialog instance is reused for every open; slideDate checks its state before showing it
     * again.
     */
    AttendanceDatePickerDialog datePickerFragment = new AttendanceDatePickerDialog();

    AttendanceDatePickerDialog.PickerCallback dateSelectListener = new AttendanceDatePickerDialog.PickerCallback() {

        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                             int hourOfDay, int minute,
                                             SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                             String recurrenceRule) {
            // Takes the picked time from selectedDate.d() and then updates the label, the day
            // string and the page exactly as the day buttons do.
            selectedMillis = selectedDate.d().getTimeInMillis();
            mDate.setText(monthDayFormat.format(new Date(selectedDate.d().getTimeInMillis())) + " " + DateUtils2.getWeekdayName(selectedMillis));
            day = isoDateFormat.format( new Date(selectedMillis) );
            pageIndex = 1;
            initData();
        }

    };

    @OnClick({R.id.viewpager_attendance_date})
    void slideDate(View view){
        // A tap that ClickThrottle reports as repeating within 200 is dropped.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }

        // Opens the picker only when it is neither visible nor resumed, so one instance is never
        // shown twice.
        if ((!datePickerFragment.isVisible()) && (!datePickerFragment.isResumed())) {
            datePickerFragment.setCallback(dateSelectListener);

            Pair<Boolean, SublimeOptions> optionsPair = buildPickerOptions();
            if (!optionsPair.first) { // If options are not valid
                Toast.makeText(StudentAttendanceClassListActivity.this, "No pickers activated",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Pass options to picker using a Bundle
            Bundle bundle = new Bundle();
            // The options travel in the fragment's arguments under the key SUBLIME_OPTIONS.
            bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
            datePickerFragment.setArguments(bundle);

            // Style 1 is DialogFragment.STYLE_NO_TITLE, with theme 0 leaving the default theme.
            datePickerFragment.setStyle(1, 0);

            // 显示日期选择器和FragmentManager
            datePickerFragment.show(getSupportFragmentManager(), "SUBLIME_PICKER");
        }
    }
}
