/*
 * Shows a table of evaluation scores for one grade, one class and one date range, with a row per
 * date and a column per category. After lazy loading, the presenter's grade and class list comes
 * back through showGroupClasses. That method picks the first grade and its first class, builds the
 * two choice dialogs, sets a 30-day range and calls loadData. loadData asks the presenter for the
 * class record, and the result comes back through showClassRecord, which fills the panel list.
 * groupId, classId, startDate and endDate are shared state: every grade, class or date choice
 * rewrites them and calls loadData again.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.company.lepayTeacher.ui.widget.CommonChooseDialog;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.TimeSlotSelector.timeSlotSelectorDialog;
import com.company.lepayTeacher.ui.widget.panellist.AbstractPanelListAdapter;
import com.company.lepayTeacher.ui.widget.panellist.PanelListLayout;
import com.company.lepayTeacher.ui.widget.panellist.defaultcontent.DefaultContentAdapter;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 教育评价记录
 */

public class educationEvaluationRecordFragment extends BaseFragment implements GroupStatisticsContract.GroupStatisticsView {
    //时间筛选
    @BindView(R.id.educationevaluationrecord_datetext)
    TextView educationevaluationrecord_datetext;
    //筛选布局
    @BindView(R.id.educationevaluationrecord_chooselayout)
    RelativeLayout educationevaluationrecord_chooselayout;
    //年级选择
    @BindView(R.id.educationevaluationrecord_gradetext)
    TextView educationevaluationrecord_gradetext;
    //箭头
    @BindView(R.id.educationevaluationrecord_gradearrow)
    ImageView educationevaluationrecord_gradearrow;
    //班级选择
    @BindView(R.id.educationevaluationrecord_classtext)
    TextView educationevaluationrecord_classtext;
    //箭头
    @BindView(R.id.educationevaluationrecord_classarrow)
    ImageView educationevaluationrecord_classarrow;
    //空状态
    @BindView(R.id.educationevaluationrecord_empty)
    EmptyLayout educationevaluationrecord_empty;
    //表格布局
    @BindView(R.id.educationevaluationrecord_pl_root)
    PanelListLayout educationevaluationrecord_pl_root;
    //列表
    @BindView(R.id.educationevaluationrecord_lv_content)
    ListView educationevaluationrecord_lv_content;
    //年级弹窗
    private CommonChooseDialog<educationEvaluationGroupClassModel> gradeDialog;
    //班级弹窗
    private CommonChooseDialog<educationEvaluationGroupClassModel.ClassesBean> classDialog;
    //列表适配器
    private AbstractPanelListAdapter panelListAdapter;
    //presenter
    private EvaluationStatisticsPresenter presenter;
    /**
     * Set in setListeners and used as the context for every presenter call and both choice
     * dialogs; it is null until then.
     */
    private FragmentActivity activity;

    private timeSlotSelectorDialog dateDialog;

