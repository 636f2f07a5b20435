/*
 * Shows one class's evaluation statistics for a chosen statistic type and date range: summary
 * figures, a two-slice pie of average against total score, a rotating top student and top
 * evaluation point, and a paged list of records. loadData, a visibility change or a class-change
 * event calls loadButtons, which fetches the type buttons, selects the first one, derives the date
 * range and calls loadStatistics. loadStatistics fires the statistics request and loadRecords
 * together, and both callbacks share loadCount to decide when to hide the loading indicator. The
 * fields className, statisticType, startDate, endDate, currentTime, page and showSelf form the
 * query state that every request reads. The arrows, the type popup, the custom-range event and the
 * own-records checkbox change that state and then call loadStatistics.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.details;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.company.lepayTeacher.base.BaseRecyclerAdapter.OnItemClickListener;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandableHelper;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.process.PEClassStatisticBean;
import com.company.lepayTeacher.model.entity.process.PERecordListBean;
import com.company.lepayTeacher.model.entity.process.PEStatisticsButton;
import com.company.lepayTeacher.presenter.appraise.StatisticsPresenter;
import com.company.lepayTeacher.ui.activity.process_evaluation.DateRangeEvent;
import com.company.lepayTeacher.ui.activity.process_evaluation.PECustomTimeActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PEDetailsActivity;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PERecordAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEStatisticsButtonAdapter;
import com.company.lepayTeacher.ui.util.DateRangeUtil;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerNestScrollRefreshLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SectionCallback so record taps reach onSectionClick, and SuperRefreshLayoutListener
 * so the refresh layout's load-more gesture reaches onLoadMore.
 */
public class PEStatisticsFragment extends BaseFragment implements View.OnClickListener, SectionCallback, RecyclerNestScrollRefreshLayout.SuperRefreshLayoutListener {

    /**
     * Set and cleared in setUserVisibleHint; checkLazyLoad needs it true together with isStarted.
     */
    private boolean isVisibleToUser;
    /**
     * Becomes true in loadData, so a lazy check that fires before the fragment has loaded does
     * nothing.
     */
    private boolean isStarted;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Set once checkLazyLoad passes its gate. After that, setUserVisibleHint compares classes
     * directly instead of scheduling another delayed check.
     */
    private boolean dataLoaded = false;
    PieChart pieChart;
    protected Typeface typeface;

    /**
     * Carries message 200, the delayed lazy-load check. It reaches the fragment only through a
     * WeakReference, so a pending message does not keep a discarded fragment reachable.
     */
    private final PEStatisticsFragment.FragmentHandler weakHandler = new PEStatisticsFragment.FragmentHandler(this);

    /**
     * Drives the rotation of the top student and top point. Each 300 message rotates once and
     * posts the next one 1000 ms later, so the loop runs until removeMessages(300) in onPause or
     * showStatistics.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 300) {
                rotateTopItems(classStatistic);
                messageHandler.sendEmptyMessageDelayed(300, 1000);
            }

        }
    };

    private static class FragmentHandler extends Handler {
        private final WeakReference<PEStatisticsFragment> fragmentRef;

        public FragmentHandler(PEStatisticsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PEStatisticsFragment fragment = fragmentRef.get();
            // A collected fragment or any message other than 200 is ignored.
            if (fragment != null && msg.what == 200) {
                fragment.checkLazyLoad(); // 检查懒加载条件
            }
        }
    }

    /**
     * Runs 200 ms after the fragment becomes visible or loads. It marks the data as loaded, but it
     * only reloads when a class was already set and the activity now holds a different ClassName
     * object. A null className therefore leaves everything unloaded here.
     */
    private void checkLazyLoad() {
        if (isStarted && isVisibleToUser && getArguments() != null) {
            dataLoaded = true;
            if (className != null) {
                // This is an identity comparison, so a distinct ClassName instance counts as a
                // change even if its contents are equal.
                if (className != ((PEDetailsActivity) getActivity()).currentClass) {
                    className = ((PEDetailsActivity) getActivity()).currentClass;
                    loadButtons();
                }
            }
        }
    }

    /**
     * The last response from loadStatisticsButton. Its comment cycle decides how date ranges are
     * built when statisticType is 1: cycle 1 uses a single day, cycle 2 the week returned by
     * DateRangeUtil, and cycle 3 the month.
     */
    PEStatisticsButton statisticsButton;

    StatisticsPresenter presenter = new StatisticsPresenter();

    /**
     * The last successful statistics response. It is set to null after a general error, and the
     * rotation handler reads it every second.
     */
    PEClassStatisticBean classStatistic;

    @BindView(R.id.statistic_see_way)
    LinearLayout statistic_see_way;

    @BindView(R.id.statistic_see_way_name)
    TextView statistic_see_way_name;

