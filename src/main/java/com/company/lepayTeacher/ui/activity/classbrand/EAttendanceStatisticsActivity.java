/*
 * Shows attendance statistics per class for one selected day, one class per page of a pager that
 * can't be swiped. On first load, initData asks the presenter for index data for the current card.
 * showEntryMessage reads a showSignBack flag from that JSON reply, shows or hides the
 * sign-in/sign-out switch, and then requests the class list. showEntryList rebuilds one pie-chart
 * fragment per class, and showPage picks the page and fills the count labels. The date arrows,
 * date picker, switch, pull-to-refresh and error layout all reload using the shared selectedTime
 * and attendType; tapping a count opens a detail screen for the current class.
 */
package com.company.lepayTeacher.ui.activity.classbrand;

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
import com.company.lepayTeacher.contract.EntryIndexContract;
import com.company.lepayTeacher.presenter.EntryPresenter2;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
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
 * Implements the contract view so the presenter reports results back through showEntryMessage,
 * showEntryList, showEntryState and the loading callbacks.
 */
public class EAttendanceStatisticsActivity extends BaseBackActivity<EntryPresenter2> implements EntryIndexContract.EntryIndexView {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.viewpager_attendance_datepicker)
    TextView mDate;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.viewpager_attendance_date_prev)
    TextView mDatePrev;

    @BindView(R.id.viewpager_attendance_date_next)
    TextView mDateNext;

    @BindView(R.id.set_default_img)
    ImageView mSetDefaultImg;

    @BindView(R.id.viewpager_attendance_slide_left)
    ImageView mClassPrev;

    @BindView(R.id.viewpager_attendance_slide_right)
    ImageView mClassNext;
    @BindView(R.id.nosignback_card_student_num_layout)
    LinearLayout nosignback_card_student_num_layout;
    @BindView(R.id.signback_card_student_num_layout)
    LinearLayout signback_card_student_num_layout;
    @BindView(R.id.student_signback_layout)
    LinearLayout student_signback_layout;
    @BindView(R.id.no_pay_card_student_num_layout)
    LinearLayout noPayCardStudentNumLayout;
    @BindView(R.id.pay_card_student_num_layout)
    LinearLayout payCardStudentNumLayout;
    @BindView(R.id.student_signin_layout)
    LinearLayout student_signin_layout;

    @BindView(R.id.nosignback_card_student_num)
    TextView nosignback_card_student_num;
    @BindView(R.id.signback_card_student_num)
    TextView signback_card_student_num;

    /**
     * 正常考勤人数（已签到数）
     */
    @BindView(R.id.pay_card_student_num)
    TextView payCardAttendanceStudentNum;
    /**
     * 异常考勤人数（迟到数）
     */
    @BindView(R.id.pay_card_abnormalattendance_personnum)
    TextView payCardAbnormalAttendanceStudentNum;
    /**
     * 未刷卡学生人数（缺勤数）
     */
    @BindView(R.id.no_pay_card_student_num)
    TextView noPayCardStudentNum;
    @BindView(R.id.elec_normal_persons)
    TextView elec_normal_persons;
    @BindView(R.id.elec_abnormal_persons)
    TextView elec_abnormal_persons;

    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;

    @BindView(R.id.elec_attendance_switchgroup)
    RadioGroup elec_attendance_switchgroup;
    @BindView(R.id.elec_attendance_singinbutton)
    RadioButton elec_attendance_singinbutton;
    @BindView(R.id.elec_attendance_singoutbutton)
    RadioButton elec_attendance_singoutbutton;

    /**
     * Built over the shared fragments list, so changing that list and calling notifyDataSetChanged
     * is what changes the pager's pages.
     */
    private AttendanceFragmentAdapter pagerAdapter;
    /**
     * Kept parallel to fragments: page i of the pager shows entities.get(i), and every click
     * handler indexes this list with the pager's current item.
     */
    private List<EntryIndexEntity> entities = new ArrayList<>();

    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The position in this array picks attendType: index 0 (sign-in button) gives 1 and index 1
     * (sign-out button) gives 2.
     */
    private int[] switchButtonIds = new int[]{
            R.id.elec_attendance_singinbutton,
            R.id.elec_attendance_singoutbutton};

    /**
     * Formats the header text as month and day; the weekday name is appended separately wherever
     * the header is set.
     */
    private SimpleDateFormat titleDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /**
     * Formats the day sent to the presenter and to the detail screen.
     */
    private final SimpleDateFormat queryDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * The day being viewed, as epoch milliseconds; it keeps the time of day it was created with or
     * picked at, and is shifted in whole 24-hour steps by the arrows.
     */
    private long selectedTime = System.currentTimeMillis();
    /**
     * Date of the last list shown; showPage compares it with selectedTime to decide whether to
     * jump to the default class or stay on the current page.
     */
    private long lastLoadedTime = -1;

    /**
     * True until the first showEntryList; while true, initData goes through the index request, and
     * showPage selects the default or first class.
     */
    private boolean firstLoad = true;

    /**
     * 1 selects the sign-in statistics and 2 the sign-out statistics; it is sent with each list
     * request and passed to the fragments and detail screen.
     */
    private int attendType = 1;

    @OnClick
    void StatisticInfoClick(View view) {
        // Each count row calls openDetail with a type code (0, 1 or 2), whether the detail screen
        // shows its filter, and a title; sign-in rows use 0/1/2, sign-out rows use 1/2.
        int id = view.getId();
        switch (id) {
            case R.id.pay_card_student_num_layout:
                openDetail(0, true, "迟到明细");
                break;
            case R.id.pay_card_student_num_normal_layout:
                openDetail(1, true, "正常明细");
                break;
            case R.id.no_pay_card_student_num_layout:
                //未刷卡人数
                openDetail(2, false, "未签到明细");
                break;

            case R.id.signback_card_student_num_layout:
                //已签退
                openDetail(1, false, "已签退明细");
                break;
            case R.id.nosignback_card_student_num_layout:
                //未签退
                openDetail(2, false, "未签退明细");
                break;

            // Swiping is disabled in initWidget, so these two arrows move between classes one page
            // at a time, stopping at the first and last page.
            case R.id.viewpager_attendance_slide_left:
                if (entities.size() > 0) {
                    if (mViewPager.getCurrentItem() > 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                    }
                }
                break;
            case R.id.viewpager_attendance_slide_right:
                if (entities.size() > 0) {
                    if (mViewPager.getCurrentItem() + 1 < entities.size()) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    }
                }
                break;
            case R.id.set_default_img:
                // Sends the opposite of the current class's default flag: 0 becomes 1 and anything
                // else becomes 0; the result comes back through showEntryState.
                EntryIndexEntity entity = entities.get(mViewPager.getCurrentItem());
                mPresenter.submitEntryStatus(this, entity.getClassId(), entity.getIsSetDefault() == 0 ? 1 : 0);
                break;
            case R.id.viewpager_attendance_date_prev:
                // Steps back exactly 24 hours (86,400,000 ms) with no lower limit, then reloads
                // for the new day.
                selectedTime -= 86400000L;
                mDate.setText(titleDateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));
                initData();
                break;
            case R.id.viewpager_attendance_date_next:
                // Moves forward only while the selected time is at least 24 hours behind now, so
                // the date never passes today. Example: selected yesterday 09:00, now 10:00 gives
                // 25 h, so it moves to today 09:00; a second tap finds 1 h and hides the arrow
                // instead.
                if (System.currentTimeMillis() - selectedTime >= 86400000L) {
                    selectedTime += 86400000L;
                    mDate.setText(titleDateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));
                    initData();
                } else if (System.currentTimeMillis() - selectedTime < 86400000L) {
                    mDateNext.setVisibility(View.GONE);
                } else {
                    mDateNext.setVisibility(View.VISIBLE);
                }

                break;

        }
    }
    /**
     * Passes the current page's class entity, the formatted date, the type code, attendType, the
     * filter flag and the title to the detail list screen.
     */
    private void openDetail(int status, boolean netState, String title) {
        // Assumes the pager's current item is a valid index into entities.
        EntryIndexEntity entity = entities.get(mViewPager.getCurrentItem());
        Intent intent = new Intent(this, EAttendanceStatisticRecyclerActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("date", queryDateFormat.format(new Date(selectedTime)));
        intent.putExtra("type", status);
        intent.putExtra("attendType", attendType);
        intent.putExtra("filter_show", netState);
        intent.putExtra("title", title);
        navigateTo(intent);
    }


    @Override
    protected void initInject() {
        // The presenter is created directly here and used by every load and submit call below.
        mPresenter = new EntryPresenter2();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_elec_attendance_statistic;
    }

    /**
     * 从bundle中读取信息
     *
     * @return 是否成功读取
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Uses the caller's "title" extra when any extras exist; otherwise a fixed default title
        // is shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = getIntent().getExtras().getString("title");
            mToolbar.setTitleText(title);
        } else {
            mToolbar.setTitleText("班牌考勤");
        }
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        // Starts in the loading state; it is replaced by HIDE_LAYOUT, NODATA or NETWORK_ERROR once
        // the presenter reports back.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Turns off swipe paging so pages change only through the arrow clicks and showPage.
        mViewPager.setNoScroll(true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // Refreshes the count labels and arrows whenever the page changes. The two "not
            // clocked" labels for sign-in and sign-out both read getNoClockPersonCount.
            @Override
            public void onPageSelected(int position) {
                if (position < entities.size()) {
                    EntryIndexEntity entity = entities.get(position);
                    payCardAttendanceStudentNum.setText(entity.getNormalPersonCount() + " 人");
                    payCardAbnormalAttendanceStudentNum.setText(entity.getAbnormalPersonCount() + " 人");
                    noPayCardStudentNum.setText(entity.getNoClockPersonCount() + " 人");
                    signback_card_student_num.setText(entity.getClockPersonCount() + " 人");
                    nosignback_card_student_num.setText(entity.getNoClockPersonCount() + " 人");

                    if (entity.getIsSetDefault() == 1) {
                        mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                    } else {
                        mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                    }
                } else {
                    payCardAttendanceStudentNum.setText("0 人");
                    payCardAbnormalAttendanceStudentNum.setText("0 人");
                    noPayCardStudentNum.setText("0 人");
                    signback_card_student_num.setText("0 人");
                    nosignback_card_student_num.setText("0 人");
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                }
                // Hides the next arrow on the last page and the previous arrow on the first.
                // Example: with 3 classes, position 2 hides next and shows previous.
                if (position >= entities.size() - 1) {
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
        });

        pagerAdapter = new AttendanceFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);


        // Header shows month-day plus the weekday name of selectedTime; every date change below
        // rebuilds it the same way.
        mDate.setText(titleDateFormat.format(new Date(selectedTime)) + " " + DateUtils2.getWeekdayName(selectedTime));

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes straight to the list request for the current type and day,
                // skipping initData's index request and loading overlay.
                mPresenter.loadEntryList(EAttendanceStatisticsActivity.this, attendType + "",
                        queryDateFormat.format(new Date(selectedTime)));
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error layout goes through initData, so before any list has
                // loaded it repeats the index request.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        elec_attendance_switchgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the checked id's index in switchButtonIds; either button sets
                // attendType and reloads through initData.
                for (int i = 0; i < switchButtonIds.length; i++) {
                    if (switchButtonIds[i] == checkedId) {
                        switch (i) {
                            case 0:
                                attendType = 1;
                                initData();
                                break;
                            case 1:
                                attendType = 2;
                                initData();
                                break;
                            default:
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
        // Same 24-hour rule as the next-arrow click: the arrow is hidden when the selected time is
        // within a day of now.
        if(System.currentTimeMillis() - selectedTime < 86400000L ){
            mDateNext.setVisibility(View.GONE);
        }else {
            mDateNext.setVisibility(View.VISIBLE);
        }
        // First load fetches index data for the current card; its reply reaches showEntryMessage,
        // which then requests the list. Later loads request the list directly.
        if (firstLoad) {
            mPresenter.loadEntryIndex(this, UserStore.getInstance(this).getCurrentCardId());
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mPresenter.loadEntryList(EAttendanceStatisticsActivity.this, attendType + "", queryDateFormat.format(new Date(selectedTime)));
        }
    }


    @Override
    public void showEntryList(List<EntryIndexEntity> list) {
        // Chooses which statistics block is visible and the pair of labels for the chosen
        // attendType.
        switch (attendType){
            case 1:
                student_signin_layout.setVisibility(View.VISIBLE);
                student_signback_layout.setVisibility(View.GONE);
                elec_normal_persons.setText("已签到");
                elec_abnormal_persons.setText("未签到");
                break;
            case 2:
                student_signin_layout.setVisibility(View.GONE);
                student_signback_layout.setVisibility(View.VISIBLE);
                elec_normal_persons.setText("已签退");
                elec_abnormal_persons.setText("未签退");
                break;
        }
        // An empty list shows the NODATA layout; the pages are still cleared below.
        if (list.size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
        mSwipeLayout.setRefreshing(false);
        entities.clear();
        entities.addAll(list);
        // Clearing and notifying before rebuilding makes the adapter drop the old pages before the
        // new fragments are added.
        fragments.clear();
        pagerAdapter.notifyDataSetChanged();
        for (int i = 0; i < entities.size(); i++) {
            Bundle bundle = new Bundle();
            // Each fragment receives its class entity, the selected day and attendType as
            // arguments.
            bundle.putParcelable("pieChart", entities.get(i));
            bundle.putLong("selectTime", selectedTime);
            bundle.putInt("attendType",attendType);
            Fragment fragment = new ClassBrandPieChartFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();

        // Index of the first class flagged as default, or -1 when none is flagged.
        int newDefault = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsSetDefault() == 1) {
                newDefault = i;
                break;
            }
        }
        // showPage must run before lastLoadedTime and firstLoad are updated, because it uses their
        // previous values to choose the page.
        showPage(newDefault, list);

        lastLoadedTime = selectedTime;
        firstLoad = false;
    }

    @Override
    public void showEntryLoading() {
        // Stops the refresh spinner and shows or hides the empty layout based on the data already
        // held.
        mSwipeLayout.setRefreshing(false);

        if (entities.size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }

    }

    @Override
    public void hideEntryLoading() {
        // Switches the overlay to the network error state, whose click retries through initData.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showEntryMessage(String message) {
        // The message is parsed as a JSON object holding a boolean showSignBack; the
        // sign-in/sign-out switch is shown only when it is true.
        boolean showSignBack = new com.google.gson.JsonParser().parse(message).getAsJsonObject().get("showSignBack").getAsBoolean();
        elec_attendance_switchgroup.setVisibility(showSignBack ? View.VISIBLE : View.GONE);
        // Continues the first-load sequence by requesting the list for the current type and day.
        mPresenter.loadEntryList(EAttendanceStatisticsActivity.this, attendType + "", queryDateFormat.format(new Date(selectedTime)));
    }

    SublimePickerDialogFragment.Callback2 pickerCallback = new SublimePickerDialogFragment.Callback2() {
        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                             int hourOfDay, int minute,
                                             SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                             String recurrenceRule) {
            // Takes the picked day's time in milliseconds as the new selectedTime, then updates
            // the header and reloads.
            selectedTime = selectedDate.d().getTimeInMillis();
            mDate.setText(titleDateFormat.format(new Date(selectedDate.d().getTimeInMillis()
            )) + " " + DateUtils2.getWeekdayName(selectedTime));
            initData();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * A single dialog instance is reused for every opening of the picker.
     */
    SublimePickerDialogFragment datePicker = new SublimePickerDialogFragment();

    /**
     * Builds the options for the single-date picker; the pair's first value tells slideDate
     * whether any picker is active.
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions() {

        SublimeOptions options = new SublimeOptions();

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        Calendar currentDate = Calendar.getInstance();
        // The picker opens on the day currently being viewed.
        currentDate.setTimeInMillis(selectedTime);

        // Set current date
        options.setDateParams(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH));

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        // Upper bound is the current time, so days after today can't be picked.
        options.setDateRange(-1L, System.currentTimeMillis());
        // Enable/disable parameters
        options.setCanPickDateRange(false);

        return new Pair<>(Boolean.TRUE, options);
    }

    @OnClick(R.id.viewpager_attendance_datepicker)
    void slideDate(View view) {
        // Taps repeated within the throttle window are ignored.
        if (ClickThrottle.isRepeatWithin(200))
            return;

        // Opens the dialog only when it is neither visible nor resumed, so a shown instance is not
        // shown again.
        if (!datePicker.isVisible() && !datePicker.isResumed()) {
            datePicker.setCallback(pickerCallback);
            Pair<Boolean, SublimeOptions> optionsPair = buildPickerOptions();

            if (!optionsPair.first) {
                Toast.makeText(this, "No pickers activated", Toast.LENGTH_SHORT).show();
                return;
            }

            // Valid options
            Bundle bundle = new Bundle();
            bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
            datePicker.setArguments(bundle);

            datePicker.setStyle(SublimePickerDialogFragment.STYLE_NO_TITLE, 0);
            datePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
        }
    }

    @Override
    public void showEntryState(boolean success, int item, int state) {
        if (success && entities != null) {
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getClassId() == item) {
                    entities.get(i).setIsSetDefault(state);
                } else {
                    entities.get(i).setIsSetDefault(0);
                }
            }

            // Updates the default icon only when the current page index is within entities.
            if (entities.size() > mViewPager.getCurrentItem() && mViewPager.getCurrentItem() >= 0) {
                if (entities.get(mViewPager.getCurrentItem()).getIsSetDefault() == 0) {
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                } else {
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                }
            }
        }
    }

    /**
     * Picks the page after a list load and fills the labels. With a default class, a first load or
     * a new date jumps to it, while a reload of the same date keeps the current page. Without a
     * default, a first load shows page 0 and later loads keep the current page; an empty list
     * changes nothing.
     */
    public void showPage(int newDefault, List<EntryIndexEntity> entityList) {
        if (newDefault != -1) {
            EntryIndexEntity entity;
            // Example: the user moves to page 3, then refreshes the same day; lastLoadedTime
            // equals selectedTime, so page 3 is kept rather than jumping back to the default.
            if (firstLoad || lastLoadedTime != selectedTime) {
                mViewPager.setCurrentItem(newDefault);
                entity = entityList.get(newDefault);

                // Arrow rule: one class hides both arrows, the first page hides previous, the last
                // hides next, and a middle page shows both. Example: 4 classes with default 3 show
                // previous only.
                if (entityList.size() <= 1) {
                    mClassPrev.setVisibility(View.GONE);
                    mClassNext.setVisibility(View.GONE);
                } else {
                    if (newDefault > 0 && newDefault < entityList.size() - 1) {
                        mClassPrev.setVisibility(View.VISIBLE);
                        mClassNext.setVisibility(View.VISIBLE);
                    } else if (newDefault == 0) {
                        mClassPrev.setVisibility(View.GONE);
                        mClassNext.setVisibility(View.VISIBLE);
                    } else if (newDefault == entityList.size() - 1) {
                        mClassPrev.setVisibility(View.VISIBLE);
                        mClassNext.setVisibility(View.GONE);
                    }
                }
            } else {
                // Keeps the page the user was on; the index is assumed to still exist in the new
                // list.
                newDefault = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(newDefault);
                entity = entityList.get(newDefault);
                if (entityList.size() <= 1) {
                    mClassPrev.setVisibility(View.GONE);
                    mClassNext.setVisibility(View.GONE);
                } else {
                    if (newDefault > 0 && newDefault < entityList.size() - 1) {
                        mClassPrev.setVisibility(View.VISIBLE);
                        mClassNext.setVisibility(View.VISIBLE);
                    } else if (newDefault == 0) {
                        mClassPrev.setVisibility(View.GONE);
                        mClassNext.setVisibility(View.VISIBLE);
                    } else if (newDefault == entityList.size() - 1) {
                        mClassPrev.setVisibility(View.VISIBLE);
                        mClassNext.setVisibility(View.GONE);
                    }
                }
            }
            // Same label filling as onPageSelected, done here because setCurrentItem on an
            // unchanged page may not fire that listener.
            payCardAttendanceStudentNum.setText(entity.getNormalPersonCount() + " 人");
            payCardAbnormalAttendanceStudentNum.setText(entity.getAbnormalPersonCount() + " 人");
            noPayCardStudentNum.setText(entity.getNoClockPersonCount() + " 人");
            signback_card_student_num.setText(entity.getClockPersonCount() + " 人");
            nosignback_card_student_num.setText(entity.getNoClockPersonCount() + " 人");
            if (entity.getIsSetDefault() == 1) {
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
            } else {
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
            }
        } else {
            if (entityList.size() > 0) {
                EntryIndexEntity entity;
                // In this branch only firstLoad is checked: changing the date keeps the current
                // page when no class is default.
                if (firstLoad) {
                    mViewPager.setCurrentItem(0);
                    entity = entityList.get(0);
                    // Page 0 never shows the previous arrow; next is shown only when a second
                    // class exists.
                    if (entityList.size() <= 1) {
                        mClassNext.setVisibility(View.GONE);
                    } else {
                        mClassNext.setVisibility(View.VISIBLE);
                    }
                    mClassPrev.setVisibility(View.GONE);
                } else {
                    newDefault = mViewPager.getCurrentItem();
                    mViewPager.setCurrentItem(newDefault);
                    entity = entityList.get(newDefault);
                    if (entityList.size() <= 1) {
                        mClassPrev.setVisibility(View.GONE);
                        mClassNext.setVisibility(View.GONE);
                    } else {
                        if (newDefault > 0 && newDefault < entityList.size() - 1) {
                            mClassPrev.setVisibility(View.VISIBLE);
                            mClassNext.setVisibility(View.VISIBLE);
                        } else if (newDefault == 0) {
                            mClassPrev.setVisibility(View.GONE);
                            mClassNext.setVisibility(View.VISIBLE);
                        } else if (newDefault == entityList.size() - 1) {
                            mClassPrev.setVisibility(View.VISIBLE);
                            mClassNext.setVisibility(View.GONE);
                        }
                    }
                }
                // Fills the counts and default icon for the chosen class, as in the default branch
                // above.
                payCardAttendanceStudentNum.setText(entity.getNormalPersonCount() + " 人");
                payCardAbnormalAttendanceStudentNum.setText(entity.getAbnormalPersonCount() + " 人");
                noPayCardStudentNum.setText(entity.getNoClockPersonCount() + " 人");
                signback_card_student_num.setText(entity.getClockPersonCount() + " 人");
                nosignback_card_student_num.setText(entity.getNoClockPersonCount() + " 人");
                if (entity.getIsSetDefault() == 1) {
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                } else {
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                }
            }
        }
    }
}
