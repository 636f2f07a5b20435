/*
 * Shows how one room, received as the "item" extra, is booked on a chosen day, and starts an
 * application for it. initBundle reads the room. initWidget closes the screen when the room is
 * missing, and otherwise sets up the date label, the date picker and the record list. initData
 * asks mPresenter for that day's usage, and the result arrives in showUsed through the
 * UsedListContract.Presenter callback. showUsed fills the list, turns the busy and open time pairs
 * into segments for timeSegmentView, and keeps the model in usedDetail. Picking a new day updates
 * selectedTime and reloads, and the apply button hands usedDetail, selectedTime and the room to
 * FunctionApplyFormActivity.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.function.FunctionV2RoomModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedItemModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedModel;
import com.company.lepayTeacher.ui.activity.functionV2.contract.UsedListContract;
import com.company.lepayTeacher.ui.activity.functionV2.adapter.FunctionResUsedListAdapter;
import com.company.lepayTeacher.ui.activity.functionV2.presenter.FunctionUsedPresenter;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.ui.widget.TimeSegmentView;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionWillStartApplyActivity extends BaseBackActivity<FunctionUsedPresenter> implements UsedListContract.Presenter, OnDateSetListener {


    /**
     * The label shows the chosen day as "yyyy年MM月dd日", and onClick parses this text back so the
     * picker opens on that day.
     */
    @BindView(R.id.select_date_tx)
    TextView select_date_tx;
    @BindView(R.id.timeSegmentView)
    TimeSegmentView timeSegmentView;
    @BindView(R.id.resource_used_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.func_name)
    TextView func_name;

    @BindView(R.id.func_space)
    TextView func_space;

    private FunctionResUsedListAdapter usedListAdapter;


    /**
     * The chosen day in epoch milliseconds. It is set to now in initWidget and replaced in
     * onDateSet, and it drives both the load request and the "date" and "curTime" extras.
     */
    private long selectedTime = 0;
    private TimePickerDialog timePickerDialog;
    /**
     * The builder is kept so that each tap builds a fresh dialog whose start date matches the
     * label.
     */
    private TimePickerDialog.Builder timePickerBuilder;

    /**
     * The latest model from showUsed, which stays null until the first load returns.
     */
    private FunctionV2UsedModel usedDetail = null;

    /**
     * The room from the "item" extra; every load and the apply intent use its funcRoomId.
     */
    private FunctionV2RoomModel room;

    @OnClick({R.id.select_date_tx, R.id.start_into_form_apply})
    public void onClick(View v) {
        if (v.getId() == R.id.select_date_tx) {
            // An empty label falls back to the current time. Otherwise the label is parsed with
            // the same pattern it was written in, so the picker reopens on the last chosen day.
            timePickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(select_date_tx.getText().toString()) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(select_date_tx.getText().toString(), "yyyy年MM月dd日"));
            timePickerDialog = timePickerBuilder.build();
            timePickerDialog.show(getSupportFragmentManager(), "time_all");
        } else if (v.getId() == R.id.start_into_form_apply) {
            Intent intent = new Intent(this, FunctionApplyFormActivity.class);
            // The form receives the raw model, the day both formatted and as milliseconds, and the
            // room plus its id as a separate extra.
            intent.putExtra("detail", usedDetail);
            intent.putExtra("date", DateUtils2.formatDate(selectedTime));
            intent.putExtra("curTime", selectedTime);
            intent.putExtra("item", room);
            intent.putExtra("funcRoomId", room.getFuncRoomId());
            navigateTo(intent);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.function_will_apply_activity;
    }

    @Override
    protected void initInject() {
        mPresenter = new FunctionUsedPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            room = intent.getParcelableExtra("item");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("发起申请");
        // Without a room nothing can be loaded, so the screen closes. On API 21 and above
        // finishAndRemoveTask also removes the task, and the return skips all setup below.
        if (room == null) {
            if (Build.VERSION.SDK_INT >= 21) {
                finishAndRemoveTask();
            } else {
                finish();
            }
            return;
        }
        // Registration happens only after the room check passes. onDestroy checks isRegistered, so
        // an early finish never unregisters a subscriber that was never added.
        EventBus.getDefault().register(this);
        func_name.setText(TextUtils.isEmpty(room.getFuncRoomName()) ? "" : room.getFuncRoomName());
        func_space.setText(TextUtils.isEmpty(room.getPlace()) ? "" : room.getPlace());
        selectedTime = System.currentTimeMillis();

        timePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(selectedTime)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCyclic(false)
                .setCallBack(this);

        String date = DateUtils2.formatDateWithPattern(selectedTime, "yyyy年MM月dd日");
        select_date_tx.setText(date);

        usedListAdapter = new FunctionResUsedListAdapter(this);
        usedListAdapter.setState(5, false);


        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0,
                2, getResources().getColor(R.color.list_divide_line)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 拖动列表时收起软键盘
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the soft keyboard as soon as a drag starts, but only when some view holds
                // focus, since hideSoftKeyboard is given that view.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState && getCurrentFocus() != null) {
                    KeyboardUtil.hideSoftKeyboard(getCurrentFocus());
                }
            }
        });
        mRecyclerView.setAdapter(usedListAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        String date = DateUtils2.formatDate(selectedTime);
        mPresenter.loadUsedFunction(this, room.getFuncRoomId(), date);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        String date = DateUtils2.formatDateWithPattern(millseconds, "yyyy年MM月dd日");
        select_date_tx.setText(date);
        selectedTime = millseconds;
        initData();
    }


    @Override
    public void showUsed(FunctionV2UsedModel model) {
        List<List<Long>> availableTime = model.getAvailableTime();
        if (availableTime != null && availableTime.size() > 0) {
            model.setAvailableStartTime(availableTime.get(0).get(0));
            model.setAvailableEndTime(availableTime.get(availableTime.size() - 1).get(1));
        }

        usedDetail = model;
        // Times are divided by 60 and rounded to the nearest whole number; for example, 28830
        // becomes 481 because 480.5 rounds up.
        int availableStartTime = (int) Math.round(model.getAvailableStartTime() / 60.0);
        int availableEndTime = (int) Math.round(model.getAvailableEndTime() / 60.0);
        List<FunctionV2UsedItemModel> records = model.getRecords();
        List<List<Long>> timeIntervals = model.getTimeInterval();
        // Clearing first makes a new day replace the previous day's records instead of adding to
        // them.
        usedListAdapter.clear();
        usedListAdapter.addAll(records);
        List<TimeSegmentView.TimeSegment> timeSegments = new ArrayList<>();
        // Each timeInterval pair becomes a segment. Null entries and entries with fewer than two
        // values are skipped, and any values past the second are ignored.
        if (timeIntervals != null && timeIntervals.size() > 0) {
            for (int i = 0; i < timeIntervals.size(); i++) {
                List<Long> timeSegment = timeIntervals.get(i);
                if (null != timeSegment && timeSegment.size() >= 2) {
                    TimeSegmentView.TimeSegment segment = new TimeSegmentView.TimeSegment();
                    segment.setStartTime((int) Math.round(timeSegment.get(0) * 1.0 / 60));
                    segment.setEndTime((int) Math.round(timeSegment.get(1) * 1.0 / 60));
                    timeSegments.add(segment);
                }
            }
        }
        List<TimeSegmentView.TimeSegment> availableSegments = new ArrayList<>();
        // Open periods go through the same conversion into a separate list.
        if (availableTime != null && availableTime.size() > 0) {
            for (int i = 0; i < availableTime.size(); i++) {
                List<Long> timeSegment = availableTime.get(i);
                if (null != timeSegment && timeSegment.size() >= 2) {
                    TimeSegmentView.TimeSegment segment = new TimeSegmentView.TimeSegment();
                    segment.setStartTime((int) Math.round(timeSegment.get(0) * 1.0 / 60));
                    segment.setEndTime((int) Math.round(timeSegment.get(1) * 1.0 / 60));
                    availableSegments.add(segment);
                }
            }
        }
        // Passes the overall range and both segment lists in one call.
        timeSegmentView.updateSegmentContent(availableStartTime, availableEndTime, timeSegments, availableSegments);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg msg) {
        if ("function_apply_success_result".equals(msg.getMsg())) {
            finish();
        }
    }
}
