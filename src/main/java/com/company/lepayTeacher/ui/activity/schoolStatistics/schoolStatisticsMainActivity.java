/*
 * Shows a class's attendance statistics: once the teacher's class list loads, the first class is
 * selected, its in-school and out-of-school counts are drawn as a pie chart with their total, and
 * a per-person attendance list is loaded below. The presenter answers each request through the
 * View2 callbacks, and each answer starts the next request, so the chain runs class list, then
 * statistics, then list. Two radio buttons switch the list between type 1 and type 0. Each row's
 * button opens a time picker whose chosen time is sent through markAttendTime, after which the
 * list is reloaded. A failed load switches the shared EmptyLayout to a network error, and tapping
 * that layout restarts the chain from the class list.
 */
package com.company.lepayTeacher.ui.activity.schoolStatistics;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommonChooseAdapter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendListEntity;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendStatisticsEntity;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.schoolStatistics.Adapter.schoolStatisticsMainListAdapter;
import com.company.lepayTeacher.ui.activity.schoolStatistics.contract.StatisticsContract;
import com.company.lepayTeacher.ui.activity.schoolStatistics.presenter.StatisticsPresenter;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAPie;
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.List;

//统计主界面
public class schoolStatisticsMainActivity extends BaseBackActivity<StatisticsPresenter> implements StatisticsContract.View2 {
    @BindView(R.id.schoolstatisticsmain_aachart)
    AAChartView schoolstatisticsmain_aachart;
    @BindView(R.id.schoolstatisticsmain_class_name)
    TextView schoolstatisticsmain_class_name;
    @BindView(R.id.schoolstatisticsmain_updatetime)
    TextView schoolstatisticsmain_updatetime;
    @BindView(R.id.schoolstatisticsmain_allcount)
    TextView schoolstatisticsmain_allcount;
    @BindView(R.id.schoolstatisticsmain_list)
    RecyclerView schoolstatisticsmain_list;
    @BindView(R.id.schoolstatisticsmain_class)
    LinearLayout schoolstatisticsmain_class;
    @BindView(R.id.schoolstatisticsmain_class_icon)
    ImageView schoolstatisticsmain_class_icon;
    @BindView(R.id.schoolstatisticsmain_radiogroup)
    RadioGroup schoolstatisticsmain_radiogroup;
    @BindView(R.id.schoolstatisticsmain_class_emptyLayout)
    EmptyLayout schoolstatisticsmain_class_emptyLayout;

    /**
     * Held so the anonymous listeners below can pass the activity to the presenter and UserStore
     * without qualifying this.
     */
    private Activity activity = this;

    private CommonChooseDialog<UserClassListMode> classDialog;
    /**
     * Class sent with every statistics and list request; it stays -1 until showUserClassList picks
     * a class, so a request made before that sends the string "-1".
     */
    private int classId = -1;
    private schoolStatisticsMainListAdapter adapter;
    private TimePickerDialog timePickerDialog;
    /**
     * Built once in initWidget and reused for every row; each row click overwrites its limits,
     * title and callback before building a fresh dialog.
     */
    private TimePickerDialog.Builder timePickerBuilder;

