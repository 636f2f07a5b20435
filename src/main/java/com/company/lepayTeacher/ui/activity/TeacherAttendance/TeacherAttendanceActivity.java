/*
 * Runs the teacher attendance screen: a month calendar pager above a list of the selected day's
 * records. `initWidget` builds the list, then the calendar. Choosing a date that differs from
 * `selectedDate` calls `initData`, which sends a "year-month-day" string to the presenter's
 * `loadAttendance`. The presenter answers through `showList` or `showEmpty`. `selectedDateString`
 * is also changed by page swipes and by the first focus gain, and the more-records link passes it
 * on.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.Adapter.TeacherAttendanceListAdapter;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.contract.TeacherAttendanceContract;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.presenter.TeacherAttendanceListPresenter;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.campus.CustomDayView;
import com.hjq.toast.ToastUtils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;

import java.util.List;

public class TeacherAttendanceActivity extends BaseBackActivity<TeacherAttendanceListPresenter> implements TeacherAttendanceContract.View2 {
    @BindView(R.id.teacher_attendancea_monthpager)
    MonthPager teacher_attendancea_monthpager;
    @BindView(R.id.teacher_attendancea_list)
    RecyclerView teacher_attendancea_list;
    @BindView(R.id.teacher_attendancea_error_layout)
    EmptyLayout teacher_attendancea_error_layout;
    @BindView(R.id.teacher_attendancea_moredata)
    TextView teacher_attendancea_moredata;
    /**
     * Holds the activity so the anonymous scroll listener can pass it to `DensityUtil.dpToPx`,
     * where `this` would mean the listener.
     */
    private Activity activity = this;
    private OnSelectDateListener calendarListener;
    private CalendarViewAdapter calendarAdapter;
    private TeacherAttendanceListAdapter listAdapter;
    /**
     * The last date acted on. `onSelectDate` compares against it to skip reloading the same date.
     */
    private CalendarDate selectedDate = new CalendarDate();
    /**
     * Set after the first focus gain, so `selectToday` runs only once even though window focus can
     * change many times.
     */
    private boolean initialized = false;
    /**
     * Date string sent to the presenter and passed to the more-records screen. It is built without
     * zero padding, so year Y, month 3 and day 9 give "Y-3-9".
     */
    private String selectedDateString = "";

    @Override
    protected int getContentView() {
        return R.layout.teacher_attendancea_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new TeacherAttendanceListPresenter();
    }

    @Override
    protected void initWidget() {
        mToolbar.setTitleText("教师考勤");
        initRecyclerView();
        initCalendar();
    }

    private void initRecyclerView() {
        listAdapter = new TeacherAttendanceListAdapter(this);
        teacher_attendancea_list.setLayoutManager(new LinearLayoutManager(this));
        teacher_attendancea_list.setAdapter(listAdapter);
    }

    private void initCalendar() {
        calendarListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Reloads only when selectedDate.equals(date) returns false, so a callback for which it
                // returns true sends no request.
                if (!selectedDate.equals(date)) {
                    selectedDate = date;
                    // The toolbar shows the selected year and month, replacing the initial "教师考勤"
                    // title.
                    mToolbar.setTitleText(date.getYear() + "年" + date.getMonth() + "月");
                    selectedDateString = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
                    initData();
                }
            }
        };
        selectedDate = new CalendarDate();
        // Month pages start their weeks on Sunday, and each day cell is drawn by `CustomDayView`
        // with the `custom_day` layout.
        calendarAdapter = new CalendarViewAdapter(this, calendarListener, CalendarAttr.WeekArrayType.Sunday, new CustomDayView(this,R.layout.custom_day));
        teacher_attendancea_monthpager.setAdapter(calendarAdapter);
        teacher_attendancea_monthpager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        teacher_attendancea_monthpager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring months during a swipe: position 0 gives alpha 1, ±0.5 gives
                // about 0.71, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        teacher_attendancea_monthpager.setOnCanScrollToRightListener(new MonthPager.OnCanScrollToRightListener() {
            @Override
            public void onCanScrollToRight(boolean status) {
                // A false status means the pager refused to move right, so a toast is shown 100dp
                // above the bottom edge.
                if (!status) {
                    ToastUtils.setGravity(Gravity.BOTTOM, 0, DensityUtil.dpToPx(activity,100));
                    ToastUtils.show("暂时不能查看下月数据");
                }
            }

            @Override
            public void onPageSelected(int index) {
                // The page index is reduced modulo the number of pager views to find the reused
                // page. For example, 3 pagers and index 5 select pager 2. That page's seed date
                // then updates the title and date string, but no data is requested.
                CalendarDate currCalendarDate = calendarAdapter.getPagers().get(index % calendarAdapter.getPagers().size()).getSeedDate();
                mToolbar.setTitleText(currCalendarDate.getYear() + "年" + currCalendarDate.getMonth() + "月");
                selectedDateString = currCalendarDate.getYear() + "-" + currCalendarDate.getMonth() + "-" + currCalendarDate.getDay();
            }
        });
        teacher_attendancea_monthpager.setAllowedtoexpire(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        selectedDateString = selectedDate.getYear() + "-" + selectedDate.getMonth() + "-" + selectedDate.getDay();
        mPresenter.loadAttendance(this, selectedDateString);
    }

    @Override
    public void showList(List<TeacherAttendanceDataModel> dataList) {
        if (dataList != null && dataList.size() > 0) {
            teacher_attendancea_error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            teacher_attendancea_moredata.setVisibility(View.VISIBLE);
            listAdapter.setData(dataList);
        } else {
            teacher_attendancea_error_layout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            teacher_attendancea_moredata.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        teacher_attendancea_moredata.setVisibility(View.GONE);
        teacher_attendancea_error_layout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @OnClick({R.id.teacher_attendancea_moredata})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_attendancea_moredata:
                navigateTo(TeacherAttendanceMoreDataActivity.class.getName(), new Intent().putExtra("datestring", selectedDateString));
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initialized) {
            selectToday();
            initialized = true;
        }
    }

    private void selectToday() {
        // Moves the calendar to a fresh `CalendarDate` and updates the title and date string. It
        // does not call `initData` itself, and it leaves `selectedDate` unchanged.
        CalendarDate date = new CalendarDate();
        calendarAdapter.notifyDataChanged(date);
        mToolbar.setTitleText(date.getYear() + "年" + date.getMonth() + "月");
        selectedDateString = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
    }
}
