/*
 * Paged list of one message type from the message centre, chosen by the "type" extra. loadPage is
 * the single entry point for the first load, pull-to-refresh, retry and load-more. It fills the
 * adapter, updates the footer and the empty layout, and keeps currentPage at the last page that
 * loaded. Clicking an item marks it read on the server and opens its detail; a long click confirms
 * and then deletes it. Both successes post an EventBus message so the message centre refreshes.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.BaseCallback;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.MessageCenter;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.message.MessageDetailsH5;
import com.company.lepayTeacher.ui.adapter.MessageListAdapter;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.util.SwipeRefreshHelper;
import com.company.lepayTeacher.ui.viewholder.LoadMoreFooter;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.ui.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 消息中心某一类型的消息列表：点击标为已读并打开详情，长按删除
 */
public class NotificationActivity extends StatusBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreFooter.LoadMoreListener {

    protected FamiliarToolbar toolbar;
    protected SwipeRefreshLayout refreshLayout;
    protected ListView listView;
    protected EmptyLayout mErrorLayout;

    /**
     * Each request asks for this many items; a shorter page ends paging.
     */
    private static final int PAGE_SIZE = 10;

    private MessageListAdapter listAdapter;
    private LoadMoreFooter loadMoreFooter;

    private int type;
    /**
     * Last page that loaded successfully. It stays 0 until the first success, so onLoadMore asks
     * for currentPage + 1.
     */
    private int currentPage = 0;
    /**
     * Non-null while a list request is in flight; loadPage refuses to start another until onFinish
     * clears it.
     */
    private Call<Result<List<MessageCenter>>> listCall = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_information);
        ButterKnife.bind(this);
        // Type 0 is used when the extra is missing. The same number sets the toolbar title and
        // filters the request.
        type = getIntent().getIntExtra("type", 0);
        toolbar.setTitleText(MessageListAdapter.getMessageTypeName(type));
        toolbar.showRightNav(2);
        toolbar.setNormalRightText("");
        toolbar.setClickListener(toolbarClickListener);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadPage(1);
            }
        });
        listAdapter = new MessageListAdapter(this);
        loadMoreFooter = new LoadMoreFooter(this, listView, this);
        listView.setAdapter(listAdapter);
        listAdapter.setOnItemActionListener(new MessageListAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int msgId, int position) {
                MessageCenter message = listAdapter.getMessage(position);
                if (message == null) {
                    return;
                }
                // The request is sent only for unread messages, and the detail opens straight away
                // without waiting for it.
                if (message.isRead() != 1) {
                    markRead(message);
                }
                Intent intent = new Intent(NotificationActivity.this, MessageDetailsH5.class);
                intent.putExtra("title", message.getTypeName());
                intent.putExtra("content", message.getContent());
                intent.putExtra("time", message.getTime());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(final int msgId, int position) {
                AlertDialogFactory.createAlertBuilder(NotificationActivity.this)
                        .setMessage("确认删除").setNegativeButton("取消", null).setPositiveButton("确定", new DialogClickListener() {
                    @Override
                    protected void onDialogClick(DialogInterface dialog, int which) {
                        // The id from the adapter is sent as a string, the form that
                        // deleteMessages and removeMessage take.
                        deleteMessage(String.valueOf(msgId));
                    }
                }).show();
            }

            @Override
            public void onSelectionChanged() {

            }
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        SwipeRefreshHelper.setup(refreshLayout, this);
        loadPage(1);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        loadPage(currentPage + 1);
    }

    private void loadPage(final int page) {
        // 同一时间只发一个请求，进行中的请求结束时会收起刷新圈
        if (listCall != null) {
            return;
        }
        listCall = RetrofitClients.authService.messageTypeList(page, PAGE_SIZE, String.valueOf(type));
        listCall.enqueue(new ErrorCallback<Result<List<MessageCenter>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<MessageCenter>> result) {
                List<MessageCenter> messages = result.getDetail();
                // Page 1 replaces the list; any later page appends to it.
                if (page == 1) {
                    listAdapter.getMessages().clear();
                }
                if (messages != null) {
                    listAdapter.getMessages().addAll(messages);
                }
                listAdapter.notifyDataSetChanged();
                // currentPage is set only on success, so a failed load-more is retried with the
                // same page number.
                currentPage = page;
                // Example with PAGE_SIZE 10: page 1 with 10 items leaves the footer idle for more;
                // page 2 with 3 items shows no-more; page 1 with 3 items hides the footer because
                // everything fits on one page. A null list counts as a short page.
                if (messages == null || messages.size() < PAGE_SIZE) {
                    loadMoreFooter.setState(page == 1 ? LoadMoreFooter.STATE_HIDDEN : LoadMoreFooter.STATE_NO_MORE);
                } else {
                    loadMoreFooter.setState(LoadMoreFooter.STATE_IDLE);
                }
                // The no-data view shows only when the whole list is empty after this page.
                mErrorLayout.setErrorType(listAdapter.getMessages().isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // The error view is chosen before the base error handling runs.
                showLoadError(page);
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                showLoadError(page);
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onFinish() {
                // The guard is cleared here so the next loadPage can start. The refresh spinner is
                // also stopped here, whichever request started it.
                listCall = null;
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A failed first page with nothing on screen takes over the screen with the network error.
     * Otherwise the list stays and the footer shows the error, for example after a failed refresh
     * over existing items or a failed page 3.
     */
    private void showLoadError(int page) {
        if (page == 1 && listAdapter.getMessages().isEmpty()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            loadMoreFooter.setState(LoadMoreFooter.STATE_ERROR);
        }
    }

    private void markRead(final MessageCenter message) {
        RetrofitClients.authService.markMessagesRead(String.valueOf(message.getMessage_id())).enqueue(new BaseCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> response) {
                // The item is updated locally only after the server confirms, so a failed request
                // leaves it unread.
                message.setIsRead(1);
                listAdapter.notifyDataSetChanged();
                // 让消息中心首页刷新未读数
                EventBus.getDefault().post(new EventBusMsg("NotificationActivity", true));
                return false;
            }
        });
    }

    private void deleteMessage(final String messageId) {
        RetrofitClients.authService.deleteMessages(messageId).enqueue(new BaseCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> response) {
                // The item is removed only after the server confirms the deletion; removing the
                // last one switches to the no-data view.
                listAdapter.removeMessage(messageId);
                listAdapter.notifyDataSetChanged();
                if (listAdapter.getMessages().isEmpty()) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
                // This is the same event markRead posts, so the message centre also refreshes its
                // unread count after a delete.
                EventBus.getDefault().post(new EventBusMsg("NotificationActivity", true));
                return false;
            }
        });
    }
}
