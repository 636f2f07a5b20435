/*
 * Lists the user's point records in a refreshable list, optionally filtered to one month chosen
 * from a year-and-month picker in the toolbar. Picking a month stores it in seconds, puts the
 * month text in the right-hand title and forces a refresh. The base class then calls loadData,
 * which resets or advances pageIndex and asks RecordListPresenter for the records with that page,
 * page size and month.
 */
package com.company.lepayTeacher.ui.activity.teacherScore;

import android.app.Activity;
import android.text.TextUtils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.teacherScoreRecordListItemModel;
import com.company.lepayTeacher.ui.activity.teacherScore.Adapter.teacherScoreRecordListAdapter;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.RecordListContract;
import com.company.lepayTeacher.ui.activity.teacherScore.presenter.RecordListPresenter;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class teacherScoreRecordActivity extends BaseRecyclerViewActivity<RecordListPresenter, teacherScoreRecordListItemModel.listBean>
        implements RecordListContract.View2, OnDateSetListener {

    private teacherScoreRecordListAdapter listAdapter;
    private Activity activity=this;
    /**
     * Starts at 0; loadData sets 1 on a refresh and otherwise increments, so the first non-refresh
     * load asks for page 1.
     */
    private int pageIndex=0;

    private TimePickerDialog timePicker;

    private TimePickerDialog.Builder pickerBuilder;

    /**
     * Chosen month in seconds; 0 until a month is picked and is passed unchanged to the presenter.
     */
    private long selectedTime=0;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        listAdapter = new teacherScoreRecordListAdapter(this);
        return listAdapter;
    }

    @Override
    protected void initInject() {
        mPresenter = new RecordListPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // A very large page size, so each request asks for the whole record set at once.
        pageSize = 999999;
        mToolbar.setTitleText("乐小豆记录");
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.dateicon, 1);
        mToolbar.setRightNormalImagePadding(5);
        // Built once and reused. The picker shows only year and month and stops at the current
        // time, so future months can't be chosen.
        pickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH)//选择年月
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCallBack(this);
    }

    @Override
    protected void onClickRight() {

        super.onClickRight();

        // An empty right-hand title means no month has been chosen, so the picker opens at now;
        // otherwise it reopens on the chosen month, converting seconds back to milliseconds.
        pickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(mToolbar.getTvTitleRight().getText().toString())?System.currentTimeMillis():selectedTime*1000);
        timePicker = pickerBuilder.build();
        timePicker.show(getSupportFragmentManager(), "time_all");

    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        String selectDate=DateUtils2.formatDateWithPattern(millseconds,"yyyy年MM月");

        mToolbar.getTvTitleRight().setText(selectDate);

        // Stored in seconds, e.g. 1,234,567,000 ms becomes 1,234,567.
        selectedTime = millseconds/1000;

        showLoading("加载中...");
        // refreshing makes loadData restart from page 1 for the new month.
        refreshing = true;

        mRefreshLayout.setRefreshing(true);

        onRefreshing();

    }

    @Override
    protected void loadData() {
        super.loadData();

        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // The month goes out in seconds, matching how onDateSet stored it.
        mPresenter.loadRecords(activity,requestCallback,pageIndex,pageSize,selectedTime);

    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showList() {

    }

}
