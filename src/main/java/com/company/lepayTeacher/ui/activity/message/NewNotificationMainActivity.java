package com.company.lepayTeacher.ui.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.NewNotificationContract;
import com.company.lepayTeacher.presenter.NotificationListPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.BaseCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.NewNotification;
import com.company.lepayTeacher.model.entity.NewNotificationItem;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.adapter.NewNotificationAdapter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

public class NewNotificationMainActivity extends
        BaseBackActivity<NotificationListPresenter> implements NewNotificationContract.NotificationListView {

    /**
     * Selects the tab and is sent as the list type: 1 for announcements, 2 for messages.
     * highlightTab and updateUnreadCount accept the same values.
     */
    private int noticeType = 1;//1公告 ，2消息
    private int page = 1;

    private int unreadAnnouncementCount = 0;//未读公告数
    private int unreadMessageCount = 0;//未读消息数

    private NewNotificationAdapter adapter;
    private LinearLayoutManager layoutManager;

    private boolean canDelete = false;
    private boolean canRead = false;
    /**
     * Values 0 and 1 replace the list on load and any other value appends; the scroll listener
     * sets 2 before fetching the next page.
     */
    private int loadMode;// 0 刷新  2 上拉加载更多
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.cb_selected_all)
    CheckBox cbSelectedAll;

    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_selected_all)
    LinearLayout llSelectedAll;
    @BindView(R.id.tv_delete)
    TextView tvDel;
    @BindView(R.id.tv_selected_all)
    TextView tvSelectedAll;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;

    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;//公告
    @BindView(R.id.tv_message)
    TextView tvMessage;//消息

    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ll_read)
    LinearLayout llRead;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_announcement_count)
    TextView tvAnnouncementCount;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    @Override
    protected void initInject() {
        mPresenter = new NotificationListPresenter(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_new_notification_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        adapter = new NewNotificationAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light,
                R.color.blue_light, R.color.orange_light);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the overlay to type 2 before fetching again.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        cbSelectedAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b1) {
                if (b1) {
                    tvSelectedAll.setTextColor(getResources().getColor(R.color.blue_3492e9));
                    adapter.selectAll(true);

                } else {
                    tvSelectedAll.setTextColor(getResources().getColor(R.color.gray_dark));
                    adapter.selectAll(false);

                }
            }
        });
        initListeners();
        initAdapterListener();
        resetTabStyle();
        highlightTab(1);
    }

    @Override
    protected void initData() {
        super.initData();
        // Page size is fixed at 20; onNotificationLoaded compares results against the same 20 to
        // tell whether more pages exist.
        mPresenter.loadNotifications(noticeType, page, 20, srl);
    }

    @Override
    public void onNotificationLoaded(NewNotification data) {

        //公告未读条数
        if(!TextUtils.isEmpty(data.getNoticeUnreadCount())){
            // The counts arrive as strings; a non-numeric value throws NumberFormatException here.
            unreadAnnouncementCount = Integer.valueOf(data.getNoticeUnreadCount());
            updateBadge(Integer.valueOf(data.getNoticeUnreadCount()), tvAnnouncementCount);
        }

        //消息未读条数
        if(!TextUtils.isEmpty(data.getNewsUnreadCount())){
            unreadMessageCount = Integer.valueOf(data.getNewsUnreadCount());
            updateBadge(Integer.valueOf(data.getNewsUnreadCount()), tvMessageCount);

        }

        List<NewNotificationItem> results = data.getList();
        if (results != null && results.size() > 0) {
            //如果还能加载更多，先恢复原始状态
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setState(1);
            //数据刷新（下拉刷新）或者加载更多
            if(loadMode == 0|| loadMode == 1) {
                adapter.setData(results);
            } else  {
                adapter.addData(results);
            }

            // A short page means the end of the list: state 2 marks no more data, and state 3
            // replaces it on the first page so the load-more footer is not shown.
            if (results.size() < 20) {
                adapter.setState(2);
                if (page == 1) {//第一页数据小于20条的时候，不需要显示加载更多，直接block此状态
                    adapter.setState(3);
                }
            }
        } else {
            // An empty first page shows the empty overlay; an empty later page only marks the end
            // of the list.
            if (page == 1) {//刷新当前页，数据为空时
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                adapter.clear();
            } else {//加载更多
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setState(2);
            }
        }
    }

    @Override
    public void showList() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 更新角标方法
     */
    private void updateBadge(int count, TextView v) {
        // Counts of 100 or more are shown as an ellipsis to keep the badge short; zero and
        // negative hide it.
        if (count == 0 || count < 0) {
            v.setVisibility(View.GONE);
        } else if (count <= 99) {
            v.setVisibility(View.VISIBLE);
            v.setText(String.valueOf(count));
        } else {
            v.setVisibility(View.VISIBLE);
            v.setText( "···");
        }
    }

    @Override
    public void showEmpty() {
        updateBadge(0, tvAnnouncementCount);
        updateBadge(0, tvMessageCount);
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.ll_selected_all, R.id.ll_delete,R.id.ll_read, R.id.layout_announcement, R.id.layout_message,
     })
    public void onViewClicked(View view) {
        // Clicks within 200 ms of the previous one are dropped to avoid double submits.
        if(ClickThrottle.isRepeatWithin(200)){
            return;
        }
        switch (view.getId()) {
           case R.id.iv_back://返回
                navigateFinish(this);
                break;
            case R.id.tv_edit://编辑，取消
                toggleManageMode();
                break;

            case R.id.ll_read:// 批量标记为已读

                // canRead is true only when a selected item is still unread, set by
                // onSelectionChanged.
                if (canRead) {
                    StringBuilder stringBuffer = new StringBuilder();
                    List<NewNotificationItem> list = adapter.getData();
                    for (NewNotificationItem item : list) {
                        if (item.isSelected()) {
                            stringBuffer.append(item.getMessageId() + ",");
                        }
                    }
                    // Joins the selected ids into a comma list and drops the trailing comma, e.g.
                    // "3,7," becomes "3,7".
                    if (stringBuffer.length() > 1) {
                        if (',' == stringBuffer.charAt(stringBuffer.length() - 1)) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                    }
                    if (!TextUtils.isEmpty(stringBuffer.toString())) {
                        markBatchRead(stringBuffer.toString());
                    }
                } else {
                    ToastHelper.getInstance(this).showBottomToast("请至少选择一项未读消息");
                }
                break;

            case R.id.ll_delete://删除
                // canDelete is set by onSelectionChanged when any item is selected.
                if (canDelete) {
                    AlertDialogFactory.createAlertBuilder(this).setMessage("确认删除")
                            .setNegativeButton("取消", null).setPositiveButton("确定", new DialogClickListener() {
                        @Override
                        protected void onDialogClick(DialogInterface dialog, int which) {

                            StringBuilder stringBuffer = new StringBuilder();
                            List<NewNotificationItem> list = adapter.getData();
                            for (NewNotificationItem item : list) {
                                if (item.isSelected()) {
                                    stringBuffer.append(item.getMessageId() + ",");
                                }
                            }
                            if (stringBuffer.length() > 1) {

                                if (',' == stringBuffer.charAt(stringBuffer.length() - 1)) {
                                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                }
                            }
                            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                                deleteBatch(stringBuffer.toString());

                            }
                        }
                    }).show();
                } else {
                    ToastHelper.getInstance(this).showBottomToast("请至少选择一条");

                }
                break;

            case R.id.ll_selected_all://全选
                if (cbSelectedAll.isChecked()) {
                    cbSelectedAll.setChecked(false);
                } else {
                    cbSelectedAll.setChecked(true);
                }
                break;

            //tab选项卡切换
            case R.id.layout_announcement:// 公告点击事件
                // Tapping the active tab again does nothing; a switch resets to page 1 in replace
                // mode and leaves manage mode so no selection crosses tabs.
                if (noticeType != 1) {
                    recyclerView.setVisibility(View.GONE);
                    page = 1;
                    noticeType = 1;
                    loadMode = 0;
                    //切换的时候，重置按钮样式
                    resetTabStyle();
                    highlightTab(noticeType);
                    adapter.setNoticeType(noticeType);
                    exitManageMode();
                    initData();
                }
                break;
            case R.id.layout_message:// 消息点击事件
                if (noticeType != 2) {
                    recyclerView.setVisibility(View.GONE);
                    page = 1;
                    noticeType = 2;
                    loadMode = 0;
                    //切换的时候，重置按钮样式
                    resetTabStyle();
                    highlightTab(noticeType);
                    adapter.setNoticeType(noticeType);
                    exitManageMode();
                    initData();
                }
                break;
        }

    }

    private void initAdapterListener() {
        adapter.setOnItemActionListener(new NewNotificationAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, boolean isInManageMode, int pos, NewNotificationItem item) {
                if (isInManageMode) {
                    adapter.toggleSelected(pos);
                } else {
                    // The read call is asynchronous, so the detail screen opens without waiting
                    // for it.
                    markOneRead(item.getMessageId(), pos);
                    Intent intent = new Intent();
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("content", item.getDescription());
                    // Only "createAt" is passed, not "time", so the detail screen formats the time
                    // itself.
                    intent.putExtra("createAt", item.getPushTime());
                    navigateTo(MessageDetailsH5.class.getName(), intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int pos, NewNotificationItem item) {
                AlertDialogFactory.createAlertBuilder(NewNotificationMainActivity.this)
                        .setMessage("确认删除").setNegativeButton("取消", null).setPositiveButton("确定", new DialogClickListener() {
                    @Override
                    protected void onDialogClick(DialogInterface dialog, int which) {
                        deleteOne(String.valueOf(item.getMessageId()), pos, item);
                    }
                }).show();
            }

            @Override
            public void onSelectionChanged() {
                //如果有选中的，删除字体颜色改变，否则恢复成默认颜色
                List<NewNotificationItem> list1 = adapter.getData();
                boolean hasSelected = false;
                for (NewNotificationItem item : list1) {
                    if (item.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }
                if (hasSelected) {
                    tvDel.setTextColor(getResources().getColor(R.color.red_dark));
                    canDelete = true;
                } else {
                    tvDel.setTextColor(getResources().getColor(R.color.gray_dark));
                    canDelete = false;
                }


                //如果有选中且未读的，标为已读字体变色，否则恢复默认颜色
                boolean hasRead = false;
                List<NewNotificationItem> list2 = adapter.getData();
                for (NewNotificationItem item : list2) {
                    // getIsRead() == 0 means unread; only selected unread items enable batch
                    // mark-as-read.
                    if (item.isSelected() && item.getIsRead() == 0) {
                        hasRead = true;
                        break;
                    }
                }
                if(hasRead) {
                    canRead = true;
                    tvRead.setTextColor(getResources().getColor(R.color.blue_3492e9));
                } else {
                    tvRead.setTextColor(getResources().getColor(R.color.gray_dark));
                    canRead = false;
                }
            }
        });
    }

    // 编辑，取消
    private void toggleManageMode() {
        if (View.GONE == llManage.getVisibility()) {
            enterManageMode();
        } else {
            exitManageMode();
        }
    }

    // 退出编辑模式
    private void exitManageMode() {
        llManage.setVisibility(View.GONE);
        tvEdit.setText("编辑");
        cbSelectedAll.setChecked(false);
        adapter.setManageMode(false);
        adapter.clearSelection();
        tvRead.setTextColor(getResources().getColor(R.color.gray_dark));
        canRead = false;
        tvDel.setTextColor(getResources().getColor(R.color.gray_dark));
        canDelete = false;
    }

    // 进入编辑模式
    private void enterManageMode() {
        llManage.setVisibility(View.VISIBLE);
        tvEdit.setText("取消");
        adapter.setManageMode(true);
    }

    // 标记为已读
    private void markOneRead(int msgId, final int position) {
        RetrofitClients.authService.markMessagesRead(String.valueOf(msgId)).enqueue(new BaseCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers call, Result<Object> response) {
                adapter.markRead(position);//更新单个item
                // Lowers the badge locally by one so the list is not fetched again.
                updateUnreadCount(1);//本地更新数字角标
                // Every success callback here returns false; BaseCallback decides what that value
                // means.
                return false;
            }
        });
    }

    /**
     * 批量标记为已读
     */
    private void markBatchRead(String todoIds) {
        RetrofitClients.authService.markMessagesRead(todoIds).enqueue(new BaseCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers call, Result<Object> response) {
                // Batch actions touch many rows, so the list is reloaded from page 1 instead of
                // patched locally.
                exitManageMode();//退出编辑模式
                page = 1;
                loadMode = 0;
                initData();//重新获取数据
                return false;
            }
        });
    }

    /**
     * 删除
     */
    private void deleteOne(String todoIds, final int position, NewNotificationItem e) {
        RetrofitClients.authService.deleteMessages(todoIds).enqueue(new BaseCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers call, Result<Object> response) {
                adapter.removeItem(position);//更新单个item
                // Deleting an unread item also lowers the unread badge.
                if (e.getIsRead() == 0) {
                    updateUnreadCount(1);//本地更新角标
                }
                return false;
            }
        });
    }

    /**
     * 批量删除
     */
    private void deleteBatch(String todoIds) {
        RetrofitClients.authService.deleteMessages(todoIds).enqueue(new BaseCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers call, Result<Object> response) {
                exitManageMode();//退出编辑模式
                page = 1;
                loadMode = 0;
                initData();//重新获取数据
                return false;
            }
        });
    }

    /**
     * Applies to the current tab's counter; the badge is updated before the field with the same
     * decremented value.
     */
    private void updateUnreadCount(int readCount) {
            if (noticeType == 1) {
                updateBadge(unreadAnnouncementCount-readCount, tvAnnouncementCount);
                unreadAnnouncementCount -= readCount;

            } else if (noticeType == 2) {
                updateBadge(unreadMessageCount - readCount, tvMessageCount);
                unreadMessageCount -= readCount;

            }

    }

    private void initListeners() {
        initScrollListener();
        initRefresh();
    }

    private void initRefresh() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                srl.setRefreshing(true);
                loadMode = 0;
                initData();
            }
        });
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Pull-to-refresh is enabled only while the first row is at the top, so scrolling
                // up mid-list does not trigger it.
                srl.setEnabled(0 == firstItem);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page only once scrolling stops on the last row and the adapter
                // is in state 1, so one scroll sends one request.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.getState() == 1) {
                        page++;
                        loadMode = 2;//加载更多的状态
                        initData();
                    }
                }
            }
        });
    }



    private void resetTabStyle() {
        tvAnnouncement.setTextColor(getResources().getColor(R.color.gray_626262));
        tvMessage.setTextColor(getResources().getColor(R.color.gray_626262));
        tvAnnouncement.setTextSize(15);
        tvMessage.setTextSize(15);
    }

    private void highlightTab(int id) {
        switch (id) {
            case 1:
                tvAnnouncement.setTextSize(17);
                tvAnnouncement.setTextColor(getResources().getColor(R.color.blue_3492e9));
            break;
            case 2:
                tvMessage.setTextSize(17);
                tvMessage.setTextColor(getResources().getColor(R.color.blue_3492e9));
                break;
        }
    }

}
