/*
 * Shows a month calendar above a list of temperature records for the selected day. Tapping a day
 * updates the toolbar title and selectedDateText, then calls initData. initData asks the presenter
 * for that day's list, and the result comes back through showTemperatureList or showLoadError,
 * which set the EmptyLayout state. Swiping to another month only changes the title and sets
 * selectedDateText to that page's seed date; it does not reload. The more button opens the class
 * screen with selectedDateText as the DATE extra.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.temperatureMeasurementListModel;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter.temperatureMeasurementListAdapter;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract.TemperatureListContract;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.presenter.TemperatureListPresenter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.campus.CustomDayView;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.List;

public class temperatureMeasurementActivity extends BaseBackActivity<TemperatureListPresenter> implements TemperatureListContract.View2
{
    private Activity activity=this;
    @BindView(R.id.temperature_measurement_monthpager)
    MonthPager temperature_measurement_monthpager;
    @BindView(R.id.temperature_measurement_list)
    RecyclerView temperature_measurement_list;

    @BindView(R.id.temperature_measurement_error_layout)
    com.company.lepayTeacher.ui.widget.EmptyLayout temperature_measurement_error_layout;


    private OnSelectDateListener calendarListener;
    private CalendarViewAdapter calendarAdapter;
    private CalendarDate selectedDate=new CalendarDate();

    @Override
    protected int getContentView() {
        return R.layout.temperature_masurement_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new TemperatureListPresenter();
    }

    @Override
    protected void initWidget() {
        // The title stays empty until a day is tapped or today is selected on first focus.
        mToolbar.setTitleText("");
        initRecyclerView();
        initCalendar();
    }
    @OnClick({
            R.id.temperature_measurement_more
    })
    public void onClick(View view)
    {
         switch (view.getId())
         {
             case  R.id.temperature_measurement_more:
             {
                 // Sends whatever selectedDateText holds last: a tapped day, a swiped month's seed
                 // date, or today.
                 navigateTo(new Intent(this,temperatureMeasurementClassActivity.class).putExtra("DATE",selectedDateText));
             }
         }
    }
    private temperatureMeasurementListAdapter listAdapter;
    private void initRecyclerView()
    {
        listAdapter=new temperatureMeasurementListAdapter(this);
        temperature_measurement_list.setLayoutManager(new LinearLayoutManager(this));
        temperature_measurement_list.setAdapter(listAdapter);
    }
    private void initCalendar()
    {
        calendarListener = new OnSelectDateListener()
        {
            @Override
            public void onSelectDate(CalendarDate date)
            {
                // Tapping the day that is already selected does nothing, so the list is not
                // reloaded.
                if (!selectedDate.equals(date))
                {
                    selectedDate = date;
                    mToolbar.setTitleText(date.getYear()+"年"+date.getMonth()+"月");
                    // The date text is year, month and day joined by hyphens, with no zero
                    // padding. For example, month 3 and day 7 give a text ending in -3-7.
                    selectedDateText=date.getYear()+"-"+date.getMonth()+"-"+date.getDay();
                    initData();
                }

            }
        };
        selectedDate = new CalendarDate();
        calendarAdapter = new CalendarViewAdapter(this, calendarListener, CalendarAttr.WeekArrayType.Sunday,new CustomDayView(this, R.layout.custom_day));
        temperature_measurement_monthpager.setAdapter(calendarAdapter);
        temperature_measurement_monthpager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        temperature_measurement_monthpager.setPageTransformer(false, new ViewPager.PageTransformer()
        {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by their distance from the center: position 0 gives alpha 1,
                // position 0.5 gives about 0.71, and position 1 gives 0.
                final float normalizedposition = (float) Math.sqrt(1.0F - Math.abs(position));
                page.setAlpha(normalizedposition);
            }
        });
        temperature_measurement_monthpager.setOnCanScrollToRightListener(
                new MonthPager.OnCanScrollToRightListener()
                {
                    @Override
                    public void onCanScrollToRight(boolean canScrollToRight) {

                    }

                    @Override
                    public void onPageSelected(int currentPositon)
                    {
                        // The adapter reuses a fixed set of Calendar pages, so the pager position
                        // is mapped onto them by modulo. With 3 pages, position 1000 maps to page
                        // 1.
                        int p2 = currentPositon%calendarAdapter.getPagers().size();
                        Calendar calendar = calendarAdapter.getPagers().get(p2);
                        CalendarDate seedDate=calendar.getSeedDate();
                        mToolbar.setTitleText(seedDate.getYear()+"年"+seedDate.getMonth()+"月");
                        // Only the title and the date text change here; the list is reloaded only
                        // when a day is tapped.
                        selectedDateText=seedDate.getYear()+"-"+seedDate.getMonth()+"-"+seedDate.getDay();
                    }
        });
        temperature_measurement_monthpager.setAllowedtoexpire(false);
    }

    /**
     * Set once today has been selected, so later focus changes do not reset the user's choice.
     */
    private  boolean dateSelected=false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus&&(!dateSelected))
        {
             selectToday();
             dateSelected=true;
        }
    }

    private void selectToday()
    {
        CalendarDate dateNow = new CalendarDate();
        // Marks today in the calendar. This method does not itself change selectedDate or load the
        // list.
        calendarAdapter.notifyDataChanged(dateNow);
        mToolbar.setTitleText(dateNow.getYear() + "年" + dateNow.getMonth() + "月");
        selectedDateText=dateNow.getYear() + "-" + dateNow.getMonth() + "-" + dateNow.getDay() ;
    }

    @Override
    protected void initListener() {
    }

    private String selectedDateText="";
    @Override
    protected void initData() {
           // Shows the loading state before the request; one of the two callbacks below replaces
           // it.
           temperature_measurement_error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
           // Rebuilt from selectedDate, so the request uses the tapped day even if a month swipe
           // set the text to a seed date.
           selectedDateText=selectedDate.getYear()+"-"+selectedDate.getMonth()+"-"+selectedDate.getDay();
           mPresenter.loadTemperatureList(this,selectedDateText);
    }

    @Override
    public void showTemperatureList(List<temperatureMeasurementListModel> _list) {
           // A null or empty list shows the same clickable no-data state as a load error. Only a
           // non-empty list hides the layout and hands the records to the adapter.
           if (_list!=null&&_list.size()>0)
           {
                temperature_measurement_error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                listAdapter.setData(_list);
           }
           else {
               temperature_measurement_error_layout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
           }
    }

    @Override
    public void showLoadError() {
        temperature_measurement_error_layout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }
}
