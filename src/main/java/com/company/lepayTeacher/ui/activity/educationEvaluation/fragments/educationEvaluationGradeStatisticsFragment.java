/*
 * Shows grade-level evaluation statistics as two charts: a column chart of each class's total
 * score and a bar chart of class ranks with their scores. Loading runs as a chain of presenter
 * callbacks. lazyLoad, or a tap on the empty layout, requests the groups. showGroups keeps the
 * first group's id and requests week info. showWeekInfo picks the current week's start date and
 * requests the statistics, which showGradeStatistics draws. groupId and startDate are the shared
 * state sent with every statistics request, and each of the two choose dialogs changes one of them
 * and reloads.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.view.View;
import android.widget.ImageView;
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
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.GroupStatisticsContract;
import com.company.lepayTeacher.ui.activity.educationEvaluation.presenter.EvaluationStatisticsPresenter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAChartView;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAChart;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.company.lepayTeacher.ui.widget.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.Arrays;
import java.util.List;

public class educationEvaluationGradeStatisticsFragment extends BaseFragment implements GroupStatisticsContract.GroupStatisticsView {
    /**
     * Created in initData with the empty layout and attached to this fragment; lazyLoad, the retry
     * listener and loadStatistics all call it, so initData must have run before any of them.
     */
    private EvaluationStatisticsPresenter presenter;
    /**
     * Taken from getActivity in initView and used as the context for the presenter, the user store
     * and both dialogs.
     */
    private FragmentActivity activity;

    @BindView(R.id.educationevaluationgradestatistics_aachart1)
    AAChartView educationevaluationgradestatistics_aachart1;
    @BindView(R.id.educationevaluationgradestatistics_aachart2)
    AAChartView educationevaluationgradestatistics_aachart2;
    @BindView(R.id.educationevaluationgradestatistics_gradetext)
    TextView educationevaluationgradestatistics_gradetext;
    @BindView(R.id.educationevaluationgradestatistics_gradearrow)
    ImageView educationevaluationgradestatistics_gradearrow;
    @BindView(R.id.educationevaluationgradestatistics_weektext)
    TextView educationevaluationgradestatistics_weektext;
    @BindView(R.id.educationevaluationgradestatistics_weekarrow)
    ImageView educationevaluationgradestatistics_weekarrow;
    @BindView(R.id.educationevaluationgradestatistics_empty)
    EmptyLayout educationevaluationgradestatistics_empty;

    @BindView(R.id.educationevaluationgradestatistics_chooselayout)
    RelativeLayout educationevaluationgradestatistics_chooselayout;//选择年级的布局

    /**
     * Built only in showGroups and showWeekInfo from the loaded lists, and null until then, which
     * onViewClicked checks before showing them.
     */
    private CommonChooseDialog<educationEvaluationGroupModel> groupDialog;
    private CommonChooseDialog<classEvaluationWeekInfoModel> weekDialog;

    /**
     * Sent with every statistics request; it stays -1 until showGroups replaces it with the first
     * group's id.
     */
    private int groupId = -1;
    /**
     * Start date of the chosen week; it stays empty if no listed week is marked current and none
     * has been picked from the dialog.
     */
    private String startDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.educationevaluationgradestatistics_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        presenter = new EvaluationStatisticsPresenter(educationevaluationgradestatistics_empty);
        presenter.attachView(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        activity = getActivity();
    }

    @Override
    protected void afterViewInit() {
        super.afterViewInit();

        educationevaluationgradestatistics_empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the loading state, then restarts the whole chain from the group
                // request, since week info and statistics are requested only after groups arrive.
                educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.loadGroups(activity, UserStore.getInstance(activity).getCurrentCardId());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        presenter.loadGroups(activity, UserStore.getInstance(activity).getCurrentCardId());
    }

    /**
     * Sends whatever groupId and startDate hold at call time, so the dialog listeners update them
     * before calling this.
     */
    protected void loadStatistics() {
        presenter.loadGradeStatistics(activity, UserStore.getInstance(activity).getCurrentCardId(), startDate, groupId);
    }

    /**
     * Both dialogs are created only after their data arrives. A tap before showGroups or
     * showWeekInfo has succeeded does nothing.
     */
    @OnClick({R.id.educationevaluationgradestatistics_grade, R.id.educationevaluationgradestatistics_week})
    public void onViewClicked(View view) {
        // Both targets open their dialog anchored below the shared choose layout.
        switch (view.getId()) {
            case R.id.educationevaluationgradestatistics_grade://选择年级

                if (groupDialog != null) {
                    groupDialog.showasdown(educationevaluationgradestatistics_chooselayout, activity, activity.getWindow());
                }
                break;
            case R.id.educationevaluationgradestatistics_week://选择周

                if (weekDialog != null) {
                    weekDialog.showasdown(educationevaluationgradestatistics_chooselayout, activity, activity.getWindow());
                }

                break;
        }
    }

    /**
     * These view-contract callbacks have empty bodies here; only the group, week and
     * grade-statistics callbacks update this screen.
     */
    @Override
    public void showClassStatistics(educationEvaluationClassStatisticsModel model, int type) {

    }

    public void showGroupClassesError() {

    }

    @Override
    public void showClassStatisticsError() {

    }

    public void showClassRecordError() {

    }


    @Override
    public void showGroupClasses(List<educationEvaluationGroupClassModel> data) {

    }

    @Override
    public void showGroups(final List<educationEvaluationGroupModel> data) {
        // An empty list stops the chain here: no dialog is built and no week info or statistics
        // are requested, which leaves a clickable no-data state.
        if (data.size() <= 0) {
            educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        // Defaults to the first group, which matches the dialog's initial selection index 0 and
        // the label set below.
        groupId = data.get(0).getGroupId();
        groupDialog = new CommonChooseDialog<educationEvaluationGroupModel>(activity, data, educationevaluationgradestatistics_gradearrow, 0) {
            @Override
            protected void initviewIndialog(educationEvaluationGroupModel t, CommonChooseAdapter.ViewHolder holder) {
                bindGroup(t, holder);
            }

            protected void bindGroup(educationEvaluationGroupModel t, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(t.getGroupName());
            }
        };
        groupDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<educationEvaluationGroupModel>() {
            @Override
            public void onCommonChooseListener(List<educationEvaluationGroupModel> list, View view, int position, long id) {
                // A choice updates groupId and the label, closes the dialog and reloads with the
                // current startDate unchanged.
                groupId = list.get(position).getGroupId();
                educationevaluationgradestatistics_gradetext.setText(list.get(position).getGroupName());
                groupDialog.dismiss();
                loadStatistics();
            }
        });
        educationevaluationgradestatistics_gradetext.setText(data.get(0).getGroupName());
        // Continues the chain: the week list is asked for only after a group id has been set.
        presenter.loadWeekInfo(activity, UserStore.getInstance(activity).getCurrentCardId());
    }

    /**
     * Either failure in the chain shows the network-error layout, whose click listener set in
     * afterViewInit restarts from the group request.
     */
    public void showGroupsError() {
        educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    public void showWeekInfoError() {
        educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showWeekInfo(List<classEvaluationWeekInfoModel> data) {
        if (data.size() <= 0) {
            educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        // Index of the week marked current, or 0 if none is; it becomes the dialog's initial
        // selection, and the break makes the first current week win.
        int conClick = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCurrent()) {
                conClick = i;
                startDate = data.get(i).getStartDate();
                educationevaluationgradestatistics_weektext.setText(data.get(i).getWeekNum());
                break;
            }
        }
        weekDialog = new CommonChooseDialog<classEvaluationWeekInfoModel>(activity, data, educationevaluationgradestatistics_weekarrow, conClick) {
            @Override
            protected void initviewIndialog(classEvaluationWeekInfoModel t, CommonChooseAdapter.ViewHolder holder) {
                bindWeek(t, holder);
            }

            protected void bindWeek(classEvaluationWeekInfoModel t, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(t.getWeekNum());
            }
        };
        weekDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<classEvaluationWeekInfoModel>() {
            @Override
            public void onCommonChooseListener(List<classEvaluationWeekInfoModel> list, View view, int position, long id) {
                // Same pattern as the group choice: the group stays the same and only startDate
                // changes before the reload.
                startDate = list.get(position).getStartDate();
                educationevaluationgradestatistics_weektext.setText(list.get(position).getWeekNum());
                weekDialog.dismiss();
                loadStatistics();
            }
        });
        // First statistics load, using the first group's id and the current week's startDate.
        loadStatistics();
    }

    @Override
    public void showGradeStatisticsError() {
        educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showGradeStatistics(educationEvaluationGradeStatisticsModel model) {
        // The score part and the rank part are drawn independently, and each chart is drawn only
        // when its own lists are non-empty.
        educationEvaluationGradeStatisticsModel.ClassScoreBean classScore = model.getClassScore();
        List<String> classScoreX = classScore.getClassScoreX();
        List<Float> classScoreY = classScore.getClassScoreY();
        // The scores go to the chart as an Object array, and a Float copy of them is passed to
        // maxCeil.
        Object[] arrayscores = classScoreY.toArray();
        String[] arraydates = classScoreX.toArray(new String[classScoreX.size()]);

        if (classScoreY.size() > 0 && classScoreX.size() > 0) {

            // All the scores go to maxCeil. The highest score is rounded up to a whole number.
            int maxX = maxCeil(Arrays.copyOfRange(arrayscores, 0, arrayscores.length, Float[].class));
            AASeriesElement aaSeriesELementTrue = new AASeriesElement()
                    .name("总分")
                    .data(arrayscores);
            // The scrollable plot area with a minimum width of 900 lets many class columns scroll
            // sideways instead of being squeezed together.
            AAChartModel aaChartModelTrue = new AAChartModel()
                    .chartType("column")
                    .title("")
                    .yAxisLineWidth(0f)
                    .yAxisTitle("")
                    .scrollablePlotArea(new AAScrollablePlotArea().minWidth(900).scrollPositionX(0f))
                    .colorsTheme(new String[]{"#3492E9"})
                    .legendEnabled(false)
                    .yAxisGridLineWidth(0f)
                    .categories(arraydates)
                    .series(new AASeriesElement[]{aaSeriesELementTrue});
            // xxx becomes 10 to the power of the digit count of maxX minus one: 88 gives 10 and
            // 123 gives 100.
            String maxXStr = maxX + "";
            int xxx = 1;
            for (int i = 1; i < maxXStr.length(); i++) {
                xxx = xxx * 10;
            }
            // roundData is maxX rounded to the nearest multiple of xxx, then raised by half a unit
            // if rounding went below maxX: 88 rounds to 90 and stays; 84 rounds to 80, which is
            // below 84, so it becomes 85; any one-digit maximum such as 7 gets 10.
            int roundData = roundToUnit(maxX, xxx);

            if ((maxX + "").length() <= 1) {
                roundData = 10;
            } else if (roundData < maxX) {
                roundData = roundData + xxx / 2;
            }
            Logger.logError("roundData: " + roundData);
            AAOptions aaOptionsTrue = AAOptionsConstructor.configureChartOptions(aaChartModelTrue);
            aaOptionsTrue.plotOptions.column.groupPadding = 0f;
            aaOptionsTrue.plotOptions.column.pointPadding = 0.32f;
            aaOptionsTrue.xAxis.lineWidth(0f);
            // Six ticks from 0 up to roundData in equal fifths; with roundData 90, x5 is 18 and
            // the loop fills 90, 72, 54, 36, 18, 0 from the top down.
            Object[] tick = new Object[6];
            int x5 = roundData / 5;
            for (int i = 5; i >= 0; i--) {
                tick[i] = roundData;
                roundData -= x5;
            }
            // The bottom tick is pinned to 0 whatever the integer division leaves.
            tick[0] = 0;
            aaOptionsTrue.yAxis.tickPositions(tick);
            educationevaluationgradestatistics_aachart1.aa_drawChartWithChartOptions(aaOptionsTrue);
        }


        educationEvaluationGradeStatisticsModel.ClassRankBean classRank = model.getClassRank();
        List<String> classRankname = classRank.getClassRankClassName();
        List<Integer> classRanksort = classRank.getClassRankSort();
        List<Float> classRankScore = classRank.getClassRankScore();
        if (classRankname.size() > 0 && classRankScore.size() > 0 && classRanksort.size() > 0) {
            String[] arraydatesrank = classRankname.toArray(new String[classScoreX.size()]);
            // Each bar point is a [label, score] pair whose label joins the class name and its
            // rank with four spaces, e.g. rank 2 and score 75.5 give [name + "    2", 75.5]; rank
            // and score are read at the same index as the name, so both lists must be at least as
            // long as the name list.
            Object[][] arraysrank = new Object[classRankname.size()][2];
            for (int i = 0; i < arraysrank.length; i++) {
                Object[] array = new Object[2];
                array[0] = classRankname.get(i) + "    " + classRanksort.get(i);
                array[1] = classRankScore.get(i);
                arraysrank[i] = array;
            }
            AASeriesElement aaSeriesELementrank = new AASeriesElement()
                    .data(arraysrank);
            AAChartModel aaChartModelrank = new AAChartModel()
                    .chartType("bar")
                    .title("")
                    .yAxisLineWidth(0f)
                    .yAxisTitle("")
                    .colorsTheme(new String[]{"#FF00FF"})
                    .dataLabelsEnabled(true)
                    .yAxisLabelsEnabled(false)
                    .legendEnabled(false)
                    .yAxisGridLineWidth(1f)
                    .categories(arraydatesrank);
            AAOptions aaOptionsrank = AAOptionsConstructor.configureChartOptions(aaChartModelrank);
            // Parts of the generated options are replaced: the chart becomes a bar chart with a
            // scrollable plot area of minimum height 400, the x axis becomes a category axis, and
            // the series is set directly on the options.
            aaOptionsrank
                    .chart(new AAChart().type("bar").scrollablePlotArea(new AAScrollablePlotArea().minHeight(400)))
                    .xAxis(new AAXAxis().type("category"))
                    .series(new AASeriesElement[]{aaSeriesELementrank});
            aaOptionsrank.plotOptions.bar.groupPadding = 0f;
            aaOptionsrank.plotOptions.bar.pointPadding = 0.32f;
            educationevaluationgradestatistics_aachart2.aa_drawChartWithChartOptions(aaOptionsrank);
        }

        // The error state appears only when both the score names and the rank names are empty; one
        // non-empty part is enough to hide the layout, even if the other chart was skipped.
        if (classScoreX.size() <= 0 && classRankname.size() <= 0) {
            educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            educationevaluationgradestatistics_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

    }

    /**
     * 按给定单位四舍五入
     */
    private int roundToUnit(float num, int digit) {
        // Math.round on the float quotient rounds halves up: 85 with unit 10 gives round(8.5) = 9,
        // so the result is 90.
        return Math.round(num / digit) * digit;
    }

    /**
     * 计算最大值并向上取整
     */
    private int maxCeil(Float[] x) {
        // Needs at least one element; the caller reaches here only after checking that the score
        // list is non-empty.
        float max = x[0];
        for (float score : x) {
            if (max < score) {
                max = score;
            }
        }
        // The maximum is turned into its string form, parsed and rounded up, so 87.4 becomes 88
        // while a whole 90.0 stays 90.
        String maxxx = max + "";
        return (int) Math.ceil(Double.parseDouble(maxxx));
    }

    @Override
    public void showClassRecord(educationEvaluationClassRecordModel model) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void refresh() {

    }
}
