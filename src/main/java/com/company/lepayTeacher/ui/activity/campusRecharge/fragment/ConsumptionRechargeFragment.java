/*
 * Shows one card's consumption or recharge records in a paged list with pull-to-refresh. The type
 * argument picks which presenter request loadData makes. A non-empty typeId replaces the current
 * card id from UserStore. A swipe refresh resets page to 1 and replaces the list. When scrolling
 * comes to rest on the last row while the footer state is 1, the next page is computed and
 * appended. The presenter answers through showRecords, which uses the page and loadMode set before
 * each loadData to replace rows, append rows, show the empty screen, or set the footer states that
 * stop paging.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseFragment;
import com.company.lepayTeacher.model.entity.ConsumptionRechargeBean;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.campusRecharge.contract.ConsumptionRechargeContract;
import com.company.lepayTeacher.ui.activity.campusRecharge.adapter.ConsumptionRechargeAdapter;
import com.company.lepayTeacher.ui.activity.campusRecharge.presenter.ConsumptionRechargePresenter;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

/**
 * 传入一个参数来判断是显示充值记录还是消费记录
 */

public class ConsumptionRechargeFragment extends BaseFragment implements ConsumptionRechargeContract.View2 {
    @BindView(R.id.el_fcr)
    EmptyLayout elFrc;
    @BindView(R.id.rv_fcr)
    RecyclerView rvFcr;

    @BindView(R.id.srl_fcr)
    SwipeRefreshLayout srlFcr;

    @BindView(R.id.tv_fcr_prompt)
    TextView tvFcrPrompt;

    private ConsumptionRechargePresenter presenter;
    private ConsumptionRechargeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 1 selects consumption records and their prompt; any other value, including the default -1
     * when the argument is absent, selects recharge records.
     */
    private int type;
    /**
     * Card id to query; when null or empty, loadData falls back to the current card id from
     * UserStore.
     */
    private String typeId;
    /**
     * 1-based page requested by loadData; reset to 1 on refresh and recomputed from the adapter's
     * row count before a next-page load.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Tells showRecords how to merge a result: 0 and 1 replace the adapter's items, any other
     * value (2 from the scroll listener) appends them.
     */
    private int loadMode;

    @Override
    protected void initData() {
        presenter = new ConsumptionRechargePresenter(getActivity());
        presenter.attachView(this);
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        type = arguments.getInt("type", -1);
        typeId = arguments.getString("typeId");
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (type == 1) {
            if (TextUtils.isEmpty(typeId))
                presenter.loadConsumptionList(srlFcr, UserStore.getInstance(getActivity()).getCurrentCardId(), page, pageSize);
            else
                presenter.loadConsumptionList(srlFcr, typeId, page, pageSize);
        } else {
            if (TextUtils.isEmpty(typeId))
                presenter.loadRechargeList(srlFcr, UserStore.getInstance(getActivity()).getCurrentCardId(), page, pageSize);
            else
                presenter.loadRechargeList(srlFcr, typeId, page, pageSize);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consumption_recharge;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Needs type already parsed, since both the prompt text and the adapter depend on it.
        if (type == 1)
            tvFcrPrompt.setText("温馨提示：仅能查询最近6个月的相关记录，更多记录请联系客服人员");
        else
            tvFcrPrompt.setText("温馨提示：受网络波动影响，充值记录稍有延后，请悉知。仅能查询 最近6个月的相关记录，更多记录请联系客服人员");
        adapter = new ConsumptionRechargeAdapter(getActivity(), type);
        layoutManager = new LinearLayoutManager(getActivity());
        rvFcr.setLayoutManager(layoutManager);
        rvFcr.setNestedScrollingEnabled(false);
        // A zero change duration keeps rows from cross-fading when the adapter updates them.
        rvFcr.getItemAnimator().setChangeDuration(0);
        rvFcr.setAdapter(adapter);
        srlFcr.setColorSchemeResources(R.color.red_light,
                R.color.green_light,
                R.color.blue_light,
                R.color.orange_light);

        // Tapping the empty layout shows the loading state, then retries with the current page and
        // loadMode.
        elFrc.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elFrc.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadData();
            }
        });

        initListeners();
    }

    private void initListeners() {
        addScrollListener();
        setRefreshListener();
    }

    private void addScrollListener() {
        rvFcr.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                Logger.logError("list=====V1SuccessAA=onScrollStateChanged=AA==" + lastVisibleItemPosition);
                // load the next page once the list rests on its last row and the footer is ready
                if (lastVisibleItemPosition == adapter.getItemCount() - 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (adapter.getFooterState() == 1) {
                            // The last row is the footer, so the rows loaded give the page.
                            page = (adapter.getItemCount() - 1) / pageSize + 1;
                            loadMode = 2;
                            loadData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setRefreshListener() {
        srlFcr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 with loadMode 0 makes showRecords replace the list rather than append to
                // it.
                page = 1;
                srlFcr.setRefreshing(true);
                loadMode = 0;
                loadData();
            }
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public void showRecords(List<ConsumptionRechargeBean> list) {
        if (list != null && list.size() > 0) {
            srlFcr.setVisibility(View.VISIBLE);
            elFrc.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // State 1 is the only footer state that lets the scroll listener fetch another page;
            // it is overwritten below when this page is short.
            adapter.setFooterState(1);
            if (loadMode == 0
                    || loadMode == 1) {
                adapter.setItems(list);
            } else adapter.addItems(list);

            Logger.logError("list=====V1SuccessAA====" + list.size() + "==page===" + page);
            // A page with fewer than 20 rows is taken as the last one: footer state 2 stops
            // paging, and state 3 is used instead when that short page is also the first.
            if (list.size() < 20) {
                adapter.setFooterState(2);
                if (page == 1) adapter.setFooterState(3);
            }
        } else {
            Logger.logError("list=====V1SuccessAA=page===" + page);
            // An empty first page hides the list and shows a clickable no-data layout; an empty
            // later page keeps the rows already shown and sets footer state 2 so no further page
            // is requested.
            if (page == 1) {
                srlFcr.setVisibility(View.GONE);
                elFrc.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                elFrc.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setFooterState(2);
            }
        }
    }

}
