/*
 * Shows three line charts of evaluation scores for one chosen grade and class: one for a date
 * range, one for a week and one for a month. Loading runs as a chain. lazyLoad asks the presenter
 * for grades with their classes, and showGroupClasses then requests the week list. showWeekInfo
 * then starts three statistics requests with codes 1, 2 and 3, and each result's code picks the
 * chart and the next request. The picker dialogs, the empty layout and the fields for grade,
 * class, range, week and month are shared state that every request reads. Each picker, when used,
 * redraws only its own chart with a negative code.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.CommonChooseAdapter;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassRecordModel;
import com.company.lepayTeacher.model.entity.educationEvaluationClassStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGradeStatisticsModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupClassModel;
import com.company.lepayTeacher.model.entity.educationEvaluationGroupModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.picker.WeekPickerDialog;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.GroupStatisticsContract;
import com.company.lepayTeacher.ui.activity.educationEvaluation.presenter.EvaluationStatisticsPresenter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.TimeSlotSelector.timeSlotSelectorDialog;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Date;
import java.util.List;

/**
 * Acts as the view for EvaluationStatisticsPresenter, so the presenter's callbacks below are the
 * only way results reach the charts.
 */
public class educationEvaluationClassStatisticsFragment extends BaseFragment implements GroupStatisticsContract.GroupStatisticsView {
    @BindView(R.id.educationevaluationclassstatistics_gradetext)
    TextView educationevaluationclassstatistics_gradetext;
    @BindView(R.id.educationevaluationclassstatistics_classtext)
    TextView educationevaluationclassstatistics_classtext;
    @BindView(R.id.educationevaluationclassstatistics_rangetext)
    TextView educationevaluationclassstatistics_rangetext;
    @BindView(R.id.educationevaluationclassstatistics_empty)
    EmptyLayout educationevaluationclassstatistics_empty;
    @BindView(R.id.educationevaluationclassstatistics_gradearrow)
    ImageView educationevaluationclassstatistics_gradearrow;
    @BindView(R.id.educationevaluationclassstatistics_classarrow)
    ImageView educationevaluationclassstatistics_classarrow;
    @BindView(R.id.educationevaluationclassstatistics_rangearrow)
    ImageView educationevaluationclassstatistics_rangearrow;
    @BindView(R.id.educationevaluationclassstatistics_aachart1)
    AAChartView educationevaluationclassstatistics_aachart1;
    @BindView(R.id.educationevaluationclassstatistics_aachart2)
    AAChartView educationevaluationclassstatistics_aachart2;
    @BindView(R.id.educationevaluationclassstatistics_aachart3)
    AAChartView educationevaluationclassstatistics_aachart3;
    @BindView(R.id.educationevaluationclassstatistics_weektext)
    TextView educationevaluationclassstatistics_weektext;
    @BindView(R.id.educationevaluationclassstatistics_monthtext)
    TextView educationevaluationclassstatistics_monthtext;
    @BindView(R.id.educationevaluationclassstatistics_weekarrow)
    ImageView educationevaluationclassstatistics_weekarrow;
    @BindView(R.id.educationevaluationclassstatistics_montharrow)
    ImageView educationevaluationclassstatistics_montharrow;
    @BindView(R.id.educationevaluationclassstatistics_chooselayout)
    RelativeLayout educationevaluationclassstatistics_chooselayout;
    @BindView(R.id.educationevaluationclassstatistics_month_layout)
    LinearLayout educationevaluationclassstatistics_month_layout;
    @BindView(R.id.educationevaluationclassstatistics_week_layout)
    LinearLayout educationevaluationclassstatistics_week_layout;

    /**
     * Built in initData around the empty layout. Every request in this class goes through it.
     */
    private EvaluationStatisticsPresenter presenter;
    /**
     * Captured in initView and used as the context for each presenter call, for the user store
     * lookup and for dialog anchoring.
     */
    private FragmentActivity activity;


    /**
     * Both stay -1 until showGroupClasses picks the first grade and class. classId is sent as a
     * string on every statistics request.
     */
    private int gradeId = -1;
    private int classId = -1;
    /**
     * Date range for the first chart. It is set in showWeekInfo and again when a range is picked,
     * and refreshData reuses it.
     */
    private String startDate = "";
    private String endDate = "";
    //年级班级弹窗选择
    private CommonChooseDialog<educationEvaluationGroupClassModel> gradeDialog;
    private CommonChooseDialog<educationEvaluationGroupClassModel.ClassesBean> classDialog;