    /**
     * Both ids stay -1 until showGroupClasses copies in the first grade and class; choosing a
     * grade with no classes sets classId to 0.
     */
    private int groupId = -1;//当前年级 id；
    private int classId = -1;//当前班级 id；
    /**
     * Empty until showGroupClasses or the date dialog fills them with DateUtils2.formatDate
     * strings; loadData sends them unchanged.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间
    @Override
    protected int getLayoutId() {
        return R.layout.educationevaluationrecord_layout;
    }

    @Override
    protected void initData() {
        // The presenter is given the empty-state layout as well as this view.
        presenter = new EvaluationStatisticsPresenter(educationevaluationrecord_empty);
        // Results come back through the GroupStatisticsView methods below, so the view must be
        // attached before lazyLoad or loadData call the presenter.
        presenter.attachView(this);

    }

    @Override
    protected void setListeners(View view) {
        super.setListeners(view);
        // The dialog built next starts at the start of today minus 30 days and ends at the start
        // of today. startOfDaySeconds is multiplied by 1000L to get milliseconds, and 30 days is
        // 30*24*60*60*1000L = 2,592,000,000 ms. The trailing L keeps that product in long, because
        // it is above the int maximum of 2,147,483,647.
        activity = getActivity();
        //创建日期选择弹窗
        //默认时间
        dateDialog = new timeSlotSelectorDialog(getActivity(), "选择日期", "确定", new Date(DateUtils2.startOfDaySeconds(System.currentTimeMillis()) * 1000L - 30 * 24 * 60 * 60 * 1000L), new Date(DateUtils2.startOfDaySeconds(System.currentTimeMillis()) * 1000L), new timeSlotSelectorDialog.timeSlotSelectorListener() {
            @Override
            public void onTimeSlotSelector(long startTime, long endTime) {
                // A new range replaces both date strings and the two-line label, then reloads with
                // the grade and class already chosen.
                Logger.logInfo("选择时间为" + startTime + "-" + endTime);
                startDate = DateUtils2.formatDate(startTime);
                endDate = DateUtils2.formatDate(endTime);
                educationevaluationrecord_datetext.setText(startDate + "至\n" + endDate);
                loadData();

            }
        });

    }

    @Override
    protected void afterViewInit() {
        super.afterViewInit();
        // The empty layout serves both the no-data and the network-error states. A tap restarts
        // from the grade list rather than the record, so showGroupClasses resets the grade, class
        // and dates to their defaults.
        educationevaluationrecord_empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationevaluationrecord_empty.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.loadGroupClasses(
                        activity,
                        UserStore.getInstance(activity).getCurrentCardId()
                );
            }
        });


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only the grade list is fetched here; records are requested once showGroupClasses has
        // chosen ids.
        presenter.loadGroupClasses(activity,UserStore.getInstance(activity).getCurrentCardId());

    }

    @Override
    protected void loadData() {
        super.loadData();
        // groupId goes as an int and classId as a string, so class 12 is sent as "12" and a grade
        // without classes sends "0".
        presenter.loadClassRecord(activity, UserStore.getInstance(activity).getCurrentCardId(), groupId, classId + "", startDate, endDate);

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        // Returning true is what routes the first fetch through lazyLoad.
        return true;
    }

    @OnClick({R.id.educationevaluationrecord_grade, R.id.educationevaluationrecord_class, R.id.educationevaluationrecord_date})
    public void onViewClicked(View view) {
        // The grade and class dialogs are null until showGroupClasses builds them, so taps before
        // the list arrives do nothing; the date dialog already exists from setListeners.
        switch (view.getId()) {
            case R.id.educationevaluationrecord_grade:
                if (gradeDialog != null) {
                    // The dropdown is anchored under the filter bar, and the activity's window is
                    // passed along with it.
                    gradeDialog.showasdown(educationevaluationrecord_chooselayout, activity, activity.getWindow());
                }
                break;
            case R.id.educationevaluationrecord_class:
                if (classDialog != null) {
                    classDialog.showasdown(educationevaluationrecord_chooselayout, activity, activity.getWindow());
                }
                break;
            case R.id.educationevaluationrecord_date:
                dateDialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * The contract is shared with statistics screens; this fragment fills in only
     * showGroupClasses, showClassRecord and refresh.
     */
    @Override
    public void showWeekInfo(List<classEvaluationWeekInfoModel> weekBeans) {

    }

