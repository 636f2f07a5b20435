/*
 * Shows a list of evaluation items for a chosen day, week or month, lets the user change that
 * period, and opens a scoring screen for a tapped item. Loading goes through the presenter in two
 * stages. lazyLoad asks for week info; showWeekInfo stores it, builds the week picker and calls
 * refreshData, which asks for the item list that arrives in showItemList. cycleType and dateString
 * are the shared state: the period chooser, the day/month picker and the week picker each update
 * them and call refreshData, and an item tap passes both on. A failure in either stage shows the
 * empty layout's error state, and tapping it restarts from week info.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommonChooseAdapter;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.picker.WeekPickerDialog;
import com.company.lepayTeacher.ui.activity.educationEvaluation.Adapter.educationEvaluationItemListAdapter;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.ItemListContract;
import com.company.lepayTeacher.ui.activity.educationEvaluation.educationEvaluationItemScoreActivity;
import com.company.lepayTeacher.ui.activity.educationEvaluation.presenter.EvaluationItemPresenter;
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BindView fields are assigned by educationEvaluationItemFragment_ViewBinding, which also
 * wires the cycle and date views to onViewClicked.
 */
public class educationEvaluationItemFragment extends BaseFragment implements ItemListContract.ItemListView {


    @BindView(R.id.educationevaluationitem_list)
    RecyclerView educationevaluationitem_list;
    @BindView(R.id.educationevaluationitem_chooselayout)
    RelativeLayout educationevaluationitem_chooselayout;
    @BindView(R.id.educationevaluationitem_cycletext)
    TextView educationevaluationitem_cycletext;
    @BindView(R.id.educationevaluationitem_cyclearrow)
    ImageView educationevaluationitem_cyclearrow;
    @BindView(R.id.educationevaluationitem_datetext)
    TextView educationevaluationitem_datetext;
    @BindView(R.id.educationevaluationitem_empty)
    EmptyLayout educationevaluationitem_empty;

    private FragmentActivity activity;
    private EvaluationItemPresenter presenter;
    private educationEvaluationItemListAdapter adapter;
    private CommonChooseDialog<String> chooseDialog;
    private TimePickerDialog pickerDialog;
    private TimePickerDialog.Builder pickerBuilder;
    private WeekPickerDialog weekDialog;
    private WeekPickerDialog.Builder weekBuilder;

    /**
     * Period mode: 1 for day, 2 for week, 3 for month, chosen by the chooser's label; passed to
     * the presenter as an int and to the score screen as a string.
     */
    private int cycleType = 1;
    /**
     * Filled by showWeekInfo and null until then; the chooser's week branch checks for null before
     * looping.
     */
    private List<classEvaluationWeekInfoModel> weekInfos;
    /**
     * Date sent to the presenter: a yyyy-MM-dd day in day and month modes, or the chosen week's
     * getDate value in week mode; initView sets it to today.
     */
    private String dateString = "";
    /**
     * Week picker position; starts at 0, survives mode switches, and only the week dialog's
     * callback changes it.
     */
    private int weekIndex = 0;





    @Override
    protected int getLayoutId() {
        return R.layout.educationevaluationitem_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * This registration pairs with the unregister in onDestroy; the presenter is given the empty
     * layout as well as this view.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        presenter = new EvaluationItemPresenter(educationevaluationitem_empty);
        presenter.attachView(this);
    }


