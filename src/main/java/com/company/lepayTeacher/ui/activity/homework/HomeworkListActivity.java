/*
 * Keeps one request in flight: loadPage cancels any earlier call before starting the next. On
 * success it either replaces the list (page 1) or appends to it, then records the page number and
 * decides from the page's size whether more can be loaded. The first load, a pull to refresh, a
 * retry from the error layout and an OK result for request 16 or 17 all go through loadPage(1);
 * load-more asks for page + 1.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.HomeWork;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.adapter.homework.HomeworkAdapter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * The homework the teacher released, 10 a page, newest first as the server sends them. The
 * release button opens the editor; a released, edited or deleted homework reloads the first page.
 */
public class HomeworkListActivity extends BaseBackActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private static final int PAGE_SIZE = 10;

    private RecyclerRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EmptyLayout mErrorLayout;
    private ImageView releaseView;

    private HomeworkAdapter adapter;
    /**
     * Last page that loaded. It is written only on success, so a failed load-more leaves it
     * unchanged and the next one asks for the same page again. Example: page 2 is shown, page 3
     * fails, page stays 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * The request in flight, kept so a new load can cancel it; without that, a slow reply could
     * land after a later page and overwrite it.
     */
    private Call<Result<List<HomeWork>>> listCall;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.homework));
        refreshLayout = findViewById(R.id.base_refreshLayout);
        recyclerView = findViewById(R.id.base_recyclerView);
        mErrorLayout = findViewById(R.id.error_layout);
        releaseView = findViewById(R.id.base_recycler_release);

        adapter = new HomeworkAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setSuperRefreshLayoutListener(this);
        releaseView.setVisibility(View.VISIBLE);
        releaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 16 marks the editor in onActivityResult.
                navigateTo(HomeworkEditActivity.class.getName(), new Intent(), 16);
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadPage(1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(1);
    }

    @Override
    public void onRefreshing() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page + 1);
    }

    private void loadPage(final int pageNo) {
        // Any earlier request is cancelled before the new one is made, so a refresh started during
        // a load-more replaces it.
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        listCall = RetrofitClients.authService.homeworkList(UserStore.getInstance(this).getCurrentCardId(), pageNo, PAGE_SIZE, 0L, 0L, "");
        listCall.enqueue(new ErrorCallback<Result<List<HomeWork>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<HomeWork>> result) {
                // A null detail is treated as an empty page, which on page 1 shows the no-data
                // layout and ends loading.
                List<HomeWork> homeworks = result.getDetail() != null ? result.getDetail() : new ArrayList<HomeWork>();
                if (pageNo == 1) {
                    adapter.setHomeworks(homeworks);
                } else {
                    adapter.addHomeworks(homeworks);
                }
                page = pageNo;
                // A page shorter than PAGE_SIZE is the last one.
                boolean more = homeworks.size() >= PAGE_SIZE;
                // Example: 10 items give more = true, load state 1 and load-more on; 7 items give
                // state 2 and load-more off.
                adapter.setLoadState(more ? 1 : 2);
                refreshLayout.setCanLoadMore(more);
                // Only an empty first page shows the no-data layout; an empty later page keeps the
                // items already shown.
                if (pageNo == 1 && homeworks.isEmpty()) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                showLoadError(pageNo);
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                showLoadError(pageNo);
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // The refresh or load-more spinner is stopped only here, not in the success or
                // error overrides.
                refreshLayout.onComplete();
            }
        });
    }

    private void showLoadError(int pageNo) {
        // The error layout appears only when page 1 fails with nothing on screen; a failed refresh
        // or load-more keeps the current items.
        if (pageNo == 1 && adapter.getItemCount() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 is the editor, 17 the detail screen (opened by HomeworkAdapter).
        if (resultCode == RESULT_OK && (requestCode == 16 || requestCode == 17)) {
            loadPage(1);
        }
    }
}
