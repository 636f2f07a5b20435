/*
 * Shows daily attendance statistics per class: the presenter loads a list of entries for the
 * selected day, each entry becomes a pie-chart fragment page, and the four counters and the
 * default-class icon follow the current page. The selected day is kept in selectedTimeMillis; the
 * previous/next buttons, the date picker, swipe-to-refresh and the error layout all reload it
 * through initData or the presenter. Results come back through showEntryIndex, onLoadFinished and
 * setSubmitState. Page positions index entries directly, so entries and pageFragments must stay in
 * the same order and size.
 */
package com.company.lepayTeacher.ui.activity.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.AttendanceStatisticContract;
import com.company.lepayTeacher.presenter.EntryIndexPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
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
 * 考勤统计界面
 */
public class AttendanceStatisticsActivity extends BaseBackActivity<EntryIndexPresenter> implements AttendanceStatisticContract.AttendanceStatisticView {

    /**
     * 已刷卡学生数
     */
    @BindView(R.id.pay_card_student_num)
    TextView payCardAttendanceStudentNum;

    /**
     * 未刷卡学生数
     */
    @BindView(R.id.no_pay_card_student_num)
    TextView noPayCardStudentNum;
    /**
     * 正常刷卡次数
     */
    @BindView(R.id.pay_card_normal_record_num)
    TextView payCardNormalRecordNum;
    /**
     * 异常刷卡次数
     */
    @BindView(R.id.pay_card_abnormal_record_num)
    TextView payCardAbnormalRecordNum;


    /**
     * Finger paging is switched off in initWidget, so only the arrow buttons and showEntryAt
     * change the page.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;

    /**
     * Shows the selected day as month and day followed by the weekday name; every place that
     * changes selectedTimeMillis rewrites it with the same format.
     */
    @BindView(R.id.viewpager_attendance_datepicker)
    TextView mDate;

    /**
     * Hidden while the selected time is less than one day before now, so the user cannot step into
     * a future day.
     */
    @BindView(R.id.viewpager_attendance_date_next)
    TextView mDateNext;
    @BindView(R.id.viewpager_attendance_date_prev)
    TextView mDatePrev;

    /**
     * Next-class arrow, hidden on the last page by onPageSelected and showEntryAt; the
     * previous-class arrow below is hidden on the first page in the same way.
     */
    @BindView(R.id.viewpager_attendance_slide_right)
    ImageView mClassNext;

    @BindView(R.id.viewpager_attendance_slide_left)
    ImageView mClassPrev;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * 缺省加载错误页面
     */
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;


    /**
     * Shows and toggles whether the current class is the default one; the select drawable is used
     * when isSetDefault is 1.
     */
    @BindView(R.id.set_default_img)
    ImageView mSetDefaultImg;


    @BindView(R.id.pay_card_student_num_layout)
    LinearLayout payCardStudentNumLayout;

    @BindView(R.id.no_pay_card_student_num_layout)
    LinearLayout noPayCardStudentNumLayout;

    @BindView(R.id.pay_card_normal_record_layout)
    LinearLayout payCardNormalRecordLayout;

    @BindView(R.id.pay_card_abnormal_record_layout)
    LinearLayout payCardAbnormalRecordLayout;

    /**
     * 当前页面的数据
     */
    private List<EntryIndexEntity> entries = new ArrayList<>();

    /**
     * 用于承载统计图的 Fragment 列表
     */
    ArrayList<Fragment> pageFragments = new ArrayList<>();

    SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    /**
     * 用于传递给服务器的时间格式化
     */
    final SimpleDateFormat requestDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 从界面传递过来的功能类型
     */
    private String functionType = "";

    /**
     * Selected day as epoch milliseconds; it starts at the current moment, not at midnight, and
     * moves in whole-day steps, so the time of day carries along while requestDateFormat keeps
     * only the date.
     */
    private long selectedTimeMillis = System.currentTimeMillis();

