/*
 * Shows one body-examination quota for one student as a list of evaluation records and an
 * area-spline chart of the quota's values by date. initData reads quota, studentId, unit and label
 * from the arguments bundle and attaches a BodyExaminationSurveyPresenter. initView, loadData and
 * the event handler use those fields, so initData must run first. loadData requests the whole
 * survey. A date range picked in CustomTimeActivity comes back as an EventBus message, which
 * requests the survey for that range. The presenter answers through showPersonSurvey or
 * showPersonSurveySaved, which refill the adapter and redraw the chart, with the label deciding
 * how the values are presented.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.CommonBodyExaminationQuotasEntity;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonSurveyEntity;
import com.company.lepayTeacher.ui.activity.studentExperienceData.adapter.PhysicalExaminationDataAdapter;
import com.company.lepayTeacher.ui.activity.studentExperienceData.bodyExamination.BodyExaminationSurveyPresenter;
import com.company.lepayTeacher.ui.activity.studentExperienceData.contract.PersonSurveyContract;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AATools.AAColor;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AATools.AAGradientColor;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.company.lepayTeacher.ui.widget.CustomTimeWidget.CustomTimeActivity;
import com.company.lepayTeacher.ui.widget.CustomTimeWidget.CustomTimeModel;
import com.company.lepayTeacher.ui.widget.CustomTimeWidget.DatePickerFragment;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view; of the contract callbacks, only showPersonSurvey and
 * showPersonSurveySaved change what is on screen.
 */
public class PhysicalExaminationDataFragment extends BaseFragment implements PersonSurveyContract.View2 {

    @BindView(R.id.aacv_fped)
    AAChartView aacvFped;
    @BindView(R.id.rv_fped)
    RecyclerView rvFped;
    @BindView(R.id.ll_fped_date)
    LinearLayout llFpedDate;

    private ArrayList<CommonBodyExaminationQuotasEntity> quotaEntities = new ArrayList<>();
    private PhysicalExaminationDataAdapter adapter;
    /**
     * Student whose data is shown; it is passed to the adapter and to every presenter request.
     */
    private String studentId;
    private BodyExaminationSurveyPresenter presenter;
    @BindView(R.id.tv_fped_title_data)
    TextView tvFpedTitleData;
    @BindView(R.id.tv_fped_one)
    TextView tvFpedOne;
    @BindView(R.id.tv_fped_two)
    TextView tvFpedTwo;

