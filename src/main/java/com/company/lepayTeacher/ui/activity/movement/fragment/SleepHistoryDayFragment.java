/*
 * Lists daily sleep records for the current card in pages of 20. A pull-to-refresh restarts at
 * page 1 and replaces the list, while scrolling to the end of an idle list asks for the next page
 * and appends it. showSleepDays chooses between replace and append from loadType and sets the
 * adapter's load state, which decides whether scrolling may request more. The loadingMore flag
 * keeps one load-more request in flight at a time. An empty layout covers the list when there is
 * no card or no data, and tapping it retries.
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
import com.company.lepayTeacher.model.entity.SleepDayItem;
import com.company.lepayTeacher.model.entity.SleepMonAndWeekItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.SleepDataContract;
import com.company.lepayTeacher.presenter.SleepDataPresenter;
import com.company.lepayTeacher.ui.activity.movement.adapter.SleepHistoryDayAdapter;
import com.company.lepayTeacher.ui.activity.movement.base.BaseMovementFragment;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

public class SleepHistoryDayFragment extends BaseMovementFragment implements SleepDataContract.SleepDataView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder2;
    private SleepDataContract.SleepDataPresenter presenter;
    private SleepHistoryDayAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 0 for a refresh and 2 for load-more; 0 or 1 replaces the adapter data and any other value
     * appends. The default 0 makes the first load replace.
     */
    private int loadType;
    /**
     * One-based page number: load-more increases it and refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more request is waiting for its result.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_history_day;
    }

    @Override
    protected void initFields() {
        presenter = new SleepDataPresenter(getActivity(), UserStore.getInstance(getContext()).getCurrentCardId(), this);

    }

    @Override
    protected void setupViewAfterBind(View view) {
        super.setupViewAfterBind(view);
        adapter = new SleepHistoryDayAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The refresh spinner cycles through these four colors.
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sets error type 2 and loads the current page again.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                lazyLoad();
            }
        });
        initListeners();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Without a card id, no request is made and the clickable empty state is shown; tapping it
        // calls lazyLoad again.
        if (UserStore.getInstance(getContext()).getCurrentCardId() != null) {
            // The page size of 20 must match the "< 20" test in showSleepDays, which treats a
            // shorter page as the last one.
            presenter.loadSleepDay(pageIndex, 20, srl);
        } else {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showSleepDays(List<SleepDayItem> sleeps) {
        // Cleared on every result so reaching the list end can request again.
        loadingMore = false;
        if (sleeps != null && sleeps.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // State 1 allows scrolling to request more. A short page sets 2, and a short first
            // page sets 3: page 1 with 12 items ends at 3, while page 3 with 20 items stays at 1.
            adapter.setLoadState(1);
            if (loadType == 0 || loadType == 1) {
                adapter.setData(sleeps);
            } else {
                adapter.addData(sleeps);
            }
            if (sleeps.size() < 20) {
                adapter.setLoadState(2);
                if (pageIndex == 1) {
                    adapter.setLoadState(3);
                }
            }
        } else {
            // An empty first page hides the list behind the empty layout; an empty later page
            // keeps the list and sets state 2 so no further pages are requested.
            if (pageIndex == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setLoadState(2);
            }
        }
    }

    @Override
    public void showSleepSummary(SleepMonAndWeekItem sleeps) {

    }

    @Override
    public void showRefreshing() {
        // Puts the screen in the same state as an empty first page.
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void hideRefreshing() {
        // Clears the load-more flag so another request can start from the list end.
        loadingMore = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A second ButterKnife binding of the same view, kept in unbinder2.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
    }

    /**
     * Initializing listeners
     */
    private void initListeners() {
        setScrollListener();
        setRefreshListener();
    }

    /**
     * Initializing the refresh listener
     */
    private void setRefreshListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                srl.setRefreshing(true);
                loadType = 0;
                lazyLoad();
            }
        });
    }

    /**
     * Initializing the scroll listener
     */
    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests the next page only when the last item is visible, scrolling has
                // stopped, the adapter allows more (state 1) and no load-more is pending.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getLoadState() == 1 && !loadingMore) {
                    loadingMore = true;
                    // The page advances before the request, so after an empty result the index
                    // stays on the page that returned nothing.
                    pageIndex += 1;
                    loadType = 2;
                    lazyLoad();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Pull-to-refresh works only while the first item is fully visible; when no item
                // is fully visible the position is -1 and refresh stays off.
                srl.setEnabled(topPosition == 0);
            }

        });
    }

}
