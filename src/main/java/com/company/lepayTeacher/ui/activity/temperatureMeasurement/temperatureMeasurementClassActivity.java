/*
 * Shows one day's temperature counts per class as a pager of pie charts, with one page per class.
 * The day comes from a DATE extra, the date picker or the prev/next buttons. Each change runs
 * initData, which asks the presenter for that day's class list. The presenter answers through
 * showClassList, which rebuilds the pages and picks one. showClassPage and onPageSelected then
 * fill the four counts, the arrows and the default-class icon. The fields selectedDateMillis,
 * classModels, firstLoad and lastLoadedTime tie these callbacks together, so each load depends on
 * what the previous load left behind.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassListModel;
import com.company.lepayTeacher.ui.activity.classbrand.SublimePickerDialogFragment;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter.TemperatureClassPagerAdapter;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.fragment.PieChartFragment;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract.ClassListContract;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.presenter.ClassListPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.NoScrollViewPager;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the ClassListContract.View2 for ClassListPresenter: it starts loads and default-class
 * submits, and receives their results through showClassList and onSubmitSuccess.
 */
public class temperatureMeasurementClassActivity extends BaseBackActivity<ClassListPresenter> implements ClassListContract.View2 {

    @BindView(R.id.temperaturemeasurementstudent_date)
    TextView temperaturemeasurementstudent_date;
    @BindView(R.id.temperaturemeasurementstudent_measured_num)
    TextView temperaturemeasurementstudent_measured_num;
    @BindView(R.id.temperaturemeasurementstudent_unmeasured_num)
    TextView temperaturemeasurementstudent_unmeasured_num;
    @BindView(R.id.temperaturemeasurementstudent_normal_num)
    TextView temperaturemeasurementstudent_normal_num;
    @BindView(R.id.temperaturemeasurementstudent_unnormal_num)
    TextView temperaturemeasurementstudent_unnormal_num;
    @BindView(R.id.temperaturemeasurementstudent_swipe)
    SwipeRefreshLayout temperaturemeasurementstudent_swipe;
    @BindView(R.id.temperaturemeasurementstudent_attendance)
    NoScrollViewPager temperaturemeasurementstudent_attendance;
    @BindView(R.id.temperaturemeasurementstudent_default_img)
    ImageView temperaturemeasurementstudent_default_img;
    @BindView(R.id.temperaturemeasurementstudent_error_layout)
    EmptyLayout temperaturemeasurementstudent_error_layout;
    @BindView(R.id.temperaturemeasurementstudent_slide_left)
    ImageView temperaturemeasurementstudent_slide_left;
    @BindView(R.id.temperaturemeasurementstudent_slide_right)
    ImageView temperaturemeasurementstudent_slide_right;
    @BindView(R.id.temperaturemeasurementstudent_date_prev)
    TextView temperaturemeasurementstudent_date_prev;
    @BindView(R.id.temperaturemeasurementstudent_date_next)
    TextView temperaturemeasurementstudent_date_next;

    /**
     * Created once in initListener and reused for every open, so its arguments are set only once.
     */
    private SublimePickerDialogFragment datePicker;
    /**
     * The single source of the shown day; every load, header text, detail intent and picker preset
     * is derived from it.
     */
    private long selectedDateMillis;

    private TemperatureClassPagerAdapter pagerAdapter;

