/*
 * Shows a paged list of student feedback records for the current card, with a side popup that
 * filters by keyword, date range and status. Every load goes through initData, which passes the
 * stored filters, pageNo and a page size of 20 to the presenter. The presenter answers through the
 * contract callbacks, and showFeedbackList then replaces or appends rows depending on loadType.
 * Resume, pull-to-refresh and the popup's confirm and cancel buttons all reset to page 1 with
 * loadType 0. Scrolling to the last row while the load state is 1 moves to the next page with
 * loadType 2. One shared time picker fills either date field of the popup, chosen by
 * pickingStartTime.
 */
package com.company.lepayTeacher.ui.activity.studentfeedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackListResp;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.feedback.contract.FeedbackContract;
import com.company.lepayTeacher.mvp.presenter.feedback.FeedbackListPresenter;
import com.company.lepayTeacher.ui.adapter.feedback.FeedbackListAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.List;

public class StudentFeedbackActivity extends BaseBackActivity<FeedbackListPresenter>
        implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
FeedbackContract.FeedbackListPresenter,OnDateSetListener{
    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_examine)
    TextView tvExamine;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private PopupWindow filterPopup;
    private FeedbackListAdapter adapter;
    /**
     * Set to 0 by reloads and to 2 by scrolling. showFeedbackList replaces the rows for 0 or 1 and
     * appends them for any other value.
     */
    private int loadType;
    private LinearLayoutManager layoutManager;
    /**
     * Passed to the presenter unchanged as its last argument; nothing in this class changes it
     * from 0.
     */
    private int dataType = 0;
    /**
     * 1-based page number. It is reset to 1 by every reload and raised by one for each page loaded
     * by scrolling.
     */
    private int pageNo = 1;
    /**
     * Tells onDateSet which popup field gets the picked date. It is set just before the picker
     * opens.
     */
    private boolean pickingStartTime = false;
    private TimePickerDialog timePicker;
    private String searchKeyword = "";
    /**
     * Epoch milliseconds, where 0 means no bound. initData divides it by 1000, so 1700000000000 is
     * sent as 1700000000.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Status sent to the server: 1 for pass, 0 for not pass, and -1 for all or pending.
     */
    private int filterStatus = -1;
    /**
     * Index into the popup's radios array {all, pass, not pass}, used to re-check the saved choice
     * when the popup is rebuilt.
     */
    int radioIndex = 0;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_feedback_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new FeedbackListPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no current card nothing is requested; the list is hidden and the clickable empty
        // state is shown instead.
        if(UserStore.getInstance(this).getCurrentCardId()!=null){
            // The refresh flag is passed on so the presenter knows whether the swipe indicator is
            // active.
            mPresenter.loadFeedbackList(UserStore.getInstance(this).getCurrentCardId(),
                    searchKeyword, filterStatus, startTime / 1000, endTime / 1000,
                    pageNo, 20, srl.isRefreshing(), this.dataType);
        }else {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume with the current filters, which also refreshes after
        // returning from detail or transfer.
        pageNo = 1;
        loadType = 0;
        initData();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title=getIntent().getStringExtra("title");
        return super.initBundle(bundle);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Falls back to the default student feedback title when the "title" extra is missing or
        // empty.
        mToolbar.setTitleText(TextUtils.isEmpty(title)?this.getString(R.string.student_feedback):title);
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("筛选");
        mToolbar.setRightNormalImage(R.drawable.statistics_icon_screen,
                0);
        // Built once and reused for both date fields. Its callback is this activity's onDateSet.
        timePicker = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(
                        R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12).setCallBack(this).build();
        adapter = new FeedbackListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light,R.color.blue_light, R.color.orange_light);
        // Tapping the empty or error layout shows the loading state and retries with the current
        // filters and page.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        initListeners();
        setItemClickListener();
    }
    @Override
    protected void onClickRight() {
        super.onClickRight();
        // The window is dimmed to 0.8 while the popup is open; the popup's dismiss listener sets
        // it back to 1.
        showFilterPopup(mToolbar.getTvTitleRight());
        setWindowAlpha(this,0.8f);
    }

    private void showFilterPopup(View view) {
        View popupView = getLayoutInflater().inflate(R.layout.student_feedback_inflater,null);
        // A new popup and view tree are made on each open, so its contents are restored from the
        // stored fields, not from earlier views.
        filterPopup = new PopupWindow(this);
        filterPopup.setContentView(popupView);
        filterPopup.setAnimationStyle(R.style.popupWindowStyle);

        EditText editName = (EditText) popupView.findViewById(R.id.edit_search);
        TextView editStartTime = (TextView) popupView.findViewById(R.id.tv_start_time);
        TextView editEndTime = (TextView) popupView.findViewById(R.id.tv_end_time);
        LinearLayout leaveFilterCancel = (LinearLayout)popupView.findViewById(R.id.leave_filter_cancel);
        LinearLayout leaveFilterOk = (LinearLayout)popupView.findViewById(R.id.leave_filter_ok);
        RadioButton radioAll = (RadioButton) popupView.findViewById(R.id.leave_filter_all);
        RadioButton radioPending = (RadioButton) popupView.findViewById(R.id.leave_filter_pending);
        RadioButton radioPass = (RadioButton) popupView.findViewById(R.id.leave_filter_pass);
        RadioButton radioNotPass = (RadioButton) popupView.findViewById(R.id.leave_filter_not_pass);
        // Pending has no slot here. Because getCheckedStatus stores 0 for pending, reopening after
        // choosing pending checks "all" instead.
        RadioButton[] radios = new RadioButton[]{radioAll,  radioPass, radioNotPass};
        leaveFilterOk.requestFocus();

        editName.setText(searchKeyword);
        // A stored bound of 0 leaves the date field blank.
        if (startTime != 0)
            editStartTime.setText(DateUtils2.formatDateWithPattern(startTime, "yyyy-MM-dd"));
        if (endTime != 0)
            editEndTime.setText(DateUtils2.formatDateWithPattern(endTime, "yyyy-MM-dd"));
        radios[radioIndex].setChecked(true);

        filterPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        filterPopup.setWidth((int) (DisplayUtil.getScreenWidth(this)*0.78));
        leaveFilterOk.setPressed(true);
        leaveFilterOk.setFocusable(true);

        editStartTime.setOnClickListener(this);
        editEndTime.setOnClickListener(this);
        radioAll.setOnCheckedChangeListener(this);
        radioPending.setOnCheckedChangeListener(this);
        radioPass.setOnCheckedChangeListener(this);
        radioNotPass.setOnCheckedChangeListener(this);
        leaveFilterOk.setOnClickListener(this);
        leaveFilterCancel.setOnClickListener(this);

        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setClippingEnabled(false);
        // The background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup dismiss it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        // Shown against the right edge at 78% of the screen width and full height.
        filterPopup.showAtLocation(view, Gravity.RIGHT, 0, 0);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(StudentFeedbackActivity.this,1f);
            }
        });

    }
    /**
     * Sets the alpha of the given activity's window attributes and adds FLAG_DIM_BEHIND. 1f undoes
     * the dimming.
     */
    public void setWindowAlpha(Activity context,float alpha){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    @Override
    public void onClick(View view) {
        // Every view here is looked up again from the current popup, because a new popup is
        // inflated on each open.
        View popupView = filterPopup.getContentView();
        if (popupView != null) {
            EditText editName = (EditText) popupView.findViewById(R.id.edit_search);
            TextView editStartTime = (TextView) popupView.findViewById(R.id.tv_start_time);
            TextView editEndTime = (TextView) popupView.findViewById(R.id.tv_end_time);
            RadioGroup radioGroupAll = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_all);
            RadioGroup radioGroupDetail = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_detail);
            switch (view.getId()) {
                // Cancel clears the fields and the stored filters (-1 means any status), closes
                // the popup and reloads page 1 without filters.
                case R.id.leave_filter_cancel:
                    radioIndex = 0;
                    editName.setText("");
                    editStartTime.setText("");
                    editEndTime.setText("");

                    searchKeyword = "";
                    startTime = 0;
                    endTime = 0;
                    filterStatus = -1;

                    radioGroupAll.clearCheck();
                    radioGroupDetail.clearCheck();
                    filterPopup.dismiss();

                    loadType = 0;
                    pageNo = 1;
                    initData();
                    break;
                // Confirm copies the popup values into the stored filters and reloads page 1. An
                // empty date field leaves the stored bound unchanged.
                case R.id.leave_filter_ok:
                    searchKeyword = editName.getText().toString();
                    if (!editStartTime.getText().toString().isEmpty())
                        startTime = DateUtils2.parseDateWithPattern(editStartTime.getText().toString(), "yyyy-MM-dd");
                    if (!editEndTime.getText().toString().isEmpty())
                        endTime = DateUtils2.parseDateWithPattern(editEndTime.getText().toString(), "yyyy-MM-dd");
                    filterStatus = getCheckedStatus(popupView);
                    filterPopup.dismiss();

                    loadType = 0;
                    pageNo = 1;
                    initData();
                    break;
                case R.id.tv_start_time:
                    pickingStartTime = true;
                    // ClickThrottle stops a fast second tap from opening the picker twice.
                    if (!ClickThrottle.isDoubleClick()) {
                        showTimePicker();
                    }
                    break;
                case R.id.tv_end_time:
                    pickingStartTime = false;
                    if (!ClickThrottle.isDoubleClick()) {
                        showTimePicker();
                    }
                    break;
            }
        }
    }
    /**
     * Maps the checked button to a server status; pending and all both map to -1, and radioIndex
     * goes back to 0 (all) when neither pass button is checked.
     */
    private int getCheckedStatus(View popupView) {
        RadioButton radioButton = (RadioButton) popupView.findViewById(R.id.leave_filter_pass);
        if (radioButton.isChecked()) {
            radioIndex = 1;
            return 1;
        }
        RadioButton radioButtonTwo = (RadioButton) popupView.findViewById(R.id.leave_filter_not_pass);
        if (radioButtonTwo.isChecked()) {
            radioIndex = 2;
            return 0;
        }
        radioIndex = 0;
        return -1;
    }
    private void showTimePicker() {
        timePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        View popupView = filterPopup.getContentView();
        if (popupView != null) {
            RadioGroup radioGroupAll = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_all);
            RadioGroup radioGroupDetail = (RadioGroup) popupView.findViewById(R.id.leave_filter_status_detail);
            switch (compoundButton.getId()) {
                case R.id.leave_filter_all:
                    radioGroupDetail.clearCheck();
                    break;
                case R.id.leave_filter_pending:
                    radioGroupAll.clearCheck();
                    break;
                case R.id.leave_filter_pass:
                    radioGroupAll.clearCheck();
                    break;
                case R.id.leave_filter_not_pass:
                    radioGroupAll.clearCheck();
                    break;
            }

        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        View popupView = filterPopup.getContentView();
        if (popupView != null) {
            TextView editStartTime = (TextView) popupView.findViewById(R.id.tv_start_time);
            TextView editEndTime = (TextView) popupView.findViewById(R.id.tv_end_time);
            if (pickingStartTime)
                editStartTime.setText(DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd"));
            else
                editEndTime.setText(DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd"));
        }

    }

    @Override
    public void showFeedbackItem(StudentFeedbackListResp.DetailBean data) {
        showFeedbackList(data.getDataList());
    }

    @Override
    public void loadFeedbackList() {
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);

    }

    @Override
    public void showFeedbackEmpty() {
        srl.setRefreshing(false);
    }

    /**
     * Load state 1 lets the scroll listener ask for more, 2 marks the last page, and 3 a first
     * page that is also the last. For example, 7 rows on page 1 end at 3. 20 rows on page 3 stay
     * at 1, so page 4 can load. An empty page 2 sets 2 and keeps the rows already shown.
     */
    private void showFeedbackList(List<StudentFeedbackListResp.DetailBean.DataListBean> list) {
        if (list != null&&list.size()>0) {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setLoadState(1);

            if (loadType == 0
                    || loadType == 1)
                adapter.setItems(list);
            else
                adapter.addItems(list);

            if (list.size() < 20) {
                adapter.setLoadState(2);
                if (pageNo == 1) {
                    adapter.setLoadState(3);
                }
            }
        } else {
            if (pageNo == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setLoadState(2);
            }
        }

    }
    private void setItemClickListener() {
        // Opens the detail screen with the id of the tapped row as "recordId"; onResume reloads
        // page 1 on return.
        adapter.setOnItemClickListener(new FeedbackListAdapter.FeedbackItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<StudentFeedbackListResp.DetailBean.DataListBean>
                        list = adapter.getItems();
                if (list != null&&list.size()>0) {
                    navigateTo(StudentFeedbackDetailsActivity.class.getName(),new Intent().putExtra("recordId",list.get(position).getId()));
                }
            }
        });
    }
    private void initListeners() {

        setScrollListener();
        setRefreshListener();
    }
    private void setRefreshListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                srl.setRefreshing(true);
                loadType = 0;
                initData();
            }
        });

    }
    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks for the next page only when the scroll has stopped, the last row is visible
                // and the adapter's load state is still 1.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem == adapter.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.getLoadState() == 1) {
                        pageNo++;
                        loadType = 2;
                        initData();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is only enabled while the first row is at the top, so scrolling
                // back up the list does not trigger it.
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                srl.setEnabled(topPosition == 0);
            }
        });
    }
}
