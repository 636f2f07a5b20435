/*
 * Lists payroll slips for the current card in pages of 20, with swipe-to-refresh and load-more on
 * scroll. page and loadMode decide whether the presenter's result in showList replaces or extends
 * the adapter's items, and the adapter's load state decides whether scrolling may fetch the next
 * page. Tapping a slip opens PayrollDetailActivity with its salary id.
 */
package com.company.lepayTeacher.ui.activity.payroll;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PayrollContract;
import com.company.lepayTeacher.presenter.PayrollPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.PayrollDetail;
import com.company.lepayTeacher.model.entity.PayrollInfo;
import com.company.lepayTeacher.ui.adapter.PayrollListAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

/**
 * 工资条列表
 */
public class PayrollListActivity extends BaseBackActivity<PayrollPresenter>
    implements PayrollContract.View {

  /**
   * One-based page number; refresh resets it to 1 and each scroll-triggered load adds 1.
   */
  private int page = 1;
  /**
   * 0 (refresh) and 1 replace the adapter's items, while 2 (scroll load) appends; the default 0
   * makes the first load a replace.
   */
  private int loadMode;
  private PayrollListAdapter adapter;
  private LinearLayoutManager layoutManager;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.srl) SwipeRefreshLayout srl;
  @BindView(R.id.error_layout) EmptyLayout mErrorLayout;

  @Override protected int getContentView() {
    return R.layout.activity_payroll_list;
  }

  @Override protected void initInject() {
    mPresenter = new PayrollPresenter(this);
  }

  @Override protected void initWidget() {
    super.initWidget();
    mToolbar.setTitleText(R.string.payroll);
    adapter = new PayrollListAdapter(this);
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light,
        R.color.orange_light);
    mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Retries with the current page and loadMode, not a reset to page 1.
        initData();
      }
    });

    initListeners();

    adapter.setOnItemClickListener(new PayrollListAdapter.ItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        PayrollInfo info = adapter.getItems().get(position);
        if (info != null) {
          Intent intent = new Intent();
          // Only the salary id is passed, so the detail screen falls back to the current card id
          // for the person.
          intent.putExtra("detailId", info.getSalaryId());
          navigateTo(PayrollDetailActivity.class.getName(), intent);
        } else {
          ToastHelper.getInstance(PayrollListActivity.this).showBottomToast("未获取到工资信息");
        }
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    // Fixed page size of 20; the same value is used by showList to detect the last page.
    mPresenter.loadPayrolls(UserStore.getInstance(this).getCurrentCardId(), page, 20, srl);
  }

  @Override public void showDetail(PayrollDetail data) {

  }

  /**
   * Only load state 1 lets the scroll listener fetch more. For example, 12 items on page 1 set
   * state 2 and then 3, while 20 items on page 3 leave state 1.
   */
  @Override public void showList(List<PayrollInfo> data) {
    if (data != null && data.size() > 0) {
      srl.setVisibility(View.VISIBLE);
      mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      adapter.setLoadState(1);
      if (loadMode == 0 || loadMode == 1) {
        adapter.setItems(data);
      } else {
        adapter.addItems(data);
      }
      if (data.size() < 20) {
        adapter.setLoadState(2);
        if (page == 1) {
          adapter.setLoadState(3);
        }
      }
    } else {
      // An empty first page shows the clickable no-data view; an empty later page only sets state
      // 2, which stops further loading.
      if (page == 1) {
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
      } else {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        adapter.setLoadState(2);
      }
    }
  }

  @Override public void showEmpty() {
    srl.setVisibility(View.GONE);
    mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
  }

  private void initListeners() {
    // init scroll listener
    initScrollListener();
    // init refresh listener
    initRefreshListener();
  }

  private void initRefreshListener() {
    srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        // loadMode 0 makes the fresh first page replace the old items instead of being appended.
        srl.setRefreshing(true);
        loadMode = 0;
        initData();
      }
    });
  }

  private void initScrollListener() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 当不滚动时
        if (layoutManager.findLastVisibleItemPosition()
            == adapter.getItemCount() - 1
            && newState == RecyclerView.SCROLL_STATE_IDLE
            && adapter.getLoadState() == 1
            && !srl.isRefreshing()) {
          page++;
          loadMode = 2;
          initData();
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 列表位于顶部时才允许下拉刷新
        int topRowVerticalPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Pull-to-refresh is allowed only while the first row is fully visible; with no fully
        // visible row the position is -1, so it stays off.
        srl.setEnabled(topRowVerticalPosition == 0);
      }
    });
  }
}