    @Override
    protected void initInject() {
        // The presenter receives the empty layout, so it can change the loading and error state
        // itself as well as through the callbacks below.
        mPresenter = new StatisticsPresenter(schoolstatisticsmain_class_emptyLayout);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The screen title comes from the launching intent's "title" extra, which is null if the
        // caller did not set it.
        mToolbar.setTitleText(getIntent().getStringExtra("title"));
        schoolstatisticsmain_aachart.setCanTouchOutSide(true);

        adapter = new schoolStatisticsMainListAdapter(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        schoolstatisticsmain_list.setLayoutManager(layoutManager);
        schoolstatisticsmain_list.setAdapter(adapter);

        // Shared picker defaults: date and time wheels, opening at the current moment, with no
        // wrap-around; the per-row limits are added on each click.
        timePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.ALL)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.gray_999999))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black_444444))
                .setWheelItemTextSize(13)
                .setCyclic(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((RadioButton)schoolstatisticsmain_radiogroup.getChildAt(0)).setChecked(true);
        schoolstatisticsmain_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.schoolstatisticsmain_radiobutton1:
                        // Button 1 requests list type 1 and button 2 requests type 0, each for the
                        // currently selected class.
                        mPresenter.getAttendList(activity, UserStore.getInstance(activity).getCurrentCardId(), classId + "",1);
                        break;
                    case R.id.schoolstatisticsmain_radiobutton2:
                        mPresenter.getAttendList(activity, UserStore.getInstance(activity).getCurrentCardId(), classId + "",0);
                        break;
                }
            }
        });

        schoolstatisticsmain_class_emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty layout is the error view, so tapping it shows loading and restarts
                // from the class list rather than retrying only the failed step.
                schoolstatisticsmain_class_emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });

        adapter.setClickListener(new com.company.lepayTeacher.ui.activity.schoolStatistics.Adapter.schoolStatisticsMainListAdapter.ButtonClickListener() {
            @Override
            public void onButtonClick(final SchoolStatisticsMainAttendListEntity entity, int type) {
                //以该记录的时间配置时间选择器
                timePickerBuilder.setMinMillseconds(DateUtils2.parseDateTime(entity.getDatetime()));
                // The picker only allows times from the record's own time up to now, and it opens
                // at the record's time.
                timePickerBuilder.setCurrentMillseconds(DateUtils2.parseDateTime(entity.getDatetime()));
                timePickerBuilder.setMaxMillseconds(System.currentTimeMillis());

                // Rows of type 1 are given a leave time; rows of any other type are given an
                // arrival time.
                timePickerBuilder.setTitleStringId(type == 1 ? "设置离校时间" : "设置到校时间");

                timePickerBuilder.setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The mark type is the inverse of the row type (1 becomes 0, anything else
                        // becomes 1), and the picked time is sent in whole seconds, so 90,500 ms
                        // becomes 90.
                        mPresenter.markAttendTime(activity, UserStore.getInstance(activity).getCurrentCardId(), entity.getPersonId() + "", type == 1 ? 0 : 1, (millseconds / 1000));
                    }
                });

                timePickerDialog = timePickerBuilder.build();
                timePickerDialog.show(getSupportFragmentManager(), "time_all");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the load chain; showUserClassList or showClassListError answers it.
        mPresenter.getUserClassList(this, UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected int getContentView() {
        return R.layout.schoolstatisticsmain_layout;
    }

    @OnClick({R.id.schoolstatisticsmain_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schoolstatisticsmain_class:
                // classDialog exists only after a non-empty class list has loaded; a tap before
                // that, or after an empty list, does nothing.
                if (classDialog != null) {
                    classDialog.showasdown(schoolstatisticsmain_class, this, getWindow());
                }
                break;
        }
    }

    @Override
    public void showUserClassList(List<UserClassListMode> classListModes) {
        // A null or empty list leaves classDialog null and classId at -1, so the class row does
        // nothing and no statistics are requested.
        if (classListModes == null || classListModes.size() <= 0) {
            ToastUtils.show("暂无关联班级");
            schoolstatisticsmain_class_emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        } else {
            classDialog = new CommonChooseDialog(this, classListModes, schoolstatisticsmain_class_icon, 0) {
                @Override
                protected void initviewIndialog(Object o, CommonChooseAdapter.ViewHolder holder) {
                    bindItem((UserClassListMode) o, holder);
                }

                protected void bindItem(UserClassListMode bean, CommonChooseAdapter.ViewHolder holder) {
                    holder.label.setText(bean.getClassName());
                }
            };
            // Choosing a class reloads the statistics for it and resets the radio group to the
            // first button; if the second button was checked, that change also fires the radio
            // listener, which requests list type 1.
            classDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<UserClassListMode>() {
                @Override
                public void onCommonChooseListener(List<UserClassListMode> userClassListModes, View view, int position, long id) {
                    classId = userClassListModes.get(position).getClassId();
                    schoolstatisticsmain_class_name.setText(userClassListModes.get(position).getClassName());
                    mPresenter.getAttendStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), classId + "");
                    ((RadioButton)schoolstatisticsmain_radiogroup.getChildAt(0)).setChecked(true);
                    classDialog.dismiss();
                }
            });

            // The first class is selected by default, without the dialog being opened.
            classId = classListModes.get(0).getClassId();
            schoolstatisticsmain_class_name.setText(classListModes.get(0).getClassName());

            mPresenter.getAttendStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), classId + "");
        }
    }

    @Override
    public void showClassListError() {
        schoolstatisticsmain_class_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showStatistics(SchoolStatisticsMainAttendStatisticsEntity entity) {
        // Two pie slices, each a name followed by a value; colorsTheme below colours them in the
        // same order.
        Object[][] data = new Object[2][2];
        data[0] = new Object[]{"在校数", entity.getInSchool()};
        data[1] = new Object[]{"离校数", entity.getOutSchool()};
        // The displayed total is the sum of both slices: for example, 30 in school and 12 out
        // gives 42.
        int number = entity.getInSchool() + entity.getOutSchool();
        schoolstatisticsmain_allcount.setText("" + number);
        // Each slice's label shows its name, its count and its share to one decimal, so 30 of 42
        // reads 71.4 %; the title, legend and touch events are turned off.
        AAChartModel chartModel = new AAChartModel()
                .title("")//图表主标题
                .chartType("pie")//图表类型
                .legendEnabled(false)//底下的图标渲染是否启用
                .touchEventEnabled(false)//触摸事件是否可用
                .backgroundColor("#ffffff")
                .dataLabelsEnabled(true)
                .series(new AAPie[]{
                        new AAPie()
                                .name("人数")
                                .size(170f)
                                .innerSize("130")
                                .dataLabels(new AADataLabels()
                                        .enabled(true)
                                        .useHTML(true)
                                        .distance(5f)
                                        .format("<span style=color:#666666;font-weight:thin;font-size:12px><b>{point.name}</b><b>{point.y}人</b> {point.percentage:.1f} %"))
                                .data(data)// 将数据传递
                })
                .colorsTheme(new String[]{"#3492E9", "#FFCB3E"});
        schoolstatisticsmain_aachart.aa_drawChartWithChartModel(chartModel);

        // After the chart is drawn, list type 1 is requested to match the first radio button,
        // which a class choice also resets.
        mPresenter.getAttendList(activity, UserStore.getInstance(activity).getCurrentCardId(), classId + "", 1);
    }

    @Override
    public void showStatisticsError() {
        schoolstatisticsmain_class_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showAttendList(List<SchoolStatisticsMainAttendListEntity> entities, int type) {
        // The time shown is when this response arrived on the device, not a value from the server.
        schoolstatisticsmain_updatetime.setText("更新时间: " +DateUtils2.formatDateMinute(System.currentTimeMillis()));
        adapter.setData(entities, type);
        // Hiding the empty layout here is what ends the loading or error state along the chain.
        schoolstatisticsmain_class_emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showAttendListError() {
        schoolstatisticsmain_class_emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showMarkError() {
    }

    @Override
    public void onMarkSucceeded(int type) {
        // Reloads the list for the current class, mapping type 1 to list type 0 and any other type
        // to list type 1.
        mPresenter.getAttendList(activity, UserStore.getInstance(activity).getCurrentCardId(), classId + "", type == 1 ? 0 : 1);
        ToastUtils.show("操作成功");
    }
}