    @BindView(R.id.error_layout)
    EmptyLayout error_layout;
    @BindView(R.id.no_data_layout)
    EmptyLayout no_data_layout;
    @BindView(R.id.pe_statistic_date)
    AppCompatTextView pe_statistic_date;
    @BindView(R.id.pe_statistic_numbers)
    AppCompatTextView pe_statistic_numbers;
    @BindView(R.id.pe_statistic_average)
    AppCompatTextView pe_statistic_average;
    @BindView(R.id.best_student)
    AppCompatTextView best_student;
    @BindView(R.id.best_student_portrait)
    CircleImageView best_student_portrait;
    @BindView(R.id.best_student_name)
    AppCompatTextView best_student_name;
    @BindView(R.id.hottest_evaluation_name)
    AppCompatTextView hottest_evaluation_name;
    @BindView(R.id.hottest_evaluation)
    AppCompatTextView hottest_evaluation;
    @BindView(R.id.hottest_evaluation_img)
    AppCompatImageView hottest_evaluation_img;
    @BindView(R.id.praise_score)
    AppCompatTextView praise_score;
    @BindView(R.id.promoted_score)
    AppCompatTextView promoted_score;
    @BindView(R.id.showself_check)
    CheckBox showself_check;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.pe_statistic_label)
    AppCompatTextView pe_statistic_label;
    @BindView(R.id.pe_statistic_numbers_label)
    AppCompatTextView pe_statistic_numbers_label;

    @BindView(R.id.pe_statistic_star)
    AppCompatImageView pe_statistic_star;
    @BindView(R.id.praise_score_star)
    AppCompatImageView praise_score_star;
    @BindView(R.id.promoted_score_star)
    AppCompatImageView promoted_score_star;

    @BindView(R.id.loadmore_data)
    EmptyLayout loadmore_data;
    /**
     * Holds one section per record, keyed by "recordId_createTime". onSectionClick removes records
     * using the same key.
     */
    SectionExpandableHelper sectionedAdapter;
    @BindView(R.id.viewpager_attendance_slide_left)
    ImageView viewpager_attendance_slide_left;
    @BindView(R.id.viewpager_attendance_slide_right)
    ImageView viewpager_attendance_slide_right;
    @BindView(R.id.mRefreshLayout)
    RecyclerNestScrollRefreshLayout mRefreshLayout;
    @BindView(R.id.pe_change_sort_arrow)
    ImageView pe_change_sort_arrow;

    /**
     * Reset on each delete confirmation and set on success. onUnhandled then skips hideLoading, so
     * it does not hide the loading indicator that the follow-up loadStatistics shows.
     */
    private boolean isDeleted = false;
    ClassName className;
    /**
     * True when the last statistics had more than one top student or top point. onResume restarts
     * the rotation loop only in that case.
     */
    boolean needsRotation = false;

    /**
     * Builds a 70% hole donut chart with no legend, slice labels, rotation or tap highlighting. It
     * turns load-more on while the layout itself is disabled, and wires the sectioned record list
     * to this fragment as its callback.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");

        pieChart = (PieChart) view.findViewById(R.id.pie_chart);

        pieChart.setDrawCenterText(false);

        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setExtraOffsets(0.f, 5.f, 0.f, 0.f);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextTypeface(typeface);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);

        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(70f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.getLegend().setEnabled(false);

        // entry label styling
        pieChart.setDrawEntryLabels(false);

        pieChart.setOnClickListener(new PieChart.OnPieClickListener() {
            @Override
            public void onPieClick(float x, float y, boolean inPieCircle) {

            }
        });

        // Load-more requests arrive in onLoadMore; onRefreshing is empty.
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setCanLoadMore(true);
        mRefreshLayout.setEnabled(false);

        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        listview.setLayoutManager(layoutManager);
        listview.setHasFixedSize(true);
        listview.setNestedScrollingEnabled(false);
        // The helper and PERecordAdapter share the helper's getDataList(), so sections added
        // through the helper are what the adapter draws.
        sectionedAdapter = new SectionExpandableHelper(getContext(), listview,this,1);
        PERecordAdapter contactAdapterItem = new PERecordAdapter(getContext(), sectionedAdapter.getDataList(),this,sectionedAdapter);
        //给layoutHelper设置需要显示的adapter
        sectionedAdapter.setAdapter(contactAdapterItem);

        // The checkbox value is sent as 1 or 0 in both the statistics and records requests.
        // Toggling it restarts from page 1 with a full reload.
        showself_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSelf = isChecked;
                page = 1;
                loadStatistics();
            }
        });

    }

    /**
     * Appends each record of a page as its own section and then refreshes the list. The caller
     * decides whether the list was cleared first: loadRecords clears it, onLoadMore does not.
     */
    private void showRecords(PERecordListBean data) {
        ArrayList sections = new ArrayList<>();
        // 创建bean数据
        PeConstants.scoreTypeC=data.getCommentType();
        List<PERecordListBean.RecordBean> entities = data.getList();
        // A short page marks the end of the data. With pageSize 10, a response of 7 records turns
        // load-more off, while exactly 10 keeps it on, even if no records remain.
        if (entities.size() < pageSize) {
            mRefreshLayout.setOnLoading(false);
            mRefreshLayout.setCanLoadMore(false);
        } else {
            mRefreshLayout.setCanLoadMore(true);
        }
        for (int i = 0; i < entities.size(); i++) {
            sections.add(entities.get(i));
            // The key joins record id and creation time with an underscore, so record 42 gets a
            // key beginning "42_". The growing sections list is passed along on every call.
            sectionedAdapter.addSection(new Section(entities.get(i).getRecordId()+"_"+ entities.get(i).getCreateTime(), entities.get(i)), sections);
        }
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper====" + sectionedAdapter.getDataList().size());
        // 数据更新完需要进行刷新
        sectionedAdapter.notifyDataChanged();
        // Ends the load-more state of the refresh layout once the page is shown.
        mRefreshLayout.onComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation is only resumed when the current statistics have several top entries. onPause
        // removes the pending message, so the loop does not run while paused.
        if (needsRotation) {
            messageHandler.sendEmptyMessageDelayed(300, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        messageHandler.removeMessages(300);
    }

    /**
     * A tap on any record section asks for confirmation. Confirming sends the record id through
     * presenter.loadSummary. On success the section is removed locally, the range is rebuilt from
     * currentTime, and the statistics and first records page are reloaded.
     */
    @Override
    public void onSectionClick(Section section) {
        if (section.getExtra() instanceof PERecordListBean.RecordBean) {
            isDeleted = false;
            // Declared final so the dialog and request callbacks can use it.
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
                            Log.e("bean", "bean===isCanDelete===" + bean.isCanDelete());
                            showLoading(getString(R.string.common_loading));
                            presenter.loadSummary(bean.getRecordId(), new ErrorCallback<Result<String>>(getActivity()) {
                                @Override
                                public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                                    return super.handleTokenExpired(code, response, error);
                                }

                                @Override
                                public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                                    // A general error shows the failure toast and then defers to
                                    // the base handling.
                                    ToastHelper.getInstance(getContext()).showBottomToast("删除失败");
                                    return super.handleGeneralError(code, response, error);
                                }

                                @Override
                                public boolean onRequestFailed(Throwable t, Result.Error error) {
                                    return super.onRequestFailed(t, error);
                                }

                                @Override
                                public boolean onCancelled() {
                                    return super.onCancelled();
                                }

                                @Override
                                public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                                    // When the response is not a success, only the failure toast
                                    // appears. isDeleted stays false, so onUnhandled hides the
                                    // loading indicator.
                                    if (result.isSuccess()) {
                                        ToastHelper.getInstance(getContext()).showBottomToast("删除成功");
                                        // Uses the same key format that showRecords uses when
                                        // adding sections.
                                        sectionedAdapter.removeSection(bean.getRecordId()+"_"+ bean.getCreateTime());
                                        isDeleted = true;

                                        hideLoading();
                                        // updateDateRange keeps the currently viewed day, week or
                                        // month rather than jumping back to today.
                                        updateDateRange();
                                        loadStatistics();
                                    } else {
                                        ToastHelper.getInstance(getContext()).showBottomToast("删除失败");
                                    }

                                    return super.onResultSuccess(code, response, result);
                                }

                                @Override
                                public void onUnhandled() {
                                    super.onUnhandled();
                                    if (!isDeleted)
                                        hideLoading();
                                }
                            }, getActivity());


                            // The dialog closes right after the request is sent, without waiting
                            // for the response.
                            dialog.dismiss();
                        }
                    })
                    .create(dialogStyle)
                    .show();

        }
    }

    /**
     * Record sections only react to the whole-section tap, so child clicks are ignored.
     */
    @Override
    public void onChildClick(Object extra) {

    }

    @Override
    public void onChildClickAt(Object extra, int childAt) {

    }

    /**
     * Nothing reloads through this callback; a full reload only happens through loadStatistics.
     */
    @Override
    public void onRefreshing() {

    }

    /**
     * Fetches the next page for the same class, type, range and filter. The page counter advances
     * before the request and is rolled back if the request fails, so a retry asks for the same
     * page.
     */
    @Override
    public void onLoadMore() {



            page++;
            Log.e("onScrollChange", "onScrollChange=====loadData====page====" + page);
            // The footer shows a loading state that onUnhandled hides again whether or not the
            // request succeeded.
            loadmore_data.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.loadRecords(className.getClass_id(), statisticType, startDate, endDate, page, pageSize, showSelf ? 1 : 0, new ErrorCallback<Result<PERecordListBean>>(getActivity()) {
                // True only after a success, so onUnhandled can tell a failure apart and roll back
                // the page counter.
                private boolean loaded = false;

                @Override
                public boolean onResultSuccess(int code, Headers response, Result<PERecordListBean> result) {
                    loaded = true;
                    PERecordListBean detail = result.getDetail();
                    // The list is not cleared here, so the new page is appended below the records
                    // already shown.
                    showRecords(detail);
                    return super.onResultSuccess(code, response, result);

                }

                @Override
                public void onUnhandled() {
                    super.onUnhandled();
                    loadmore_data.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    if (!loaded) {
                        page--;
                        mRefreshLayout.onComplete();
                    }
                }
            }, getActivity());

    }

    /**
     * Before the first load, becoming visible schedules the 200 ms lazy check. After it, a changed
     * class in the activity reloads the buttons immediately. Becoming hidden only clears the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            // Clears every pending message, so rapid visibility toggles leave at most one lazy
            // check queued.
            weakHandler.removeCallbacksAndMessages(null);
            if (!dataLoaded) {
                weakHandler.sendEmptyMessageDelayed(200, 200);
            }

            if (dataLoaded && className != null && className != ((PEDetailsActivity) getActivity()).currentClass) {
                className = ((PEDetailsActivity) getActivity()).currentClass;
                this.loadButtons();
            }
        }else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pe_statistics;
    }

    @Override
    protected void initData() {

    }

    /**
     * Marks the fragment started and resets the range to today. It schedules the lazy check, then
     * loads buttons for the activity's current class. Without a class it stops before any request.
     */
    @Override
    protected void loadData() {
        super.loadData();
        isStarted = true;
        startDate = DateUtils2.formatDate(System.currentTimeMillis());
        endDate = DateUtils2.formatDate(System.currentTimeMillis());
        // currentTime is the anchor that the arrows and cycles move from. It is rebuilt from
        // today's formatted date.
        currentTime = DateUtils2.parseDateWithPattern(DateUtils2.formatDate(System.currentTimeMillis()), "yyyy-MM-dd");
        weakHandler.removeCallbacksAndMessages(null);
        weakHandler.sendEmptyMessageDelayed(200, 200);
        className = ((PEDetailsActivity) getActivity()).currentClass;
        if (className == null) {
            return;
        }
        this.loadButtons();
    }

    /**
     * Resets the query state to today and page 1, then fetches the statistic-type buttons for the
     * class. A non-empty list selects the first button and starts loadStatistics. An empty list
     * shows the no-data layout and hides both arrows.
     */
    private void loadButtons() {
        showLoading(getString(R.string.common_loading));
        // Stops onResume from restarting rotation for statistics that are about to be replaced.
        needsRotation = false;
        buttons.clear();
        page = 1;
        startDate = DateUtils2.formatDate(System.currentTimeMillis());
        endDate = DateUtils2.formatDate(System.currentTimeMillis());
        currentTime = DateUtils2.parseDateWithPattern(DateUtils2.formatDate(System.currentTimeMillis()), "yyyy-MM-dd");
        presenter.loadStatisticsButton(className.getClass_id(), new ErrorCallback<Result<PEStatisticsButton>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PEStatisticsButton> result) {
                statisticsButton = result.getDetail();

                // Cleared again inside the callback, so overlapping responses replace the list
                // instead of appending duplicates.
                buttons.clear();
                if (statisticsButton != null && statisticsButton.getButton() != null && statisticsButton.getButton().size() > 0) {
                    buttons.addAll(statisticsButton.getButton());
                }
                hideLoading();
                if (buttons.size() > 0) {
                    error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                    // Selection always restarts at the first button whenever buttons are reloaded.
                    selectedIndex = 0;
                    buttons.get(selectedIndex).setChecked(true);
                    statisticType = buttons.get(selectedIndex).getType();
                    statistic_see_way_name.setText(buttons.get(selectedIndex).getTitle());

                    // Only type 1 pages by period. Other types keep the today-to-today range set
                    // above and hide the arrows.
                    if (statisticsButton != null && statisticType == 1) {
                        viewpager_attendance_slide_right.setVisibility(View.VISIBLE);
                        viewpager_attendance_slide_left.setVisibility(View.VISIBLE);
                        // For cycle 1 the range is the single day of currentTime, so the start and
                        // end dates are identical.
                        if (statisticsButton.getCommentCycle() == 1) {
                            startDate = DateUtils2.formatDate(currentTime);
                            endDate = DateUtils2.formatDate(currentTime);
                        } else if (statisticsButton.getCommentCycle() == 2) {
                            Date date = new Date(currentTime);
                            startDate = DateUtils2.formatDate(DateRangeUtil.getWeekStart(date).getTime());
                            endDate = DateUtils2.formatDate(DateRangeUtil.getWeekEnd(date).getTime());
                        } else if (statisticsButton.getCommentCycle() == 3) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(currentTime);
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            startDate = DateUtils2.formatDate(DateRangeUtil.getMonthStart(year, month).getTime());
                            endDate = DateUtils2.formatDate(DateRangeUtil.getMonthEnd(year, month).getTime());
                        }
                    } else {
                        viewpager_attendance_slide_right.setVisibility(View.GONE);
                        viewpager_attendance_slide_left.setVisibility(View.GONE);
                    }


                    loadStatistics();
                } else {
                    error_layout.setErrorType(EmptyLayout.NODATA);
                    viewpager_attendance_slide_right.setVisibility(View.GONE);
                    viewpager_attendance_slide_left.setVisibility(View.GONE);
                }
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Loading is hidden here only when no button data has been stored. The empty-list
                // branch below also hides it.
                if (statisticsButton == null) {
                    hideLoading();
                }
                if (buttons.size() > 0) {
                    error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    error_layout.setErrorType(EmptyLayout.NODATA);
                    hideLoading();
                }
            }
        }, getActivity());
    }

    private int dialogStyle = R.style.QMUI_Dialog;
    boolean autoRefresh = true;
    private boolean showSelf = false;
    /**
     * The type sent with every request. Type 1 is the only type that enables the arrows and cycle
     * ranges.
     */
    private int statisticType = 1;
    String startDate = "2019-04-08";
    String endDate = "2019-04-25";

    /**
     * Reset to 1 by every full reload. onLoadMore increments it, and it is rolled back on failure.
     */
    int page = 1;
    int pageSize = 10;
    /**
     * The point in time that the date arrows move. The range is rebuilt from it by updateDateRange
     * and shiftDateRange.
     */
    long currentTime = System.currentTimeMillis();

    /**
     * Counts the finished callbacks of the statistics and records pair. loadStatistics resets it
     * to 0, and the second onUnhandled to run raises it to 2 and hides the loading indicator.
     */
    int loadCount = 0;

    /**
     * Six images; showStatistics and rotateTopItems choose one for the hottest-point picture.
     */
    public int[] randomImages = {R.mipmap.pe_point_random_img_1,
            R.mipmap.pe_point_random_img_2,
            R.mipmap.pe_point_random_img_3,
            R.mipmap.pe_point_random_img_4,
            R.mipmap.pe_point_random_img_5,
            R.mipmap.pe_point_random_img_6};

    /**
     * Shows loading and restarts at page 1. It sends the statistics request and, without waiting
     * for it, calls loadRecords. A success fills the summary, adopts the server's dates as the
     * range, and draws the top items and pie.
     */
    private void loadStatistics() {
        showLoading(getString(R.string.common_loading));
        loadCount = 0;
        page = 1;
        presenter.loadClassStatistics(className.getClass_id(), statisticType, startDate, endDate, showSelf ? 1 : 0, new ErrorCallback<Result<PEClassStatisticBean>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PEClassStatisticBean> result) {
                classStatistic = result.getDetail();
                // Comment type 1 shows the average with a star icon. Any other type shows it with
                // a score suffix and no star.
                PeConstants.scoreTypeC=classStatistic.getCommentType();
                pe_statistic_date.setText(classStatistic.getStartDate() + "-" + classStatistic.getEndDate());
                // Displays evaluated students over total students, for example 12/40.
                pe_statistic_numbers.setText(classStatistic.getEvaluateStudentCount() + "/" + classStatistic.getTotalPersonCount());
                if (classStatistic.getCommentType() == 1) {
                    pe_statistic_average.setText(classStatistic.getAverage() + "");
                    pe_statistic_star.setVisibility(View.VISIBLE);
                } else {
                    pe_statistic_average.setText(classStatistic.getAverage() + "分");
                    pe_statistic_star.setVisibility(View.GONE);
                }
                if (statisticsButton != null && statisticType == 1) {
                    // When currentTime is within the last day, currentTime plus 86,400,000 ms
                    // passes now, so the right arrow hides. Shifting one day back makes that sum
                    // equal currentTime's old value, which is not after now, so the arrow shows.
                    if (currentTime + 1000 * 60 * 60 * 24 > System.currentTimeMillis()) {
                        viewpager_attendance_slide_right.setVisibility(View.GONE);
                    } else {
                        if (viewpager_attendance_slide_right.getVisibility() != View.VISIBLE)
                            viewpager_attendance_slide_right.setVisibility(View.VISIBLE);
                    }
                    viewpager_attendance_slide_left.setVisibility(View.VISIBLE);

                } else {
                    viewpager_attendance_slide_right.setVisibility(View.GONE);
                    viewpager_attendance_slide_left.setVisibility(View.GONE);
                }

                // The range returned by the server replaces the local one, so later load-more
                // pages query the dates the server reported.
                startDate = classStatistic.getStartDate();
                endDate = classStatistic.getEndDate();
                showStatistics(classStatistic);
                showPieChart(classStatistic);
                no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // Clearing the statistics makes onUnhandled show the no-data layout and stops
                // rotation on the next tick.
                classStatistic = null;
                no_data_layout.setErrorType(EmptyLayout.NODATA);
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                loadCount++;
                // Whichever of the two callbacks finishes second hides the loading indicator; the
                // order between them does not matter.
                if (loadCount >= 2) {
                    hideLoading();
                }
                // With no statistics the loading indicator is hidden at once, without waiting for
                // the records callback.
                if (classStatistic == null) {
                    no_data_layout.setErrorType(EmptyLayout.NODATA);
                    hideLoading();
                } else {
                    no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        }, getActivity());
        loadRecords();
    }

    /**
     * Moves currentTime one cycle back or forward and rebuilds the range, but only for type 1 once
     * buttons exist. Other cases leave the dates unchanged.
     */
    private void shiftDateRange(boolean isLeftShift) {
        if (statisticsButton != null && statisticType == 1) {
            if (statisticsButton.getCommentCycle() == 1) {
                if (isLeftShift) {
                    // One day is 86,400,000 ms and one week is 604,800,000 ms. Both fit in an int,
                    // so this int arithmetic does not overflow before it is added to the long.
                    currentTime -= 1000 * 60 * 60 * 24;
                } else {
                    currentTime += 1000 * 60 * 60 * 24;
                }

                startDate = DateUtils2.formatDate(currentTime);
                endDate = DateUtils2.formatDate(currentTime);
            } else if (statisticsButton.getCommentCycle() == 2) {
                if (isLeftShift) {
                    currentTime -= 1000 * 60 * 60 * 24 * 7;
                } else {
                    currentTime += 1000 * 60 * 60 * 24 * 7;

                }
                Date date = new Date(currentTime);
                startDate = DateUtils2.formatDate(DateRangeUtil.getWeekStart(date).getTime());
                endDate = DateUtils2.formatDate(DateRangeUtil.getWeekEnd(date).getTime());
            } else if (statisticsButton.getCommentCycle() == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTime);
                // Calendar.add rolls months across years, so moving back from January lands in
                // December of the previous year. currentTime then takes the calendar's new time,
                // so the next shift starts from that month.
                calendar.add(Calendar.MONTH, isLeftShift ? -1 : 1);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                currentTime = calendar.getTimeInMillis();
                startDate = DateUtils2.formatDate(DateRangeUtil.getMonthStart(year, month).getTime());
                endDate = DateUtils2.formatDate(DateRangeUtil.getMonthEnd(year, month).getTime());
            }
        }
    }


    /**
     * Rebuilds the range for the current cycle from currentTime without moving it. For types other
     * than 1 the existing dates are kept.
     */
    private void updateDateRange() {
        if (statisticsButton != null && statisticType == 1) {
            if (statisticsButton.getCommentCycle() == 1) {
                startDate = DateUtils2.formatDate(currentTime);
                endDate = DateUtils2.formatDate(currentTime);
            } else if (statisticsButton.getCommentCycle() == 2) {
                Date date = new Date(currentTime);
                startDate = DateUtils2.formatDate(DateRangeUtil.getWeekStart(date).getTime());
                endDate = DateUtils2.formatDate(DateRangeUtil.getWeekEnd(date).getTime());
            } else if (statisticsButton.getCommentCycle() == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTime);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);

                startDate = DateUtils2.formatDate(DateRangeUtil.getMonthStart(year, month).getTime());
                endDate = DateUtils2.formatDate(DateRangeUtil.getMonthEnd(year, month).getTime());
            }
        }
    }


    /**
     * Empties the list before the request, so stale records vanish even if it fails. The request
     * uses the current page, which loadStatistics has just set to 1.
     */
    private void loadRecords() {
        sectionedAdapter.clear();
        presenter.loadRecords(className.getClass_id(), statisticType, startDate, endDate, page, pageSize, showSelf ? 1 : 0, new ErrorCallback<Result<PERecordListBean>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PERecordListBean> result) {
                PERecordListBean detail = result.getDetail();
                showRecords(detail);
                hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // A general error leaves the list empty.
                sectionedAdapter.clear();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                loadCount++;
                if (loadCount >= 2) {
                    hideLoading();
                }
                // An empty list hides the loading indicator without waiting for the statistics
                // callback.
                if (sectionedAdapter.getSectionCount() <= 0) {
                    hideLoading();
                }
            }
        }, getActivity());
    }

    /**
     * Stops any running rotation, then shows the first top student and top point. The rotation
     * loop is scheduled again only if either list has more than one entry.
     */
    private void showStatistics(PEClassStatisticBean statistic) {
        messageHandler.removeMessages(300);
        needsRotation = false;
        if (statistic == null) {
            return;
        }


        boolean showTopItems = false;
        // A single top student is shown statically. Two or more also turn rotation on.
        if (statistic.getTopStudents() != null && statistic.getTopStudents().size() > 0) {
            if (statistic.getTopStudents().size() > 1) {
                showTopItems = true;
            } else {
                showTopItems = false;
            }
            best_student_name.setText(statistic.getTopStudents().get(0).getName());
            Glide.with(context).asBitmap().load(statistic.getTopStudents().get(0).getPortrait()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.mine_default_portrait).error(R.drawable.mine_default_portrait)).into(best_student_portrait);
        } else {
            best_student_name.setText("");
            best_student_portrait.setImageDrawable(null);
        }


        if (statistic.getTopPoint() != null && statistic.getTopPoint().size() > 0) {

            if (statistic.getTopPoint().size() > 1) {
                showTopItems = true;
            }
            hottest_evaluation.setText("最热评价" + statistic.getTopPoint().get(0).getCount() + "次");
            hottest_evaluation_name.setText(statistic.getTopPoint().get(0).getPointName());

            // Math.random() times 6, cast to int, gives an index from 0 to 5, so any of the six
            // images can appear.
            Glide.with(context).load(Integer.valueOf(randomImages[(int) (Math.random() * randomImages.length)])).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(hottest_evaluation_img);

        } else {
            hottest_evaluation.setText("最热评价0次");
            hottest_evaluation_img.setImageDrawable(null);
            hottest_evaluation_name.setText("");
        }
        if (showTopItems) {
            needsRotation = true;
            messageHandler.sendEmptyMessageDelayed(300, 1000);
        }

        // Uses the comment type that loadStatistics stored just before calling this method.
        if (PeConstants.scoreTypeC == 1) {
            praise_score.setText("+" + statistic.getIncreaseTotal());
            // The reduce total gets no plus sign, unlike the increase total.
            promoted_score.setText(statistic.getReduceTotal() + "");
            praise_score_star.setVisibility(View.VISIBLE);
            promoted_score_star.setVisibility(View.VISIBLE);
        } else {
            praise_score.setText("+" + statistic.getIncreaseTotal() + "分");
            promoted_score.setText(statistic.getReduceTotal() + "分");
            praise_score_star.setVisibility(View.GONE);
            promoted_score_star.setVisibility(View.GONE);
        }
    }

    /**
     * A value of -1 means rotation has not started yet. These indexes are not reset when new
     * statistics arrive, so rotation continues from the previous position.
     */
    int topStudentIndex = -1;
    int topPointIndex = -1;

    /**
     * Advances each top list by one per tick and wraps with modulo. With three students,
     * successive ticks show indexes 0, 1, 2, 0; the first tick shows index 0 again, the same item
     * showStatistics displayed.
     */
    private void rotateTopItems(PEClassStatisticBean statistic) {
        if (statistic == null) {
            return;
        }

        if (statistic.getTopStudents() != null && statistic.getTopStudents().size() > 0) {
            if (topStudentIndex == -1)
                topStudentIndex = 0;
            else {
                topStudentIndex++;
                // Taking the modulo after the increment keeps the index valid even when a reload
                // has shortened the list.
                topStudentIndex = topStudentIndex % statistic.getTopStudents().size();
            }

            best_student_name.setText(statistic.getTopStudents().get(topStudentIndex).getName());
            Glide.with(context).load(statistic.getTopStudents().get(topStudentIndex).getPortrait()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.mine_default_portrait).error(R.drawable.mine_default_portrait)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(best_student_portrait);
        } else {
            best_student_name.setText("");
        }

        if (statistic.getTopPoint() != null && statistic.getTopPoint().size() > 0) {
            if (topPointIndex == -1)
                topPointIndex = 0;
            else {
                topPointIndex++;
                topPointIndex = topPointIndex % statistic.getTopPoint().size();
            }

            // The count and the name shown are those of the same point, rotating through the list.
            hottest_evaluation.setText("最热评价" + statistic.getTopPoint().get(topPointIndex).getCount() + "次");
            hottest_evaluation_name.setText(statistic.getTopPoint().get(topPointIndex).getPointName());
            // Several points get a random image on each tick; a single point always shows the
            // first image.
            if (statistic.getTopPoint().size() > 1) {
                Glide.with(context).load(Integer.valueOf(randomImages[(int) (Math.random() * randomImages.length)])).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(hottest_evaluation_img);
            } else {
                Glide.with(context).load(Integer.valueOf(randomImages[0])).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(hottest_evaluation_img);
            }
        } else {
            hottest_evaluation.setText("最热评价0次");
        }
    }

    /**
     * Draws the average as a share of the total score. An average of 80 with a total of 100 gives
     * slices of 80 and 20. A total of 0 gives one light slice of 100. Zero-sized slices are
     * skipped, and the colors follow the same conditions, so each color matches its slice.
     */
    private void showPieChart(PEClassStatisticBean statistic) {
        if (statistic == null) {
            return;
        }
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        if (statistic == null || statistic.getTotalScore() == 0) {
            entries.add(new PieEntry(100f, ""));
        } else {
            if (statistic.getAverage() != 0)
                entries.add(new PieEntry(statistic.getAverage() * 100f / statistic.getTotalScore(), ""));
            if (statistic.getTotalScore() - statistic.getAverage() != 0)
                entries.add(new PieEntry((statistic.getTotalScore() - statistic.getAverage()) * 100f / statistic.getTotalScore(), ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);

        dataSet.setSelectionShift(2f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if (statistic == null || statistic.getTotalScore() == 0) {
            colors.add(Color.rgb(186, 222, 255));
        } else {
            if (statistic.getAverage() != 0)
                colors.add(Color.rgb(52, 146, 233));
            if (statistic.getTotalScore() - statistic.getAverage() != 0)
                colors.add(Color.rgb(186, 222, 255));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Formats the slice values that the data set draws.
        data.setValueFormatter(new LargeValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(typeface);
        pieChart.setData(data);

        // Clears any highlighted slice left from earlier data before redrawing.
        pieChart.highlightValues(null);

        pieChart.invalidate();
        // The animation only runs when both slices exist, so a full or empty ring appears without
        // motion.
        if (entries.size() > 1) {
            pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        }
    }

    /**
     * The statistic-type buttons, shared by the popup, loadButtons and the custom-range event. The
     * event handler treats the last entry as the one it selects.
     */
    List<PEStatisticsButton.ButtomBean> buttons = new ArrayList<PEStatisticsButton.ButtomBean>();

    /**
     * Index of the checked button. It is -1 until loadButtons selects the first button.
     */
    private int selectedIndex = -1;

    /**
     * Lists the buttons in a full-width dropdown, capped at 200 dp high when there are more than
     * five. It dims the activity and rotates the sort arrow while open. Choosing type 3 opens
     * PECustomTimeActivity; any other type resets the range to today and reloads.
     */
    private void showSortPopup(View view) {
        if (buttons == null || buttons.size() <= 0) {
            return;
        }

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shopping_cart_item, null);
        RecyclerView smart_select = (RecyclerView) contentView.findViewById(R.id.select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smart_select.setLayoutManager(layoutManager);
        smart_select.addItemDecoration(new DividerItemDecoration(getActivity(), 0, ScreenUtils.dpToPx(getActivity(), 1), getResources().getColor(R.color.list_divide_line)));
        PEStatisticsButtonAdapter selectAdapter = new PEStatisticsButtonAdapter(getActivity());
        selectAdapter.clear();
        selectAdapter.addAll(buttons);
        smart_select.setAdapter(selectAdapter);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
        if (buttons.size() > 5) {
            popupWindow.setHeight(ScreenUtils.dpToPx(getActivity(), 200));
        }
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // A type 3 button does not change the checked entry here. The selection only moves
                // when a DateRangeEvent arrives.
                if (buttons.get(position).getType() != 3) {

                    if (selectedIndex != -1) {
                        // Picking the entry that is already checked returns at once, so nothing
                        // reloads and the popup stays open.
                        if (selectedIndex == position) {
                            return;
                        }
                        buttons.get(selectedIndex).setChecked(false);
                        buttons.get(position).setChecked(true);
                    } else {
                        buttons.get(position).setChecked(true);
                    }
                    page = 1;
                    startDate = DateUtils2.formatDate(System.currentTimeMillis());
                    endDate = DateUtils2.formatDate(System.currentTimeMillis());
                    currentTime = DateUtils2.parseDateWithPattern(DateUtils2.formatDate(System.currentTimeMillis()), "yyyy-MM-dd");
                    selectedIndex = position;
                    statisticType = buttons.get(selectedIndex).getType();
                    statistic_see_way_name.setText(buttons.get(selectedIndex).getTitle());
                    if (statisticType != 1) {
                        viewpager_attendance_slide_left.setVisibility(View.GONE);
                        viewpager_attendance_slide_right.setVisibility(View.GONE);
                    } else {
                        viewpager_attendance_slide_left.setVisibility(View.VISIBLE);
                        // currentTime has just been reset to today, so this test hides the right
                        // arrow.
                        if (currentTime + 1000 * 60 * 60 * 24 > System.currentTimeMillis()) {
                            viewpager_attendance_slide_right.setVisibility(View.GONE);
                        } else {
                            if (viewpager_attendance_slide_right.getVisibility() != View.VISIBLE)
                                viewpager_attendance_slide_right.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    viewpager_attendance_slide_left.setVisibility(View.GONE);
                    viewpager_attendance_slide_right.setVisibility(View.GONE);
                }
                if (buttons.get(position).getType() == 3) {
                    Intent intent = new Intent(getActivity(), PECustomTimeActivity.class);
                    startActivity(intent);

                } else {


                    // For type 1 this builds the cycle range around today; other types keep
                    // today's date.
                    updateDateRange();
                    loadStatistics();
                }
                popupWindow.dismiss();
            }
        });

        // Being focusable lets a touch outside or the back key dismiss the popup, and that runs
        // the listener that restores the mask and arrow.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        ((PEDetailsActivity) getActivity()).background_mask.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 180).start();
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((PEDetailsActivity) getActivity()).background_mask.setVisibility(View.GONE);

                ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 0).start();
            }
        });
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // The popup opens from the see-way row. Both arrows re-read the activity's class, restart
        // at page 1, shift the range and reload.
        switch (v.getId()) {
            case R.id.statistic_see_way:
                showSortPopup(v);
                break;
            case R.id.viewpager_attendance_slide_left:
                className = ((PEDetailsActivity) getActivity()).currentClass;
                if (className == null) {
                    return;
                }
                // A step back always leaves a later period to return to, so the right arrow is
                // shown.
                if (viewpager_attendance_slide_right.getVisibility() != View.VISIBLE)
                    viewpager_attendance_slide_right.setVisibility(View.VISIBLE);
                page = 1;
                shiftDateRange(true);
                loadStatistics();
                break;
            case R.id.viewpager_attendance_slide_right:
                className = ((PEDetailsActivity) getActivity()).currentClass;
                if (className == null) {
                    return;
                }
                // The check runs again after the shift, and that second result is the one that
                // stands. Moving forward to a currentTime within the last day hides the arrow.
                if (currentTime + 1000 * 60 * 60 * 24 > System.currentTimeMillis()) {
                    viewpager_attendance_slide_right.setVisibility(View.GONE);
                } else {
                    if (viewpager_attendance_slide_right.getVisibility() != View.VISIBLE)
                        viewpager_attendance_slide_right.setVisibility(View.VISIBLE);
                }
                page = 1;
                shiftDateRange(false);
                if (currentTime + 1000 * 60 * 60 * 24 > System.currentTimeMillis()) {
                    viewpager_attendance_slide_right.setVisibility(View.GONE);
                } else {
                    if (viewpager_attendance_slide_right.getVisibility() != View.VISIBLE)
                        viewpager_attendance_slide_right.setVisibility(View.VISIBLE);
                }
                loadStatistics();
                break;
        }
    }

    /**
     * Registration lasts from attach to detach, so both subscribers below only receive events
     * while the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a custom range: it takes the event's dates, checks the last button and adopts its
     * type. If that type is not 1, updateDateRange leaves the event's dates in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DateRangeEvent event) {
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        int customIndex = buttons.size() - 1;
        if (selectedIndex != -1) {
            buttons.get(selectedIndex).setChecked(false);
            buttons.get(customIndex).setChecked(true);
        } else
            buttons.get(customIndex).setChecked(true);
        selectedIndex = customIndex;
        statisticType = buttons.get(selectedIndex).getType();
        statistic_see_way_name.setText(buttons.get(selectedIndex).getTitle());

        updateDateRange();
        loadStatistics();
    }

    /**
     * Reacts only while visible and after a class has been loaded. It reads the activity's
     * currentClass instead of the event object and reloads buttons when that reference differs. A
     * hidden fragment picks up the change in setUserVisibleHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassName className) {
        if (getUserVisibleHint()) {
            if (this.className != null) {
                if (this.className != ((PEDetailsActivity) getActivity()).currentClass) {
                    this.className = ((PEDetailsActivity) getActivity()).currentClass;
                    this.loadButtons();
                }
            }
        }
    }
}
