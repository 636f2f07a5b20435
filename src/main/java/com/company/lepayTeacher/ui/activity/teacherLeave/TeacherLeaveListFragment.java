/*
 * Shows one kind of teacher leave records as a paged list, with pull-to-refresh and load-more on
 * scroll. parseArguments sets the list kind and search keyword, initData builds the presenter,
 * setListeners wires the views and adapter, and lazyLoad makes the first request. Every request
 * goes through loadData with the current pageIndex and a page size of 20. loadMode is set just
 * before each request and decides whether the page that arrives in showLeaveList replaces or
 * extends the adapter's rows. A posted EventBusMsg can also force a reload from page 1.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.TeacherLeaveContract;
import com.company.lepayTeacher.base.BaseMvpFragment;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;
import com.company.lepayTeacher.presenter.LeavePresenter;
import com.company.lepayTeacher.ui.adapter.teacherleave.TeacherLeaveListAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the view contract, only showLeaveList and showLeaveEmpty do any work here; every other
 * callback has an empty body.
 */
public class TeacherLeaveListFragment extends BaseMvpFragment<LeavePresenter> implements TeacherLeaveContract.TeacherLeaveView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private TeacherLeaveListAdapter adapter;
    /**
     * Kept as a field because the scroll listener asks it for the first and last visible
     * positions.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Sent with every request; it is an empty string when the "search" argument is absent.
     */
    private String searchKeyword;
    //0：下拉刷新  2：上拉加载
    private int loadMode;
    /**
     * Sent with every request and also read on item click, where the value 1 together with item
     * status 1 picks the deal screen.
     */
    private int leaveType;
    /**
     * One-based page number: reset to 1 on refresh or refresh event, and incremented before each
     * load-more request.
     */
    private int pageIndex = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives posts for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initData() {
        // The presenter must exist before lazyLoad calls loadData; it is built with the current
        // card id from UserStore.
        presenter = new LeavePresenter(getActivity(), UserStore.getInstance(getActivity()).getCurrentCardId());
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        // Missing arguments fall back to kind 0 and an empty keyword.
        leaveType = bundle.getInt("type",0);
        searchKeyword = bundle.getString("search","");
    }

    @Override
    protected void setListeners(View rootView) {
        super.setListeners(rootView);
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
        mErrorLayout.setErrorBackgroundGray(true);
        // Tapping the empty or error layout repeats the last request with the same pageIndex and
        // loadMode.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeacherLeaveListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // These run after the adapter and layout manager are created, because they attach
        // listeners that use both.
        setupItemClick();
        setupListeners();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    protected void loadData() {
        // The page size 20 here must match the 20 in showLeaveList, which treats a shorter page as
        // the last one.
        presenter.loadLeaves(pageIndex, 20, leaveType, srl,searchKeyword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_leave_list;
    }

    @Override
    public void showLeaveList(List<LeaveEntity> leaveDetails) {
        // A non-empty page shows the list and hides the empty layout. The footer starts at state
        // 1, the only state in which the scroll listener will request the next page.
        if (leaveDetails != null && leaveDetails.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setFooterState(1);
            // loadMode 0, set by refresh, replaces the rows; loadMode 2, set by load-more, appends
            // to them.
            if(loadMode == 0 || loadMode == 1){
                adapter.setLeaves(leaveDetails);
            }else {
                adapter.addLeaves(leaveDetails);
            }
            // A page with fewer than 20 rows marks the end. For example, 7 rows on page 3 give
            // footer 2, and 7 rows on page 1 give footer 3; either state stops further load-more
            // requests.
            if (leaveDetails.size() < 20) {
                adapter.setFooterState(2);
                if(pageIndex == 1) adapter.setFooterState(3);
            }
        } else {
            // An empty first page hides the list and shows a clickable no-data layout. An empty
            // later page keeps the rows already shown and sets footer 2, so scrolling stops asking
            // for more.
            if(pageIndex == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setFooterState(2);
            }
        }
    }

    @Override
    public void showLeaveEmpty() {
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void showLeaveRefreshing() {

    }

    @Override
    public void hideLeaveRefreshing() {

    }

    @Override
    public void showLeaveEmptyList() {

    }

    @Override
    public void showLeaveHours(LeaveHourEntity leaveHourEntity) {

    }

    @Override
    public void showLeaveTypes(List<TeacherLeaveType> types) {

    }

    @Override
    public void showLeaveFailure() {

    }

    @Override
    public void showLeaveSuccess() {

    }

    @Override
    public void showLeaveSubmitting() {

    }

    @Override
    public void hideLeaveSubmitting() {

    }

    @Override
    public void showLeaveDetail(TeacherLeaveDetailInfo teacherLeaveDetailInfo) {

    }

    @Override
    public void showLeaveExamine(TeacherLeaveExamine examine) {

    }

    @Override
    public void showLeaveExamineCopy(TeacherLeaveExamineAndCopy copy) {

    }

    @Override
    public void showLeaveRecord(TeacherLeaveRecord record) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg){
        // Reloads from page 1, replacing the list. getMsg() must be non-null or equals throws.
        if (msg.getMsg().equals("isReFresh")){
            // Only messages whose change flag is set trigger the reload.
            if (msg.isChange()){
                pageIndex = 1;
                loadMode = 0;
                loadData();
            }
        }
    }

    /**
     * RecyclerView点击事件
     */
    private void setupItemClick() {
        adapter.setOnItemClickListener(new TeacherLeaveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes straight into the adapter's current row list.
                LeaveEntity info = adapter.getLeaves().get(position);
                Intent intent = new Intent();
                intent.putExtra("detailId",info.getLeaveId());
                // Kind 1 with item status 1 opens TeacherLeaveDealActivity; every other
                // combination opens TeacherLeaveDetailActivity. Both receive the leave id as
                // "detailId".
                if (leaveType == 1 && info.getStatus() == 1){
                    startActivityByName(TeacherLeaveDealActivity.class.getName(),intent);
                }else {
                    startActivityByName(TeacherLeaveDetailActivity.class.getName(),intent);
                }

            }
        });
    }

    private void setupListeners() {
        setupScrollLoading();
        setupRefresh();
    }

    private void setupRefresh() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page and mode are reset before loadData, so the answer replaces the list instead
                // of being appended.
                pageIndex = 1;
                srl.setRefreshing(true);
                loadMode = 0;
                loadData();
            }
        });
    }

    private void setupScrollLoading() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All three conditions must hold: the last adapter position is on screen,
                // scrolling has stopped, and the footer is 1. For example, with 21 items the check
                // passes only when position 20 is visible at rest.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && adapter.getFooterState() == 1){
                    pageIndex ++;
                    loadMode = 2;
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Pull-to-refresh is enabled only while the first item is fully visible, so a
                // downward drag in mid-list scrolls instead of refreshing.
                srl.setEnabled(firstCompletelyVisibleItem == 0);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