    /**
     * Built in initWidget before any load, and showEntryIndex relies on it being set; it works on
     * the same pageFragments list that this class fills.
     */
    private AttendanceFragmentAdapter pagerAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_attendance_statistic;
    }

    /**
     * One handler for all tapped views; the counter layouts open the detail list with type codes 0
     * to 3, and only the no-card list is opened with its filter hidden.
     */
    @OnClick
    void StatisticInfoClick(View v) {
        switch (v.getId()) {
            //  正常刷卡次数
            case R.id.pay_card_normal_record_layout:
                openRecordList(0, true,"正常刷卡明细");
                break;
            //  异常刷卡次数
            case R.id.pay_card_abnormal_record_layout:
                openRecordList(1, true,"异常刷卡明细");
                break;
            //  未刷卡学生数
            case R.id.no_pay_card_student_num_layout:
                openRecordList(2, false,"未刷卡明细");
                break;
            //  刷卡学生数
            case R.id.pay_card_student_num_layout:
                openRecordList(3, true,"刷卡明细");
                break;
            case R.id.set_default_img:
                // Sends 1 when the current class is not the default and 0 when it is, so the icon
                // acts as a toggle; entries are only changed later, when setSubmitState reports
                // success.
                EntryIndexEntity entity = entries.get(mViewPager.getCurrentItem());
                mPresenter.submitEntry(this,
                        entity.getClassId(),
                        entity.getIsSetDefault() == 0 ? 1 : 0);
                break;
            //  右滑
            case R.id.viewpager_attendance_slide_right:
                // Bounded by the entry count; setCurrentItem fires onPageSelected, which refreshes
                // the counters, the icon and both arrows.
                if (entries.size() > 0) {
                    if (mViewPager.getCurrentItem() + 1 < entries.size()) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    }
                }
                break;
            //  左滑
            case R.id.viewpager_attendance_slide_left:
                if (entries.size() > 0) {
                    if (mViewPager.getCurrentItem() > 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                    }
                }
                break;
            //  前一天
            case R.id.viewpager_attendance_date_prev:
                // Moves back exactly one day (86400000 ms) with no lower limit, then initData
                // reloads and re-checks the next button.
                selectedTimeMillis = selectedTimeMillis - 86400000;
                mDate.setText(displayDateFormat.format(new Date(selectedTimeMillis)) + " " + DateUtils2.getWeekdayName(selectedTimeMillis));
                initData();
                break;
            //  后一天
            case R.id.viewpager_attendance_date_next:
                //  只能选择以前的日期，不能选择未来的日期
                if (System.currentTimeMillis() - selectedTimeMillis >= 86400000) {
                    // A forward step needs at least a full day between the selected time and now;
                    // for example, with the selected time yesterday at 10:00 and now today at
                    // 09:00 the gap is 23 hours, so the step is refused.
                    selectedTimeMillis = selectedTimeMillis + 86400000;
                    mDate.setText(displayDateFormat.format(new Date(selectedTimeMillis)) + " " + DateUtils2.getWeekdayName(selectedTimeMillis));
                    initData();
                } else {
                    // When the step is refused, the next button is hidden.
                    if(System.currentTimeMillis() - selectedTimeMillis < 86400000){
                        mDateNext.setVisibility(View.GONE);
                    }else{
                        mDateNext.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }


    /**
     * Hands the current entry, the selected day as a yyyy-MM-dd string, the type code,
     * functionType, the filter flag and the title to the detail screen; it needs a non-empty
     * entries list with a valid current page, or get throws.
     */
    private void openRecordList(int type, boolean filterShow,String title) {
        EntryIndexEntity entity = entries.get(mViewPager.getCurrentItem());
        Intent intent = new Intent(this, AttendanceStatisticRecyclerActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("date",requestDateFormat.format(new Date(selectedTimeMillis)));
        intent.putExtra("type", type);
        intent.putExtra("functionType", functionType);
        intent.putExtra("filter_show",filterShow);
        intent.putExtra("title",title);
        navigateTo(intent);
    }


    @OnClick
    void slideDate(View v) {
        // Drops taps repeated within 200 ms and returns while the dialog is already showing or
        // resumed, so the same fragment instance is not shown twice.
        if (ClickThrottle.isRepeatWithin(200)) {
            return;
        }
        if (datePickerFragment.isVisible() || datePickerFragment.isResumed()) {
            return;
        }

        // The callback is attached again on each open, before the dialog is shown.
        datePickerFragment.setCallback(pickerListener);

        // The first value says whether any picker is enabled; the options are applied only when it
        // is true.
        Pair<Boolean, SublimeOptions> optionsPair = buildPickerOptions();

        if (!optionsPair.first) {
            Toast.makeText(this, "No pickers activated", Toast.LENGTH_SHORT).show();
            return;
        }

        // Valid options
        Bundle bundle = new Bundle();
        // The options reach the dialog as fragment arguments under the key SUBLIME_OPTIONS.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        datePickerFragment.setArguments(bundle);
        datePickerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        datePickerFragment.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * One dialog instance is reused for every open, which is what the isVisible and isResumed
     * check in slideDate depends on.
     */
    AttendanceDatePickerDialog datePickerFragment = new AttendanceDatePickerDialog();


    @Override
    protected void initInject() {
        // functionType must be read before the presenter is built, because the presenter receives
        // it; without extras it stays an empty string.
        if (getIntent().getExtras() != null) {
            functionType = getIntent().getExtras().getString("functionType");
        }
        mPresenter = new EntryIndexPresenter(functionType);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if (getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            // The title extra is used when any extras are present; otherwise the fixed title is
            // shown.
            mToolbar.setTitleText(title);
        } else {
            mToolbar.setTitleText("考勤统计");
        }

       // When functionType is "b46", the normal and abnormal record layouts are hidden, leaving
       // only the two student counts.
       if(functionType.equals("b46")){
           payCardNormalRecordLayout.setVisibility(View.GONE);
           payCardAbnormalRecordLayout.setVisibility(View.GONE);
       }else{
           payCardNormalRecordLayout.setVisibility(View.VISIBLE);
           payCardAbnormalRecordLayout.setVisibility(View.VISIBLE);
       }
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        // The loading state stays up until showEntryIndex or onLoadFinished replaces it.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // A position past the end of entries falls back to zero counts and the unselected
                // icon.
                if (position < entries.size()) {
                    EntryIndexEntity entity = entries.get(position);
                    payCardAttendanceStudentNum.setText(entity.getClockPersonCount() + " 人");
                    noPayCardStudentNum.setText(entity.getNoClockPersonCount() + " 人");
                    payCardNormalRecordNum.setText(entity.getNormalPersonCount() + " 次");
                    payCardAbnormalRecordNum.setText(entity.getAbnormalPersonCount() + " 次");
                    if (entity.getIsSetDefault() == 1) {
                        mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                    } else {
                        mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                    }
                } else {
                    payCardAttendanceStudentNum.setText("0 人");
                    noPayCardStudentNum.setText("0 人");
                    payCardNormalRecordNum.setText("0 次");
                    payCardAbnormalRecordNum.setText("0 次");
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                }


                // For example, with three entries, position 2 hides the next arrow and position 0
                // hides the previous arrow; with one entry both are hidden.
                if (position >= entries.size() - 1) {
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
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter holds the same pageFragments list, so every change to that list is followed
        // by notifyDataSetChanged.
        pagerAdapter = new AttendanceFragmentAdapter(getSupportFragmentManager(), pageFragments);
        mViewPager.setAdapter(pagerAdapter);
        mDate.setText(displayDateFormat.format(new Date(selectedTimeMillis))+ " " + DateUtils2.getWeekdayName(selectedTimeMillis));

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same day directly, without re-checking the next
                // button the way initData does.
                mPresenter.loadEntryIndex(AttendanceStatisticsActivity.this,requestDateFormat.format(new Date(selectedTimeMillis)));
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout shows the loading state again and reloads the same day
                // through initData.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
    }

    @Override
    protected void initData() {

        super.initData();
        // 隐藏考勤页面初始为今天的情况下的下一天按钮
        if (System.currentTimeMillis() - selectedTimeMillis < 86400000) {
            mDateNext.setVisibility(View.GONE);
        } else {
            mDateNext.setVisibility(View.VISIBLE);
        }
        // Requests entries for the selected day as a yyyy-MM-dd string; the answer arrives in
        // showEntryIndex or onLoadFinished.
        mPresenter.loadEntryIndex(this,requestDateFormat.format(new Date(selectedTimeMillis)));
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    public void showEntryIndex(List<EntryIndexEntity> entities) {

        // An empty list shows the no-data state over the pages.
        if (entities.size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
        mSwipeLayout.setRefreshing(false);
        entries.clear();
        entries.addAll(entities);
        // The old pages are removed and the adapter is notified before the new fragments are
        // built, then it is notified again once the list is full.
        pageFragments.clear();
        pagerAdapter.notifyDataSetChanged();

        for (int i = 0; i < entries.size(); i++) {
            Bundle bundle = new Bundle();
            // Each fragment gets its own entry under "pieChart" and the selected time under
            // "selectTime", along with functionType through its constructor.
            bundle.putParcelable("pieChart",entries.get(i));

            bundle.putLong("selectTime",selectedTimeMillis);

            AttendancePieChartFragment chartFragment = new AttendancePieChartFragment(functionType);
            chartFragment.setArguments(bundle);
            pageFragments.add(chartFragment);
        }
        pagerAdapter.notifyDataSetChanged();


        // 默认选中被设置为默认的班级
        int position = -1;
        // Picks the first entry with isSetDefault 1; if none is found, position stays -1 and
        // showEntryAt falls back to the first page.
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getIsSetDefault() == 1) {
                position = i;
                break;
            }
        }


        showEntryAt(position, entities);
    }

    @Override
    public void onLoadFinished() {


        // Stops the refresh spinner and sets the error layout from the entries already held, so
        // data loaded earlier stays visible.
        mSwipeLayout.setRefreshing(false);
        if (entries.size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }


    /**
     * 日期选择器的监听器
     */
    AttendanceDatePickerDialog.PickerCallback pickerListener = new AttendanceDatePickerDialog.PickerCallback() {

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {

            // Only the chosen day's calendar is used; the hour, minute and recurrence arguments
            // are ignored.
            selectedTimeMillis = selectedDate.d().getTimeInMillis();

            mDate.setText(displayDateFormat.format(new Date(selectedDate.d().getTimeInMillis()))+ " " + DateUtils2.getWeekdayName(selectedTimeMillis));
            initData();
        }

        @Override
        public void onCancelled() {

        }


    };


    /**
     * 构建日期选择器的配置，初始为当前选中的日期
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions() {
        // Date picker only, opened on the currently selected day, with single-day selection; the
        // upper limit of the range is the current moment.
        SublimeOptions options = new SublimeOptions();

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTimeMillis);
        options.setDateParams(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        options.setDisplayOptions(1);
        //只能选择今天或者今天以前的时间
        options.setDateRange(-1L, System.currentTimeMillis());
        options.setCanPickDateRange(false);


        return new Pair<>(true, options);
    }


    /**
     * 显示指定位置班级的统计数据，以及切换班级按钮的显示和隐藏
     */
    public void showEntryAt(int position, List<EntryIndexEntity> list) {
        // -1 is the "no default class" value from showEntryIndex. Any other value must be a valid
        // index into list.
        if (position != -1) {
            // Fills the counters directly as well, because calling setCurrentItem with the page
            // already shown may not fire onPageSelected.
            EntryIndexEntity entryIndexEntity = list.get(position);
            payCardAttendanceStudentNum.setText(entryIndexEntity.getClockPersonCount() + " 人");
            noPayCardStudentNum.setText(entryIndexEntity.getNoClockPersonCount() + " 人");
            payCardNormalRecordNum.setText(entryIndexEntity.getNormalPersonCount() + " 次");
            payCardAbnormalRecordNum.setText(entryIndexEntity.getAbnormalPersonCount() + " 次");


            // Arrow visibility follows the same rule as onPageSelected: next is hidden on the last
            // index and previous on index 0.
            if (position >= list.size() - 1) {
                mClassNext.setVisibility(View.GONE);
            } else {
                mClassNext.setVisibility(View.VISIBLE);
            }

            if (position <= 0) {
                mClassPrev.setVisibility(View.GONE);
            } else {
                mClassPrev.setVisibility(View.VISIBLE);
            }
            if (entryIndexEntity.getIsSetDefault() == 1) {
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
            } else {
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
            }
            // Moving to the default class's page keeps the chart in step with the counters filled
            // above.
            mViewPager.setCurrentItem(position);
        } else {
            // With an empty list nothing is updated here, so the counters keep their earlier
            // values while the no-data layout covers the pages.
            if (list.size() > 0) {
                mClassPrev.setVisibility(View.GONE);
                if (list.size() <= 1) {
                    mClassNext.setVisibility(View.GONE);
                } else {
                    mClassNext.setVisibility(View.VISIBLE);
                }
                // With no default class, the first entry is shown and only the next arrow can be
                // visible.
                EntryIndexEntity entryIndexEntity = list.get(0);
                payCardAttendanceStudentNum.setText(entryIndexEntity.getClockPersonCount() + " 人");
                noPayCardStudentNum.setText(entryIndexEntity.getNoClockPersonCount() + " 人");
                payCardNormalRecordNum.setText(entryIndexEntity.getNormalPersonCount() + " 次");
                payCardAbnormalRecordNum.setText(entryIndexEntity.getAbnormalPersonCount() + " 次");

                if (entryIndexEntity.getIsSetDefault() == 1) {
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                } else {
                    mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                }
                mViewPager.setCurrentItem(0);
            }

        }
    }


    /**
     * 设置默认班级的结果
     */
    @Override
    public void setSubmitState(boolean success, int entId, int isDefault) {
        // Only a successful submit changes the list.
        if (!success || entries == null) {
            return;
        }
        // The matching classId gets the returned flag and every other entry is reset to 0, so at
        // most one class is default when class ids are unique.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getClassId() == entId) {
                entries.get(i).setIsSetDefault(isDefault);
            } else
                entries.get(i).setIsSetDefault(0);
        }

        // The current page index is checked against the list before the icon is refreshed from
        // that page's entry.
        if (entries.size() > mViewPager.getCurrentItem() && mViewPager.getCurrentItem() >= 0) {
            if (entries.get(mViewPager.getCurrentItem()).getIsSetDefault() == 0) {
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
            } else {
                mSetDefaultImg.setImageResource(R.drawable.statistics_icon_acquiescence_select);
            }
        }


    }


}
