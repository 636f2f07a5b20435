/*
 * Lists the subject and score of one exam result in a pull-to-refresh RecyclerView. initWidget
 * builds the title from the strings read in initBundle, so the base class must call initBundle
 * first, and initData starts the first load. Each load replaces the shared details list and then
 * sets the EmptyLayout to no-data or hidden. The network-error state is shown only when nothing is
 * listed yet. Tapping the error layout reruns initData.
 */
package com.company.lepayTeacher.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.GradeDetail;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * The subject scores of one exam result, opened from GradeActivity with "strId", "strExam" and
 * "strType".
 */
public class GradeDetailActivity extends BaseBackActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private RecyclerRefreshLayout refreshLayout;
    private EmptyLayout mErrorLayout;

    private String strId;
    private String strExam;
    private String strType;
    /**
     * Shared with DetailAdapter, which reads it directly; each change is followed by
     * notifyDataSetChanged.
     */
    private final List<GradeDetail> details = new ArrayList<>();
    private DetailAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        strId = getIntent().getStringExtra("strId");
        strExam = getIntent().getStringExtra("strExam");
        strType = getIntent().getStringExtra("strType");
        // The extras are read from getIntent, not from the bundle passed in, and the base result
        // is returned unchanged.
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // An empty or null type leaves just the exam name; for example, "Midterm" and "Math" give
        // "Midterm Math".
        mToolbar.setTitleText(TextUtils.isEmpty(strType) ? strExam : strExam + " " + strType);
        refreshLayout = findViewById(R.id.base_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.base_recyclerView);
        mErrorLayout = findViewById(R.id.error_layout);
        // All results come in one response, so load-more is turned off and onLoadMore is left
        // empty.
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setSuperRefreshLayoutListener(this);
        adapter = new DetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state is shown only for the first load and for retries from the error
        // layout; pull-to-refresh goes straight to loadDetail.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadDetail();
    }

    @Override
    public void onRefreshing() {
        loadDetail();
    }

    @Override
    public void onLoadMore() {
    }

    private void loadDetail() {
        RetrofitClients.authService.resultDetail(strId).enqueue(new ErrorCallback<Result<List<GradeDetail>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<GradeDetail>> result) {
                // Cleared before adding, so a refresh replaces the rows rather than appending to
                // them; a null detail leaves the list empty and shows the no-data state.
                details.clear();
                if (result.getDetail() != null) {
                    details.addAll(result.getDetail());
                }
                adapter.notifyDataSetChanged();
                mErrorLayout.setErrorType(details.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // The server-error and failed-request paths both go through showLoadError, then
                // defer to the base handling.
                showLoadError();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                showLoadError();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Stops the pull-to-refresh indicator; this is the only place it is completed.
                refreshLayout.onComplete();
            }
        });
    }

    private void showLoadError() {
        // A failed refresh over existing rows keeps them visible instead of replacing them with
        // the error state.
        if (details.isEmpty()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The platform two-line item layout supplies text1 and text2, so each row needs no
            // layout of the app's own.
            return new ViewHolder(LayoutInflater.from(GradeDetailActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GradeDetail detail = details.get(position);
            holder.text1.setText(detail.getSubject());
            holder.text2.setText(detail.getScore());
        }

        @Override
        public int getItemCount() {
            return details.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView text1;
            TextView text2;

            ViewHolder(View itemView) {
                super(itemView);
                text1 = itemView.findViewById(android.R.id.text1);
                text2 = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