    /**
     * Kept so the anonymous listeners below can pass the activity to the presenter, where a bare
     * this would be the listener itself.
     */
    private Activity activity = this;
    /**
     * Stays true until the first showClassList finishes; showClassPage reads it to decide whether
     * to jump to a starting page or keep the current one.
     */
    private boolean firstLoad = true;
    /**
     * Formats the header's month and day, e.g. March 5 becomes "03月05日"; the weekday name is
     * appended separately.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /**
     * Replaced by a new list on each showClassList, and stays null until the first load returns.
     */
    private List<temperatureMeasurementClassListModel> classModels;
    /**
     * Holds the day of the last finished load, and -1 until then. Matching selectedDateMillis
     * means the reload is for the same day, as in a swipe refresh, so showClassPage keeps the
     * current page.
     */
    private long lastLoadedTime = -1;
    /**
     * The pager adapter is built with this list; showClassList clears and refills it in place,
     * then notifies the adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initInject() {
        mPresenter = new ClassListPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        //处理跳转页面传递的日期
        if(getIntent().hasExtra("DATE"))
        {
            String date = getIntent().getStringExtra("DATE");
            // Only a string in yyyy-MM-dd form is handled; it is turned into milliseconds before
            // initWidget formats the header from it.
            selectedDateMillis = DateUtils2.parseDateWithPattern(date,"yyyy-MM-dd");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.temperaturemeasurementstudent_activitylayout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("学生体温统计");

        // With setNoScroll(true) set, the code moves between pages through the slide_left and
        // slide_right cases in OnClick.
        temperaturemeasurementstudent_attendance.setNoScroll(true);
        temperaturemeasurementstudent_attendance.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Indexes past the loaded list show zero counts and the unselected icon, instead
                // of reading classModels out of range.
                if (i < classModels.size()) {
                    temperatureMeasurementClassListModel classModel = classModels.get(i);

                    temperaturemeasurementstudent_measured_num.setText(classModel.getHasMeasure() + " 人");
                    temperaturemeasurementstudent_unmeasured_num.setText(classModel.getNotMeasure() + " 人");
                    temperaturemeasurementstudent_normal_num.setText(classModel.getNormal() + " 人");
                    temperaturemeasurementstudent_unnormal_num.setText(classModel.getAbnormal() + " 人");

                    if (classModel.getIsDefault() == 1) {
                        temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                    } else {
                        temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                    }
                } else {
                    temperaturemeasurementstudent_measured_num.setText("0 人");
                    temperaturemeasurementstudent_unmeasured_num.setText("0 人");
                    temperaturemeasurementstudent_normal_num.setText("0 人");
                    temperaturemeasurementstudent_unnormal_num.setText("0 人");

                    temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                }

                // The right arrow hides on the last page and the left arrow on the first. For
                // example, with 3 classes, page 2 hides the right arrow and page 0 hides the left
                // one.
                if (i >= classModels.size() - 1) {
                    temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                } else {
                    temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                }

                if (i <= 0) {
                    temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
                } else {
                    temperaturemeasurementstudent_slide_left.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        pagerAdapter = new TemperatureClassPagerAdapter(getSupportFragmentManager(), fragments);
        temperaturemeasurementstudent_attendance.setAdapter(pagerAdapter);

        // Sets the header from whatever selectedDateMillis holds after initBundle, before any load
        // has run.
        temperaturemeasurementstudent_date.setText(dateFormat.format(new Date(selectedDateMillis)) + " "
                + DateUtils2.getWeekdayName(selectedDateMillis));
    }

    @Override
    protected void initListener() {
        super.initListener();
        temperaturemeasurementstudent_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same day without touching the error layout or the next button; since
                // lastLoadedTime already equals selectedDateMillis, the current page is kept.
                mPresenter.loadClassList(activity, DateUtils2.formatDate(selectedDateMillis));
            }
        });
        temperaturemeasurementstudent_error_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is shown first, then the full initData path reruns for the
                // current day.
                temperaturemeasurementstudent_error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        datePicker = new SublimePickerDialogFragment();
        datePicker.setCallback(new SublimePickerDialogFragment.Callback2() {
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                // Stores the picked day before the header and initData read it, so both use the
                // new value.
                selectedDateMillis = selectedDate.d().getTimeInMillis();
                temperaturemeasurementstudent_date.setText(dateFormat.format(new Date(selectedDate.d().getTimeInMillis())) + " "
                        + DateUtils2.getWeekdayName(selectedDateMillis));
                initData();
            }

            @Override
            public void onCancel() {
            }
        });

        Pair<Boolean, SublimeOptions> optionsPair = buildPickerOptions();

        // buildPickerOptions returns TRUE, so this path stores the options as the dialog's
        // arguments under "SUBLIME_OPTIONS".
        if (!optionsPair.first) { // If options are not valid
            ToastUtils.show("初始化失败,请重试");
        } else {
            // Valid options
            Bundle bundle = new Bundle();
            bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
            datePicker.setArguments(bundle);
            datePicker.setStyle(SublimePickerDialogFragment.STYLE_NO_TITLE, 0);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Hides "next" when the chosen day is less than one day (86,400,000 ms) before now. For
        // example, a day 10 hours back gives 36,000,000 < 86,400,000, so the button hides; a day
        // 30 hours back keeps it visible.
        if (System.currentTimeMillis() - selectedDateMillis < 24 * 60 * 60 * 1000) {
            temperaturemeasurementstudent_date_next.setVisibility(View.GONE);
        } else {
            temperaturemeasurementstudent_date_next.setVisibility(View.VISIBLE);
        }

        temperaturemeasurementstudent_error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Results arrive asynchronously in showClassList, which clears the loading state or shows
        // no data.
        mPresenter.loadClassList(activity, DateUtils2.formatDate(selectedDateMillis));
    }

    @OnClick
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.temperaturemeasurementstudent_date:
                // A true result from ClickThrottle.isRepeatWithin(200) ends this case without
                // opening the picker.
                if (ClickThrottle.isRepeatWithin(200)) {
                    break;
                }
                // Calls show only while the dialog is neither visible nor resumed, so the same
                // fragment instance is not shown a second time while it is up.
                if (!datePicker.isVisible() && !datePicker.isResumed()) {
                    datePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
                }
                break;
            case R.id.temperaturemeasurementstudent_date_prev:
                // Steps back one fixed 24-hour block; there is no lower bound on how far back this
                // can go.
                selectedDateMillis -= 24 * 60 * 60 * 1000;
                temperaturemeasurementstudent_date.setText(dateFormat.format(new Date(selectedDateMillis)) + " "
                        + DateUtils2.getWeekdayName(selectedDateMillis));
                initData();
                break;
            case R.id.temperaturemeasurementstudent_date_next:
                // Advances only if the day stays at or before now. For example, a day 30 hours
                // back moves to 6 hours back, and initData then hides the button because 6 hours
                // is under one day.
                if (System.currentTimeMillis() - selectedDateMillis >= 24 * 60 * 60 * 1000) {
                    selectedDateMillis += 24 * 60 * 60 * 1000;
                    temperaturemeasurementstudent_date.setText(dateFormat.format(new Date(selectedDateMillis)) + " "
                            + DateUtils2.getWeekdayName(selectedDateMillis));
                    initData();
                } else if (System.currentTimeMillis() - selectedDateMillis < 24 * 60 * 60 * 1000) {
                    temperaturemeasurementstudent_date_next.setVisibility(View.GONE);
                } else {
                    temperaturemeasurementstudent_date_next.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.temperaturemeasurementstudent_slide_left:
                // Stops at page 0; the bounds check uses the pager's current item against
                // classModels.
                if (classModels.size() > 0 && temperaturemeasurementstudent_attendance.getCurrentItem() > 0) {
                    temperaturemeasurementstudent_attendance.setCurrentItem(temperaturemeasurementstudent_attendance.getCurrentItem() - 1);
                }
                break;
            case R.id.temperaturemeasurementstudent_slide_right:
                // Moves right only while a next page exists; for example, with 3 classes it stops
                // once the current item is 2.
                if (classModels.size() > 0 && temperaturemeasurementstudent_attendance.getCurrentItem() + 1 < classModels.size()) {
                    temperaturemeasurementstudent_attendance.setCurrentItem(temperaturemeasurementstudent_attendance.getCurrentItem() + 1);
                }
                break;
            case R.id.temperaturemeasurementstudent_measured_layout:
                //已测温
                openDetailPage(1,"已测温");

                break;
            case R.id.temperaturemeasurementstudent_unmeasured_layout:
                //未测温
                openDetailPage(2,"未测温");
                break;
            case R.id.temperaturemeasurementstudent_normal_layout:
                //体温正常
                openDetailPage(3,"体温正常");
                break;
            case R.id.temperaturemeasurementstudent_unnormal_layout:
                //体温异常
                openDetailPage(4,"体温异常");
                break;
            case R.id.temperaturemeasurementstudent_default_img:
                //设置默认班级
                temperatureMeasurementClassListModel classModel = classModels.get(temperaturemeasurementstudent_attendance.getCurrentItem());
                mPresenter.submitRecord(this,classModel.getClassId());
                break;
        }
    }

    /**
     * Opens the detail list for the visible page's class. It passes the class model, the day from
     * DateUtils2.formatDate, the list type code and the title used as the heading.
     */
    private void openDetailPage(int type,String title)
    {
        // Reads the current pager item as an index into classModels, so it relies on a list loaded
        // for the pages now shown.
        temperatureMeasurementClassListModel classModel = classModels.get(temperaturemeasurementstudent_attendance.getCurrentItem());
        Intent intent = new Intent(this, temperatureMeasurementRecyclerActivity.class);
        intent.putExtra("entity", classModel);
        intent.putExtra("date", DateUtils2.formatDate(selectedDateMillis));
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        navigateTo(intent);
    }


