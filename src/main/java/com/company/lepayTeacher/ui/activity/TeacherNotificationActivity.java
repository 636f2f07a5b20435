/*
 * Shows a paged list of notices for the current card holder, with pull-to-refresh, a load-more
 * footer and an error layout that also works as a retry button. A refresh requests page 1,
 * replaces the list through showNotices, and then onLoadFinished sets the footer and empty state;
 * load-more requests currentPage + 1 and appends it. refreshCall and loadMoreCall are each
 * non-null while their request is in flight, and a successful refresh cancels a pending load-more.
 * The notice detail and release screens share request code 1001, and an OK result from either
 * reloads page 1.
 */
package com.company.lepayTeacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.BaseCallback;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.Notice;
import com.company.lepayTeacher.model.entity.NotificationWrap;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.release.notify.ClassNotifyDetailH5;
import com.company.lepayTeacher.ui.activity.release.notify.ReleaseClassNotifyH5;
import com.company.lepayTeacher.ui.adapter.TeacherNotificationListAdapter;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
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

public class TeacherNotificationActivity extends StatusBarActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.LoadMoreListener {

    @BindView(R.id.base_toolbar)
    protected FamiliarToolbar toolbar;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    protected ListView listView;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @BindView(R.id.notification_release)
    ImageView release;
    private TeacherNotificationListAdapter listAdapter;
    private LoadMoreFooter loadMoreFooter;

