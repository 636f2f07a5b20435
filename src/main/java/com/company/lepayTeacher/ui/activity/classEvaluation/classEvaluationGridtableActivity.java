/*
 * Shows one class's evaluation scores as a scrollable table, with a toolbar filter that picks a
 * week for type 1 or a semester for types 2 and 3. The first initData finds neither list loaded
 * and requests the week or the semester list. Its callback stores that list, builds the picker
 * builder and calls initData again, and this second call loads the table. A choice in the picker
 * updates dateString or semesterId and loads again. showGridTable adds a totals row and hands
 * names, headers and score rows to the adapter; each error callback puts the empty layout into its
 * network error state.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationGridtableModel;
import com.company.lepayTeacher.model.entity.classEvaluationSemesterInfoModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.Adapter.classEvaluationScrollableAdapter;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationTableContract;
import com.company.lepayTeacher.ui.activity.classEvaluation.presenter.ClassEvaluationTablePresenter;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.picker.PickerLabels;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.picker.WeekPickerDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.schedule.ScrollablePanel;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级评价 某班级表格视图
 */
public class classEvaluationGridtableActivity extends BaseBackActivity<ClassEvaluationTablePresenter> implements ClassEvaluationTableContract.View2 {

    /**
     * Filled from the bundle with -1 as default; evaluationType picks both the dialog and the
     * table request, while semesterId and dateString are later replaced by picker choices.
     */
    private int semesterId, classId, evaluationType;
    private String dateString, className;
    @BindView(R.id.classevaluation_gridtable_scrollablepanel)
    ScrollablePanel classevaluation_gridtable_scrollablepanel;
    @BindView(R.id.classevaluation_gridtable_emptylayout)
    EmptyLayout classevaluation_gridtable_emptylayout;
    private classEvaluationScrollableAdapter adapter;
    //数据，用来判断是否需要先请求周数据，也用来构造pick范围区间
    private List<classEvaluationWeekInfoModel> weekList;
    //选择周的对话框
    private WeekPickerDialog weekDialog;
    //选择周的对话框构造器
    private WeekPickerDialog.Builder weekDialogBuilder;
    //记录上一次选择的index
    private int weekIndex = 0;
    //数据，记录学期
    private List<classEvaluationSemesterInfoModel> semesterList;
    //选择学期的对话框
    private WeekPickerDialog semesterDialog;
    //选择学期的对话框构造器
    private WeekPickerDialog.Builder semesterDialogBuilder;
    //记录上一次选择的index
    private int semesterIndex = 0;

