/*
 * Shows one student's scores as a bar chart, one semester at a time. loadData reads the student
 * and class from the hosting PEStudentDetailsActivity and fetches that class's semesters. It then
 * checks the first semester and calls loadBarData, which fetches the student's scores for
 * semesterId and hands them to drawBarChart. The semester popup rewrites selectedIndex, semesterId
 * and the checked flags in semesterList, then reloads the chart by the same path. The onUnhandled
 * overrides of both requests switch error_layout and no_data_layout between hidden and no-data.
 * The host must be a PEStudentDetailsActivity, because getActivity() is cast to it in several
 * places.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.PEBarGraphBean;
import com.company.lepayTeacher.model.entity.process.PESemesterBean;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEStudentDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PESemesterAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.elvorix.charts.BarChart.DragInerfaces;
import com.elvorix.charts.BarChart.LBarChartView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 单个学生历史详情页的直方图fragment
 */

public class PEStudentHistogramFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.pe_change_sort_arrow)
    ImageView pe_change_sort_arrow;
    @BindView(R.id.pe_detail_classes)
    AppCompatTextView pe_detail_classes;
    @BindView(R.id.error_layout)
    EmptyLayout error_layout;
    @BindView(R.id.no_data_layout)
    EmptyLayout no_data_layout;
    @BindView(R.id.statistic_see_way_name)
    TextView statistic_see_way_name;
    LBarChartView barChart;
    List<String> xLabels = new ArrayList<>();
    StatisticsPresenter repository = new StatisticsPresenter();
    /**
     * Placeholder id until the first successful semester load replaces it with the first
     * semester's id.
     */
    String semesterId = "0";
    /**
     * Last score list received; loadBarData's onUnhandled checks it to choose between hiding and
     * showing the no-data view.
     */
    List<PEBarGraphBean> scoreList = new ArrayList<>();
    /**
     * Shared by the semester request and the popup; a successful semester load replaces the whole
     * list.
     */
    List<PESemesterBean> semesterList = new ArrayList<>();
    /**
     * Index into semesterList, or -1 while nothing has been chosen; the popup uses it to find
     * which entry to uncheck.
     */
    private int selectedIndex = -1;  // 选中的学期
    ClassName classInfo;
    public PEHomeDetails.ListBean studentBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pe_student_histogram;
    }

    /**
     * 初始化控件
     *
     * @param rootView
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        barChart = rootView.findViewById(R.id.frameNewBase);
        // Tapping the class label sends the host activity's ViewPager back to page 0.
        pe_detail_classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PEStudentDetailsActivity) getActivity()).viewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * 加载学生柱状图数据
     */
    @Override
    protected void loadData() {
        super.loadData();
        studentBean = ((PEStudentDetailsActivity) getActivity()).student;
        // Both requests need the student and the class from the host; if either is null nothing
        // loads and no loading dialog appears.
        if (studentBean == null) return;
        classInfo = ((PEStudentDetailsActivity) getActivity()).classInfo;
        if (classInfo == null) return;
        // The dialog only shows when this page is visible to the user, so a page loaded off screen
        // stays quiet.
        if (getUserVisibleHint()) {
            showLoading(getString(R.string.common_loading));
        }
        // Semesters are requested by class id; the student id is only used later, for the scores.
        repository.loadSemesters(classInfo.getClass_id(), new ErrorCallback<Result<List<PESemesterBean>>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int status, Headers response, Result<List<PESemesterBean>> result) {
                // With a null result or detail, the list keeps its old contents; onUnhandled hides
                // the loading dialog.
                if (result == null || result.getDetail() == null) {
                    return super.onResultSuccess(status, response, result);
                }
                semesterList = result.getDetail();
                // The dialog closes before the score request starts, so that request runs without
                // one.
                PEStudentHistogramFragment.this.hideLoading();
                // With an empty list no semester is chosen and no chart is requested; for example,
                // semesters [A, B] give selectedIndex 0, semesterId set to A's id and A's name in
                // the label.
                if (semesterList.size() > 0) {
                    selectedIndex = 0;
                    semesterId = semesterList.get(0).getSemesterId();
                    statistic_see_way_name.setText(semesterList.get(0).getName());
                    semesterList.get(selectedIndex).setChecked(true);
                    loadBarData();
                }
                return super.onResultSuccess(status, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                PEStudentHistogramFragment.this.hideLoading();
                // The no-data state goes into error_layout only when no semesters are held.
                if (semesterList != null && semesterList.size() > 0) {
                    error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else error_layout.setErrorType(EmptyLayout.NODATA);
            }
        }, getActivity());
    }

    /**
     * 加载柱状图数据
     */
    private void loadBarData() {
        // The no-data view is shown before every score request; only onUnhandled hides it again,
        // and only when scoreList is non-empty.
        no_data_layout.setErrorType(EmptyLayout.NODATA);
        // The numeric student id becomes a string by concatenation with "".
        repository.loadBarGraphList(studentBean.getStudentId() + "", semesterId, new ErrorCallback<Result<List<PEBarGraphBean>>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int status, Headers response, Result<List<PEBarGraphBean>> result) {
                // A null result or detail leaves scoreList and the chart as they were.
                if (result != null && result.getDetail() != null) {
                    scoreList = result.getDetail();
                    error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    showBarData(result.getDetail());
                    PEStudentHistogramFragment.this.hideLoading();
                }
                return super.onResultSuccess(status, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                PEStudentHistogramFragment.this.hideLoading();
                error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // scoreList may still hold an earlier semester's scores if this request brought
                // none, so those decide the state.
                if (scoreList != null && scoreList.size() > 0) {
                    no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
            }
        }, getActivity());
    }

    /**
     * 加载柱状图数据和标题
     *
     * @param lists
     */
    private void showBarData(List<PEBarGraphBean> lists) {
        xLabels.clear();
        drawBarChart(lists);
    }

    /**
     * 绘制柱形图
     */
    private void drawBarChart(List<PEBarGraphBean> lists) {
        // Builds two parallel lists in which index i of each belongs to the same bar; for example
        // one item with score 80 and title "Week 1" gives data_list [80.0] and title_list ["Week
        // 1"].
        List<Double> data_list = new ArrayList<>();
        List<String> title_list = new ArrayList<>();

        for (int i = 0; i < lists.size(); i++) {
            data_list.add(Double.valueOf(lists.get(i).getScore()));
            title_list.add(lists.get(i).getTitle());
        }

        // 柱状图：数据集，数据标签
        barChart.setDatas(data_list, title_list, false);
        // Both drag callbacks are empty, so reaching either end of the chart triggers no further
        // loading.
        barChart.setDragInerfaces(new DragInerfaces() {
            @Override
            public void onDragToFirst() {
            }

            @Override
            public void onDragToLast() {
            }
        });
    }

    /**
     * 获取当前fragment界面的显示与隐藏状态
     *
     * @return
     */
    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * 筛选弹框
     */
    private void showSemesterPopup(View view) {
        // The popup only opens once at least one semester has been loaded.
        if (semesterList != null && semesterList.size() > 0) {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shopping_cart_item, null);
            RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.select);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Rows are separated by a 1 dp line in the list divider colour.
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, ScreenUtils.dpToPx(getActivity(), 1), getResources().getColor(R.color.list_divide_line)));
            final PESemesterAdapter semesterAdapter = new PESemesterAdapter(getActivity());

            // A new adapter is built on each opening and filled with the current semesterList, so
            // the checked flags set earlier show up as the selection.
            semesterAdapter.clear();
            //加载学期
            semesterAdapter.addItems(semesterList);
            recyclerView.setAdapter(semesterAdapter);

            final PopupWindow popupWindow = new PopupWindow(customView, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The popup spans the full display width. Its height wraps the list unless there are
            // more than five semesters; six semesters, for example, cap it at 200 dp so the list
            // scrolls.
            popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
            if (semesterList.size() > 5)
                popupWindow.setHeight(ScreenUtils.dpToPx(getActivity(), 200));

            semesterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long id) {
                    // Tapping the semester that is already selected returns at once, leaving the
                    // popup open and making no request. Otherwise the old entry is unchecked, if
                    // there is one, and the tapped one is checked.
                    if (selectedIndex != -1) {
                        if (selectedIndex == position) {
                            return;
                        } else {
                            semesterList.get(selectedIndex).setChecked(false);
                            semesterList.get(position).setChecked(true);
                        }
                    } else {
                        semesterList.get(position).setChecked(true);
                    }
                    // The chosen semester's id, name and index become current before the popup
                    // closes and the scores reload.
                    semesterId = semesterList.get(position).getSemesterId();
                    statistic_see_way_name.setText(semesterList.get(position).getName());
                    selectedIndex = position;
                    popupWindow.dismiss();
                    if (getUserVisibleHint()) {
                        showLoading(getString(R.string.common_loading));
                    }
                    loadBarData();
                }
            });

            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            ((PEStudentDetailsActivity) getActivity()).background_mask.setVisibility(View.VISIBLE);
            //展开时箭头向上
            ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 180f).start();

            // 显示PopupWindow
            popupWindow.setFocusable(true);
            // The popup drops down directly under the tapped view with no offset; before that the
            // host's background mask is shown and the arrow is turned to 180 degrees.
            popupWindow.showAsDropDown(view, 0, 0);
            //添加pop窗口关闭事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // Runs on every dismissal, including the one after picking a semester, so the mask
                // hides and the arrow turns back to 0 each time.
                @Override
                public void onDismiss() {
                    ((PEStudentDetailsActivity) getActivity()).background_mask.setVisibility(View.GONE);
                    //收起后箭头恢复向下
                    ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 0f).start();
                }
            });
        }
    }

    @Override
    @OnClick({R.id.statistic_see_way})
    public void onClick(View v) {
        // Only the semester selector is handled; the click reaches here through the @OnClick
        // binding.
        switch (v.getId()) {
            case R.id.statistic_see_way:
                showSemesterPopup(v);
                break;
        }
    }

    @Override
    protected void initData() {

    }

}