    /**
     * Build options needed to instantiate the date picker
     * (using {@link #datePicker}).
     *
     * @return A {@link Pair} of {@link Boolean} validity and the {@link SublimeOptions}
     * that can be passed to the picker via a {@link Bundle}.
     */
    Pair<Boolean, SublimeOptions> buildPickerOptions() {
        // Configures the picker for a single date, preset to the shown day and capped at the
        // current time.
        SublimeOptions options = new SublimeOptions();

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        // Preselect the current date
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDateMillis);

        // Calendar.MONTH is zero-based, which is the form passed here together with the year and
        // day of month.
        options.setDateParams(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        options.setDisplayOptions(1);
        // Dates up to now are selectable
        options.setDateRange(-1, System.currentTimeMillis());
        boolean hasRegionSelection = false;

        options.setCanPickDateRange(hasRegionSelection);

        // No check in this method produces FALSE; initListener still branches on the flag.
        return new Pair<>(Boolean.TRUE, options);
    }

    @Override
    public void showClassList(List<temperatureMeasurementClassListModel> list) {
        // A fresh copy is taken, so later flag changes in onSubmitSuccess act on this activity's
        // list rather than the presenter's.
        classModels = new ArrayList<>();
        classModels.addAll(list);
        temperaturemeasurementstudent_swipe.setRefreshing(false);
        if (classModels.size() > 0) {
            temperaturemeasurementstudent_error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            temperaturemeasurementstudent_error_layout.setErrorType(EmptyLayout.NODATA);
        }

        // Clearing and notifying before refilling drops the old pages from the pager first, so
        // pages from another day's list are not reused.
        fragments.clear();
        pagerAdapter.notifyDataSetChanged();

        List<EntryIndexEntity> classStuList = new ArrayList<>();
        for (int i = 0; i < classModels.size(); i++) {
            EntryIndexEntity eie = new EntryIndexEntity();
            eie.setClassName(classModels.get(i).getClassName());
            eie.setClockPersonCount(classModels.get(i).getHasMeasure());
            eie.setNoClockPersonCount(classModels.get(i).getNotMeasure());
            // The pie total is measured plus unmeasured; for example, 30 measured and 5 not gives
            // a total of 35. The normal and abnormal counts do not go into the chart.
            eie.setTotalCount(classModels.get(i).getHasMeasure() + classModels.get(i).getNotMeasure());
            classStuList.add(eie);
            Bundle bundle = new Bundle();
            bundle.putParcelable("pieChart", classStuList.get(i));
            Fragment fragment = new PieChartFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.notifyDataSetChanged();

        // Picks the first class flagged as default, or -1 if none is flagged. showClassPage uses
        // it to choose the starting page.
        int indexOfCurrentClass = -1;
        for (int i = 0; i < classModels.size(); i++) {
            if (classModels.get(i).getIsDefault() == 1) {
                indexOfCurrentClass = i;
                break;
            }
        }
        showClassPage(indexOfCurrentClass, classModels);

        // These are set after showClassPage, which must still see the previous load's state to
        // decide whether to keep the current page.
        lastLoadedTime = selectedDateMillis;
        firstLoad = false;
        temperaturemeasurementstudent_swipe.setRefreshing(false);
    }

    @Override
    public void showLoadError() {
    }

    @Override
    public void showSubmitError() {

    }

    @Override
    public void onSubmitSuccess(int classId) {
        // Skipped when no list has loaded yet.
        if (classModels != null) {
            for (int i = 0; i < classModels.size(); i++) {
                if (classModels.get(i).getClassId() == classId) {
                    // The submitted class has its flag toggled and every other class is cleared,
                    // so at most one class is default. For example, with A=1 and B=0, submitting B
                    // gives A=0, B=1; submitting A instead gives A=0, B=0.
                    classModels.get(i).setIsDefault(classModels.get(i).getIsDefault() == 1 ? 0 : 1);
                } else {
                    classModels.get(i).setIsDefault(0);
                }
            }

            // Refreshes the icon only when the current item is a valid index into classModels.
            if (classModels.size() > temperaturemeasurementstudent_attendance.getCurrentItem() && temperaturemeasurementstudent_attendance.getCurrentItem() >= 0) {
                if (classModels.get(temperaturemeasurementstudent_attendance.getCurrentItem()).getIsDefault() == 0) {
                    temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
                } else {
                    temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_select);
                }
            }
        }
    }