    /**
     * @param groupClasses 界面展示班级列表，默认第一个年级的第一个班级
     */
    @Override
    public void showGroupClasses(final List<educationEvaluationGroupClassModel> groupClasses) {
        // Only the first grade's classes are checked. For example, [grade A with 0 classes, grade
        // B with 2] still shows the clickable no-data state and builds no dialogs.
        if (groupClasses.size() <= 0 || groupClasses.get(0).getClasses().size() <= 0) {
            educationevaluationrecord_empty.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        //初始化年级和班级.默认为第一个
        groupId = groupClasses.get(0).getGroupId();
        // These defaults match the labels set further down, so the first request and the visible
        // filters agree.
        classId = groupClasses.get(0).getClasses().get(0).getClassId();
        //setdialog
        gradeDialog = new CommonChooseDialog<educationEvaluationGroupClassModel>(activity, groupClasses, educationevaluationrecord_gradearrow, 0) {
            @Override
            protected void initviewIndialog(educationEvaluationGroupClassModel mData, CommonChooseAdapter.ViewHolder holder) {
                // Each grade row shows only the group name.
                bindGroupItem(mData, holder);
            }

            protected void bindGroupItem(educationEvaluationGroupClassModel classInfo, CommonChooseAdapter.ViewHolder holder) {
                holder.label.setText(classInfo.getGroupName());
            }
        };
        //点击回调
        gradeDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<educationEvaluationGroupClassModel>() {
            @Override
            public void onCommonChooseListener(List<educationEvaluationGroupClassModel> nData, View v, int nposition, long nId) {
                // A grade choice also resets the class: either class 0 with "--" and a toast, or
                // that grade's first class.
                educationevaluationrecord_gradetext.setText(nData.get(nposition).getGroupName());
                groupId = nData.get(nposition).getGroupId();
                if (nData.get(nposition).getClasses().size() <= 0) {
                    classId = 0;
                    educationevaluationrecord_classtext.setText("--");
                    ToastUtils.show("当前年级下暂无班级数据");
                } else {
                    classId = nData.get(nposition).getClasses().get(0).getClassId();
                    educationevaluationrecord_classtext.setText(nData.get(nposition).getClasses().get(0).getClassName());
                }

                // classDialog is never null here, because it is built later in this same method
                // before any tap can open the grade dialog. Its list becomes the new grade's
                // classes, which may be empty.
                classDialog.upDateDatas(nData.get(nposition).getClasses());
                gradeDialog.dismiss();
                // The dialog is dismissed before the reload, so the new record arrives with the
                // filter closed.
                loadData();
            }
        });
        // The labels show the first grade and class, matching groupId and classId above.
        educationevaluationrecord_gradetext.setText(groupClasses.get(0).getGroupName());
        educationevaluationrecord_classtext.setText(groupClasses.get(0).getClasses().get(0).getClassName());
        // At first the class dialog lists only the first grade's classes; the grade callback swaps
        // this list.
        classDialog = new CommonChooseDialog<educationEvaluationGroupClassModel.ClassesBean>(activity, groupClasses.get(0).getClasses(), educationevaluationrecord_classarrow, 0) {
            @Override
            protected void initviewIndialog(educationEvaluationGroupClassModel.ClassesBean mData, CommonChooseAdapter.ViewHolder holder) {
                bindClassItem(mData, holder);

            }

            protected void bindClassItem(educationEvaluationGroupClassModel.ClassesBean classInfo, CommonChooseAdapter.ViewHolder holder) {
                // Each class row shows only the class name.
                holder.label.setText(classInfo.getClassName());
            }
        };
        //点击回调
        classDialog.setMonCommonChooseListener(new CommonChooseDialog.onCommonChooseListener<educationEvaluationGroupClassModel.ClassesBean>() {
            @Override
            public void onCommonChooseListener(List<educationEvaluationGroupClassModel.ClassesBean> nData, View v, int nposition, long nId) {
                // A class choice keeps groupId and reloads only for the new classId.
                educationevaluationrecord_classtext.setText(nData.get(nposition).getClassName());
                classId = nData.get(nposition).getClassId();
                classDialog.dismiss();
                loadData();
            }
        });
        //日期默认30天
        startDate = DateUtils2.formatDate(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L);
        // The default fields span from the current time minus 2,592,000,000 ms up to the current
        // time, not from the start of the day.
        endDate = DateUtils2.formatDate(System.currentTimeMillis());
        // The label puts the end date on a second line after "至".
        educationevaluationrecord_datetext.setText(startDate + "至\n" + endDate);
        //触发拉取记录数据
        loadData();
    }

    @Override
    public void showGroups(List<educationEvaluationGroupModel> groups) {

    }