    /**
     * Created once in initView and never cleared, so the range tap needs no null check, unlike the
     * other pickers.
     */
    private timeSlotSelectorDialog rangeDialog;

    //周
    private WeekPickerDialog weekDialog;
    /**
     * Stays null until showWeekInfo receives a non-empty week list. Until then the week tap does
     * nothing.
     */
    private WeekPickerDialog.Builder weekBuilder;
    private List<classEvaluationWeekInfoModel> weekInfos;
    /**
     * Position in weekInfos of the selected week. It is used to preset the picker and to read that
     * week's start and end dates.
     */
    private int weekIndex = 0;
    private String weekStartDate = "";
    private String weekEndDate = "";
    //月
    private TimePickerDialog monthDialog;
    private TimePickerDialog.Builder monthBuilder;
    /**
     * Kept as yyyy-MM-dd and sent alone, with an empty end date, in month requests. The label
     * shows only yyyy/MM.
     */
    private String monthDate = "";

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // The presenter gets the empty layout as well as this view.
        presenter = new EvaluationStatisticsPresenter(educationevaluationclassstatistics_empty);
        presenter.attachView(this);
    }

    @Override
    protected void initView(View mView) {
        super.initView(mView);
        activity = getActivity();
        // The initial picker bounds run from yesterday's start of day to today's.
        // startOfDaySeconds returns seconds, so it is scaled by 1000L and one day (86400000 ms) is
        // subtracted for the start. Example: if today starts at S seconds, the bounds are
        // S*1000-86400000 and S*1000.
        rangeDialog = new timeSlotSelectorDialog(getActivity(), "选择日期", "确定",
                new Date(DateUtils2.startOfDaySeconds(System.currentTimeMillis()) * 1000L - 86400000L),
                new Date(DateUtils2.startOfDaySeconds(System.currentTimeMillis()) * 1000L),
                new timeSlotSelectorDialog.timeSlotSelectorListener() {
                    @Override
                    public void onTimeSlotSelector(long startTime, long endTime) {
                        // Updates the label and the stored range, then requests type 1 with code
                        // -1. showClassStatistics then redraws only the first chart and starts no
                        // further request.
                        Logger.logInfo("选择时间为" + startTime + "-" + endTime);
                        educationevaluationclassstatistics_rangetext.setText(String.format("%s至%s", DateUtils2.formatDateSlash(startTime), DateUtils2.formatDateSlash(endTime)));
                        startDate = DateUtils2.formatDate(startTime);
                        endDate = DateUtils2.formatDate(endTime);
                        presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 1, gradeId, String.valueOf(classId), startDate, endDate, -1);
                    }
                });
        // Defaults the month to today before any pick, so the first chain's month request has a
        // date.
        monthDate = DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
        educationevaluationclassstatistics_monthtext.setText(DateUtils2.formatDateWithPattern(System.currentTimeMillis(), "yyyy/MM"));
        // Set up for year and month only, with today as the maximum so later months can't be
        // picked. The callback requests type 2 with code -3, which redraws only the third chart.
        monthBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("").setType(Type.YEAR_MONTH)
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14).setCyclic(false).setMaxMillseconds(System.currentTimeMillis())
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        monthDate = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd");
                        educationevaluationclassstatistics_monthtext.setText(DateUtils2.formatDateWithPattern(millseconds, "yyyy/MM"));
                        presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 2, gradeId, String.valueOf(classId), monthDate, "", -3);
                    }
                });
    }

    @Override
    protected void afterViewInit() {
        super.afterViewInit();
        // Tapping the empty layout restarts the whole chain from the grade list, so a failure at
        // any step is retried from the beginning.
        educationevaluationclassstatistics_empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.loadGroupClasses(activity, UserStore.getInstance(activity).getCurrentCardId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load. showGroupClasses, showWeekInfo and the coded showClassStatistics calls
        // follow from this one request.
        presenter.loadGroupClasses(activity, UserStore.getInstance(activity).getCurrentCardId());
    }

    /**
     * Called after a grade or class pick. The three charts all depend on gradeId and classId, so
     * the whole chain runs again.
     */
    protected void refreshData() {
        // This loading dialog is hidden by showClassStatistics when the code 3 request draws its
        // chart.
        showLoading("加载中...");
        // Code 1 starts the same three-step chain as showWeekInfo, using the stored range, week
        // and month.
        presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 1, gradeId, String.valueOf(classId), startDate, endDate, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.educationevaluationclassstatistics_layout;
    }

    @OnClick({R.id.educationevaluationclassstatistics_grade, R.id.educationevaluationclassstatistics_week, R.id.educationevaluationclassstatistics_class, R.id.educationevaluationclassstatistics_range, R.id.educationevaluationclassstatistics_month})
    public void onViewClicked(View view) {
        // Each case opens one picker. The grade, class and week pickers only exist after their
        // data has loaded.
        switch (view.getId()) {
            case R.id.educationevaluationclassstatistics_grade:
                // showGroupClasses builds gradeDialog. Before that, or after an empty grade list,
                // the field is null and the tap is ignored.
                if (gradeDialog != null) {
                    gradeDialog.showasdown(educationevaluationclassstatistics_chooselayout, activity, activity.getWindow());
                }
                break;
            case R.id.educationevaluationclassstatistics_class:
                if (classDialog != null) {
                    classDialog.showasdown(educationevaluationclassstatistics_chooselayout, activity, activity.getWindow());
                }
                break;
            case R.id.educationevaluationclassstatistics_range:
                rangeDialog.show();
                break;
            case R.id.educationevaluationclassstatistics_week:
                if (weekBuilder == null) {
                    break;
                }
                // The builder is rebuilt on each tap with the current weekIndex, so the picker
                // opens at the last chosen week.
                weekBuilder.setCurrentValue(weekIndex);
                weekDialog = weekBuilder.build();
                weekDialog.show(activity.getSupportFragmentManager(), "week");
                break;
            case R.id.educationevaluationclassstatistics_month:
                // Presets the wheel to the stored month. It falls back to now when monthDate is
                // empty and resets the type in case the builder changed.
                monthBuilder.setType(Type.YEAR_MONTH).setCurrentMillseconds(TextUtils.isEmpty(monthDate) ? System.currentTimeMillis() : DateUtils2.parseDateWithPattern(monthDate, "yyyy-MM-dd"));
                monthDialog = monthBuilder.build();
                monthDialog.show(activity.getSupportFragmentManager(), "day");
                break;
        }
    }

    /**
     * Left empty: this fragment never requests grade statistics.
     */
    @Override
    public void showGradeStatistics(educationEvaluationGradeStatisticsModel gradeStatisticsModel) {

    }

    @Override
    public void showClassStatistics(educationEvaluationClassStatisticsModel demosModel, int code) {
        // cates gives one score series per entry, and dates gives the shared x-axis labels.
        List<educationEvaluationClassStatisticsModel.CatesBean> datas = demosModel.getCates();
        List<String> dates = demosModel.getDates();
        // If the server returns no dates, the method draws nothing but still continues the load
        // chain for positive codes, and the last step still sets the empty layout to state 4.
        if (dates.size() <= 0) {
            if (code == 1) {
                presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 1, gradeId, String.valueOf(classId), weekStartDate, weekEndDate, 2);
            } else if (code == 2) {
                presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 2, gradeId, String.valueOf(classId), monthDate, "", 3);
            } else if (code == 3) {
                educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            return;
        }
        // Builds one line per category, named by the category and holding its scores in server
        // order. Example: two categories over seven dates give two lines of seven points each.
        AASeriesElement[] aaSeriesElements = new AASeriesElement[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getScores().size(); j++) {
                datas.get(i).getScores().set(j, datas.get(i).getScores().get(j));
            }
            aaSeriesElements[i] = new AASeriesElement()
                    .name(datas.get(i).getName())
                    .data(datas.get(i).getScores().toArray());
        }
        // A line chart with an empty title, fixed series colours, no data labels, markers or grid
        // lines, and a legend. The plot area scrolls horizontally with a minimum width of 400,
        // starting at the left.
        AAChartModel chart = new AAChartModel()
                .colorsTheme(new Object[]{"#FFB6C1", "#DC143C", "#FF69B4", "#A0522D", "#7B68EE", "#000000", "#FF6347", "#B0C4DE", "#00BFFF", "#00FFFF", "#7FFFAA", "#006400", "#FFFFE0", "#DAA520", "#FF4500"})
                .title("").subtitle("").chartType("line")
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(400).scrollPositionX(0f))
                .categories(dates.toArray(new String[dates.size()]))
                .dataLabelsEnabled(false)
                .yAxisLineWidth(0f).xAxisGridLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .markerRadius(0f)
                .legendEnabled(true)
                .series(aaSeriesElements);
        // The chart model is turned into options, and the x-axis line width is then zeroed on
        // those options directly.
        AAOptions aa_options = AAOptionsConstructor.configureChartOptions(chart);
        aa_options.xAxis.lineWidth(0f);
        // The negative cases only draw. The positive cases also issue the next request, so the
        // three charts load one after another and not in parallel.
        switch (code) {
            case -3:
                educationevaluationclassstatistics_aachart3.aa_drawChartWithChartOptions(aa_options);
                break;
            case -2:
                educationevaluationclassstatistics_aachart2.aa_drawChartWithChartOptions(aa_options);
                break;
            case -1:
                educationevaluationclassstatistics_aachart1.aa_drawChartWithChartOptions(aa_options);
                break;
            case 1:
                educationevaluationclassstatistics_aachart1.aa_drawChartWithChartOptions(aa_options);
                // Chart 2 uses the week bounds chosen in showWeekInfo or by the week picker, still
                // with type 1.
                presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 1, gradeId, String.valueOf(classId), weekStartDate, weekEndDate, 2);
                break;
            case 2:
                educationevaluationclassstatistics_aachart2.aa_drawChartWithChartOptions(aa_options);
                // Chart 3 uses type 2 with the month date alone.
                presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 2, gradeId, String.valueOf(classId), monthDate, "", 3);
                break;
            // This is the last step of the chain. It hides the loading dialog started in
            // refreshData, and the empty layout is set to state 4 here. A step that returns no
            // dates skips its chart, but the chain still continues.
            case 3:
                hideLoading();
                educationevaluationclassstatistics_aachart3.aa_drawChartWithChartOptions(aa_options);
                educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
                break;
        }
    }

    @Override
    public void showError() {
        // This callback, showWeekInfoError and showClassStatisticsError all show the network error
        // state, and tapping it restarts the chain through the listener set in afterViewInit.
        educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    public void showWeekInfoError() {
        educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showClassStatisticsError() {
        educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Left empty, as are showEmpty, showGroups and showGroupsError: none of these are requested by
     * this fragment.
     */
    public void showClassRecordError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showGroups(List<educationEvaluationGroupModel> demosModel) {

    }

    @Override
    public void showGroupClasses(List<educationEvaluationGroupClassModel> demosModel) {
        // An empty grade list shows state 5 and stops. The grade and class dialogs are then never
        // built, so tapping the grade or class row would dereference null.
        if (demosModel.size() <= 0) {
            educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        // The first grade and its first class are the default selection for every statistics
        // request. A first grade without classes starts as a classless grade chosen below does,
        // with class id 0 and "--".
        boolean hasClasses = demosModel.get(0).getClasses().size() > 0;
        // These defaults are what the first statistics chain sends.
        gradeId = demosModel.get(0).getGroupId();
        classId = hasClasses ? demosModel.get(0).getClasses().get(0).getClassId() : 0;
        // The grade picker shows group names, is anchored on the grade arrow and starts at
        // position 0.
        gradeDialog = new CommonChooseDialog<educationEvaluationGroupClassModel>(activity, demosModel, educationevaluationclassstatistics_gradearrow, 0) {
            @Override
            protected void initviewIndialog(educationEvaluationGroupClassModel o, CommonChooseAdapter.ViewHolder holder) {
                bindGroup(o, holder);
            }

            protected void bindGroup(educationEvaluationGroupClassModel data, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(data.getGroupName());
            }
        };
        // On a pick, the grade is stored and the class resets to that grade's first class, or to 0
        // and "--" with a toast when it has none. The class picker is then refilled with that
        // grade's classes and refreshData reruns the chain. Example: picking a grade whose first
        // class has id 12 sends classId "12".
        gradeDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<educationEvaluationGroupClassModel>() {
            @Override
            public void onCommonChooseListener(List<educationEvaluationGroupClassModel> dataList, View parent, int position, long id) {
                educationevaluationclassstatistics_gradetext.setText(dataList.get(position).getGroupName());
                gradeId = dataList.get(position).getGroupId();
                if (dataList.get(position).getClasses().size() <= 0) {
                    classId = 0;
                    educationevaluationclassstatistics_classtext.setText("--");
                    ToastUtils.show("当前年级下暂无班级数据");
                } else {
                    classId = dataList.get(position).getClasses().get(0).getClassId();
                    educationevaluationclassstatistics_classtext.setText(dataList.get(position).getClasses().get(0).getClassName());
                }
                // The class picker always gets the new grade's list, so after a classless grade it
                // offers no entries.
                classDialog.upDateDatas(dataList.get(position).getClasses());
                gradeDialog.dismiss();
                refreshData();
            }
        });
        educationevaluationclassstatistics_gradetext.setText(demosModel.get(0).getGroupName());
        educationevaluationclassstatistics_classtext.setText(hasClasses ? demosModel.get(0).getClasses().get(0).getClassName() : "--");
        // Starts with the first grade's classes, matching the default classId above.
        classDialog = new CommonChooseDialog<educationEvaluationGroupClassModel.ClassesBean>(activity, demosModel.get(0).getClasses(), educationevaluationclassstatistics_classarrow, 0) {
            @Override
            protected void initviewIndialog(educationEvaluationGroupClassModel.ClassesBean o, CommonChooseAdapter.ViewHolder holder) {
                bindClass(o, holder);
            }

            protected void bindClass(educationEvaluationGroupClassModel.ClassesBean data, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(data.getClassName());
            }
        };
        // A class pick changes only classId, keeps gradeId and reruns the full chain.
        classDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<educationEvaluationGroupClassModel.ClassesBean>() {
            @Override
            public void onCommonChooseListener(List<educationEvaluationGroupClassModel.ClassesBean> dataList, View parent, int position, long id) {
                educationevaluationclassstatistics_classtext.setText(dataList.get(position).getClassName());
                classId = dataList.get(position).getClassId();
                classDialog.dismiss();
                refreshData();
            }
        });
        // The week request is made only after gradeId and classId are set, because showWeekInfo
        // starts the statistics requests that need them.
        presenter.loadWeekInfo(activity, UserStore.getInstance(activity).getCurrentCardId());
    }

    @Override
    public void showWeekInfo(List<classEvaluationWeekInfoModel> demosModel) {
        // An empty week list shows the clickable no-data state and stops, so no statistics load
        // and weekBuilder stays null.
        if (demosModel.size() <= 0) {
            educationevaluationclassstatistics_empty.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        weekInfos = demosModel;
        // Takes the first entry flagged current. If none is flagged, weekIndex and the week dates
        // keep their earlier values, which on first load are 0 and empty strings.
        for (int i = 0; i < demosModel.size(); i++) {
            if (demosModel.get(i).isCurrent()) {
                weekIndex = i;
                weekStartDate = demosModel.get(i).getStartDate();
                weekEndDate = demosModel.get(i).getEndDate();
                educationevaluationclassstatistics_weektext.setText(demosModel.get(i).getWeekNum());
                break;
            }
        }
        // The wheel runs from 1 to the number of weeks and shows each value between the prefix and
        // suffix. The chosen value arrives through the millseconds argument and is cast to an int
        // index.
        weekBuilder = new WeekPickerDialog.Builder()
                .setTitle("").setThemeColor(getResources().getColor(R.color.color_accent))
                .setNormalTextColor(getResources().getColor(R.color.TextB_777777))
                .setSelectedTextColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14).setCyclic(false).setPrefix("第").setSuffix("周").setMinValue(1).setMaxValue(weekInfos.size())
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        weekIndex = (int) millseconds;
                        weekStartDate = weekInfos.get(weekIndex).getStartDate();
                        weekEndDate = weekInfos.get(weekIndex).getEndDate();
                        educationevaluationclassstatistics_weektext.setText(weekInfos.get(weekIndex).getWeekNum());
                        weekDialog.dismiss();
                        // Code -2 redraws only the week chart, with the newly chosen bounds.
                        presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 1, gradeId, String.valueOf(classId), weekStartDate, weekEndDate, -2);
                    }
                });
        // The range label and dates start as now minus one day through now, taken from the current
        // time and not from the start of day that the range dialog's initial bounds use.
        educationevaluationclassstatistics_rangetext.setText(String.format("%s至%s", DateUtils2.formatDateSlash(System.currentTimeMillis() - 86400000), DateUtils2.formatDateSlash(System.currentTimeMillis())));
        startDate = DateUtils2.formatDate(System.currentTimeMillis() - 86400000);
        endDate = DateUtils2.formatDate(System.currentTimeMillis());
        // Code 1 starts the chain: range chart, then week chart, then month chart.
        presenter.loadClassStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), 1, gradeId, String.valueOf(classId), startDate, endDate, 1);
    }

    @Override
    public void showClassRecord(educationEvaluationClassRecordModel demosModel) {

    }

    public void showGroupsError() {
    }

    @Override
    public void showGradeStatisticsError() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void refresh() {

    }
}
