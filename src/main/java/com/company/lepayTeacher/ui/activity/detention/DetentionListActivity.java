/*
 * Lists detentions in two tabs, in progress (status 1) and finished (status 0), loaded in pages of
 * 20 with pull-to-refresh and load-more on scroll. Each load goes through initData, which reads
 * the shared fields status, page and loadType. The presenter answers with showDetentionItems,
 * which replaces or appends items and updates the adapter's load state. A tab change, a refresh
 * and an EventBus message each reset the list to page 1. The activity is registered with EventBus
 * from onCreate until onDestroy.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.DetentionItemContract;
import com.company.lepayTeacher.presenter.DetentionListPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.DetentionItem;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.adapter.detention.DetentionListAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetentionListActivity extends BaseBackActivity<DetentionListPresenter> implements CompoundButton.OnCheckedChangeListener, DetentionItemContract.DetentionItemView {
    @BindView(R.id.rb_process)
    RadioButton rbProcess;
    @BindView(R.id.rb_finished)
    RadioButton rbFinished;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private DetentionListAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * 0 and 1 make showDetentionItems replace the list; 2, set by load-more, makes it append.
     */
    private int loadType;

    /**
     * The page number starts at 1; load-more raises it by one, and a tab change, refresh or event
     * resets it.
     */
    private int page = 1;

    private String title;

    /**
     * The default of 1 matches the in-progress tab.
     */
    private int status = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new DetentionListPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_detention_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Falls back to the default title when the intent has no title or an empty one.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.detention_title) : title);
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
        mErrorLayout.setErrorBackgroundGray(true);
        rbProcess.setOnCheckedChangeListener(this);
        rbFinished.setOnCheckedChangeListener(this);
        adapter = new DetentionListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srl.setColorSchemeResources(R.color.red_light,
                R.color.green_light, R.color.blue_light,
                R.color.orange_light);
        // Tapping the error layout shows a loading state and retries with the current status and
        // page.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        initItemClickListener();
        initListeners();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a current card id, no request is made and the tappable empty state shows
        // instead.
        if (UserStore.getInstance(this).getCurrentCardId() != null) {
            // The page size of 20 must match the 20 that showDetentionItems compares against.
            mPresenter.loadDetentions(UserStore.getInstance(this).getCurrentCardId(), status, srl, page, 20);
        } else {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void showDetentionItems(List<DetentionItem> list) {
        // An empty first page hides the list. An empty later page keeps the list and sets state 2,
        // which stops further load-more because only state 1 triggers it.
        if (list == null || list.size() <= 0) {
            if (page == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setLoadState(2);
            }
        } else {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // State 1 allows the scroll listener to request the next page.
            adapter.setLoadState(1);
            //加载更多时追加，否则替换
            if (loadType == 0 || loadType == 1) {
                adapter.replaceItems(list, status);
            } else {
                adapter.appendItems(list, status);
            }

            // A short page ends paging. For example, 13 items on page 1 set state 2 and then 3,
            // while 7 items on page 3 leave state 2.
            if (list.size() < 20) {
                adapter.setLoadState(2);
                if (page == 1) {
                    adapter.setLoadState(3);
                }
            }
        }
    }

    @Override
    public void showDetentionItemLoading() {
        // Hides the list and shows the tappable empty state.
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both radio buttons report changes, so only the one becoming checked resets paging and
        // reloads.
        if (isChecked) {
            page = 1;
            loadType = 0;
            switch (buttonView.getId()) {
                case R.id.rb_finished:
                    status = 0;
                    initData();
                    break;
                case R.id.rb_process:
                    status = 1;
                    initData();
                    break;
            }
        }
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        navigateTo(DetentionAddActivity.class.getName(), new Intent());
    }

    private void initItemClickListener() {
        adapter.setOnItemClickListener(new DetentionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<DetentionItem> list = adapter.getItems();
                // The tapped position indexes adapter.getItems(); the detail screen gets that
                // item's id as the "id" extra.
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", list.get(position).getId());
                    navigateTo(DetentionDetailActivity.class.getName(), intent);
                }
            }
        });
    }

    private void initListeners() {
        initScrollListener();
        initRefreshListener();
    }

    /**
     * 下拉刷新
     */
    private void initRefreshListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                srl.setRefreshing(true);
                loadType = 0;
                initData();
            }
        });
    }

    /**
     * 滚动到底部加载更多
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more needs three things: the last item is visible, scrolling has stopped,
                // and the state is 1.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (adapter.getLoadState() == 1) {
                            page++;
                            loadType = 2;
                            initData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Pull-to-refresh is only enabled while the first item is at the top, so an upward
                // swipe mid-list scrolls instead of refreshing.
                srl.setEnabled(firstVisibleItemPosition == 0);
            }
        });
    }

    /**
     * MAIN delivery lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        if (eventBusMsg.isChange()) {
            switch (eventBusMsg.getMsg()) {
                case "DetentionListActivity":
                    //切换到响应的tab
                    if (eventBusMsg.getCount() == 1) {
                        rbProcess.setChecked(true);
                        status = 1;
                    } else if (eventBusMsg.getCount() == 0) {
                        rbFinished.setChecked(true);
                        status = 0;
                    }
                    //重新加载留堂列表
                    page = 1;
                    loadType = 0;
                    initData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
