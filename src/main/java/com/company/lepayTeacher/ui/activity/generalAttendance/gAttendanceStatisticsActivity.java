/*
 * Shows one day's attendance statistics for one attendance type, with one pie-chart page per class
 * in a pager that cannot be swiped. The prev/next date buttons, the date picker and the radio
 * group change selectedTime or attendType and then call initData, which asks the presenter to
 * load. The presenter answers through showAttendanceList, which rebuilds entityList and fragments
 * in the same order, so a pager position is also an index into entityList. selectPage then picks
 * the page, and the icon, arrows and title rows follow it. Setting a default class goes out
 * through submitAttendance and comes back in showAttendanceState.
 */
package com.company.lepayTeacher.ui.activity.generalAttendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.GeneralAttendanceContract;
import com.company.lepayTeacher.presenter.AttendancePresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.GeneralAttendanceEntity;
import com.company.lepayTeacher.ui.activity.attendance.AttendanceFragmentAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.company.lepayTeacher.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Works as the view half of the attendance contract: the presenter pushes list, loading and
 * default-state results back through the show methods below.
 */
public class gAttendanceStatisticsActivity extends BaseBackActivity<AttendancePresenter>
        implements GeneralAttendanceContract.GeneralAttendanceView {

    @BindView(R.id.set_default_img)
    ImageView     mSetDefaultImg;
    @BindView(R.id.viewpager_attendance_slide_left)
    ImageView     mClassPrev;
    @BindView(R.id.viewpager_attendance_slide_right)
    ImageView     mClassNext;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @BindView(R.id.viewpager_attendance_datepicker)
    TextView            mDate;
    @BindView(R.id.viewpager_attendance_date_next)
    TextView            mDateNext;
    @BindView(R.id.viewpager_attendance_date_prev)
    TextView             mDatePrev;
    @BindView(R.id.elec_normal_persons)
    TextView elec_normal_persons;
    @BindView(R.id.elec_attendance_switchgroup)
    RadioGroup elec_attendance_switchgroup;
    @BindView(R.id.elec_attendance_singinbutton)
    RadioButton elec_attendance_singinbutton;
    @BindView(R.id.elec_attendance_singoutbutton)
    RadioButton elec_attendance_singoutbutton;
    @BindView(R.id.elec_abnormal_persons)
    TextView elec_abnormal_persons;
    @BindView(R.id.student_signin_layout)
    LinearLayout student_signin_layout;

    /**
     * Holds the classes of the last load, in pager order, and is read by index from the current
     * pager item in the click handlers, the page listener and openRecordDetail.
     */
    private List<GeneralAttendanceEntity> entityList = new ArrayList<>();
    private AttendanceFragmentAdapter pagerAdapter;
    /**
     * Is the same list the pager adapter was built with in initWidget, so clearing or refilling it
     * changes the adapter's pages once notifyDataSetChanged is called.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The index in this array picks the type: index 0 gives attendType 1 and index 1 gives
     * attendType 2 in the radio group listener.
     */
    private int[] switchButtonIds = new int[]{
            R.id.elec_attendance_singinbutton, R.id.elec_attendance_singoutbutton
    };


    @OnClick(value = {R.id.set_default_img, R.id.viewpager_attendance_slide_left, R.id.viewpager_attendance_slide_right,
            R.id.viewpager_attendance_date_next, R.id.viewpager_attendance_date_prev})
    void StatisticInfoClick(View v) {

        switch (v.getId()) {
            case R.id.set_default_img:
                // Reads the class on the current page, so this needs at least one loaded class. A
                // stored 0 asks for 1 and any other value asks for 0, and the result comes back
                // through showAttendanceState.
                final GeneralAttendanceEntity entity = entityList.get(mViewPager.getCurrentItem());
                mPresenter.submitAttendance(this, entity.getClassId(),
                        entity.getIsSetDefault()==0?1:0);
                break;
            case R.id.viewpager_attendance_slide_left:
                // Both arrow guards keep the target page inside 0..size-1. For example, with 3
                // classes, right on page 2 does nothing because 3 < 3 fails.
                if(entityList.size() > 0 && mViewPager.getCurrentItem() > 0) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.viewpager_attendance_slide_right:
                if(entityList.size() > 0 && mViewPager.getCurrentItem() + 1 < entityList.size()) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.viewpager_attendance_date_prev:
                // Steps back 86400000 ms, which is 24 hours, and then rebuilds the title and
                // reloads; no earlier limit is checked.
                selectedTime -= 86400000L;

                mDate.setText(titleDateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));
                initData();
                break;
            case R.id.viewpager_attendance_date_next:
                // Moves forward only if a full day still lies between selectedTime and now, so
                // selectedTime cannot pass the current time. Example: at now minus 30h it becomes
                // now minus 6h, and initData then hides the next button because 6h < 24h.
                if (System.currentTimeMillis() - selectedTime >= 86400000L) {
                    selectedTime = selectedTime + 86400000L;
                    mDate.setText(titleDateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));
                    initData();
                } else if (System.currentTimeMillis() - selectedTime < 86400000L) {
                    mDateNext.setVisibility(View.GONE);
                } else {
                    mDateNext.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Opens the detail list for the class on the current page. It passes the entity, the day as
     * yyyy-MM-dd, the arrival status, the current attendType, the filter flag and the page title.
     */
    private void openRecordDetail(int arrivalStatus, boolean bTime, String titleText) {

        final GeneralAttendanceEntity entity = entityList.get(mViewPager.getCurrentItem());
        final Intent intent = new Intent(this, gAttendanceStatisticRecyclerActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("date", requestDateFormat.format(new Date(selectedTime)));
        intent.putExtra("type", arrivalStatus);
        intent.putExtra("attendType", attendType);
        intent.putExtra("filter_show", bTime);
        intent.putExtra("title", titleText);
        navigateTo(intent);
    }


    /**
     * Only the day part of selectedTime shows: the title uses month and day, and requestDateFormat
     * builds the date string sent to the presenter and to the detail screen.
     */
    private SimpleDateFormat titleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private final SimpleDateFormat requestDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Holds a full instant in milliseconds, not midnight. It starts at the moment the activity is
     * built, and every date change edits this one value.
     */
    private long selectedTime = System.currentTimeMillis();
    /**
     * Holds the selectedTime of the last applied list. selectPage compares it with selectedTime to
     * tell a new day from a reload of the same day.
     */
    private long lastLoadedTime = -1;
    /**
     * Stays true until the first list arrives, and selectPage uses it to choose the first page on
     * the first load only.
     */
    private boolean firstLoad = true;
    /**
     * 1 or 2, set from the radio group. It goes to the presenter as a string and into each
     * fragment and the detail screen.
     */
    private int attendType = 1;


    @OnClick
    void slideDate(View v) {
        // A 200 ms repeat guard and the visibility check below stop a quick double tap from
        // showing the single reused picker fragment twice.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }
        if (datePicker.isVisible() || datePicker.isResumed()) {
            return;
        }

        // The listener and a fresh options bundle are set on the same fragment instance each time,
        // so the picker always opens on the current selectedTime.
        datePicker.setListener(pickerCallback);
        Pair<Boolean, SublimeOptions> optionsPair = buildPickerOptions();

        if (!optionsPair.first) { // If options are not valid
            Toast.makeText(gAttendanceStatisticsActivity.this, "No pickers activated",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        datePicker.setArguments(bundle);
        datePicker.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        datePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * A confirmed pick replaces selectedTime, rebuilds the title and weekday from it and reloads.
     * Cancelling changes nothing.
     */
    SublimePickerFragment.SelectionListener pickerCallback = new SublimePickerFragment.SelectionListener() {
        @Override
        public void onSelectionConfirmed(SelectedDate selectedDate, int hourOfDay, int minute,
                                         SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                         String recurrenceRule) {
            selectedTime = selectedDate.d().getTimeInMillis();
            mDate.setText(titleDateFormat.format(new Date(selectedDate.d().getTimeInMillis())) + " " +
                    DateUtils2.getWeekdayName(selectedTime));
            initData();
        }

        @Override
        public void onSelectionCancelled() {
        }
    };

    SublimePickerFragment datePicker = new SublimePickerFragment();

    @Override
    protected void initInject() {
        // The presenter is created here and used by every load and submit call, so it must exist
        // before initData or any click runs.
        mPresenter = new AttendancePresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.gattendance_statistic_layout;
    }

    @Override
    protected void initWidget() {
        // Takes the toolbar title from the "title" extra when extras are present and falls back to
        // a fixed title otherwise. The loading state shown here stays until the first response.
        super.initWidget();
        if(getIntent().getExtras() !=null ){
            String title = getIntent().getExtras().getString("title");
            mToolbar.setTitleText(title);
        }else{
            mToolbar.setTitleText("考勤");
        }
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        //让viewpager不能滑动
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(new VpPageChangeListener());
        // Binds the adapter to the shared fragments list, which stays empty until
        // showAttendanceList fills it.
        pagerAdapter = new AttendanceFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mDate.setText(titleDateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the same day and type directly, without going through
                // initData, so the next-button visibility and error layout are not changed here.
                mPresenter.loadAttendance(gAttendanceStatisticsActivity.this, attendType + "", requestDateFormat.format(new Date(selectedTime)));
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The error layout acts as a retry button: it shows loading again and repeats the
                // normal load.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Maps the checked button to attendType through switchButtonIds and reloads. Only the
        // switch to type 1 clears the two summary labels first; for type 2 they keep their text
        // until showEntityTitles sets them again.
        elec_attendance_switchgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < switchButtonIds.length; i++) {
                    if (switchButtonIds[i] == checkedId) {
                        switch (i) {
                            case 0:
                                attendType = 1;
                                elec_normal_persons.setText("");
                                elec_abnormal_persons.setText("");
                                initData();
                                break;
                            case 1:
                                attendType = 2;
                                initData();
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Hides the next-day button while selectedTime is less than 24 hours before now, the same
        // rule the next-day click uses.
        if (System.currentTimeMillis() - selectedTime < 86400000L) {
            mDateNext.setVisibility(View.GONE);
        } else {
            mDateNext.setVisibility(View.VISIBLE);
        }
        if (firstLoad) {
            mPresenter.loadAttendance(this, attendType + "", requestDateFormat.format(new Date(selectedTime)));
        } else {
            // Later loads switch the error layout back to loading; the first load uses the loading
            // state already set in initWidget.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mPresenter.loadAttendance(this, attendType + "", requestDateFormat.format(new Date(selectedTime)));
        }

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }


    @Override
    public void showAttendanceList(List<GeneralAttendanceEntity> list) {
        // An empty result shows the no-data state, but the old pages are still cleared below, so
        // the pager ends up empty.
        if (list.size() > 0) {

            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }

        mSwipeLayout.setRefreshing(false);
        // Replaces entityList and fragments together so they stay the same length and in the same
        // order.
        entityList.clear();
        entityList.addAll(list);
        fragments.clear();
        pagerAdapter.notifyDataSetChanged();

        //每个班级对应一个统计页面
        for (int i = 0; i < entityList.size(); i++) {


            // Each page gets its own class entity plus the selectedTime and attendType of this
            // load, so a fragment shows the request it was built for.
            Bundle bundle = new Bundle();
            bundle.putParcelable("pieChart",entityList.get(i));
            bundle.putLong("selectTime",selectedTime);
            bundle.putInt("attendType",attendType);
            GeneralAttendancePieChartFragment fragment = new GeneralAttendancePieChartFragment();

            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();
        // Finds the first class marked as default (isSetDefault == 1), or -1 if there is none.
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsSetDefault()==1) {
                position = i;
                break;
            }
        }

        selectPage(position, list);
        // Recorded only after selectPage, so selectPage still compares against the previous load's
        // day.
        lastLoadedTime = selectedTime;
        firstLoad = false;
    }

    @Override
    public void showAttendanceLoading() {
        // Stops the refresh spinner and keeps whatever pages are already loaded. It shows no-data
        // only when nothing has been loaded yet.
        mSwipeLayout.setRefreshing(false);
        if(entityList.size() > 0) {

            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * Builds the options for picker dialog
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions() {
        // Sets up a single-date picker that opens on selectedTime's day, with the upper limit of
        // the range set to the current time so future days cannot be picked.
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        Calendar initDate = Calendar.getInstance();
        initDate.setTimeInMillis(selectedTime);
        options.setDateParams(initDate.get(Calendar.YEAR),
                initDate.get(Calendar.MONTH), initDate.get(Calendar.DAY_OF_MONTH));
        options.setDisplayOptions(1);

        options.setDateRange(-1L, System.currentTimeMillis());

        options.setCanPickDateRange(false);

        return new Pair<>(true, options);
    }


    @Override
    public void showAttendanceState(boolean result, int classID, int defaultNum) {
        // On success the matching class takes defaultNum and every other class is set to 0. The
        // icon is then redrawn from the current page's entity.
        if (result && entityList!=null) {
            for (int i = 0; i <entityList.size() ; i++) {
                if(entityList.get(i).getClassId()==classID){
                     entityList.get(i).setIsSetDefault(defaultNum);
                }else{
                    entityList.get(i).setIsSetDefault(0);
                }
            }
             // Keeps the current item inside entityList before reading it.
             if(entityList.size() >mViewPager.getCurrentItem() && mViewPager.getCurrentItem() >=0){
                 if(entityList.get(mViewPager.getCurrentItem()).getIsSetDefault() ==0){
                     mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                 }else{
                     mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                 }

             }
        }
    }

    /**
     * Redraws the title rows, the default icon and both arrows whenever the pager settles on a
     * page.
     */
    public class VpPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // A position past the loaded list only resets the icon to not-default.
            if(position<entityList.size()){
                final GeneralAttendanceEntity entity = entityList.get(position);
                showEntityTitles(entity);
                if(entity.getIsSetDefault() ==1){
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                }else{
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                }
            }else{
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
            }

            // Hides next on the last page and prev on the first. Example: with 3 classes, position
            // 2 hides next and shows prev; with none, position 0 hides both.
            if (position >= entityList.size() - 1) {
                mClassNext.setVisibility(View.GONE);
            } else {
                mClassNext.setVisibility(View.VISIBLE);
            }

            if (position <= 0) {
                mClassPrev.setVisibility(View.GONE);
            } else {
                mClassPrev.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 选择page
     *
     * @param position 默认班级的位置，-1表示没有默认班级
     */
    public void selectPage(int position, List<GeneralAttendanceEntity> list) {
        if (position != -1) {

            GeneralAttendanceEntity entity;

            // Jumps to the default class only on the first load or when the day changed. Reloading
            // the same day keeps the user's page; for example, someone on page 2 with the default
            // at 0 stays on 2 after a type switch.
            if(firstLoad || lastLoadedTime != selectedTime) {
                mViewPager.setCurrentItem(position);
                entity = list.get(position);

                // The arrow states match the rule in VpPageChangeListener: a single class hides
                // both arrows, and the ends hide only the arrow that points past them.
                if(list.size() <= 1) {
                    mClassPrev.setVisibility(View.GONE);
                    mClassNext.setVisibility(View.GONE);
                } else if(position > 0 && position < list.size() - 1) {
                    mClassPrev.setVisibility(View.VISIBLE);
                    mClassNext.setVisibility(View.VISIBLE);
                } else if(position == 0) {
                    mClassPrev.setVisibility(View.GONE);
                    mClassNext.setVisibility(View.VISIBLE);
                } else if(position == list.size() - 1) {
                    mClassPrev.setVisibility(View.VISIBLE);
                    mClassNext.setVisibility(View.GONE);
                }
            } else {
                // Stay still
                int currentPosition = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(currentPosition);
                entity = list.get(currentPosition);

                // Revalidate states
                if(list.size() <= 1) {
                    mClassPrev.setVisibility(View.GONE);
                    mClassNext.setVisibility(View.GONE);
                } else if(currentPosition > 0 && currentPosition < list.size() - 1) {
                    mClassPrev.setVisibility(View.VISIBLE);
                    mClassNext.setVisibility(View.VISIBLE);
                } else if(currentPosition == 0) {
                    mClassPrev.setVisibility(View.GONE);
                    mClassNext.setVisibility(View.VISIBLE);
                } else if(currentPosition == list.size() - 1) {
                    mClassPrev.setVisibility(View.VISIBLE);
                    mClassNext.setVisibility(View.GONE);
                }
            }

            // Display titles
            showEntityTitles(entity);

            if(entity.getIsSetDefault()==1){
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
            }else{
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
            }
        } else {
            // No default class found
            if(list.size() > 0) {
                GeneralAttendanceEntity entity;

                if(firstLoad) {
                    mViewPager.setCurrentItem(0);
                    entity = list.get(0);

                    // Select the first one
                    if(list.size() <= 1) {
                        mClassNext.setVisibility(View.GONE);
                    } else {
                        mClassNext.setVisibility(View.VISIBLE);
                    }
                    mClassPrev.setVisibility(View.GONE);
                } else {
                    // Stay still
                    int currentPosition = mViewPager.getCurrentItem();
                    mViewPager.setCurrentItem(currentPosition);
                    entity = list.get(currentPosition);

                    // Revalidate states
                    if(list.size() <= 1) {
                        mClassPrev.setVisibility(View.GONE);
                        mClassNext.setVisibility(View.GONE);
                    } else if(currentPosition > 0 && currentPosition < list.size() - 1) {
                        mClassPrev.setVisibility(View.VISIBLE);
                        mClassNext.setVisibility(View.VISIBLE);
                    } else if(currentPosition == 0) {
                        mClassPrev.setVisibility(View.GONE);
                        mClassNext.setVisibility(View.VISIBLE);
                    } else if(currentPosition == list.size() - 1) {
                        mClassPrev.setVisibility(View.VISIBLE);
                        mClassNext.setVisibility(View.GONE);
                    }
                }

                // Display titles
                showEntityTitles(entity);

                if(entity.getIsSetDefault()==1){
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                }else{
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                }
            }
        }

    }

    /**
     * 显示班级考勤统计标题
     *
     * @param entity 班级数据实体类
     */
    private void showEntityTitles(GeneralAttendanceEntity entity) {
        List<GeneralAttendanceEntity.TitleShowBean> titleList = entity.getTitleShow();
        student_signin_layout.removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {

            View inflate = View.inflate(this, R.layout.gattendance_statistic_item_layout, null);

            TextView signin_title = inflate.findViewById(R.id.gattendance_statistic_item_title);
           TextView signin_info = inflate.findViewById(R.id.gattendance_statistic_item_info);
            signin_title.setText(titleList.get(i).getTitle());
            signin_info.setText(titleList.get(i).getCount() + titleList.get(i).getUnit());
            student_signin_layout.addView(inflate);
            switch (i) {
                case 0:
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openRecordDetail(1, false, "已刷卡明细");

                        }
                    });
                    break;
                case 1:
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openRecordDetail(0, false, "未刷卡明细");

                        }
                    });
                    break;
                default:
                    break;

            }

        }
        // With more than two items, the two summary labels copy the first two item titles.
        // Otherwise they use fixed signed/unsigned labels for attendType 1 (sign-in) or 2
        // (sign-out); any other type leaves them unchanged.
        if (titleList.size() > 2) {

            elec_normal_persons.setText(titleList.get(0).getTitle());
            elec_abnormal_persons.setText(titleList.get(1).getTitle());

        } else {
            switch (attendType) {
                case 1:
                    elec_normal_persons.setText("已签到");
                    elec_abnormal_persons.setText("未签到");
                    break;
                case 2:
                    elec_normal_persons.setText("已签退");
                    elec_abnormal_persons.setText("未签退");
                    break;
            }
        }
    }

}