    @Override
    public void showClassStatistics(educationEvaluationClassStatisticsModel classStatisticsModels, int offsetDays) {

    }

    @Override
    public void showGradeStatistics(educationEvaluationGradeStatisticsModel gradeStatisticsModels) {

    }

    /**
     * @param classRecordModel 记录信息
     */
    @Override
    public void showClassRecord(educationEvaluationClassRecordModel classRecordModel) {
        // Each DatesBean gives one table row, and cateNames gives the header cells across the top.
        List<educationEvaluationClassRecordModel.DatesBean> datesBeans = classRecordModel.getDates();
        List<String> cateNames = classRecordModel.getCateNames();
        //每一项宽度(统一长度)
        List<Integer> rowWidths = new ArrayList<>();
        //列数据
        List<String> columnDatas = new ArrayList<>();
        // The date strings form the fixed left column, one per row, in server order.
        for (int i = 0; i < datesBeans.size(); i++) {
            columnDatas.add(datesBeans.get(i).getDate());
        }

        //行内容
        List<List<String>> contentDatas = new ArrayList<>();
        // A null date entry or a null score list still adds an empty row, so the content rows stay
        // aligned with the date column.
        for (int i = 0; i < datesBeans.size(); i++) {
            List<String> everyRow = new ArrayList<>();
            if (datesBeans.get(i) != null && datesBeans.get(i).getScores() != null) {
                everyRow.addAll(datesBeans.get(i).getScores());
            }
            contentDatas.add(everyRow);
        }

        // Each category column gets the same width of 60, so the width list is as long as the
        // header.
        for (int i = 0; i < cateNames.size(); i++) {
            rowWidths.add(60);
        }


        // The adapter is built once, on the first record. Later records only swap its four lists
        // and call notifyDataSetChanged, so the style settings below are applied once.
        if (panelListAdapter == null) {
            panelListAdapter = new AbstractPanelListAdapter(context, educationevaluationrecord_pl_root, educationevaluationrecord_lv_content) {
                @Override
                protected DefaultContentAdapter getContentAdapter() {
                    return null;
                }
            };
            //标题内容。
            panelListAdapter.setTitle("");
            // The top-left title cell is 80 wide and 48 high, and every row is 40 high.
            panelListAdapter.setTitleWidth(80);
            panelListAdapter.setTitleHeight(48);
            panelListAdapter.setTitleBackgroundResource(R.drawable.educationevaluationrecord_title_icon);
            panelListAdapter.setRowColor("#FFFFFF");
            panelListAdapter.setColumnColor("#FFFFFF");
            panelListAdapter.setItemHeight(40);
            // Pull-to-refresh is off, so data reloads only through the filters or the empty
            // layout.
            panelListAdapter.setSwipeRefreshEnabled(false);
            panelListAdapter.setRowDataList(cateNames);
            panelListAdapter.setContentDataList(contentDatas);
            panelListAdapter.setItemWidthList(rowWidths);
            panelListAdapter.setColumnDataList(columnDatas);
            // The adapter is attached to the layout only on creation; the else branch relies on
            // this binding still holding.
            educationevaluationrecord_pl_root.setAdapter(panelListAdapter);
        } else {
            panelListAdapter.setRowDataList(cateNames);
            panelListAdapter.setContentDataList(contentDatas);
            panelListAdapter.setItemWidthList(rowWidths);
            panelListAdapter.setColumnDataList(columnDatas);
            panelListAdapter.notifyDataSetChanged();
        }


        // With at least one date the empty layout is hidden. Otherwise it shows a clickable
        // no-data state, and tapping it reloads from the grade list.
        educationevaluationrecord_empty.setErrorType(datesBeans.size() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NODATA_ENABLE_CLICK);
    }

    public void showLoading7() {

    }

    public void hideLoading5() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void refresh() {
        // The network-error state is shown; tapping it goes to the retry listener set in
        // afterViewInit.
        educationevaluationrecord_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showError() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void showGradeStatisticsError() {

    }

    @Override
    public void showClassStatisticsError() {

    }
}
