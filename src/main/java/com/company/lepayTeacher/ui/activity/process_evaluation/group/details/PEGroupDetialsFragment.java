/*
 * Shows a paged, sectioned list of evaluation records for the class and groups taken from the
 * hosting PEGroupDetailsActivity, filtered by a group picked from a drop-down popup. initView
 * copies the activity's class and groups into sortList behind an "all" entry; loadData and
 * resetAndLoad lead to refreshList, which resets to page 1 and calls requestRecords, while
 * onLoadMore fetches later pages, and both hand responses to showRecordList. Tapping a record
 * section asks for confirmation, sends a request with its record id and, on success, removes that
 * section and reloads. visibleHandler defers a visibility check by 200 ms, and refreshHandler
 * reposts message 300 every second while it is running.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.group.details;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PERecordAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PESortAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.PEGroupDetailsActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerNestScrollRefreshLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Acts as the click listener for the filter bar, the section callback for the record adapter and
 * the load-more listener for the refresh layout.
 */
public class PEGroupDetialsFragment extends BaseFragment implements View.OnClickListener, SectionCallback, RecyclerNestScrollRefreshLayout.SuperRefreshLayoutListener {


    @BindView(R.id.listview)
    RecyclerView listview;
    /**
     * Holds the record sections; PERecordAdapter is built in initView on this helper and its data
     * list, so sections added or removed here are what the list shows.
     */
    SectionExpandableHelper adapter;
    @BindView(R.id.no_data_layout)
    EmptyLayout no_data_layout;
    @BindView(R.id.statistic_see_way_name)
    TextView statistic_see_way_name;
    @BindView(R.id.pe_change_sort_arrow)
    ImageView pe_change_sort_arrow;
    @BindView(R.id.loadmore_data)
    EmptyLayout loadmore_data;
    @BindView(R.id.base_refreshLayout)
    RecyclerNestScrollRefreshLayout mRefreshLayout;
    ClassName selectedClass;
    PEStatisticsButton statisticsButton;
    PEClassStatisticBean classStatistic;
    /**
     * userVisible and inited must both be true before loadIfVisible does anything; loadStarted
     * then stops setUserVisibleHint from scheduling further checks.
     */
    private boolean userVisible;
    private boolean inited;
    private boolean loadStarted = false;
    StatisticsPresenter evaluationApi = new StatisticsPresenter();
    private boolean pending = false;

    private int startPage = 1;