    /**
     * Chooses the page and fills the counts after a load. With a default class, a same-day reload
     * keeps the current page; otherwise it jumps to the default class. Without one, the first load
     * opens page 0 and later loads keep the current page. An empty list with no default changes
     * nothing here.
     */
    public void showClassPage(final int classIndex, final List<temperatureMeasurementClassListModel> list) {
        if (classIndex != -1) {
            temperatureMeasurementClassListModel classModel;
            // A same-day reload after the first load keeps the user's current page instead of
            // jumping back to the default class.
            if (!firstLoad && lastLoadedTime == selectedDateMillis) {
                int currentIndex = temperaturemeasurementstudent_attendance.getCurrentItem();
                temperaturemeasurementstudent_attendance.setCurrentItem(currentIndex);
                classModel = list.get(currentIndex);
                // One page or fewer hides both arrows. With more pages, the first page hides only
                // the left arrow, the last hides only the right, and middle pages show both.
                if (list.size() <= 1) {
                    temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
                    temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                } else {
                    if (currentIndex > 0 && currentIndex < list.size() - 1) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.VISIBLE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                    } else if (currentIndex == 0) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                    } else if (currentIndex == list.size() - 1) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.VISIBLE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                    }
                }

                temperaturemeasurementstudent_measured_num.setText(classModel.getHasMeasure() + " 人");
                temperaturemeasurementstudent_unmeasured_num.setText(classModel.getNotMeasure() + " 人");
                temperaturemeasurementstudent_normal_num.setText(classModel.getNormal() + " 人");
                temperaturemeasurementstudent_unnormal_num.setText(classModel.getAbnormal() + " 人");
            } else {
                // Reached on the first load or after the day changed, so the pager jumps to the
                // default class found in showClassList.
                temperaturemeasurementstudent_attendance.setCurrentItem(classIndex);
                classModel = list.get(classIndex);
                if (list.size() <= 1) {
                    temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
                    temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                } else {
                    if (classIndex > 0 && classIndex < list.size() - 1) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.VISIBLE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                    } else if (classIndex == 0) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                    } else if (classIndex == list.size() - 1) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.VISIBLE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                    }
                }

                temperaturemeasurementstudent_measured_num.setText(classModel.getHasMeasure() + " 人");
                temperaturemeasurementstudent_unmeasured_num.setText(classModel.getNotMeasure() + " 人");
                temperaturemeasurementstudent_normal_num.setText(classModel.getNormal() + " 人");
                temperaturemeasurementstudent_unnormal_num.setText(classModel.getAbnormal() + " 人");
            }

            if (classModel.getIsDefault() == 1) {
                temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_select);
            } else {
                temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
            }
        } else if (list.size() > 0) {
            temperatureMeasurementClassListModel classModel1;

            // The first load with no default class opens page 0, where the left arrow never
            // applies.
            if (firstLoad) {
                temperaturemeasurementstudent_attendance.setCurrentItem(0);
                classModel1 = list.get(0);
                if (list.size() <= 1) {
                    temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                } else {
                    temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                }
                temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
            } else {
                // On later loads with no default class, the current page is kept even if the day
                // changed, unlike the default-class branch, which jumps.
                int currentIndex = temperaturemeasurementstudent_attendance.getCurrentItem();
                temperaturemeasurementstudent_attendance.setCurrentItem(currentIndex);
                temperatureMeasurementClassListModel classModel2 = list.get(currentIndex);
                if (list.size() <= 1) {
                    temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
                    temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                } else {
                    if (currentIndex > 0 && currentIndex < list.size() - 1) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.VISIBLE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                    } else if (currentIndex == 0) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.GONE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.VISIBLE);
                    } else if (currentIndex == list.size() - 1) {
                        temperaturemeasurementstudent_slide_left.setVisibility(View.VISIBLE);
                        temperaturemeasurementstudent_slide_right.setVisibility(View.GONE);
                    }
                }
                classModel1 = classModel2;
            }

            // Both sub-branches leave the chosen class in classModel1, so the counts and icon are
            // filled once here.
            temperaturemeasurementstudent_measured_num.setText(classModel1.getHasMeasure() + " 人");
            temperaturemeasurementstudent_unmeasured_num.setText(classModel1.getNotMeasure() + " 人");
            temperaturemeasurementstudent_normal_num.setText(classModel1.getNormal() + " 人");
            temperaturemeasurementstudent_unnormal_num.setText(classModel1.getAbnormal() + " 人");

            if (classModel1.getIsDefault() == 1) {
                temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_select);
            } else {
                temperaturemeasurementstudent_default_img.setImageResource(R.drawable.statistics_icon_acquiescence_normal);
            }
        }
    }
}