    /**
     * Sets the default state (day mode, today) and builds the period chooser, the day/month picker
     * builder and the list adapter; no data is requested here.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        activity = getActivity();
        dateString =  DateUtils2.formatDateWithPattern(System.currentTimeMillis(),"yyyy-MM-dd");
        educationevaluationitem_datetext.setText(dateString);
        educationevaluationitem_cycletext.setText("日");
        //时间模式选择器初始化
        List<String> cycleList = new ArrayList<>();
        cycleList.add("日");
        cycleList.add("周");
        cycleList.add("月");
        chooseDialog = new CommonChooseDialog<String>(activity,cycleList,educationevaluationitem_cyclearrow,0) {
            @Override
            protected void initviewIndialog(String s, CommonChooseAdapter.ViewHolder holder) {
                // Each chooser row shows its label string.
                bindLabel(s,holder);
            }
            protected void bindLabel(String label, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(label);
            }
        };
        chooseDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<String>() {
            @Override
            public void onCommonChooseListener(List<String> data, View v, int position, long id) {
                // Every mode switch resets dateString to today, so a date picked in the previous
                // mode is dropped; week mode then replaces it with the current week's date.
                dateString = DateUtils2.formatDateWithPattern(System.currentTimeMillis(),"yyyy-MM-dd");
                // Day mode shows today as yyyy-MM-dd, and month mode shows it as yyyy-MM while
                // dateString keeps the full day.
                switch (data.get(position)){
                    case "日":
                        cycleType = 1;
                        educationevaluationitem_datetext.setText(DateUtils2.formatDateWithPattern(System.currentTimeMillis(),"yyyy-MM-dd"));
                            break;
                    case "周":
                        cycleType = 2;
                        // If no week is flagged current, the label and dateString keep their
                        // previous values and today's date is queried. Choosing the week mode
                        // before showWeekInfo has run behaves the same way.
                        for (int i = 0;weekInfos != null && i < weekInfos.size();i++){
                            if (weekInfos.get(i).isCurrent()){
                                educationevaluationitem_datetext.setText(weekInfos.get(i).getWeekNum());
                                dateString = weekInfos.get(i).getDate();
                                break;
                            }
                        }
                            break;
                    case "月":
                        cycleType = 3;
                        educationevaluationitem_datetext.setText(DateUtils2.formatDateWithPattern(System.currentTimeMillis(),"yyyy-MM"));
                            break;
                }
                // The cycle text is set after the switch, so the label changes even when no
                // current week was found.
                educationevaluationitem_cycletext.setText(data.get(position));
                chooseDialog.dismiss();
                refreshData();
            }
        });
        //初始化日月时间选择器
        pickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCallBack(new OnDateSetListener() {
                    // Serves both day and month pickers. dateString always stores the full day,
                    // while the label drops the day outside day mode, so a month pick still sends
                    // a yyyy-MM-dd value. The builder's maximum was fixed when initView ran.
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        dateString = DateUtils2.formatDateWithPattern(millseconds,"yyyy-MM-dd");
                        educationevaluationitem_datetext.setText(DateUtils2.formatDateWithPattern(millseconds,cycleType != 1 ? "yyyy-MM" : "yyyy-MM-dd"));
                        refreshData();
                    }
                });

        // Vertical list whose adapter gets data only through showItemList.
        adapter = new educationEvaluationItemListAdapter(activity);
        educationevaluationitem_list.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        educationevaluationitem_list.setAdapter(adapter);
    }

    @Override
    protected void afterViewInit() {
        super.afterViewInit();
        // A retry restarts the whole chain from week info, which reloads the item list on success;
        // the loading state stays until a callback replaces it.
        educationevaluationitem_empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadWeekInfo(activity, UserStore.getInstance(activity).getCurrentCardId());
                educationevaluationitem_empty.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
        adapter.setItemClickListener(new educationEvaluationItemListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, educationEvaluationItemListModel model) {
                // Passes the item plus the current period. cycleType goes as a string, such as "2"
                // in week mode, and dateString goes as it stands, which is still today if nothing
                // was picked.
                Intent intent = new Intent(activity, educationEvaluationItemScoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("itemdata",model);
                bundle.putString("dateString",dateString);
                bundle.putString("cycleType",cycleType+"");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First request of the load chain; items are requested only once showWeekInfo runs.
        presenter.loadWeekInfo(activity, UserStore.getInstance(activity).getCurrentCardId());
    }

    /**
     * The single place that requests items: every period change, the refresh event and
     * showWeekInfo reach the presenter through here with the current dateString and cycleType.
     */
    protected void refreshData() {
        presenter.loadItemList(activity,UserStore.getInstance(activity).getCurrentCardId(),dateString,cycleType);
    }

