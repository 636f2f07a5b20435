/*
 * Shows one student's evaluation statistics inside PEStudentDetailsActivity: a summary card and a
 * paged list of evaluation records for the chosen statistic type and date range. loadData reads
 * the student and class from the host, fetches the class's statistic buttons and selects the
 * first. loadStatistics then requests the summary and the first record page together, and
 * onLoadMore fetches later pages. The arrows, the type popup, the show-self checkbox and custom
 * ranges arriving by EventBus all change shared state (statisticType, startDate, endDate,
 * currentTime, showSelf) and then call loadStatistics, which resets paging and clears the list.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandableHelper;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.PEClassStatisticBean;
import com.company.lepayTeacher.model.entity.process.PERecordListBean;
import com.company.lepayTeacher.model.entity.process.PEStatisticsButton;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.DateRangeEvent;
import com.company.lepayTeacher.ui.activity.process_evaluation.PECustomTimeActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEStudentDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PERecordAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEStatisticsButtonAdapter;
import com.company.lepayTeacher.ui.util.DateRangeUtil;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerNestScrollRefreshLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个学生的评价统计页：统计方式按钮、该学生在所选时间段的统计和评价记录（分页）。统计方式和时间段的
 * 规则与班级统计页相同。
 */
public class PEStudentStatisticsFragment extends BaseFragment implements View.OnClickListener, SectionCallback, RecyclerNestScrollRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.pe_statistic_date)
    AppCompatTextView pe_statistic_date;
    @BindView(R.id.best_student)
    AppCompatTextView best_student;
    @BindView(R.id.best_student_name)
    AppCompatTextView best_student_name;
    @BindView(R.id.hottest_evaluation)
    AppCompatTextView hottest_evaluation;
    @BindView(R.id.hottest_evaluation_img)
    AppCompatImageView hottest_evaluation_img;
    @BindView(R.id.hottest_evaluation_name)
    AppCompatTextView hottest_evaluation_name;
    @BindView(R.id.praise_score)
    AppCompatTextView praise_score;
    @BindView(R.id.promoted_score)
    AppCompatTextView promoted_score;
    @BindView(R.id.statistic_see_way)
    LinearLayout statistic_see_way;
    @BindView(R.id.pe_change_sort_arrow)
    ImageView pe_change_sort_arrow;
    @BindView(R.id.pe_statistic_label)
    AppCompatTextView pe_statistic_label;
    @BindView(R.id.pe_statistic_average)
    AppCompatTextView pe_statistic_average;
    @BindView(R.id.pe_statistic_numbers_label)
    AppCompatTextView pe_statistic_numbers_label;
    @BindView(R.id.pe_statistic_numbers)
    AppCompatTextView pe_statistic_numbers;
    @BindView(R.id.pe_detail_statistics)
    AppCompatTextView pe_detail_statistics;
    @BindView(R.id.praise_score_star)
    AppCompatImageView praise_score_star;
    @BindView(R.id.promoted_score_star)
    AppCompatImageView promoted_score_star;
    @BindView(R.id.statistic_see_way_name)
    TextView statistic_see_way_name;
    @BindView(R.id.no_data_layout)
    EmptyLayout no_data_layout;
    @BindView(R.id.pe_statistic_star)
    AppCompatImageView pe_statistic_star;
    @BindView(R.id.viewpager_attendance_slide_right)
    ImageView viewpager_attendance_slide_right;
    @BindView(R.id.viewpager_attendance_slide_left)
    ImageView viewpager_attendance_slide_left;
    @BindView(R.id.loadmore_data)
    EmptyLayout loadmore_data;
    @BindView(R.id.base_refreshLayout)
    RecyclerNestScrollRefreshLayout mRefreshLayout;
    @BindView(R.id.showself_check)
    CheckBox showself_check;
    @BindView(R.id.best_student_star)
    AppCompatImageView best_student_star;

    StatisticsPresenter presenter = new StatisticsPresenter();
    SectionExpandableHelper sectionedAdapter;
    PEHomeDetails.ListBean student;
    ClassName classInfo;
    /**
     * Holds the comment cycle that sizes the type-1 window. While it is null, the date and arrow
     * helpers do nothing.
     */
    PEStatisticsButton statisticsButton;
    List<PEStatisticsButton.ButtomBean> buttons = new ArrayList<>();
    /**
     * Index of the one checked button, -1 until the buttons load. The code unchecks the old entry
     * before checking a new one, so only one stays checked.
     */
    private int selectedIndex = -1;
    /**
     * Statistic type of the selected button, sent with every request. Only type 1 moves by the
     * arrows, and type 3 is picked through PECustomTimeActivity.
     */
    private int statisticType = 1;
    private boolean showSelf = false;
    /**
     * Range sent to the server, in DateUtils2.formatDate form. A summary reply may replace it with
     * the server's own dates.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Anchor day of the type-1 window. The arrows move it, and updateDateRange derives the range
     * from it.
     */
    long currentTime = System.currentTimeMillis();
    /**
     * 1-based page for loadRecords. loadStatistics always restarts it at 1.
     */
    int page = 1;
    int pageSize = 10;
    private int dialogStyle = R.style.QMUI_Dialog;

    public int[] randomImages = {R.mipmap.pe_point_random_img_1,
            R.mipmap.pe_point_random_img_2,
            R.mipmap.pe_point_random_img_3,
            R.mipmap.pe_point_random_img_4,
            R.mipmap.pe_point_random_img_5,
            R.mipmap.pe_point_random_img_6};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pe_student_statistics;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // Only loading more is enabled; pull-to-refresh is off and onRefreshing does nothing.
        mRefreshLayout.setCanLoadMore(true);
        mRefreshLayout.setEnabled(false);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        listview.setLayoutManager(layoutManager);
        listview.setHasFixedSize(true);
        listview.setNestedScrollingEnabled(false);
        // The helper is built with this fragment as its SectionCallback, so section clicks land in
        // onSectionClick.
        sectionedAdapter = new SectionExpandableHelper(getContext(), listview, this, 1);
        sectionedAdapter.setAdapter(new PERecordAdapter(getContext(), sectionedAdapter.getDataList(), this, sectionedAdapter));
        // Switches the host's viewPager to the page at index 1.
        pe_detail_statistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PEStudentDetailsActivity) getActivity()).viewPager.setCurrentItem(1);
            }
        });
        showself_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A filter change restarts from the first page and sends 1 or 0 as the show-self
                // flag.
                showSelf = isChecked;
                page = 1;
                loadStatistics();
            }
        });
    }

    /**
     * Reads the student and the class from the host and loads the statistic buttons; the first
     * button becomes the selection.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // Casts the host without a check, so this fragment only works inside
        // PEStudentDetailsActivity.
        student = ((PEStudentDetailsActivity) getActivity()).student;
        classInfo = ((PEStudentDetailsActivity) getActivity()).classInfo;
        // Without a student or a class, no request is made and the empty layout stays on NODATA.
        if (student == null || classInfo == null) {
            no_data_layout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        showLoading(getString(R.string.common_loading));
        buttons.clear();
        page = 1;
        // Starts on today. The round trip through the date string and the yyyy-MM-dd pattern drops
        // the time of day, so later day, week or month steps and the right-arrow check work from
        // the start of the day.
        startDate = DateUtils2.formatDate(System.currentTimeMillis());
        endDate = startDate;
        currentTime = DateUtils2.parseDateWithPattern(startDate, "yyyy-MM-dd");
        // Buttons are requested per class, not per student.
        presenter.loadStatisticsButton(classInfo.getClass_id(), new ErrorCallback<Result<PEStatisticsButton>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PEStatisticsButton> result) {
                statisticsButton = result.getDetail();
                // A null reply or a null button list leaves buttons empty, which falls through to
                // NODATA below.
                if (statisticsButton != null && statisticsButton.getButton() != null) {
                    buttons.addAll(statisticsButton.getButton());
                }
                hideLoading();
                // Order matters here: the type and the range must be set before loadStatistics so
                // that the first requests use them.
                if (buttons.size() > 0) {
                    selectedIndex = 0;
                    buttons.get(selectedIndex).setChecked(true);
                    statisticType = buttons.get(selectedIndex).getType();
                    statistic_see_way_name.setText(buttons.get(selectedIndex).getTitle());
                    updateDateRange();
                    showSlideArrows();
                    loadStatistics();
                } else {
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
                }
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                hideLoading();
                // A failed request only shows NODATA when no buttons exist yet.
                if (buttons.size() <= 0) {
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
                }
            }
        }, getActivity());
    }

    private void showSlideArrows() {
        if (statisticsButton != null && statisticType == 1) {
            viewpager_attendance_slide_left.setVisibility(View.VISIBLE);
            // Arrows exist only for type 1. The right arrow hides once the anchor plus one day is
            // later than now: an anchor of today 00:00 plus 86,400,000 ms is tomorrow 00:00, which
            // is later than now, so it hides. Yesterday 00:00 plus a day is today 00:00, which is
            // not later, so it shows. With weekly or monthly cycles the anchor is a day inside the
            // window, so stepping back one week from today brings the arrow back.
            viewpager_attendance_slide_right.setVisibility(
                    currentTime + 1000 * 60 * 60 * 24 > System.currentTimeMillis() ? View.GONE : View.VISIBLE);
        } else {
            viewpager_attendance_slide_left.setVisibility(View.GONE);
            viewpager_attendance_slide_right.setVisibility(View.GONE);
        }
    }

    /**
     * Window around currentTime for type 1: the day, the week or the month by the comment cycle.
     */
    private void updateDateRange() {
        if (statisticsButton == null || statisticType != 1) {
            return;
        }
        // Comment cycle 2 gives the week around the anchor and 3 gives its month. Any other value
        // gives a single day, with start and end equal.
        if (statisticsButton.getCommentCycle() == 2) {
            Date date = new Date(currentTime);
            startDate = DateUtils2.formatDate(DateRangeUtil.getWeekStart(date).getTime());
            endDate = DateUtils2.formatDate(DateRangeUtil.getWeekEnd(date).getTime());
        } else if (statisticsButton.getCommentCycle() == 3) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTime);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
            int month = calendar.get(Calendar.MONTH);
            startDate = DateUtils2.formatDate(DateRangeUtil.getMonthStart(year, month).getTime());
            endDate = DateUtils2.formatDate(DateRangeUtil.getMonthEnd(year, month).getTime());
        } else {
            startDate = DateUtils2.formatDate(currentTime);
            endDate = startDate;
        }
    }

    private void shiftDateRange(boolean back) {
        if (statisticsButton == null || statisticType != 1) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Moves the anchor by one cycle length: 7 days, one month or one day. Calendar clamps the
        // day when adding a month, so Jan 31 plus one month is the last day of February, still
        // inside the target month that updateDateRange then spans.
        if (statisticsButton.getCommentCycle() == 2) {
            calendar.add(Calendar.DAY_OF_MONTH, back ? -7 : 7);
        } else if (statisticsButton.getCommentCycle() == 3) {
            calendar.add(Calendar.MONTH, back ? -1 : 1);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, back ? -1 : 1);
        }
        currentTime = calendar.getTimeInMillis();
        updateDateRange();
    }

    /**
     * Loads the student's summary and the first page of records for the current type, range and
     * filter.
     */
    private void loadStatistics() {
        if (student == null) {
            return;
        }
        showLoading(getString(R.string.common_loading));
        // Paging restarts with every reload, so the records request below always asks for the
        // first page.
        page = 1;
        presenter.loadClassStatisticsList(student.getStudentId(), statisticType, startDate, endDate, showSelf ? 1 : 0, new ErrorCallback<Result<PEClassStatisticBean>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PEClassStatisticBean> result) {
                PEClassStatisticBean statistic = result.getDetail();
                // A null detail shows NODATA, while the records reply can still fill the list,
                // because showRecords does not touch that layout.
                if (statistic != null) {
                    showStatistics(statistic);
                    no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
                }
                showSlideArrows();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                hideLoading();
            }
        }, getActivity());
        // Cleared before the records request is sent, so its reply appends to an empty list
        // whatever order the two replies arrive in.
        sectionedAdapter.clear();
        sectionedAdapter.notifyDataChanged();
        loadRecords();
    }

    private void showStatistics(PEClassStatisticBean statistic) {
        // Stores the comment type in a shared static on PeConstants, so other code reading
        // scoreTypeC sees this student's last reply.
        PeConstants.scoreTypeC = statistic.getCommentType();
        pe_statistic_date.setText(statistic.getStartDate() + "-" + statistic.getEndDate());
        // The server's range replaces the local one when both ends are present. The first records
        // page was already requested with the local dates, but later pages from onLoadMore use
        // these.
        if (statistic.getStartDate() != null && statistic.getEndDate() != null) {
            startDate = statistic.getStartDate();
            endDate = statistic.getEndDate();
        }
        // Comment type 1 shows stars: values appear bare with star icons, and otherwise have 分
        // appended. For example, an average of 4 shows as 4 plus a star, or as 4分.
        boolean star = statistic.getCommentType() == 1;
        pe_statistic_average.setText(statistic.getAverage() + (star ? "" : "分"));
        pe_statistic_star.setVisibility(star ? View.VISIBLE : View.GONE);
        pe_statistic_numbers.setText(statistic.getClassAverage() + (star ? "" : "分"));
        best_student_star.setVisibility(star ? View.VISIBLE : View.GONE);
        // The best-student field falls back to this student's own name, or to empty, when no top
        // students come back.
        if (statistic.getTopStudents() != null && statistic.getTopStudents().size() > 0) {
            best_student_name.setText(statistic.getTopStudents().get(0).getName());
        } else {
            best_student_name.setText(student == null || student.getName() == null ? "" : student.getName());
        }
        if (statistic.getTopPoint() != null && statistic.getTopPoint().size() > 0) {
            hottest_evaluation.setText("最热评价" + statistic.getTopPoint().get(0).getCount() + "次");
            hottest_evaluation_name.setText(statistic.getTopPoint().get(0).getPointName());
            // Always shows the first entry of randomImages beside the hottest point.
            Glide.with(context).load(Integer.valueOf(randomImages[0])).into(hottest_evaluation_img);
        } else {
            hottest_evaluation.setText("最热评价0次");
            hottest_evaluation_name.setText("");
            hottest_evaluation_img.setImageDrawable(null);
        }
        // The increase total gets a + prefix; the reduce total is printed as received.
        praise_score.setText("+" + statistic.getIncreaseTotal() + (star ? "" : "分"));
        promoted_score.setText(statistic.getReduceTotal() + (star ? "" : "分"));
        praise_score_star.setVisibility(star ? View.VISIBLE : View.GONE);
        promoted_score_star.setVisibility(star ? View.VISIBLE : View.GONE);
    }

    private void loadRecords() {
        presenter.loadRecordList(student.getStudentId(), statisticType, startDate, endDate, showSelf ? 1 : 0, page, pageSize, new ErrorCallback<Result<PERecordListBean>>(getActivity()) {
            // Set on success so that onUnhandled can tell a failed page from a finished one.
            private boolean loaded = false;

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PERecordListBean> result) {
                loaded = true;
                if (result.getDetail() != null) {
                    showRecords(result.getDetail());
                }
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                hideLoading();
                loadmore_data.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Rolls back the increment from onLoadMore so the next attempt asks for the same
                // page. If page 2 fails, page drops to 1 and the next load more asks for 2 again.
                // A failed first page leaves page at 0, and the next load more asks for 1.
                if (!loaded) {
                    page--;
                }
                mRefreshLayout.onComplete();
            }
        }, getActivity());
    }

    private void showRecords(PERecordListBean data) {
        List<PERecordListBean.RecordBean> entities = data.getList();
        if (entities == null) {
            entities = new ArrayList<>();
        }
        // More pages are offered only after a full page. With pageSize 10, a page of 10 keeps
        // loading on, while 7 or 0 stops it.
        mRefreshLayout.setCanLoadMore(entities.size() >= pageSize);
        for (int i = 0; i < entities.size(); i++) {
            ArrayList children = new ArrayList<>();
            children.add(entities.get(i));
            // Each record becomes a section keyed recordId_createTime, with itself as the only
            // child. onSectionClick removes by the same key, so both places must build it
            // identically.
            sectionedAdapter.addSection(new Section(entities.get(i).getRecordId() + "_" + entities.get(i).getCreateTime(), entities.get(i)), children);
        }
        sectionedAdapter.notifyDataChanged();
        mRefreshLayout.onComplete();
    }

    @Override
    public void onSectionClick(Section section) {
        // Clicking a record asks whether to delete it. On confirm, presenter.loadSummary is called
        // with the record id; on success the section is removed and loadStatistics reloads the
        // totals and the list.
        if (section.getExtra() instanceof PERecordListBean.RecordBean) {
            final PERecordListBean.RecordBean bean = (PERecordListBean.RecordBean) section.getExtra();
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("删除")
                    .setMessage("是否删除？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            showLoading(getString(R.string.common_loading));
                            presenter.loadSummary(bean.getRecordId(), new ErrorCallback<Result<String>>(getActivity()) {
                                @Override
                                public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                                    sectionedAdapter.removeSection(bean.getRecordId() + "_" + bean.getCreateTime());
                                    loadStatistics();
                                    return super.onResultSuccess(code, response, result);
                                }

                                @Override
                                public void onUnhandled() {
                                    super.onUnhandled();
                                    hideLoading();
                                }
                            }, getActivity());
                            // Closes right after the request is sent, without waiting for the
                            // reply.
                            dialog.dismiss();
                        }
                    })
                    .create(dialogStyle)
                    .show();
        }
    }

    @Override
    public void onChildClick(Object extra) {
    }

    @Override
    public void onChildClickAt(Object extra, int childAt) {
    }

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onLoadMore() {
        if (student == null) {
            return;
        }
        // page is raised before the request, and loadRecords rolls it back if the request fails.
        page++;
        loadmore_data.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadRecords();
    }

    private void showButtonPopup(View view) {
        // No popup is shown before the buttons have loaded.
        if (buttons.size() <= 0) {
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shopping_cart_item, null);
        RecyclerView select = (RecyclerView) contentView.findViewById(R.id.select);
        select.setLayoutManager(new LinearLayoutManager(getContext()));
        select.addItemDecoration(new DividerItemDecoration(getActivity(), 0, ScreenUtils.dpToPx(getActivity(), 1), getResources().getColor(R.color.list_divide_line)));
        PEStatisticsButtonAdapter selectAdapter = new PEStatisticsButtonAdapter(getActivity());
        selectAdapter.setData(buttons);
        select.setAdapter(selectAdapter);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        selectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                popupWindow.dismiss();
                // Type 3 opens PECustomTimeActivity without touching the selection. The selection
                // changes only when the resulting DateRangeEvent arrives.
                if (buttons.get(position).getType() == 3) {
                    startActivity(new Intent(getActivity(), PECustomTimeActivity.class));
                    return;
                }
                // Picking the already checked button does nothing and keeps the current range.
                if (selectedIndex == position) {
                    return;
                }
                if (selectedIndex != -1) {
                    buttons.get(selectedIndex).setChecked(false);
                }
                buttons.get(position).setChecked(true);
                selectedIndex = position;
                statisticType = buttons.get(position).getType();
                statistic_see_way_name.setText(buttons.get(position).getTitle());
                // A new type restarts from today at the start of the day, as loadData does.
                currentTime = DateUtils2.parseDateWithPattern(DateUtils2.formatDate(System.currentTimeMillis()), "yyyy-MM-dd");
                updateDateRange();
                showSlideArrows();
                loadStatistics();
            }
        });
        // The popup takes focus. The host's background mask and the rotated arrow are undone in
        // the dismiss listener below, so every way of closing restores them.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        ((PEStudentDetailsActivity) getActivity()).background_mask.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 180).start();
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((PEStudentDetailsActivity) getActivity()).background_mask.setVisibility(View.GONE);
                ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 0).start();
            }
        });
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Arrow clicks shift the anchor by one cycle and reload. loadStatistics resets page
        // itself, so the page = 1 here is repeated there.
        switch (v.getId()) {
            case R.id.statistic_see_way:
                showButtonPopup(v);
                break;
            case R.id.viewpager_attendance_slide_left:
                page = 1;
                shiftDateRange(true);
                loadStatistics();
                break;
            case R.id.viewpager_attendance_slide_right:
                page = 1;
                shiftDateRange(false);
                loadStatistics();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering on attach is paired with unregistering on detach, so events stop reaching a
        // detached fragment and attaching again does not register it twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A custom range from PECustomTimeActivity selects the last (custom) button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DateRangeEvent event) {
        // Ignored until buttons exist and while this fragment is not the visible page, so only the
        // page on screen takes the range. The custom button is taken to be the last one, and the
        // event's dates are used as they are, without updateDateRange or a change to currentTime.
        if (buttons.size() <= 0 || !getUserVisibleHint()) {
            return;
        }
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        int customIndex = buttons.size() - 1;
        if (selectedIndex != -1) {
            buttons.get(selectedIndex).setChecked(false);
        }
        buttons.get(customIndex).setChecked(true);
        selectedIndex = customIndex;
        statisticType = buttons.get(selectedIndex).getType();
        statistic_see_way_name.setText(buttons.get(selectedIndex).getTitle());
        showSlideArrows();
        loadStatistics();
    }
}
