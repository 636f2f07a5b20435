/*
 * Paged student style list for the current card, titled from the "title" extra or the default
 * string. The first page and later pages use separate calls. loadStyles handles the first load,
 * refresh and retry and replaces the list through showStyles, while loadMoreStyles appends; each
 * call field also serves as an in-flight guard. A successful refresh cancels any pending
 * load-more, so an older page cannot be appended after the list was replaced. Tapping an item
 * opens its detail with the card id and the notice id as an integer.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentStyle.StudentStyleDetailActivity;
import com.company.lepayTeacher.ui.adapter.StudentStyleListAdapter;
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
 * 学生风采
 */
public class StudentStyleActivity extends StatusBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreFooter.LoadMoreListener {

    @BindView(R.id.base_toolbar)
    protected FamiliarToolbar toolbar;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    protected ListView listView;
    @BindView(R.id.error_layout)
    protected EmptyLayout error_layout;

    private StudentStyleListAdapter listAdapter;
    private LoadMoreFooter loadMoreFooter;

    /**
     * Type 8 is the student style category, the same number the message centre uses for it.
     */
    private static final int STYLE_TYPE = 8;
    private static final int PAGE_SIZE = 10;

    /**
     * Number of pages in the list. showStyles sets it to 1, and each non-empty load-more raises it
     * by one.
     */
    private int currentPage = 0;
    /**
     * Each call is non-null while its request is pending, and its load method does nothing while
     * it is set.
     */
    private Call<Result<List<Notice>>> refreshCall = null;
    private Call<Result<List<Notice>>> loadMoreCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_style);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        toolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.student_style) : title);
        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                finishActivity(StudentStyleActivity.this);
            }

            @Override
            public void clickRight() {
            }

            @Override
            public void clickTitle() {
            }
        });
        error_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
                // Retry goes through the same first-page load as a refresh.
                loadStyles();
            }
        });
        listAdapter = new StudentStyleListAdapter(this);
        loadMoreFooter = new LoadMoreFooter(this, listView, this);
        listView.setAdapter(listAdapter);
        listAdapter.setListener(new StudentStyleListAdapter.StudentNoticeActionListener() {
            @Override
            public void onNoticeClick(String noticeId, int position) {
                Notice notice = (Notice) listAdapter.getItem(position);
                if (notice == null) {
                    return;
                }
                Intent intent = new Intent(StudentStyleActivity.this, StudentStyleDetailActivity.class);
                intent.putExtra("personId", UserStore.getInstance(StudentStyleActivity.this).getCurrentCardId());
                intent.putExtra("isShowKeyBoards", false);
                // Integer.valueOf throws NumberFormatException if the notice id is not a decimal
                // number.
                intent.putExtra("detailId", Integer.valueOf(notice.getNoticeId()));
                startActivity(intent);
            }

            @Override
            public void onNoticeLongClick(String noticeId, int position) {

            }
        });
        error_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        SwipeRefreshHelper.setup(refreshLayout, this);
        loadStyles();
    }

    @Override
    public void onRefresh() {
        loadStyles();
    }

    @Override
    public void onLoadMore() {
        // Example: after the first page currentPage is 1, so this asks for page 2.
        loadMoreStyles(currentPage + 1);
    }

    /**
     * Replaces the list with the first page; fewer than PAGE_SIZE items means there is no next
     * page.
     */
    private void showStyles(List<Notice> notices) {
        // A null detail is treated as an empty page.
        if (notices == null) {
            notices = new ArrayList<>();
        }
        listAdapter.getNotices().clear();
        listAdapter.getNotices().addAll(notices);
        listAdapter.notifyDataSetChanged();
        // Example with PAGE_SIZE 10: 0 items hides the footer and shows no-data; 4 items shows
        // no-more; 10 items leaves the footer idle so load-more can ask for page 2.
        if (listAdapter.getNotices().isEmpty()) {
            loadMoreFooter.setState(LoadMoreFooter.STATE_HIDDEN);
            error_layout.setErrorType(EmptyLayout.NODATA);
        } else if (listAdapter.getNotices().size() < PAGE_SIZE) {
            loadMoreFooter.setState(LoadMoreFooter.STATE_NO_MORE);
            error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            loadMoreFooter.setState(LoadMoreFooter.STATE_IDLE);
            error_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // A refresh resets paging, so the next load-more asks for page 2 again.
        currentPage = 1;
    }

    private void loadStyles() {
        if (refreshCall == null) {
            // The request always asks for page 1, filtered by STYLE_TYPE and the current card id.
            refreshCall = RetrofitClients.authService.homeStudentStyleList(1, PAGE_SIZE, STYLE_TYPE,
                    UserStore.getInstance(this).getCurrentCardId());
            refreshCall.enqueue(new ErrorCallback<Result<List<Notice>>>(this) {
                @Override
                public boolean onResultSuccess(int httpCode, Headers response, Result<List<Notice>> result) {
                    // Any pending load-more is cancelled first so its result cannot be appended to
                    // the list that is about to be replaced.
                    cancelLoadMore();
                    showStyles(result.getDetail());
                    return false;
                }

                @Override
                public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                    // A failed refresh keeps the items already shown; only an empty list switches
                    // to the full-screen network error.
                    if (listAdapter.getNotices().isEmpty()) {
                        error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    return super.handleGeneralError(code, response, error);
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    if (listAdapter.getNotices().isEmpty()) {
                        error_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    return super.onRequestFailed(t, error);
                }

                @Override
                public void onUnhandled() {
                    // Clearing refreshCall here is what lets the next refresh or retry start a
                    // request.
                    refreshCall = null;
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }
            });
        }
    }

    private void cancelLoadMore() {
        // The pending page is cancelled only if it was not already cancelled. The field is then
        // cleared at once, so a new load-more can start without waiting for the cancelled
        // callback.
        if (loadMoreCall != null) {
            if (!loadMoreCall.isCanceled()) {
                loadMoreCall.cancel();
            }
            loadMoreCall = null;
        }
    }

    private void loadMoreStyles(int page) {
        if (loadMoreCall == null) {
            loadMoreCall = RetrofitClients.authService.homeStudentStyleList(page, PAGE_SIZE, STYLE_TYPE,
                    UserStore.getInstance(this).getCurrentCardId());
            loadMoreCall.enqueue(new BaseCallback<Result<List<Notice>>>(this) {
                @Override
                public boolean onResultSuccess(int httpCode, Headers response, Result<List<Notice>> result) {
                    List<Notice> notices = result.getDetail();
                    // A null or empty page leaves the list and currentPage unchanged; only a page
                    // with items moves currentPage on.
                    if (notices != null && notices.size() > 0) {
                        listAdapter.getNotices().addAll(notices);
                        listAdapter.notifyDataSetChanged();
                        currentPage++;
                    }
                    // Fewer than PAGE_SIZE items, including none, means the end. For example, page
                    // 2 with 3 items shows no-more, while page 2 with 10 items stays idle.
                    loadMoreFooter.setState(notices == null || notices.size() < PAGE_SIZE ? LoadMoreFooter.STATE_NO_MORE : LoadMoreFooter.STATE_IDLE);
                    return false;
                }

                @Override
                public boolean onBusinessError(int httpCode, Headers response, Result.Error error) {
                    // A failed page leaves currentPage as it was, so the next load-more retries
                    // the same page.
                    loadMoreFooter.setState(LoadMoreFooter.STATE_ERROR);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    loadMoreFooter.setState(LoadMoreFooter.STATE_ERROR);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public void onUnhandled() {
                    // Clearing loadMoreCall here lets the next load-more start; when
                    // cancelLoadMore cancels a call, it has already cleared the field.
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