    @Override
    public void onWeekInfoError() {
        // On failure weekBuilder and weekInfos keep their earlier values, so if week info never
        // loaded, the week picker stays unavailable.
        educationevaluationitem_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @OnClick({R.id.educationevaluationitem_cycle, R.id.educationevaluationitem_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.educationevaluationitem_cycle:
                    // Opens the chooser below educationevaluationitem_chooselayout.
                    chooseDialog.showasdown(educationevaluationitem_chooselayout,activity,activity.getWindow());
                break;
            case R.id.educationevaluationitem_date:
                    // A date tap opens the picker that matches the current mode.
                    switch (cycleType){
                        case 1:
                            // The shared builder is reconfigured before each build, so the dialog
                            // opens on this mode's type and on the current dateString, or on now
                            // while dateString is empty.
                            pickerBuilder
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setCurrentMillseconds(TextUtils.isEmpty(dateString) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(dateString,"yyyy-MM-dd"));
                            pickerDialog = pickerBuilder.build();
                            pickerDialog.show(activity.getSupportFragmentManager(), "day");
                            break;
                        case 2:
                            // weekBuilder is only created in showWeekInfo, so tapping the date in
                            // week mode before that does nothing.
                            if (weekBuilder == null) {
                                break;
                            }
                            // Opens on the last picked position, not on the week flagged as
                            // current.
                            weekBuilder.setSelectedIndex(weekIndex);
                            weekDialog = weekBuilder.build();
                            weekDialog.show(activity.getSupportFragmentManager(), "week");
                            break;
                        case 3:
                            // Month mode also parses dateString with the day pattern; this works
                            // because dateString keeps the full day in this mode.
                            pickerBuilder
                                    .setType(Type.YEAR_MONTH)
                                    .setCurrentMillseconds(TextUtils.isEmpty(dateString) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(dateString,"yyyy-MM-dd"));
                            pickerDialog = pickerBuilder.build();
                            pickerDialog.show(activity.getSupportFragmentManager(), "month");
                            break;
                    }

                break;
        }
    }

    /**
     * Delivered on the main thread; only the refresh message is acted on, and any other text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        String received = msg.getMsg();
        switch (received) {
            case "educationevaluationitemfragment_refresh":
                refreshData();
                break;
        }
    }

    @Override
    public void onItemListError() {
        educationevaluationitem_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showItemList(List<educationEvaluationItemListModel> data) {
        // An empty list shows the no-data state, which stays clickable and so triggers the
        // week-info retry; a non-empty list hides the layout. The adapter gets the list either
        // way.
        educationevaluationitem_empty.setErrorType(data.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
        adapter.setData(data);
    }

    @Override
    public void showWeekInfo(List<classEvaluationWeekInfoModel> data) {
        // Kept for both the chooser's current-week lookup and the week picker's callback.
        weekInfos = data;
        // Rebuilt on every week-info result; its range runs from 1 to the number of weeks, and
        // each entry is shown with the given prefix and suffix.
        weekBuilder = new WeekPickerDialog.Builder()
                .setTitle("")
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setTextColor(getResources().getColor(R.color.TextB_777777))
                .setSelectedColor(getResources().getColor(R.color.color_accent))
                .setTextSize(14)
                .setCyclic(false)
                .setPrefix("第")
                .setSuffix("周")
                .setMinIndex(1)
                .setMaxIndex(weekInfos.size())
                .setOnTimeSelectedListener(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        // The picked position arrives in the millseconds argument and is used
                        // directly as the index into weekInfos.
                        weekIndex = (int) millseconds;
                        educationevaluationitem_datetext.setText(weekInfos.get(weekIndex).getWeekNum());
                        dateString = weekInfos.get(weekIndex).getDate();
                        refreshData();
                    }
                });
        // Triggers the first item load, or a reload after a retry, using the mode and date in
        // place at this point.
        refreshData();
    }



    @Override
    public void onDestroy() {
        // Stops event delivery before teardown; without this the bus would keep a reference to the
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