    /**
     * Copy of the activity's groups with their check flags cleared in initView; it becomes
     * sortList from index 1 onward.
     */
    public List<PEHomeDetails.ListBean> groupList = new ArrayList<>();
    String startDate = "2019-04-08";
    String endDate = "2019-04-08";
    /**
     * One-based page number; pageSize is also the threshold showRecordList uses to decide that a
     * page was the last one.
     */
    int page = 1;
    int pageSize = 10;
    private int dialogTheme = R.style.QMUI_Dialog;
    /**
     * Set only after a delete succeeds, so that onUnhandled leaves alone the loading indicator
     * that refreshList has just shown for the reload.
     */
    private boolean deleted = false;
    /**
     * On message 300 it calls updateStatistic when classStatistic is set and reposts itself one
     * second later, so the loop keeps running until onPause or refreshList removes message 300.
     */
    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 300) {
                if (classStatistic != null) {
                    updateStatistic(classStatistic);
                }
                sendEmptyMessageDelayed(300, 1000);
            }
        }

    };

    /**
     * The host activity must be a PEGroupDetailsActivity, because its className and groups are
     * read through a cast. sortList is rebuilt as a checked "all" entry with group id 0 followed
     * by the unchecked groups, and selectedIndex 0 points at that entry; for example, three groups
     * give four entries, with index 0 sending group id 0.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setCanLoadMore(true);
        mRefreshLayout.setEnabled(false);
        startDate = DateUtils2.formatDate(baseTime);
        endDate = DateUtils2.formatDate(baseTime);
        selectedClass = ((PEGroupDetailsActivity) getActivity()).className;
        groupList.clear();
        groupList.addAll(((PEGroupDetailsActivity) getActivity()).groups);
        sortList.clear();
        sortList.add(new PEHomeDetails.ListBean(0L, "全部", true));
        selectedIndex = 0;
        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).setCheck(false);
        }
        sortList.addAll(groupList);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 0, 1, getResources().getColor(R.color.list_divide_line));
        listview.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        listview.setLayoutManager(linearLayoutManager);
        listview.setHasFixedSize(true);
        listview.setNestedScrollingEnabled(false);
        adapter = new SectionExpandableHelper(getContext(), listview, this, 1);
        PERecordAdapter recordAdapter = new PERecordAdapter(getContext(), adapter.getDataList(), this,adapter);
        adapter.setAdapter(recordAdapter);
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper==sortList==" + sortList.size());
        // The filter label starts with the name of the "all" entry.
        if (sortList.size() > 0) {
            statistic_see_way_name.setText(sortList.get(0).getName());
        }
    }

    /**
     * A page shorter than pageSize ends loading and turns load-more off: with pageSize 10, seven
     * records switch it off. Exactly ten keep it on, so the next request may come back empty. Each
     * record's section id is set to its record id before its section is added.
     */
    private void showRecordList(PERecordListBean body) {
        ArrayList recordBeans = new ArrayList<>();
        List<PERecordListBean.RecordBean> list = body.getList();
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper====" + list);
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper====" + list.size());
        if (list.size() < pageSize) {
            mRefreshLayout.setOnLoading(false);
            mRefreshLayout.setCanLoadMore(false);
        } else {
            mRefreshLayout.setCanLoadMore(true);
        }
        // recordBeans grows across iterations, so the call for record i receives the first i+1
        // records of this page.
        for (int i = 0; i < list.size(); i++) {
            Log.e("LayoutHelper", "sectionedExpandableLayoutHelper==i==" + i + "====" + list.get(i));
            list.get(i).setSectionID(list.get(i).getRecordId());
            recordBeans.add(list.get(i));
            // sections are keyed by "<recordId>_<createTime>"
            adapter.addSection(new Section(list.get(i).getRecordId() + "_" + list.get(i).getCreateTime(), list.get(i)), recordBeans);
        }
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper====" + adapter.getDataList().size());
        // The adapter is notified once after all sections are added, and onComplete then ends the
        // refresh layout's loading state.
        adapter.notifyDataChanged();
        mRefreshLayout.onComplete();
        Log.e("LayoutHelper", "sectionedExpandableLayoutHelper==A==" + adapter.getDataList().size());
    }

    @Override
    public void onSectionClick(Section section) {
        if (section.getExtra() instanceof PERecordListBean.RecordBean) {
            deleted = false;
            PERecordListBean.RecordBean bean = (PERecordListBean.RecordBean) section.getExtra();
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
                            // Sends the record id; the dialog is dismissed right after the request
                            // is sent, without waiting for the response.
                            evaluationApi.loadSummary(bean.getRecordId(), new ErrorCallback<Result<String>>(getActivity()) {
                                @Override
                                public boolean handleTokenExpired(int requestCode, Headers response, Result.Error error) {
                                    return super.handleTokenExpired(requestCode, response, error);
                                }

                                @Override
                                public boolean handleGeneralError(int requestCode, Headers response, Result.Error error) {
                                    // Shows the failure toast, then leaves the rest of the
                                    // handling to the base callback.
                                    ToastHelper.getInstance(getActivity()).showBottomToast("删除失败");
                                    return super.handleGeneralError(requestCode, response, error);
                                }

                                @Override
                                public boolean onRequestFailed(Throwable cause, Result.Error wrapped) {
                                    return super.onRequestFailed(cause, wrapped);
                                }

                                @Override
                                public boolean onCancelled() {
                                    return super.onCancelled();
                                }

                                @Override
                                public boolean onResultSuccess(int code, Headers response, Result<String> data) {
                                    hideLoading();
                                    if (data.isSuccess()) {
                                        ToastHelper.getInstance(getActivity()).showBottomToast("删除成功");
                                        // The key must be built exactly as in showRecordList,
                                        // "<recordId>_<createTime>", or no section matches;
                                        // refreshList then reloads page 1 in any case.
                                        adapter.removeSection(bean.getRecordId() + "_" + bean.getCreateTime());
                                        deleted = true;
                                        hideLoading();
                                        refreshList();
                                    } else {
                                        ToastHelper.getInstance(getActivity()).showBottomToast("删除失败");
                                    }

                                    return super.onResultSuccess(code, response, data);
                                }

                                @Override
                                public void onUnhandled() {
                                    super.onUnhandled();
                                    // After a successful delete the reload's own callback hides
                                    // the indicator, so it is only hidden here when the delete did
                                    // not succeed.
                                    if (!deleted) {
                                        hideLoading();
                                    }
                                }
                            }, getActivity());

                            dialog.dismiss();

                        }
                    }).create(dialogTheme).show();

        }
    }

    /**
     * Child clicks are ignored; only section clicks have an action.
     */
    @Override
    public void onChildClick(Object extra) {

    }

    @Override
    public void onChildClickAt(Object extra, int index) {
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request and is rolled back if the request fails, so
        // a retry asks for the same page again.
        page++;
        Log.e("onScrollChange", "onScrollChange=====loadData====page====" + page + "===" + pageSize);
        loadmore_data.setErrorType(EmptyLayout.NETWORK_LOADING);
        // selectedIndex -1 falls back to the first entry, and an index past the end of sortList
        // keeps the group id from the previous request.
        if (selectedIndex == -1 && sortList.size() > 0) {
            selectedGroupId = sortList.get(0).getGroupId();
        } else if (selectedIndex < sortList.size()) {
            selectedGroupId = sortList.get(selectedIndex).getGroupId();
        }
        evaluationApi.loadRecordSummary(selectedClass.getClass_id(), page, pageSize, selectedGroupId + "", new ErrorCallback<Result<PERecordListBean>>(getActivity()) {
            // Lets onUnhandled tell whether a result arrived; on success showRecordList has
            // already called onComplete, so the page rollback and onComplete run only when no
            // result arrived.
            private boolean loaded = false;

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PERecordListBean> data) {
                loaded = true;
                PERecordListBean body = data.getDetail();
                showRecordList(body);
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // The load-more footer is hidden whatever the outcome.
                loadmore_data.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (!loaded) {
                    page--;
                    mRefreshLayout.onComplete();
                }
            }
        }, getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            visibleHandler.removeCallbacksAndMessages(null);
            if (!loadStarted) {
                visibleHandler.sendEmptyMessageDelayed(200, 200);
            }
        } else {
            userVisible = false;
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Holds the fragment through a WeakReference so that delayed messages do not keep it alive;
     * once the fragment has been collected, any message is dropped.
     */
    private static class FragmentMessageHandler extends Handler {

        private final WeakReference<PEGroupDetialsFragment> fragmentRef;

        public FragmentMessageHandler(PEGroupDetialsFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            PEGroupDetialsFragment fragment = this.fragmentRef.get();

            if (fragment == null) {
                return;
            }

            if (msg.what == 200) {
                fragment.loadIfVisible();
            }

        }
    }

    /**
     * Created together with the fragment, so it already exists when setUserVisibleHint first runs.
     */
    private final FragmentMessageHandler visibleHandler = new FragmentMessageHandler(this);


    /**
     * Runs only after loadData (inited), while the fragment is visible and when arguments are set.
     * It reloads only when the activity's className is a different object from the one held here,
     * compared by reference, so a new instance with the same class id still triggers resetAndLoad.
     */
    private void loadIfVisible() {
        if (!inited) {
            return;
        }
        if (!userVisible) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        loadStarted = true;
        if (selectedClass != null && selectedClass != ((PEGroupDetailsActivity) getActivity()).className) {
            selectedClass = ((PEGroupDetailsActivity) getActivity()).className;
            resetAndLoad();
        }
    }

    @Override
    public void onRefreshing() {

    }

    boolean autoRefresh = true;

    @Override
    public void onResume() {
        super.onResume();

        if (refreshing) {
            refreshHandler.sendEmptyMessageDelayed(300, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        refreshHandler.removeMessages(300);
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts at the creation time and is formatted into the dates by initView; loadData and
     * resetAndLoad replace it by parsing PeConstants.emptyText.
     */
    long baseTime = System.currentTimeMillis();

    @Override
    protected void loadData() {
        super.loadData();

        inited = true;

        startDate = PeConstants.emptyText;
        endDate = PeConstants.emptyText;
        baseTime = DateUtils2.parseDateWithPattern(PeConstants.emptyText, "yyyy-MM-dd");
        visibleHandler.removeCallbacksAndMessages(null);
        visibleHandler.sendEmptyMessageDelayed(200, 200);

        if (selectedClass == null) {
            return;
        }

        resetAndLoad();
    }

    private void resetAndLoad() {

        refreshing = false;

        startDate = PeConstants.emptyText;
        endDate = PeConstants.emptyText;
        baseTime = DateUtils2.parseDateWithPattern(PeConstants.emptyText, "yyyy-MM-dd");
        statisticsButton = null;
        refreshList();
        return;
    }

    private void refreshList() {
        // Shows the full-page loading layout, drops the cached statistic, stops the message loop
        // and goes back to page 1, so the next load-more asks for page 2.
        no_data_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        classStatistic = null;
        refreshHandler.removeMessages(300);
        page = 1;
        showLoading(getString(R.string.common_loading));
        requestRecords();
    }

    int sortType = 0;
    /**
     * The group id resolved for the latest request and sent as a string; the "all" entry sends 0.
     */
    long selectedGroupId = 0l;

    private void requestRecords() {
        // The adapter is cleared before the request, so the list stays empty until the response
        // arrives or if it fails.
        adapter.clear();
        if (sortList.size() > 0) {
            if (selectedIndex == -1) {
                selectedGroupId = sortList.get(0).getGroupId();
            } else if (selectedIndex < sortList.size()) {
                selectedGroupId = sortList.get(selectedIndex).getGroupId();
            }
        }
        // The class id is sent as a string here, and the group id is resolved the same way as in
        // onLoadMore.
        evaluationApi.loadRecordSummary(selectedClass.getClass_id() + "", page, pageSize, selectedGroupId + "", new ErrorCallback<Result<PERecordListBean>>(getActivity()) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PERecordListBean> data) {
                PERecordListBean body = data.getDetail();
                showRecordList(body);
                hideLoading();
                no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                // Hides both the loading indicator and the empty layout whatever the outcome, so a
                // failure leaves an empty list with no error view.
                super.onUnhandled();
                hideLoading();
                no_data_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }, getActivity());
    }

    /**
     * Entry 0 is the "all" entry with group id 0; selectedIndex indexes into this list, and -1
     * means no entry has been chosen yet.
     */
    List<PEHomeDetails.ListBean> sortList = new ArrayList<>();
    private int selectedIndex = -1;

    @Override
    @OnClick(R.id.statistic_see_way)
    public void onClick(View view) {
        // Reached through the bound click on statistic_see_way; only that id opens the popup.
        if (view.getId() == R.id.statistic_see_way) {
            showSortPopup(view);
        }
    }

    boolean refreshing = false;
    int lastIndex = -1;

    /**
     * Does nothing when sortList is empty. The popup is as wide as the display and is capped at
     * 200 dp high once there are more than five entries. While it is open the activity's mask is
     * shown and the arrow is rotated 180 degrees; dismissing it undoes both.
     */
    private void showSortPopup(View view) {
        if (sortList == null || sortList.size() <= 0) {
            return;
        }
        // 一个自定义的布局，作为显示的内容
        View portLayout = LayoutInflater.from(getContext()).inflate(
                R.layout.popup_shopping_cart_item, null);

        RecyclerView select = (RecyclerView) portLayout
                .findViewById(R.id.select);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        select.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 0, ScreenUtils.dpToPx(getActivity(), 1), getResources().getColor(R.color.list_divide_line));
        select.addItemDecoration(dividerItemDecoration);
        PESortAdapter sortAdapter = new PESortAdapter(getActivity());
        sortAdapter.clear();
        sortAdapter.addAll(sortList);
        select.setAdapter(sortAdapter);

        final PopupWindow popupWindow = new PopupWindow(portLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setWidth(((getActivity().getWindowManager().getDefaultDisplay()).getWidth()));
        if (sortList.size() > 5) {
            popupWindow.setHeight(ScreenUtils.dpToPx(getActivity(), 200));
        }
        ((PEGroupDetailsActivity) getActivity()).background_mask.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 180);
        animator.start();
        sortAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // Tapping the entry that is already selected returns at once, so the popup stays
                // open and nothing reloads. Otherwise the check flag moves to the tapped entry,
                // the label is updated, page 1 is reloaded and the popup closes.
                if (selectedIndex != -1) {
                    if (selectedIndex == position) {

                        return;
                    } else {
                        sortList.get(selectedIndex).setCheck(false);
                        sortList.get(position).setCheck(true);
                    }

                } else {
                    sortList.get(position).setCheck(true);
                }
                selectedIndex = position;
                statistic_see_way_name.setText(sortList.get(selectedIndex).getName());
                refreshList();
                popupWindow.dismiss();
            }
        });

        // With outside touches off and focus on, taps outside close the popup instead of reaching
        // the views behind it.
        popupWindow.setOutsideTouchable(false);

        popupWindow.setFocusable(true);

        // xoff, yoff基于anchor的左下角进行偏移。

        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The mask is null-checked because the popup can be dismissed after the activity
                // has released its views.
                if (((PEGroupDetailsActivity) getActivity()).background_mask != null) {
                    ((PEGroupDetailsActivity) getActivity()).background_mask.setVisibility(View.GONE);
                }
                ObjectAnimator animator = ObjectAnimator.ofFloat(pe_change_sort_arrow, "rotation", 0);
                animator.start();

            }
        });

    }

    private void updateStatistic(PEClassStatisticBean classStatistic) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pe_group_statistics;
    }

}
