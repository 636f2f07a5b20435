/*
 * Shows a list of class evaluation entries for a chosen day, week or month, filtered by completion
 * status or switched to a score view, and opens detail or statistics screens from it. The first
 * initData call asks the presenter for settings. submitEvaluation stores them in infoJson, shows
 * or hides the week and month switches, and requests week info. showWeekInfo builds the week
 * picker and calls initData again, which now reaches loadData because infoJson is set. Each filter
 * change writes the shared fields type, status and dateString and then reruns initData. The
 * presenter answers through showHomeList, showScoreHomeList or the error callbacks.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationScoreHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.Adapter.classEvaluationHomeListAdapter;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationHomeContract;
import com.company.lepayTeacher.ui.activity.classEvaluation.presenter.ClassEvaluationHomePresenter;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.picker.WeekPickerDialog;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class classEvaluationHomeActivity extends BaseBackActivity<ClassEvaluationHomePresenter> implements ClassEvaluationHomeContract.View2, OnDateSetListener {
    @BindView(R.id.classevaluation_list)
    RecyclerView classevaluation_list;
    @BindView(R.id.classevaluation_screentitle_radiogroup)
    RadioGroup classevaluation_screentitle_radiogroup;
    @BindView(R.id.classevaluation_dateswitch_day)
    RadioButton classevaluation_dateswitch_day;
    @BindView(R.id.classevaluation_dateswitch_week)
    RadioButton classevaluation_dateswitch_week;
    @BindView(R.id.classevaluation_dateswitch_month)
    RadioButton classevaluation_dateswitch_month;
    @BindView(R.id.classevaluation_typecheckbox)
    TextView classevaluation_typecheckbox;
    @BindView(R.id.classevaluation_class_status)
    TextView classevaluation_class_status;
    @BindView(R.id.classevaluation_class_datetext)
    TextView classevaluation_class_datetext;
    @BindView(R.id.classevaluation_class_status_layout)
    RelativeLayout classevaluation_class_status_layout;
    @BindView(R.id.classevaluation_score_info)
    TextView classevaluation_score_info;
    @BindView(R.id.classevaluation_emptylayout)
    EmptyLayout classevaluation_emptylayout;
    @BindView(R.id.classevaluation_list_nodata_layout)
    ImageView classevaluation_list_nodata_layout;
    /**
     * Wheel offering the three status choices; built once in initWidget and shown when the status
     * text is tapped.
     */
    private WheelDialog statusDialog;
    /**
     * Holds whichever list was loaded last, since both list callbacks pass their data through
     * setData.
     */
    private classEvaluationHomeListAdapter adapter;
    /**
     * A yyyy-MM-dd string from a picker or today's date, or the date string of a picked week; it
     * is sent to the presenter and passed on to the detail and statistics screens.
     */
    private String dateString = "";
    private int type = 1;//1-日 2-周 3-月
    private int status = -1;//-1-全部 0-未完成 1-已完成
    /**
     * Stays null until the settings response arrives, and initData uses that null to decide
     * between fetching settings and loading the list.
     */
    private JsonObject infoJson;
    private List<classEvaluationWeekInfoModel> weekInfoList;
    /**
     * Index into weekInfoList of the last picked week; it also preselects the week picker when it
     * reopens.
     */
    private int weekIndex = 0;
    private TimePickerDialog datePicker;
    private WeekPickerDialog weekPicker;
    /**
     * The day and month modes share one date builder, so each opening sets its Type again before
     * building.
     */
    private TimePickerDialog.Builder datePickerBuilder;
    /**
     * Stays null until showWeekInfo runs, and until then the week date chooser does nothing.
     */
    private WeekPickerDialog.Builder weekPickerBuilder;

    @Override
    protected void initInject() {
        // Paired with the unregister in onDestroy; registration must happen before any refresh
        // message can reach onEventMainThread.
        EventBus.getDefault().register(this);
        mPresenter = new ClassEvaluationHomePresenter(classevaluation_emptylayout);
    }

    @Override
    protected int getContentView() {
        return R.layout.classevaluationhomeactivity_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getIntent().getStringExtra("title"));
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("统计");

        adapter = new classEvaluationHomeListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setInitialPrefetchItemCount(4);
        classevaluation_list.setHasFixedSize(true);
        classevaluation_list.setNestedScrollingEnabled(false);
        classevaluation_list.setItemViewCacheSize(200);
        classevaluation_list.setLayoutManager(layoutManager);
        classevaluation_list.setAdapter(adapter);

        final List<CharSequence> list = new ArrayList<>();
        list.add("全部");
        list.add("已完成");
        list.add("未完成");
        // Wheel positions map to the status codes in the field legend: position 0 gives -1,
        // position 1 gives 1 and position 2 gives 0, so picking the third entry sends status 0.
        statusDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        statusDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int position, CharSequence selectItem) {
                classevaluation_class_status.setText(selectItem.toString());
                switch (position) {
                    case 0:
                        status = -1;
                        break;
                    case 1:
                        status = 1;
                        break;
                    case 2:
                        status = 0;
                        break;
                }
                // Reloads at once with the new status. In score mode loadData ignores status.
                initData();
            }
        });
        statusDialog.setEntries(list);

        // The maximum is fixed to the moment initWidget ran, so dates after that cannot be picked
        // in day or month mode.
        datePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCallBack(this);
        // Starts in day mode on today's date, which matches type = 1.
        dateString = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        classevaluation_class_datetext.setText(dateString);
    }

    /**
     * Serves both the day and month pickers. The full date is always stored, and only the label
     * drops the day in month mode, so the presenter still receives the day part of the picked
     * moment.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        dateString = DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd");
        classevaluation_class_datetext.setText(DateUtils2.formatDateWithPattern(millis, type != 1 ? "yyyy-MM" : "yyyy-MM-dd"));
        initData();
    }

    @Override
    protected void onClickRight() {
        // Statistics get type as an int, whereas the item detail screens below get it as a string.
        super.onClickRight();
        Intent intent = new Intent(this, classEvaluationStatisticsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("dateString", dateString);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        classevaluation_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started first and the loading state is set afterwards; any result
                // callback then replaces the loading state.
                initData();
                classevaluation_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });

        classevaluation_screentitle_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every period switch resets the date to today. The week and month labels stay
                // blank until a picker is used, even though dateString already holds today.
                dateString = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
                switch (checkedId) {
                    case R.id.classevaluation_dateswitch_day:
                        type = 1;
                        classevaluation_class_datetext.setText(dateString);
                        break;
                    case R.id.classevaluation_dateswitch_week:
                        type = 2;
                        classevaluation_class_datetext.setText("");
                        break;
                    case R.id.classevaluation_dateswitch_month:
                        classevaluation_class_datetext.setText("");
                        type = 3;
                        break;
                }
                initData();
            }
        });

        adapter.setOnItemClickListener(new classEvaluationHomeListAdapter.OnHomeItemClickListener() {
            @Override
            public void onItemClick(int dataType, Object dataItem) {
                Intent intent;
                Bundle bundle;
                // The adapter reports dataType 1 for class rows, and any other value is treated as
                // a score row. The casts rely on the adapter sending the matching object type, or
                // they throw ClassCastException.
                if (dataType == 1) {
                    classEvaluationHomeListModel.ClassListBean classData = (classEvaluationHomeListModel.ClassListBean) dataItem;
                    intent = new Intent(classEvaluationHomeActivity.this, classEvaluationClassDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("classdataitem", classData);
                    bundle.putString("dateString", dateString);
                    bundle.putString("type", type + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    classEvaluationScoreHomeListModel scoreClassData = (classEvaluationScoreHomeListModel) dataItem;
                    intent = new Intent(classEvaluationHomeActivity.this, classEvaluationTypeDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putParcelable("typedataitem", scoreClassData);
                    bundle.putString("dateString", dateString);
                    bundle.putString("type", type + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (infoJson == null) {
            mPresenter.submitEvaluation(this, UserStore.getInstance(this).getCurrentCardId());
        } else {
            loadData();
        }
    }

    private void loadData() {
        // The selected state of the type toggle chooses the score list, which takes no status
        // filter.
        if (classevaluation_typecheckbox.isSelected()) {
            mPresenter.loadScoreHomeList(this, dateString, type);
        } else {
            mPresenter.loadHomeList(this, dateString, type, status);
        }
    }

    @OnClick({R.id.classevaluation_typecheckbox, R.id.classevaluation_class_status, R.id.classevaluation_date_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classevaluation_typecheckbox:
                classevaluation_typecheckbox.setSelected(!classevaluation_typecheckbox.isSelected());
                // INVISIBLE rather than GONE keeps the status area's space reserved while the
                // score info is shown.
                classevaluation_class_status_layout.setVisibility(classevaluation_typecheckbox.isSelected() ? View.INVISIBLE : View.VISIBLE);
                classevaluation_score_info.setVisibility(classevaluation_typecheckbox.isSelected() ? View.VISIBLE : View.INVISIBLE);
                initData();
                break;
            case R.id.classevaluation_class_status:
                if (statusDialog != null) {
                    statusDialog.show();
                }
                break;
            case R.id.classevaluation_date_choose:
                switch (type) {
                    case 1:
                        datePickerBuilder.setType(Type.YEAR_MONTH_DAY)
                                .setCurrentMillseconds(TextUtils.isEmpty(dateString) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(dateString, "yyyy-MM-dd"));
                        datePicker = datePickerBuilder.build();
                        datePicker.show(getSupportFragmentManager(), "day");
                        break;
                    case 2:
                        if (weekPickerBuilder == null) {
                            // Without week info there is no picker to show, so the tap is ignored.
                            break;
                        }
                        weekPickerBuilder.setCurrentValue(weekIndex);
                        weekPicker = weekPickerBuilder.build();
                        weekPicker.show(getSupportFragmentManager(), "week");
                        break;
                    case 3:
                        datePickerBuilder.setType(Type.YEAR_MONTH)
                                .setCurrentMillseconds(TextUtils.isEmpty(dateString) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(dateString, "yyyy-MM-dd"));
                        datePicker = datePickerBuilder.build();
                        datePicker.show(getSupportFragmentManager(), "month");
                        break;
                }
                break;
        }
    }

    @Override
    public void showLoadError() {
        classevaluation_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showWeekInfo(Result<List<classEvaluationWeekInfoModel>> detail) {
        // The week list sets the picker's upper bound, so a list of n weeks gives choices numbered
        // 1 through n.
        weekInfoList = detail.getDetail();
        weekPickerBuilder = new WeekPickerDialog.Builder()
                .setTitle("")
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setNormalTextColor(getResources().getColor(R.color.TextB_777777))
                .setSelectedTextColor(getResources().getColor(R.color.color_accent))
                .setTextSize(14)
                .setCyclic(false)
                .setPrefix("第")
                .setSuffix("周")
                .setMinValue(1)
                .setMaxValue(weekInfoList.size())
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millis) {
                        // The week picker reports its chosen number through the millis argument.
                        // That number becomes weekIndex and indexes weekInfoList for both the
                        // label and dateString.
                        weekIndex = (int) millis;
                        classevaluation_class_datetext.setText(weekInfoList.get(weekIndex).getWeekNum());
                        dateString = weekInfoList.get(weekIndex).getDate();
                        initData();
                    }
                });
        // This call starts the first list load, because submitEvaluation set infoJson before week
        // info was requested.
        initData();
    }

    @Override
    public void submitEvaluation(Result<Object> detail) {
        // The Gson round trip turns the untyped detail object into a JsonObject. Both showWeek and
        // showMonth must be present, since get returns null for a missing key and getAsBoolean
        // would then throw.
        infoJson = new JsonParser().parse(new Gson().toJson(detail.getDetail())).getAsJsonObject();
        boolean showWeek = infoJson.get("showWeek").getAsBoolean();
        boolean showMonth = infoJson.get("showMonth").getAsBoolean();
        classevaluation_dateswitch_week.setVisibility(showWeek ? View.VISIBLE : View.GONE);
        classevaluation_dateswitch_month.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        // With both flags false the whole group is hidden, leaving only day mode (type stays 1).
        classevaluation_screentitle_radiogroup.setVisibility(showMonth || showWeek ? View.VISIBLE : View.GONE);
        // Week info is requested even when the week switch is hidden, because its callback is what
        // triggers the first list load.
        mPresenter.loadWeekInfo(this, UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void submitEvaluationError() {
        classevaluation_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showWeekInfoLoadError() {
        classevaluation_list_nodata_layout.setVisibility(View.VISIBLE);
        classevaluation_list.setVisibility(View.GONE);
        classevaluation_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showHomeList(List<classEvaluationHomeListModel> list) {
        adapter.setData(list);
        // An empty list shows the no-data image and a clickable empty layout whose tap reruns
        // initData; a non-empty list hides the layout.
        classevaluation_list_nodata_layout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        classevaluation_list.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        classevaluation_emptylayout.setErrorType(list.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void showScoreLoadError() {
        classevaluation_list_nodata_layout.setVisibility(View.VISIBLE);
        classevaluation_list.setVisibility(View.GONE);
        classevaluation_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showScoreHomeList(List<classEvaluationScoreHomeListModel> list) {
        adapter.setData(list);
        classevaluation_list_nodata_layout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        classevaluation_list.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        classevaluation_emptylayout.setErrorType(list.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.getMsg()) {
            case "event_bus_classevaluationhome_refresh":
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
