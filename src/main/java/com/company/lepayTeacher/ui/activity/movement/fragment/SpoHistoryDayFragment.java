/*
 * Lists daily sport records for the current card in a paged RecyclerView, with pull-to-refresh and
 * load-more at the bottom. lazyLoad asks the presenter for page pageNum of pageSize rows.
 * showSportsDays then replaces the list on an initial or pull-down load and appends on a pull-up,
 * setting the adapter footer state from the page size. pageNum, loadMode and loadingMore are
 * shared by the scroll and refresh listeners and the callbacks, and must be set before lazyLoad
 * runs. With no card id, the empty layout is shown instead, and tapping it retries.
 */
package com.company.lepayTeacher.ui.activity.movement.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.SportsDayContract;
import com.company.lepayTeacher.presenter.SportDayPresenter;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.SpoDayItem;
import com.company.lepayTeacher.ui.activity.movement.adapter.SpoHistoryDayAdapter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseMovementFragment;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

public class SpoHistoryDayFragment extends BaseMovementFragment implements SportsDayContract.SportsDayView{

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.srl) SwipeRefreshLayout srl;
    private SpoHistoryDayAdapter adapter;
    @BindView(R.id.error_layout) EmptyLayout mErrorLayout;

    private int pageNum = 1;
    private int pageSize = 20;
    private final int PULL_DOWN = 0;//下拉刷新
    private final int INIT = 1;//初始化
    private final int PULL_UP = 2;//上拉加载更多
    /**
     * Starts at 0, the same value as PULL_DOWN, so a first load before any gesture replaces the
     * list.
     */
    private int loadMode;

    /**
     * Set while a next-page request is pending, so repeated idle-at-bottom events do not skip
     * pages; both view callbacks clear it.
     */
    private boolean loadingMore;

    private LinearLayoutManager layoutManager;

    private SportsDayContract.SportsDayPresenter presenter;

    public SpoHistoryDayFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spo_history_day;
    }

    @Override
    protected void initFields() {
        presenter = new SportDayPresenter(getActivity(), this);
    }

    @Override
    protected void setupViewAfterBind(View rootView) {
        super.setupViewAfterBind(rootView);
        adapter = new SpoHistoryDayAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state and repeats the request with the current pageNum and
                // loadMode.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                lazyLoad();
            }
        });
        initListeners();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The card id is read fresh on each call, so a card switch takes effect on the next load.
        if(UserStore.getInstance(getContext()).getCurrentCardId() != null) {
            presenter.loadSportsDay(UserStore.getInstance(getContext()).getCurrentCardId(), pageNum, pageSize, srl);
        }else{
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showSportsDays(List<SpoDayItem> list) {
        loadingMore = false;
        if(list != null && list.size() > 0){
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Footer state 1 is the only state that lets scrolling load more. A short page sets 2
            // and a short first page sets 3, so 12 rows on page 1 end at state 3 and no further
            // page is requested.
            adapter.setFooterState(1);

            if((loadMode == PULL_DOWN || loadMode == INIT) ){
                adapter.setItems(list);
            }else{
                adapter.addItems(list);
            }

            if(list.size() < pageSize){
                adapter.setFooterState(2);
                if(pageNum == 1){
                    adapter.setFooterState(3);
                }
            }
        }else{
            // An empty first page hides the list. An empty later page keeps what was already
            // loaded and marks the end with footer state 2.
            if(pageNum == 1){
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            }else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setFooterState(2);
            }

        }
    }

    @Override
    public void showSportsRefreshing() {
        // Handled like a failure: the list is hidden and the tappable empty state is shown,
        // whatever page was loading.
        loadingMore = false;
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    private void initListeners(){
        setScrollListener();

        setRefreshListener();
    }

    private void setRefreshListener(){
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset before loading so that page 1 replaces the adapter contents.
                pageNum = 1;
                loadingMore = false;
                srl.setRefreshing(true);
                loadMode = PULL_DOWN;
                lazyLoad();
            }
        });
    }

    private void setScrollListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        //加载更多功能的代码
                        if (adapter.getFooterState() == 1 && !loadingMore) {
                            // The page advances before the request, and showSportsDays appends
                            // because loadMode is PULL_UP.
                            loadingMore = true;
                            pageNum++;
                            loadMode = PULL_UP;
                            lazyLoad();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refresh is allowed only while the first item is fully visible, so a pull in
                // mid-list scrolls instead of refreshing.
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                /*当列表在首位时，才开启刷新功能*/
                srl.setEnabled(firstVisibleItem == 0);
            }
        });
    }

    Unbinder unbinder4;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
        unbinder4 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