    /**
     * Bounds of the custom range, each formatted from a CustomTimeModel by DateUtils2.formatDate;
     * they stay set after a refresh, but only the custom-range request reads them.
     */
    private String startTime;
    private String endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physical_examination_data;
    }

    /**
     * Quota key sent with every presenter request, read from the "quota" argument.
     */
    private String quota;
    /**
     * Unit text used as the tooltip suffix wherever a quota is charted with its own numbers.
     */
    private String unit;
    /**
     * Display name of the quota. Besides the title and series name, it selects the chart branch by
     * exact comparison with the vision, hearing and dental-caries labels, so any other text falls
     * through to the plain numeric chart.
     */
    private String label;
    @Override
    protected void initData() {
        // The presenter is built and attached here, before loadData and the event handler call it.
        presenter = new BodyExaminationSurveyPresenter(getActivity());
        presenter.attachView(this);
        // The fragment must be given an arguments bundle; with none, bundle is null and the first
        // getString throws. A missing key leaves its field null, and a null label throws once the
        // show methods compare it with equals.
        Bundle bundle = getArguments();
        quota = bundle.getString("quota");
        studentId = bundle.getString("studentId");
        unit = bundle.getString("unit");
        label = bundle.getString("label");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The title is the label plus a fixed suffix, e.g. label "视力" gives "视力数据 >".
        tvFpedTitleData.setText(label+"数据 >");

        aacvFped.clearFocus();
        aacvFped.setFocusable(false);
        aacvFped.setFocusableInTouchMode(false);

        // The adapter receives studentId at construction; the show methods later replace its rows
        // with clearData followed by addData.
        adapter = new PhysicalExaminationDataAdapter(getActivity(), studentId);
        rvFped.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not scroll on its own inside a scrolling parent
        // but moves with it.
        rvFped.setNestedScrollingEnabled(false);
        rvFped.setAdapter(adapter);

        // Registration here pairs with the guarded unregister in onDestroy; until this runs,
        // range-pick and refresh messages are not delivered to this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered guard avoids the exception EventBus throws when unregistering an object
        // that was never registered, as when initView never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests the survey with no date range; the presenter replies through this view's
        // callbacks.
        presenter.loadPersonSurvey(studentId,quota);
    }

    @OnClick({R.id.ll_fped_date})
    public void onClick(View view) {
        // ll_fped_date is the only click id bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_fped_date:
                // Nothing is read back from this activity here; a picked range reaches the
                // fragment only through onEventMainThread.
                Intent intent = new Intent(context, CustomTimeActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread, so presenter calls and any view updates they lead to start there.
     * Messages are told apart by their text: other text is ignored, and a message with null text
     * throws at equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.getMsg().equals("repairreport_customtimeresult")) {
            // 自定义时间跳转结果返回
            CustomTimeModel model = (CustomTimeModel) msg.getMobject();
            // The payload must be a CustomTimeModel or the cast throws. Each bound is formatted
            // separately, and the reload runs only when both come out non-empty; otherwise the
            // current list and chart stay.
            startTime = DateUtils2.formatDate(model.getmStartTime());
            endTime = DateUtils2.formatDate(model.getmEndTime());

            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                presenter.loadPersonSurveyByTime(studentId,quota,startTime,endTime);
            }
        }else if (msg.getMsg().equals("event_bus_daily_record_refresh")) {
            // A refresh message goes back to the full, unbounded survey, even after a custom range
            // was loaded.
            presenter.loadPersonSurvey(studentId,quota);
        }

    }

    /**
     * The failure callbacks, showQuotas and showEmpty do nothing, so the last list and chart drawn
     * stay on screen.
     */
    @Override
    public void showQuotasFailed() {

    }

    @Override
    public void showPersonSurveyFailed() {

    }

    @Override
    public void showQuotas(List<CommonBodyExaminationQuotasEntity> entities) {
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Redraws the list and chart from a survey result. Unlike showPersonSurvey, it also handles an
     * empty result by blanking both. It never touches the two legend text views or the y-axis
     * label setting, and every branch uses unit as the tooltip suffix.
     */
    @Override
    public void showPersonSurveySaved(TeacherBodyExaminationPersonSurveyEntity teacherBodyExaminationPersonSurveyEntity) {

        // A null or empty evaluation list clears the list and the chart. getQuotaValues() is read
        // without a null check and must be present whenever evaluations exist.
        if (teacherBodyExaminationPersonSurveyEntity.getEvaluates() == null || teacherBodyExaminationPersonSurveyEntity.getEvaluates().size() == 0) {
            // Clearing the adapter and drawing a series with no categories and no data replaces
            // any curve left from an earlier result.
            adapter.clearData();
            AAChartModel emptyModel = new AAChartModel()
                    .chartType("areaspline")
                    .title("")
                    .subtitle("")
                    .categories(new String[0])
                    .legendEnabled(false)
                    .series(new AASeriesElement[]{
                            new AASeriesElement()
                                    .name(label)
                                    .data(new Object[0]),
                    });
            aacvFped.aa_drawChartWithChartOptions(AAOptionsConstructor.configureChartOptions(emptyModel));
        } else {
            // Rows are replaced, not appended, because clearData runs before addData.
            adapter.clearData();
            adapter.addData(teacherBodyExaminationPersonSurveyEntity.getEvaluates());

            // dates and values are read as parallel lists: dates become the x-axis categories, and
            // values, index by index, become the plotted points.
            List<String> dates = teacherBodyExaminationPersonSurveyEntity.getQuotaValues().getDates();
            List<String> values = teacherBodyExaminationPersonSurveyEntity.getQuotaValues().getValues();


            // These lists collect text forms of the codes. For vision and hearing, "1" maps to 正常
            // (normal) and "2" to 异常 (abnormal); for dental caries, "1" maps to 无 (none) and "2"
            // to 有 (present); anything else maps to 未知 (unknown). The chart itself plots the raw
            // numbers.
            List<String> stringList = new ArrayList<>();
            List<String> yesNoList = new ArrayList<>();


            //添加图表
            if (label.equals("视力") || label.equals("听力")) {
                for(int i = 0;i < values.size();i++){
                    if(values.get(i).equals("1")){
                        stringList.add("正常");
                    }else if(values.get(i).equals("2")){
                        stringList.add("异常");
                    }else {
                        stringList.add("未知");
                    }
                }

                // Each value is parsed as a float, with an empty string counting as 0; e.g. ["1",
                // "", "2"] becomes [1.0, 0.0, 2.0]. Non-numeric text throws NumberFormatException,
                // and a null element throws at isEmpty.
                Object[] array = new Object[values.size()];
                for (int j = 0; j < values.size(); j++) {
                    array[j] = Float.parseFloat(values.get(j).isEmpty() ? "0" : values.get(j));
                }

                // The fill fades from top to bottom, from the series colour at full opacity to the
                // same colour at 0.1 opacity.
                HashMap<String, Object> gradientColorDic = AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToBottom,
                        "rgba(255,161,155,1)",
                        "rgba(255,161,155,0.1)");

                // scrollPositionX 1 opens the scrollable plot at its right end, which shows the
                // last categories in the order the dates arrive.
                AAChartModel chartModel = new AAChartModel()
                        .chartType("areaspline")
                        .title("")
                        .subtitle("")
                        .tooltipValueSuffix(unit)
                        .categories(dates.toArray(new String[dates.size()]))
                        .yAxisTitle("")
                        .yAxisLineWidth(1.5f)
                        .markerRadius(0f)
                        .yAxisGridLineWidth(0f)
                        .scrollablePlotArea(new AAScrollablePlotArea()
                                .minWidth(500) //(尽量设置成一个足够大的数值,避免折线过于密集挤在一块)
                                .scrollPositionX(1f)
                        )
                        .legendEnabled(false)
                        .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .name(label)
                                        .lineWidth(0.5f)
                                        .color(AAColor.rgbaColor(255, 161, 155, 1))
                                        .fillColor(gradientColorDic)
                                        .data(array),
                        });
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
                aacvFped.aa_drawChartWithChartOptions(aaOptions);
            } else if (label.equals("龋齿")) {
                for(int i = 0;i < values.size();i++){
                    if(values.get(i).equals("1")){
                        yesNoList.add("无");
                    }else if(values.get(i).equals("2")){
                        yesNoList.add("有");
                    }else {
                        yesNoList.add("未知");
                    }
                }

                Object[] array = new Object[values.size()];
                for (int j = 0; j < values.size(); j++) {
                    array[j] = Float.parseFloat(values.get(j).isEmpty() ? "0" : values.get(j));
                }

                HashMap<String, Object> gradientColorDic = AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToBottom,
                        "rgba(255,161,155,1)",
                        "rgba(255,161,155,0.1)");

                AAChartModel chartModel = new AAChartModel()
                        .chartType("areaspline")
                        .title("")
                        .subtitle("")
                        .tooltipValueSuffix(unit)
                        .categories(dates.toArray(new String[dates.size()]))
                        .yAxisTitle("")
                        .yAxisLineWidth(1.5f)
                        .markerRadius(0f)
                        .yAxisGridLineWidth(0f)
                        .scrollablePlotArea(new AAScrollablePlotArea()
                                .minWidth(500) //(尽量设置成一个足够大的数值,避免折线过于密集挤在一块)
                                .scrollPositionX(1f)
                        )
                        .legendEnabled(false)
                        .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .name(label)
                                        .lineWidth(0.5f)
                                        .color(AAColor.rgbaColor(255, 161, 155, 1))
                                        .fillColor(gradientColorDic)
                                        .data(array),
                        });
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
                aacvFped.aa_drawChartWithChartOptions(aaOptions);
            } else {
                // Any other label skips the code-text step and draws the same chart as the
                // branches above.
                Object[] array = new Object[values.size()];
                for (int j = 0; j < values.size(); j++) {
                    array[j] = Float.parseFloat(values.get(j).isEmpty() ? "0" : values.get(j));
                }

                HashMap<String, Object> gradientColorDic = AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToBottom,
                        "rgba(255,161,155,1)",
                        "rgba(255,161,155,0.1)");

                AAChartModel chartModel = new AAChartModel()
                        .chartType("areaspline")
                        .title("")
                        .subtitle("")
                        .tooltipValueSuffix(unit)
                        .categories(dates.toArray(new String[dates.size()]))
                        .yAxisTitle("")
                        .yAxisLineWidth(1.5f)
                        .markerRadius(0f)
                        .yAxisGridLineWidth(0f)
                        .scrollablePlotArea(new AAScrollablePlotArea()
                                .minWidth(500) //(尽量设置成一个足够大的数值,避免折线过于密集挤在一块)
                                .scrollPositionX(1f)
                        )
                        .legendEnabled(false)
                        .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .name(label)
                                        .lineWidth(0.5f)
                                        .color(AAColor.rgbaColor(255, 161, 155, 1))
                                        .fillColor(gradientColorDic)
                                        .data(array),
                        });
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
                aacvFped.aa_drawChartWithChartOptions(aaOptions);
            }

        }
    }

    /**
     * Shows a survey result, with the legend and y-axis set by label. When evaluations are null or
     * empty, nothing changes, so the list, chart and legend keep their previous content.
     */
    @Override
    public void showPersonSurvey(TeacherBodyExaminationPersonSurveyEntity teacherBodyExaminationPersonSurveyEntity) {

        if (teacherBodyExaminationPersonSurveyEntity.getEvaluates() != null && teacherBodyExaminationPersonSurveyEntity.getEvaluates().size() > 0) {
            adapter.clearData();
            adapter.addData(teacherBodyExaminationPersonSurveyEntity.getEvaluates());

            List<String> dates = teacherBodyExaminationPersonSurveyEntity.getQuotaValues().getDates();
            List<String> values = teacherBodyExaminationPersonSurveyEntity.getQuotaValues().getValues();


            List<String> stringList = new ArrayList<>();
            List<String> yesNoList = new ArrayList<>();


            //添加图表
            if (label.equals("视力") || label.equals("听力")) {
                // For vision and hearing, the two legend text views show 异常 and 正常, y-axis labels
                // are hidden, and the tooltip suffix spells out the codes ("1 is normal, 2 is
                // abnormal"), so a point at 1.0 reads as normal and one at 2.0 as abnormal.
                tvFpedOne.setVisibility(View.VISIBLE);
                tvFpedTwo.setVisibility(View.VISIBLE);
                tvFpedOne.setText("异常");
                tvFpedTwo.setText("正常");

                for(int i = 0;i < values.size();i++){
                    if(values.get(i).equals("1")){
                        stringList.add("正常");
                    }else if(values.get(i).equals("2")){
                        stringList.add("异常");
                    }else {
                        stringList.add("未知");
                    }
                }



                // Empty values plot as 0, below both codes; e.g. ["2", "", "1"] becomes [2.0, 0.0,
                // 1.0].
                Object[] array = new Object[values.size()];
                for (int j = 0; j < values.size(); j++) {
                    array[j] = Float.parseFloat(values.get(j).isEmpty() ? "0" : values.get(j));
                }

                HashMap<String, Object> gradientColorDic = AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToBottom,
                        "rgba(255,161,155,1)",
                        "rgba(255,161,155,0.1)");

                AAChartModel chartModel = new AAChartModel()
                        .chartType("areaspline")
                        .title("")
                        .subtitle("")
                        .tooltipValueSuffix("（1为正常，2为异常）")
                        .categories(dates.toArray(new String[dates.size()]))
                        .yAxisTitle("")
                        .yAxisLineWidth(1.5f)
                        .markerRadius(0f)
                        .yAxisGridLineWidth(0f)
                        .yAxisLabelsEnabled(false)
                        .scrollablePlotArea(new AAScrollablePlotArea()
                                .minWidth(500) //(尽量设置成一个足够大的数值,避免折线过于密集挤在一块)
                                .scrollPositionX(1f)
                        )
                        .legendEnabled(false)
                        .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .name(label)
                                        .lineWidth(0.5f)
                                        .color(AAColor.rgbaColor(255, 161, 155, 1))
                                        .fillColor(gradientColorDic)
                                        .data(array),
                        });
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
                aacvFped.aa_drawChartWithChartOptions(aaOptions);
            } else if (label.equals("龋齿")) {
                // For dental caries, the legend views show 无 and 有, y-axis labels are hidden, and
                // the tooltip suffix is fixed text rather than unit.
                tvFpedOne.setVisibility(View.VISIBLE);
                tvFpedTwo.setVisibility(View.VISIBLE);
                tvFpedOne.setText("无");
                tvFpedTwo.setText("有");

                for(int i = 0;i < values.size();i++){
                    if(values.get(i).equals("1")){
                        yesNoList.add("无");
                    }else if(values.get(i).equals("2")){
                        yesNoList.add("有");
                    }else {
                        yesNoList.add("未知");
                    }
                }



                Object[] array = new Object[values.size()];
                for (int j = 0; j < values.size(); j++) {
                    array[j] = Float.parseFloat(values.get(j).isEmpty() ? "0" : values.get(j));
                }

                HashMap<String, Object> gradientColorDic = AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToBottom,
                        "rgba(255,161,155,1)",
                        "rgba(255,161,155,0.1)");

                AAChartModel chartModel = new AAChartModel()
                        .chartType("areaspline")
                        .title("")
                        .subtitle("")
                        .yAxisLabelsEnabled(false)
                        .tooltipValueSuffix("（1为有，2为无）")
                        .categories(dates.toArray(new String[dates.size()]))
                        .yAxisTitle("")
                        .yAxisLineWidth(1.5f)
                        .yAxisLabelsEnabled(false)
                        .markerRadius(0f)
                        .yAxisGridLineWidth(0f)
                        .scrollablePlotArea(new AAScrollablePlotArea()
                                .minWidth(500) //(尽量设置成一个足够大的数值,避免折线过于密集挤在一块)
                                .scrollPositionX(1f)
                        )
                        .legendEnabled(false)
                        .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .name(label)
                                        .lineWidth(0.5f)
                                        .color(AAColor.rgbaColor(255, 161, 155, 1))
                                        .fillColor(gradientColorDic)
                                        .data(array),
                        });
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
                aacvFped.aa_drawChartWithChartOptions(aaOptions);
            } else {
                // Other quotas hide both legend views and show y-axis labels, with unit as the
                // tooltip suffix, so the plotted numbers read directly.
                tvFpedOne.setVisibility(View.GONE);
                tvFpedTwo.setVisibility(View.GONE);

                Object[] array = new Object[values.size()];
                for (int j = 0; j < values.size(); j++) {
                    array[j] = Float.parseFloat(values.get(j).isEmpty() ? "0" : values.get(j));
                }

                HashMap<String, Object> gradientColorDic = AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToBottom,
                        "rgba(255,161,155,1)",
                        "rgba(255,161,155,0.1)");

                AAChartModel chartModel = new AAChartModel()
                        .chartType("areaspline")
                        .title("")
                        .subtitle("")
                        .tooltipValueSuffix(unit)
                        .categories(dates.toArray(new String[dates.size()]))
                        .yAxisTitle("")
                        .yAxisLineWidth(1.5f)
                        .markerRadius(0f)
                        .yAxisGridLineWidth(0f)
                        .yAxisLabelsEnabled(true)
                        .scrollablePlotArea(new AAScrollablePlotArea()
                                .minWidth(500) //(尽量设置成一个足够大的数值,避免折线过于密集挤在一块)
                                .scrollPositionX(1f)
                        )
                        .legendEnabled(false)
                        .series(new AASeriesElement[]{
                                new AASeriesElement()
                                        .name(label)
                                        .lineWidth(0.5f)
                                        .color(AAColor.rgbaColor(255, 161, 155, 1))
                                        .fillColor(gradientColorDic)
                                        .data(array),
                        });
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
                aacvFped.aa_drawChartWithChartOptions(aaOptions);
            }

        }
    }

    /**
     * Mutable holder for one millisecond time, starting at 0.
     */
    static class TimeHolder {
        public long timeMillis = 0;
    }

    PhysicalExaminationDataFragment.TimeHolder firstTimeHolder = new PhysicalExaminationDataFragment.TimeHolder();
    PhysicalExaminationDataFragment.TimeHolder secondTimeHolder = new PhysicalExaminationDataFragment.TimeHolder();
    DatePickerFragment datePickerFragment = new DatePickerFragment();

    /**
     * Starts as the time the fragment object is created; the date-picker callback overwrites it.
     */
    private long selectedTimeMillis = System.currentTimeMillis();
    /**
     * Only the selectedDate argument is used; hourOfDay, minute and the recurrence arguments are
     * not read, and onCancelled leaves selectedTimeMillis as it was.
     */
    DatePickerFragment.Callback dateTimeCallback = new DatePickerFragment.Callback() {
        @Override
        public void onCancelled() {
        }
        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay,
                                            int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            selectedTimeMillis = selectedDate.d().getTimeInMillis();
        }
    };
}