    @Override
    protected void initInject() {
        mPresenter = new ClassEvaluationTablePresenter(classevaluation_gridtable_emptylayout);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With no type in the bundle, evaluationType stays -1: initData then loads semester info,
        // its callback calls initData again, and the switch there matches no case, so no table is
        // requested.
        semesterId = bundle.getInt("semesterId", -1);
        evaluationType = bundle.getInt("type", -1);
        classId = bundle.getInt("classid", -1);
        dateString = bundle.getString("dateString");
        className = bundle.getString("classname");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.classevaluation_gridtable_activitylayout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(className);
        // The filter button always shows, but onClickRight does nothing until a picker builder
        // exists.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("筛选");
        adapter = new classEvaluationScrollableAdapter(this);
        classevaluation_gridtable_scrollablepanel.setPanelAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        classevaluation_gridtable_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                classevaluation_gridtable_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // Builders are null until week or semester data has arrived, so an early tap does nothing;
        // each tap builds a new dialog opened at the last chosen index.
        switch (evaluationType) {
            case 1:
                if (weekDialogBuilder != null) {
                    weekDialogBuilder.setDefaultIndex(weekIndex);
                    weekDialog = weekDialogBuilder.build();
                    weekDialog.show(getSupportFragmentManager(), "week");
                }
                break;
            case 2:
            case 3:
                if (semesterDialogBuilder != null) {
                    semesterDialogBuilder.setDefaultIndex(semesterIndex);
                    semesterDialog = semesterDialogBuilder.build();
                    semesterDialog.show(getSupportFragmentManager(), "semester");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        //记录查询的学期周数据是否已经返回了
        if (weekList == null && semesterList == null) {
            if (evaluationType == 1) {
                //周数据未返回，请求周数据
                mPresenter.loadWeekInfo(this, UserStore.getInstance(this).getCurrentCardId());
            } else {
                //学期数据未返回，请求学期数据
                mPresenter.loadSemesterInfo(this, UserStore.getInstance(this).getCurrentCardId());
            }
        } else {
            // Once either list is stored, every call loads the table: type 1 by the chosen week's
            // start date, types 2 and 3 by semesterId through two separate presenter calls.
            switch (evaluationType) {
                case 1:
                    mPresenter.loadGridTable(this, UserStore.getInstance(this).getCurrentCardId(), classId, dateString);
                    break;
                case 2:
                    mPresenter.loadGridTableByWeek(this, UserStore.getInstance(this).getCurrentCardId(), classId, semesterId);
                    break;
                case 3:
                    mPresenter.loadGridTableByTerm(this, UserStore.getInstance(this).getCurrentCardId(), classId, semesterId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showWeekInfo(Result<List<classEvaluationWeekInfoModel>> result) {
        //记录周数据，用来取得所选周的日期
        weekList = result.getDetail();
        //构造此次的pick对话框
        weekDialogBuilder = new WeekPickerDialog.Builder()
                .setTitle("")
                .setTitleColor(getResources().getColor(R.color.color_accent))
                .setCancelColor(getResources().getColor(R.color.TextB_777777))
                .setConfirmColor(getResources().getColor(R.color.color_accent))
                .setTextSize(14)
                .setCyclic(false)
                .setPrefix("第")
                .setSuffix("周")
                .setMinIndex(1)
                .setMaxIndex(weekList.size())
                .setLabelProvider(null)
                .setOnTimeSelectedListener(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        //获得选择的index
                        weekIndex = (int) millseconds;
                        //获得开始时间
                        dateString = weekList.get(weekIndex).getDate();
                        // Reloads the table for the newly chosen week, because weekList is no
                        // longer null.
                        initData();
                    }
                });
        // weekList is now set, so this call loads the table instead of asking for weeks again.
        initData();
    }

    @Override
    public void showWeekInfoError() {
        classevaluation_gridtable_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showSemesterInfo(List<classEvaluationSemesterInfoModel> classEvaluationSemesterInfoModelList) {
        //记录学期数据，用来提供label
        semesterList = classEvaluationSemesterInfoModelList;
        //构造此次的pick对话框
        semesterDialogBuilder = new WeekPickerDialog.Builder()
                .setTitle("")
                .setTitleColor(getResources().getColor(R.color.color_accent))
                .setCancelColor(getResources().getColor(R.color.TextB_777777))
                .setConfirmColor(getResources().getColor(R.color.color_accent))
                .setTextSize(14)
                .setCyclic(false)
                .setPrefix("")
                .setSuffix("")
                .setMinIndex(1)
                .setMaxIndex(semesterList.size())
                .setLabelProvider(new PickerLabels.LabelProvider() {
                    @Override
                    public CharSequence getLabel(int position) {
                        // Each picker row is labelled with the name of the semester at that
                        // position.
                        return semesterList.get(position).getName();
                    }
                })
                .setOnTimeSelectedListener(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        //获得选择的index
                        semesterIndex = (int) millseconds;
                        //获得学期id
                        semesterId = Integer.parseInt(semesterList.get(semesterIndex).getSemesterId());
                        initData();
                    }
                });
        // semesterList is now set, so this call goes on to the table request for type 2 or 3.
        initData();
    }

    @Override
    public void showSemesterInfoError() {
        classevaluation_gridtable_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showGridTable(classEvaluationGridtableModel gridtableModel) {
        List<Float> totalScores = gridtableModel.getTotalScore();
        List<classEvaluationGridtableModel.ListBean> rows = gridtableModel.getList();
        // The totals row is added only when there are data rows, so an empty result gets no lone
        // totals row; it goes into the model's own list, which is also what the adapter receives.
        if (rows.size() > 0) {
            rows.add(new classEvaluationGridtableModel.ListBean("总计", totalScores));
        }
        List<classEvaluationGridtableModel.HeaderBean> headers = gridtableModel.getHeader();
        List<List<Float>> scoreRows = new ArrayList<>();
        // Builds one score row per list entry, including the totals row. A null entry or null
        // scores gives an empty row, so the row count always matches rows.
        for (int i = 0; i < rows.size(); i++) {
            // For two data rows plus the totals row, three score rows are built, in the same order
            // as rows.
            List<Float> rowScores = new ArrayList<>();
            if (rows.get(i) != null && rows.get(i).getScore() != null) {
                rowScores.addAll(rows.get(i).getScore());
            }
            scoreRows.add(rowScores);
        }
        adapter.setData("", rows, headers, scoreRows);
        // The panel redraws only after this call, so it must follow the adapter update.
        classevaluation_gridtable_scrollablepanel.notifyDataSetChanged();
        // With no data rows scoreRows is empty, and the clickable no-data layout appears and
        // reloads when tapped.
        classevaluation_gridtable_emptylayout.setErrorType(scoreRows.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void showGridTableError() {
        classevaluation_gridtable_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }
}