    /**
     * showNotices sets this to 1, and each non-empty appended page raises it by one, so onLoadMore
     * asks for the page after the last one that returned items.
     */
    private int currentPage = 0; // 从 1 开始，0 表示未加载任何数据
    /**
     * Taken from the launching intent's "title" extra; when it is empty, the notice detail screen
     * falls back to the teacher_notification string.
     */
    private String title;
    /**
     * A non-null call means a request is in flight; the load methods skip starting a second one
     * until onFinish() clears it.
     */
    private Call<Result<NotificationWrap>> refreshCall = null;
    /**
     * Follows the same in-flight rule as refreshCall, for load-more pages; cancelLoadMoreCall also
     * clears it.
     */
    private Call<Result<NotificationWrap>> loadMoreCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_notification);
        ButterKnife.bind(this);
        // The release button stays hidden until a first-page response reports authorization
        // through setReleaseVisible.
        release.setVisibility(View.GONE);
        toolbar.setTitleText(R.string.teacher_notification);
        toolbar.showRightNav(2);
        toolbar.setNormalRightText("");
        toolbar.setClickListener(new FamiliarToolbar.ClickListener() {
            @Override
            public void clickLeft() {
                androidx.core.app.ActivityCompat.finishAfterTransition(TeacherNotificationActivity.this);
            }

            @Override
            public void clickRight() {

            }

            @Override
            public void clickTitle() {

            }
        });
        // A title from the intent replaces the default title set just above.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title");
            toolbar.setTitleText(title);
        }
        // The error layout shows its loading state until the first response arrives.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        listAdapter = new TeacherNotificationListAdapter(this);
        loadMoreFooter = new LoadMoreFooter(this, listView, this);
        listView.setAdapter(listAdapter);

        listAdapter.setListener(new TeacherNotificationListAdapter.TeacherNoticeActionListener() {
            @Override
            public void onNoticeClick(String noticeId, int position) {

                String actionBarTitle = TextUtils.isEmpty(title) ? getString(R.string.teacher_notification) : title;
                // The notice is looked up by position in the adapter; the noticeId argument is not
                // used.
                Notice noticeItem = (Notice) listAdapter.getItem(position);
                Intent intent = new Intent(TeacherNotificationActivity.this, ClassNotifyDetailH5.class);
                // The notice id is a string parsed into an Integer here, so a non-numeric id
                // throws NumberFormatException before the detail screen opens.
                intent.putExtra("detailId", Integer.valueOf(noticeItem.getNoticeId()));
                intent.putExtra("personId", UserStore.getInstance(TeacherNotificationActivity.this).getCurrentCardId());
                intent.putExtra("title", actionBarTitle);
                // The release screen uses the same request code 1001; onActivityResult reloads
                // page 1 when either screen returns RESULT_OK.
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onNoticeLongClick(String noticeId, int position) {

            }

        });

        // A tap on the error layout comes back to onClick, which retries the first page.
        mErrorLayout.setOnLayoutClickListener(this);

        SwipeRefreshHelper.setup(refreshLayout, this);
        // Starts the first load through the refresh helper; onLoadFinished turns the refresh
        // indicator off again.
        SwipeRefreshHelper.triggerRefresh(refreshLayout, this);
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }
    @Override
    public void onLoadMore() {
        // Requests the page after the last loaded one; for example, currentPage 1 asks for page 2.
        // loadPage ignores this while an earlier load-more is still running.
        loadPage(currentPage + 1);
    }

    /**
     * Replaces the whole list with the first page, and a null list counts as empty. The footer is
     * set here only for 0 items or for 10 or more. onLoadFinished runs right after this in the
     * refresh callback and sets the footer again from the final count.
     */
    private void showNotices(List<Notice> notices) {
        if (notices == null) {
            notices = new ArrayList<>();
        }
        listAdapter.getNotices().clear();
        listAdapter.getNotices().addAll(notices);
        listAdapter.notifyDataSetChanged();

        if (listAdapter.getNotices().isEmpty()) {
            // 空数据
            setFooterState(0);
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else if (listAdapter.getNotices().size() < 10) {
            // 1-9条数据
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            setFooterState(3);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        // Marks page 1 as loaded even when it was empty, so the next load-more asks for page 2.
        currentPage = 1;
    }

    /**
     * Runs when the refresh request finishes, whether it succeeded or failed. It stops the refresh
     * indicator and derives the footer and empty state from what the adapter now holds, so after a
     * failed refresh the earlier items still decide the state.
     */
    private void onLoadFinished() {
        refreshLayout.setRefreshing(false);

        if (listAdapter.getNotices().isEmpty()) {
            // 空数据
            setFooterState(0);
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else if (listAdapter.getNotices().size() < 10) {
            // For example, 5 items give footer state 0, 8 or 9 items give state 2, and 10 or more
            // fall to the branch below with state 3.
            if(listAdapter.getNotices().size() < 8) {
                setFooterState(0);
            } else {
                setFooterState(2);
            }
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            setFooterState(3);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

    }

    /**
     * A null page is ignored and does not advance currentPage.
     */
    private void appendNotices(List<Notice> notices) {
        if (notices == null) {
            return;
        }
        listAdapter.getNotices().addAll(notices);
        listAdapter.notifyDataSetChanged();
        currentPage += 1;
    }

    private void setFooterState(int state) {
        loadMoreFooter.setState(state);
    }

    /**
     * Requests page 1 with a page size of 10, the same size the list thresholds compare against.
     * It does nothing while a refresh is in flight, so repeated pulls, retries and activity
     * results collapse into one request.
     */
    private void loadFirstPage() {
        if (refreshCall == null) {
            refreshCall = RetrofitClients.authService.getNotices(1, 10, 5, UserStore.getInstance(this).getCurrentCardId());
            refreshCall.enqueue(new ErrorCallback<Result<NotificationWrap>>(this) {
                @Override
                public boolean onResultSuccess(int code, Headers headers, Result<NotificationWrap> body) {
                    // Drops any pending load-more before the list is replaced, so a page fetched
                    // against the old list is not appended to the new one.
                    cancelLoadMoreCall();
                    NotificationWrap notificationWrap = body.getDetail();
                    if (notificationWrap != null) {
                        // Release visibility follows the isAuth flag of each successful first-page
                        // response.
                        setReleaseVisible(notificationWrap.isAuth());
                        showNotices(notificationWrap.getList());
                    } else {
                        // A missing detail still clears the list and leads to the empty state.
                        showNotices(new ArrayList<Notice>());
                    }
                    return false;
                }

                @Override
                public void onFinish() {
                    // Cleared before onLoadFinished, so a new refresh can start from this point
                    // on.
                    refreshCall = null;
                    onLoadFinished();
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }

            });
        }
    }

    /**
     * Cancels the load-more request if it is not already cancelled and forgets it, so the next
     * onLoadMore can start a fresh request.
     */
    private void cancelLoadMoreCall() {
        if (loadMoreCall != null) {
            if (!loadMoreCall.isCanceled()) {
                loadMoreCall.cancel();
            }
            loadMoreCall = null;
        }
    }

    /**
     * Loads one more page of 10 and appends it. The footer then shows state 3 after a full page
     * and state 2 after a shorter or empty one; for example, a page of 4 items is appended and
     * sets state 2.
     */
    private void loadPage(int page) {
        if (loadMoreCall == null) {
            loadMoreCall = RetrofitClients.authService.getNotices(page, 10, 5, UserStore.getInstance(this).getCurrentCardId());
            loadMoreCall.enqueue(new BaseCallback<Result<NotificationWrap>>(this) {
                @Override
                public boolean onResultSuccess(int code, Headers headers, Result<NotificationWrap> body) {

                    // A null detail is treated as an empty page, as in the first-page path.
                    NotificationWrap notificationWrap = body.getDetail();
                    List<Notice> notices = notificationWrap != null ? notificationWrap.getList() : null;
                    if (notices == null) {
                        notices = new ArrayList<>();
                    }

                    // An empty page leaves both the list and currentPage unchanged.
                    if (notices.size() > 0) {
                        appendNotices(notices);
                    }

                    if (notices.size() == 0 || notices.size() < 10) {
                        setFooterState(2);
                    } else {
                        setFooterState(3);
                    }

                    return false;
                }

                @Override
                public boolean onBusinessError(int code, Headers headers, Result.Error error) {
                    // Business errors and failed requests both set state 4, and each shows its
                    // error message as a bottom toast.
                    setFooterState(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public boolean onRequestFailed(Throwable error, Result.Error e) {
                    setFooterState(4);
                    ToastHelper.getInstance(getActivity()).showBottomToast(e.getErrorMessage());

                    return false;
                }

                @Override
                public void onFinish() {
                    // Only the in-flight marker is reset here; unlike the refresh path, the footer
                    // state set above is kept and the refresh indicator is not touched.
                    loadMoreCall = null;
                }

                @Override
                public boolean onCancelled() {
                    return true;
                }

            });
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // The binding attaches this listener to the release button and the error layout; any other
        // id does nothing.
        if (v.getId() == R.id.notification_release) {
            // Repeated taps on release are dropped, so a quick double tap opens the release screen
            // only once.
            if (ClickThrottle.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, ReleaseClassNotifyH5.class);
            startActivityForResult(intent, 1001);
        } else if (v.getId() == R.id.error_layout) {
            // Shows the loading state again before retrying; if a refresh is already in flight,
            // the retry adds no request.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadFirstPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results that are not OK leave the list as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            loadFirstPage();
        }
    }

    public void setReleaseVisible(boolean visible) {
        release.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
