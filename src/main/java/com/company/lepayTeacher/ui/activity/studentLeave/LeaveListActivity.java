/*
 * Shows a paged list of student leave records for approval or copy, with a side filter panel and
 * batch approval of pending items. Every load goes through initData, which sends the presenter the
 * card id, keyword, status, date range, page and tab type held in fields. The presenter answers
 * through onLeaveListLoaded, showEmpty, hideRefreshing and onBatchExamineResult. Swipe refresh,
 * filter confirm or cancel, tab switches and an event-bus message reset the page to 1 and reload,
 * replacing the list, while scrolling to the end with an open footer requests the next page and
 * appends it. The filter popup is rebuilt on each open from the saved fields, and its click, radio
 * and date-picker callbacks find their views again through the popup's content view.
 */
package com.company.lepayTeacher.ui.activity.studentLeave;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.LeaveContract2;
import com.company.lepayTeacher.presenter.LeaveListPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.LeaveAuth;
import com.company.lepayTeacher.model.entity.LeaveItem;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.adapter.LeaveListAdapter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 请假
 */
public class LeaveListActivity extends BaseBackActivity<LeaveListPresenter> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, LeaveContract2.LeaveView, OnDateSetListener {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.tv_examine)
    TextView tvExamine;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_add)
    ImageView tv_add;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;


    private LinearLayoutManager layoutManager;
    private LeaveListAdapter adapter;
    /**
     * Comes from the intent's "title" extra; when null or empty, initWidget falls back to the
     * default student leave string.
     */
    private String title;
    /**
     * Permission flags from the intent; null is handled like having no rights, and isAddAuth
     * decides whether the add button shows.
     */
    private LeaveAuth auth;
    private int currentType = 0;//0 审批 1 抄送
    /**
     * One-based page number; every full reload resets it to 1 and only the scroll listener
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * 0 makes renderLeaveList replace the adapter items; 2, set when paging, makes it append them.
     */
    private int loadType;

    // 筛选部分
    private TimePickerDialog datePicker;
    @BindView(R.id.shadowAudit)
    TextView shadowAudit;
    /**
     * Recreated on every open of the filter panel; onClick, onCheckedChanged and onDateSet read
     * their views from its current content view.
     */
    private PopupWindow filterPopup;
    /**
     * Tells onDateSet which field the shared date picker fills; it is set just before the picker
     * is shown.
     */
    private boolean isStartTimeSelecting = false;
    /**
     * Applied filter values, kept after the popup closes so the next popup is prefilled with them;
     * a time of 0 means no bound.
     */
    private String keyword = "";
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Holds 0, 1, 3 or 4, as mapped from the radio buttons in getSelectedStatus, and also indexes
     * the filters array in showFilterPopup; batch approval is only offered while it is 1.
     */
    private int statusFilter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, onEventMainThread can trigger
        // reloads.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new LeaveListPresenter(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_student_leave_list;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        auth = getIntent().getParcelableExtra("auth");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(
                TextUtils.isEmpty(title) ? getString(R.string.student_leave) : title);
        // The toolbar's right item opens the filter panel through onClickRight.
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("筛选");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen, 0);
        // The add button is shown only when auth exists and grants adding.
        tv_add.setVisibility(auth != null && auth.isAddAuth() ? View.VISIBLE : View.GONE);

        // A single picker instance serves both the start and end fields, and its callback is this
        // activity's onDateSet.
        datePicker = new TimePickerDialog.Builder().setTitleStringId("")
                .setType(Type.YEAR_MONTH_DAY).setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg)).setWheelItemTextSize(12).setCallBack(this).build();

        adapter = new LeaveListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry shows the loading state and repeats the request with the current page
                // and filters unchanged.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        setupListeners();
        setupAdapterClick();
        if (auth != null)//审批和抄送都有权限 显示任务栏
        {
            // With both rights the header shows and tab 0 is selected; with one right the header
            // hides and currentType is fixed to that tab; with neither, only a toast appears and
            // currentType keeps its default 0.
            if (auth.isExamineAuth() && auth.isVisitAuth()) {
                layoutHead.setVisibility(View.VISIBLE);
                resetTabs();
                selectTab(0);
            } else {
                layoutHead.setVisibility(View.GONE);
                if (auth.isExamineAuth()) {
                    currentType = 0;
                } else if (auth.isVisitAuth()) {
                    currentType = 1;
                } else {
                    ToastHelper.getInstance(LeaveListActivity.this).showBottomToast("暂无权限");
                }

            }
        } else {
            ToastHelper.getInstance(LeaveListActivity.this).showBottomToast("暂无权限");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a current card id, no request is made and the empty layout is shown instead. The
        // stored bounds are divided by 1000 before sending, e.g. 1,700,000,000,000 becomes
        // 1,700,000,000, and an unset 0 stays 0. The page size 20 matches the check in
        // renderLeaveList.
        if (UserStore.getInstance(this).getCurrentCardId() != null)
            mPresenter.loadLeaveList(UserStore.getInstance(this).getCurrentCardId(), keyword, statusFilter,
                    startTime / 1000, endTime / 1000, pageIndex, 20, srl.isRefreshing(), currentType);
        else {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The panel is anchored at the toolbar's right text view, and the window dims until the
        // popup is dismissed.
        showFilterPopup(mToolbar.getTvTitleRight());
        //设置页面背景变暗
        setWindowAlpha(this, 0.8f);
    }

    /**
     * Builds a new popup on each call, prefills it from the saved filter fields, and routes its
     * clicks and radio changes to this activity.
     */
    private void showFilterPopup(View view) {
        View v = getLayoutInflater().inflate(R.layout.leave_inflater, null);
        filterPopup = new PopupWindow(this);
        filterPopup.setContentView(v);
        filterPopup.setAnimationStyle(R.style.popupWindowStyle);

        // 搜索输入
        EditText editSearch = (EditText) v.findViewById(R.id.edit_search);

        // 选择时间
        TextView tvStartTime = (TextView) v.findViewById(R.id.tv_start_time);
        TextView tvEndTime = (TextView) v.findViewById(R.id.tv_end_time);

        // 取消确定
        LinearLayout filterCancel = (LinearLayout) v.findViewById(R.id.leave_filter_cancel);
        LinearLayout filterOk = (LinearLayout) v.findViewById(R.id.leave_filter_ok);

        //状态
        RadioButton filterAll = (RadioButton) v.findViewById(R.id.leave_filter_all);
        RadioButton filterPending = (RadioButton) v.findViewById(R.id.leave_filter_pending);
        RadioButton filterPass = (RadioButton) v.findViewById(R.id.leave_filter_pass);
        RadioButton filterNotPass = (RadioButton) v.findViewById(R.id.leave_filter_not_pass);

        // 下标与筛选状态值一致，2 未使用
        RadioButton[] filters = new RadioButton[]{filterAll, filterPending, null, filterPass, filterNotPass};

        filterOk.requestFocus();
        editSearch.setText(keyword);
        // Only set bounds are written; 0 leaves the text empty.
        if (startTime != 0) {
            tvStartTime.setText(DateUtils2.formatDateWithPattern(startTime, "yyyy-MM-dd"));
        }
        if (endTime != 0) {
            tvEndTime.setText(DateUtils2.formatDateWithPattern(endTime, "yyyy-MM-dd"));
        }
        // Works because statusFilter only ever holds 0, 1, 3 or 4, never the null slot at index 2.
        filters[statusFilter].setChecked(true);

        filterPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        int screenWidth = DisplayUtil.getScreenWidth(this);
        // Uses 78% of the screen width, truncated, e.g. 1080 px gives 842 px.
        filterPopup.setWidth((int) (screenWidth * 0.78));

        filterOk.setPressed(true);
        filterOk.setFocusable(true);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        filterAll.setOnCheckedChangeListener(this);
        filterPending.setOnCheckedChangeListener(this);
        filterPass.setOnCheckedChangeListener(this);
        filterNotPass.setOnCheckedChangeListener(this);
        filterOk.setOnClickListener(this);
        filterCancel.setOnClickListener(this);

        // An outside-touchable popup with a background drawable lets a touch outside the panel
        // dismiss it.
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setClippingEnabled(false);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());

        // The dismiss listener runs however the popup closes, whether by cancel, OK or an outside
        // touch, and restores full window alpha.
        filterPopup.showAtLocation(view, Gravity.RIGHT, 0, 0);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(LeaveListActivity.this, 1f);
            }
        });
    }

    /**
     * Called with 0.8 to dim when the panel opens and with 1 to restore it; FLAG_DIM_BEHIND is
     * added on every call and never cleared here.
     */
    public void setWindowAlpha(Activity activity, float value) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // filterPopup is only assigned in showFilterPopup, so this handler relies on the panel
        // having been opened. The popup's views are looked up again because showFilterPopup keeps
        // only the popup itself.
        View popupView = filterPopup.getContentView();
        if (popupView == null) return;
        EditText editSearch = (EditText) popupView.findViewById(R.id.edit_search);
        TextView tvStartTime = (TextView) popupView.findViewById(R.id.tv_start_time);
        TextView tvEndTime = (TextView) popupView.findViewById(R.id.tv_end_time);
        RadioGroup statusAll = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_all);
        RadioGroup statusDetail = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_detail);

        switch (v.getId()) {
            case R.id.tv_start_time:
                // The flag is set before the throttle check, so even a suppressed click changes
                // which field the next date goes to.
                isStartTimeSelecting = true;
                if (!ClickThrottle.isDoubleClick()) {
                    showDatePicker();
                }
                break;
            case R.id.tv_end_time:
                isStartTimeSelecting = false;
                if (!ClickThrottle.isDoubleClick()) {
                    showDatePicker();
                }
                break;
            case R.id.shadowAudit://全部审批
                // onLeaveListLoaded attaches this listener only with the pending filter, a
                // non-empty page and the approval tab, and the check here repeats the filter
                // condition.
                if (statusFilter == 1) {
                    AlertDialogFactory.createAlertBuilder(this)
                            .setTitle("提交确认").setMessage("是否全部通过?")
                            .setCancelable(true).setPositiveButton("确定", new DialogClickListener() {
                        @Override
                        protected void onDialogClick(DialogInterface dialog, int which) {
                            if (adapter != null) {
                                List<LeaveItem> data = adapter.getItems();
                                if (data.size() > 0) {
                                    // Ids are joined with commas between them and none trailing,
                                    // e.g. 5, 7, 9 give "5,7,9" and a lone 5 gives "5". Only items
                                    // already loaded into the adapter are included.
                                    StringBuilder recordsId = new StringBuilder();
                                    for (int i = 0; i < data.size(); i++) {
                                        recordsId.append(data.get(i).getRecordId());
                                        if (data.size() > 1 && i < data.size() - 1) {
                                            recordsId.append(",");
                                        }
                                    }
                                    String userId = UserStore.getInstance(getApplicationContext()).getCurrentCardId();
                                    Log.i("aaaaa", "发起批量审批：" + userId + "," + recordsId.toString());
                                    // The outcome comes back through onBatchExamineResult.
                                    mPresenter.batchApprove(userId, recordsId.toString(), "1", "");
                                }

                            }
                        }
                    }).setNegativeButton("取消", null).show();
                }
                break;
            case R.id.leave_filter_cancel:
                //重置信息
                editSearch.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");

                keyword = "";
                startTime = 0;
                endTime = 0;
                statusFilter = 0;
                // Both groups are cleared because the all button and the specific status buttons
                // sit in separate RadioGroups.
                statusAll.clearCheck();
                statusDetail.clearCheck();
                filterPopup.dismiss();

                loadType = 0;
                pageIndex = 1;// 恢复默认页重新刷网络
                initData();
                //批量审批不可点
                shadowAudit.setOnClickListener(null);
                shadowAudit.setBackground(getResources().getDrawable(R.drawable.icon_approval_disenable));
                break;
            case R.id.leave_filter_ok:
                // OK copies the popup's values into the saved fields. Times are parsed back from
                // the displayed yyyy-MM-dd text, so they carry only day precision.
                keyword = editSearch.getText().toString();
                startTime = DateUtils2.parseDateWithPattern(tvStartTime.getText().toString(),
                        "yyyy-MM-dd");
                endTime = DateUtils2.parseDateWithPattern(tvEndTime.getText().toString(), "yyyy-MM-dd");
                statusFilter = getSelectedStatus(popupView);
                filterPopup.dismiss();

                loadType = 0;
                pageIndex = 1;// 重新刷网络
                initData();

                break;
            default:
                break;
        }
    }

    /**
     * Returns the code of the first checked button in the order all, pending, pass, not pass; when
     * none is checked it returns 0, the same as all.
     */
    private int getSelectedStatus(View popupView) {
        RadioButton filterAll = (RadioButton) popupView.findViewById(R.id.leave_filter_all);
        RadioButton filterPending = (RadioButton) popupView.findViewById(R.id.leave_filter_pending);
        RadioButton filterPass = (RadioButton) popupView.findViewById(R.id.leave_filter_pass);
        RadioButton filterNotPass = (RadioButton) popupView.findViewById(R.id.leave_filter_not_pass);
        if (filterAll.isChecked()) {
            return 0;
        } else if (filterPending.isChecked()) {
            return 1;
        } else if (filterPass.isChecked()) {
            return 3;
        } else if (filterNotPass.isChecked()) {
            return 4;
        } else {
            return 0;
        }
    }

    private void showDatePicker() {
        // Both time fields open the same dialog, and isStartTimeSelecting decides the target.
        datePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLeaveListLoaded(List<LeaveItem> data) {
        renderLeaveList(data);
        //加载到列表后 设定批量审批显示隐藏
        if (statusFilter == 1 && data.size() > 0 && currentType == 0)//筛选ui要显示 有数据 筛选--待审批 再批量审批可点 显示
        {
            shadowAudit.setOnClickListener(this);
            shadowAudit.setBackground(getResources().getDrawable(R.drawable.icon_approval_enable));
        } else {//否则批量审批不可点 不显示
            shadowAudit.setOnClickListener(null);
            shadowAudit.setBackground(getResources().getDrawable(R.drawable.icon_approval_disenable));
        }
    }

    private void renderLeaveList(List<LeaveItem> data) {
        // A non-empty page sets footer state 1, which lets the scroll listener fetch more. Fewer
        // than 20 items switch it to 2, or to 3 on page 1, e.g. 7 items on page 1 end at 3.
        if (data != null && data.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setFooterState(1);
            // Full reloads replace the list, while paging (loadType 2) appends to it.
            if (loadType == 0 || loadType == 1) {
                adapter.setItems(data);
            } else {
                adapter.addItems(data);
            }
            if (data.size() < 20) {
                adapter.setFooterState(2);
                if (pageIndex == 1) {
                    adapter.setFooterState(3);
                }
            }
        } else {
            // An empty first page swaps the list for the empty layout. An empty later page keeps
            // the list and sets footer 2, which stops further paging.
            if (pageIndex == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setFooterState(2);
            }
        }
    }

    @Override
    public void showEmpty() {
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }


    @Override
    public void hideRefreshing() {
        // Stops the spinner that the swipe listener started.
        srl.setRefreshing(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        View popupView = filterPopup.getContentView();
        if (popupView == null) return;
        RadioGroup statusAll = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_all);
        RadioGroup statusDetail = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_detail);

        switch (buttonView.getId()) {
            case R.id.leave_filter_all:
                statusDetail.clearCheck();
                break;
            case R.id.leave_filter_pending:
            case R.id.leave_filter_pass:
            case R.id.leave_filter_not_pass:
                statusAll.clearCheck();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBatchExamineResult(boolean state) {
        try {
            if (state) {
                ToastHelper.getInstance(getApplicationContext()).showBottomToast("审批完成");
                currentType = 0;
                statusFilter = 0;
                keyword = "";
                startTime = 0;
                endTime = 0;
                pageIndex = 1;
                loadType = 0;
                initData();
            } else {
                ToastHelper.getInstance(getApplicationContext()).showBottomToast("批量审批失败");
            }
        } catch (Exception e1) {
            ToastHelper.getInstance(getApplicationContext()).showBottomToast("批量审批失败");
        }
    }

    //item点击
    private void setupAdapterClick() {
        // The position indexes the adapter items directly, and the detail screen receives the
        // record id and the current tab type.
        adapter.setOnItemClickListener(new LeaveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<LeaveItem> data = adapter.getItems();
                if (data != null && data.size() > 0) {
                    LeaveItem info = data.get(position);
                    navigateTo(LeaveDetailActivity.class.getName(),
                            new Intent().putExtra("recordId", info.getRecordId()).putExtra("mCurrentType", currentType));


                }
            }
        });
    }

    private void setupListeners() {
        setupScroll();
        setupRefresh();
    }

    private void setupRefresh() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is set true before initData, so the srl.isRefreshing() value passed
                // to the presenter reads true for swipe reloads.
                pageIndex = 1;
                srl.setRefreshing(true);
                loadType = 0;
                initData();
            }
        });
    }

    private void setupScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 下滑到底部自动更新
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && adapter.getFooterState() == 1) {
                        pageIndex++;
                        loadType = 2;
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the first item is fully visible.
                int firstVisiableItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                srl.setEnabled(firstVisiableItemPosition == 0);
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg busMsg) {
        // Only messages flagged as changed are considered.
        if (busMsg.isChange()) {
            String msg = busMsg.getMsg();
            // Only the "LeaveListActivity" message reloads, and it reloads page 1 with the current
            // filters.
            switch (msg) {
                case "LeaveListActivity":
                    loadType = 0;
                    pageIndex = 1;
                    initData();
                    break;
            }
        }
    }

    /**
     * Sets the type and highlights one tab without clearing the other, so resetTabs must run
     * first.
     */
    private void selectTab(int type) {
        currentType = type;
        switch (type) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                tvExamine.setTextColor(Color.parseColor("#418acf"));
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                tvCopy.setTextColor(Color.parseColor("#418acf"));
        }
    }

    /**
     * Clears both underlines and greys both tab labels before selectTab highlights one.
     */
    private void resetTabs() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);

        tvExamine.setTextColor(Color.parseColor("#c3c3c3"));
        tvCopy.setTextColor(Color.parseColor("#c3c3c3"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event-bus delivery to this activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_examine, R.id.tv_copy, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_examine:
                // Switching tabs keeps the current filters. It does not change the batch-approval
                // listener either, only whether it is visible.
                loadType = 0;
                pageIndex = 1;
                resetTabs();
                selectTab(0);
                initData();
                shadowAudit.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_copy:
                loadType = 0;
                pageIndex = 1;
                resetTabs();
                selectTab(1);
                initData();
                // The copy tab hides the batch approval view, and the examine tab shows it again.
                shadowAudit.setVisibility(View.GONE);
                break;
            case R.id.tv_add:
                navigateTo(new Intent(this, LeaveAddActivity.class));
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        View popupView = filterPopup.getContentView();
        if (popupView == null) return;
        TextView tvStartTime = (TextView) popupView.findViewById(R.id.tv_start_time);
        TextView tvEndTime = (TextView) popupView.findViewById(R.id.tv_end_time);
        if (isStartTimeSelecting) {
            tvStartTime.setText(DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd"));
        } else {
            tvEndTime.setText(DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd"));
        }
    }
}
