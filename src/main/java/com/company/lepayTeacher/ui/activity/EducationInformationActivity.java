/*
 * Shows a paged list of notices for the current card and school, with pull-to-refresh, a load-more
 * footer and an error/empty layout. A refresh asks the server for page 1 with 10 items and
 * replaces the adapter's list, and load-more asks for currentPage + 1 and appends to it.
 * refreshCall and loadMoreCall each allow one request of their kind at a time and are cleared when
 * that request ends. A successful refresh cancels any pending load-more. Tapping a notice opens it
 * in WebViewWithCommentActivity with a URL built from the server's resource base.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.BaseCallback;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.ServerIpStore;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.adapter.EducationInformationListAdapter;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.util.SwipeRefreshHelper;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.viewholder.LoadMoreFooter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * description 教务信息
 */

public class EducationInformationActivity extends StatusBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreFooter.LoadMoreListener {

    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;

    @BindView(R.id.list_view)
    protected ListView listView;

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;

    @BindView(R.id.base_toolbar)
    protected FamiliarToolbar toolbar;

    private EducationInformationListAdapter listAdapter;
    private LoadMoreFooter loadMoreFooter;

    /**
     * Number of the last page shown. A refresh sets it to 1 and each non-empty append raises it,
     * so onLoadMore asks for the next page.
     */
    private int currentPage = 0;
    /**
     * Non-null while a request of that kind is in flight. The load methods start no new request
     * until onUnhandled clears the field.
     */
    private Call<Result<List<Notice>>> refreshCall = null;
    private Call<Result<List<Notice>>> loadMoreCall = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_information);
        ButterKnife.bind(this);
        toolbar.setTitleText(R.string.education_information);
        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                finishActivity(EducationInformationActivity.this);
            }

            @Override
            public void clickRight() {
            }

            @Override
            public void clickTitle() {

            }
        });
        // Tapping the error layout shows the loading state and retries the first page.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadNotices();
            }
        });
        listAdapter = new EducationInformationListAdapter(this);
        loadMoreFooter = new LoadMoreFooter(this, listView, this);
        listView.setAdapter(listAdapter);
        listAdapter.setListener(new EducationInformationListAdapter.OnNoticeActionListener() {
            @Override
            public void onNoticeClick(String strId, int position) {
                // The notice is taken from the adapter by position; strId is not used.
                Notice notice = (Notice) listAdapter.getItem(position);
                Intent intent = new Intent(getBaseContext(), WebViewWithCommentActivity.class);
                intent.putExtra("noticeId", notice.getNoticeId());
                intent.putExtra("notice", notice);
                intent.putExtra("title", getString(R.string.education_information));
                // The detail URL is the ServerIpStore resource base followed directly by the
                // notice's detail_url, with no separator added.
                String url = ServerIpStore.getInstance(getBaseContext()).getResourceUrl() + notice.getDetail_url();
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void onNoticeLongClick(String strId, int position) {

            }
        });
        // Pull-to-refresh is wired to onRefresh, but the first page is then loaded directly rather
        // than through the gesture.
        SwipeRefreshHelper.setup(refreshLayout, this);
        loadNotices();
    }

    @Override
    public void onRefresh() {
        loadNotices();
    }

    @Override
    public void onLoadMore() {
        // For example, after a refresh currentPage is 1, so page 2 is requested.
        loadMoreNotices(currentPage + 1);
    }

    /**
     * Replaces the list, treating a null result as empty. The footer follows the count against the
     * page size of 10: 0 items hide the footer and show the no-data layout, 7 items mark no more,
     * and 10 items leave the footer idle for another page. currentPage is reset to 1 in every
     * case.
     */
    private void showNotices(List<Notice> notices) {
        if (notices == null) {
            notices = new ArrayList<>();
        }
        listAdapter.getNotices().clear();
        listAdapter.getNotices().addAll(notices);
        listAdapter.notifyDataSetChanged();
        if (listAdapter.getNotices().isEmpty()) {
            loadMoreFooter.setState(LoadMoreFooter.STATE_HIDDEN);
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else if (listAdapter.getNotices().size() < 10) {
            loadMoreFooter.setState(LoadMoreFooter.STATE_NO_MORE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            loadMoreFooter.setState(LoadMoreFooter.STATE_IDLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        currentPage = 1;
    }

    private void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * A null result is ignored and the page counter stays the same, so the same page is requested
     * again next time.
     */
    private void appendNotices(List<Notice> notices) {
        if (notices == null) {
            return;
        }
        listAdapter.getNotices().addAll(notices);
        listAdapter.notifyDataSetChanged();
        currentPage++;
    }

    private void setFooterState(int state) {
        loadMoreFooter.setState(state);
    }

    private void loadNotices() {
        if (refreshCall == null) {
            // Always asks for page 1 with a page size of 10. That size must match the threshold in
            // showNotices.
            refreshCall = RetrofitClients.authService.getNotices(1, 10, 1, UserStore.getInstance(this).getCurrentCardId(), UserStore.getInstance(this).getCurrentSchoolId());
            refreshCall.enqueue(new ErrorCallback<Result<List<Notice>>>(this) {
                @Override
                public boolean onResultSuccess(int httpCode, Headers response, Result<List<Notice>> result) {
                    // Dropping a pending load-more keeps a page based on the old list from being
                    // appended after the list is replaced.
                    cancelLoadMore();
                    showNotices(result.getDetail());
                    return false;
                }

                @Override
                public void onUnhandled() {
                    // Clearing the call here is what lets the next refresh start. The swipe
                    // spinner stops at the same point.
                    refreshCall = null;
                    hideRefresh();
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }
            });
        }
    }

    /**
     * Cancels the in-flight load-more if it is not already cancelled, then forgets it so a later
     * onLoadMore can start a new one.
     */
    private void cancelLoadMore() {
        if (loadMoreCall != null) {
            if (!loadMoreCall.isCanceled()) {
                loadMoreCall.cancel();
            }
            loadMoreCall = null;
        }
    }


    private void loadMoreNotices(int page) {
        if (loadMoreCall == null) {
            // Uses the same page size of 10 as the refresh; the page number comes from onLoadMore.
            loadMoreCall = RetrofitClients.authService.getNotices(page, 10, 1,UserStore.getInstance(this).getCurrentCardId(), UserStore.getInstance(this).getCurrentSchoolId());
            loadMoreCall.enqueue(new BaseCallback<Result<List<Notice>>>(this) {
                @Override
                public boolean onResultSuccess(int httpCode, Headers response, Result<List<Notice>> result) {
                    List<Notice> notices = result.getDetail();
                    if (notices == null) {
                        notices = new ArrayList<>();
                    }
                    // Only a non-empty page is appended, so an empty page leaves currentPage
                    // unchanged.
                    if (notices.size() > 0) {
                        appendNotices(result.getDetail());
                    }
                    // Fewer than 10 items means the last page. For example, 4 items are appended
                    // and the footer gets state code 2, while a full page of 10 gets code 3 so
                    // loading can continue.
                    if (notices.size() < 10) {
                        setFooterState(2);
                    } else {
                        setFooterState(3);
                    }
                    return false;
                }

                @Override
                public boolean onBusinessError(int httpCode, Headers response, Result.Error error) {
                    // Both the business-error path and the request-failure path set footer state
                    // code 4 and show the error message in a bottom toast.
                    setFooterState(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    setFooterState(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public void onUnhandled() {
                    // Clearing the call lets the next load-more start.
                    loadMoreCall = null;
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }
            });
        }
    }
}
