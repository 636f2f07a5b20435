/*
 * Shows one leave application so the user can approve or reject it. On start it reads a detail id
 * and a person id from the intent, falling back to the current user's card id, and asks the
 * presenter for the application's details and the applicant's leave record. The presenter answers
 * through showLeaveDetail and showLeaveRecord, which fill the header, times, hours, status icon,
 * pictures and a collapsible record list. The reject and approve buttons open a centered popup
 * that dims the window, and its OK button turns the chosen action into an approveLeave call. When
 * the presenter calls showLeaveRefreshing, the screen posts a refresh event and closes; most other
 * callbacks of the shared view contract are left empty here.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.TeacherLeaveContract;
import com.company.lepayTeacher.presenter.LeavePresenter;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;
import com.company.lepayTeacher.ui.adapter.teacherleave.LeaveRecordAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**审批
 */
public class TeacherLeaveDealActivity extends BaseBackActivity<LeavePresenter> implements TextWatcher,View.OnClickListener, TeacherLeaveContract.TeacherLeaveView {
    /**
     * Id sent to the presenter with every request; comes from the "personId" extra, or from the
     * current user's card id when that extra is empty or absent.
     */
    private String personId;
    /**
     * Application id from the "detailId" extra; 0 means the extra was missing, and both initBundle
     * and initData treat 0 as nothing to load.
     */
    private int detailId;

    private LeaveRecordAdapter recordAdapter;
    @BindView(R.id.csi_type)
    CommonSelectedItem csiType;
    @BindView(R.id.csi_start_time)
    CommonSelectedItem csiStartTime;
    @BindView(R.id.csi_end_time)
    CommonSelectedItem csiEndTime;
    @BindView(R.id.csi_day)
    CommonSelectedItem csiDay;
    @BindView(R.id.edit_reason)
    TextView editReason;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.iv_detail_arrow)
    ImageView ivRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GridPicAdapter picAdapter;
    /**
     * 头像
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layout_record)
    LinearLayout layoutRecord;
    @BindView(R.id.recycler_view_imgs)
    RecyclerView recycler_view_imgs;

    /**
     * Stays null until showLeaveDetail runs; the reject and approve buttons do nothing while it is
     * null, since the prompt needs the applicant's name.
     */
    private TeacherLeaveDetailInfo detailInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_leave_deal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        personId = getIntent().getStringExtra("personId");
        detailId = getIntent().getIntExtra("detailId",0);
        // A missing id shows a toast and starts finishing, but the method still returns normally,
        // so initData checks detailId again before loading.
        if (detailId == 0) {
            ToastHelper.getInstance(this).showBottomToast("获取请假信息失败");
            navigateFinish(this);
        }
        if (TextUtils.isEmpty(personId)) {
            personId = UserStore.getInstance(this).getCurrentCardId();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        // The presenter gets personId at construction as well as on each load call below.
        mPresenter = new LeavePresenter(this,personId);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("请假申请");
        recordAdapter = new LeaveRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the record list scrolls with the surrounding page instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recordAdapter);
        picAdapter = new GridPicAdapter(this);
        recycler_view_imgs.setHasFixedSize(true);
        // A one-span horizontal staggered grid lays the pictures out in a single row that scrolls
        // sideways.
        recycler_view_imgs.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recycler_view_imgs.setAdapter(picAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        if (detailId == 0) {
            return;
        }
        // Two independent requests; their results arrive separately through showLeaveDetail and
        // showLeaveRecord.
        mPresenter.loadLeaveDetailInfo(personId,detailId);

        mPresenter.loadRecord(personId,detailId);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.layout_record})
    public void onViewClicked(View view) {
        // Repeat taps inside ClickThrottle's 200 window are dropped, so a double tap cannot open
        // two popups.
        if (ClickThrottle.isRepeatWithin(200)) return;
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (detailInfo != null) {
                    // Action code 1 means reject, and the popup then shows a reason field; the
                    // window is dimmed to 0.4 and set back to 1 by the popup's dismiss listener.
                    showApproveTip(mToolbar.getTvTitleRight(), "你确定拒绝" + detailInfo.getApplyPersonName() + "的申请吗？", 1);
                    setWindowAlpha(this, (float) 0.4);
                }
                break;
            case R.id.tv_confirm:
                if (detailInfo != null) {
                    // Action code 2 means approve, and the popup shows this confirmation text
                    // instead of a reason field.
                    showApproveTip(mToolbar.getTvTitleRight(), "你确定通过" + detailInfo.getApplyPersonName() + "的申请吗？", 2);
                    setWindowAlpha(this, (float) 0.4);
                }
                break;
            case R.id.layout_record:
                // Tapping the record header toggles the list between gone and visible and swaps
                // the arrow icon to match.
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivRight.setImageResource(R.drawable.teacher_arrow_down);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivRight.setImageResource(R.drawable.teacher_arrow_right);
                }

                break;
        }
    }

    @Override
    public void showLeaveDetail(TeacherLeaveDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        // The portrait loads as a bitmap; if loading fails, Glide shows the default portrait.
        Glide.with(this).asBitmap().load(detailInfo.getPortrait())
                .apply(new RequestOptions()
                        .error(R.drawable.mine_default_portrait)).into(ivHead);
        tvName.setText(detailInfo.getApplyPersonName());
        tvRemarks.setText(String.format("%s发起申请", detailInfo.getApplyTime()));

        csiType.setContentText(detailInfo.getTypeName());//请假类型
        // The times are treated as seconds and multiplied by 1000 to get milliseconds, for example
        // 1600000000 becomes 1600000000000; the long literal keeps the product in long arithmetic.
        csiStartTime.setContentText(DateUtils2.formatDateWithPattern(detailInfo.getStartTime() * 1000l,"yyyy年MM月dd日 HH:mm"));
        csiEndTime.setContentText(DateUtils2.formatDateWithPattern(detailInfo.getEndTime() * 1000l,"yyyy年MM月dd日 HH:mm"));
        csiDay.setContentText(detailInfo.getHours()+"小时");
        editReason.setText(detailInfo.getReason());
        // The default branch shows the pending icon, so status 1 and any unknown status look the
        // same.
        switch (detailInfo.getStatus()) {
            default://待定
                imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                break;
            case 1://待定
                imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                break;
            case 2://同意
                imageState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                break;
            case 3://拒绝
                imageState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                break;
        }
        // The picture row is shown only for a non-empty list; otherwise its visibility stays as
        // the layout set it.
        if (detailInfo.getPics()!=null && detailInfo.getPics().size()>0){
            recycler_view_imgs.setVisibility(View.VISIBLE);
            picAdapter.setPhotos(detailInfo.getPics());
        }
    }

    @Override
    public void showLeaveTypes(List<TeacherLeaveType> reasons) {

    }

    @Override
    public void showLeaveSubmitting() {

    }

    @Override
    public void hideLeaveSubmitting() {

    }

    @Override
    public void showLeaveSuccess() {

    }

    @Override
    public void showLeaveFailure() {

    }

    @Override
    public void showLeaveList(List<LeaveEntity> leaves) {

    }

    @Override
    public void showLeaveRecord(TeacherLeaveRecord leaveRecord) {
        // A null record hides the whole section; a non-empty list replaces the adapter's records,
        // and the count is shown either way.
        if (leaveRecord != null) {
            layoutRecord.setVisibility(View.VISIBLE);
            if (leaveRecord.getList() != null && leaveRecord.getList().size()>0) {
                recordAdapter.setRecords(leaveRecord.getList());
            }
            tvLeaveTime.setText(String.format("请假%s次", leaveRecord.getCount()));
        } else {
            layoutRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLeaveEmpty() {

    }

    @Override
    public void showLeaveEmptyList() {
        layoutRecord.setVisibility(View.GONE);
    }

    @Override
    public void showLeaveRefreshing() {
        // Tells other screens listening for "isReFresh" to reload, then closes this one.
        EventBus.getDefault().post(new EventBusMsg("isReFresh",true));
        navigateFinish(this);
    }

    @Override
    public void hideLeaveRefreshing() {

    }

    @Override
    public void showLeaveHours(LeaveHourEntity hour) {

    }

    @Override
    public void showLeaveExamine(TeacherLeaveExamine leaveExamine) {

    }

    @Override
    public void showLeaveExamineCopy(TeacherLeaveExamineAndCopy leaveExamineAndCopy) {

    }

    /**
     * 审批弹窗
     */
    private PopupWindow popupWindow;

    /**
     * Builds a new popup on each call and keeps it in popupWindow so onClick can dismiss it; it
     * also points reasonInput at the popup's own edit field, not the activity's field with the
     * same id.
     */
    private void showApproveTip(View view, String text, final int operatingAction) {
        View v = getLayoutInflater().inflate(R.layout.leave_approve_tip_popup_window, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(v);
        popupWindow.setAnimationStyle(R.style.popupWindowStyle);
        TextView tvTips = (TextView) v.findViewById(R.id.leave_approve_pop_tips);
        TextView tvPopCancel = (TextView) v.findViewById(R.id.leave_approve_pop_cancel);
        TextView tvPopOk = (TextView) v.findViewById(R.id.leave_approve_pop_ok);
        LinearLayout loadc = (LinearLayout) v.findViewById(R.id.leave_approve_tip_bg);
        reasonInput = (EditText) v.findViewById(R.id.edit_reason);
        // A rejection gets a 220 dp popup with room for the reason input; an approval gets a 200
        // dp popup with only the prompt text.
        if (operatingAction == 1) {//拒绝
            loadc.setBackgroundResource(R.drawable.bounced_worng_bg);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 220));
        } else {
            loadc.setBackgroundResource(R.drawable.leave_approve_tip_pop_bg);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 200));
        }
        DisplayUtil.getScreenWidth(this);
        popupWindow.setWidth(ScreenUtils.dpToPx(this, 254));
        // The activity itself watches the reason field and enforces its 100-character limit in
        // onTextChanged.
        reasonInput.addTextChangedListener(this);
        tvPopOk.setPressed(true);
        tvPopOk.setFocusable(true);
        tvPopOk.setOnClickListener(this);
        // The tag carries the action code, 1 or 2, to onClick, which has no other way to know
        // which popup was confirmed.
        tvPopOk.setTag(operatingAction);
        tvPopCancel.setOnClickListener(this);
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the reason field receive keyboard input; together with outside touch, a
        // tap outside the popup closes it.
        popupWindow.setFocusable(true);
        if (operatingAction == 1) {
            tvTips.setVisibility(View.GONE);
            reasonInput.setVisibility(View.VISIBLE);
        } else {
            tvTips.setText(text);
            reasonInput.setVisibility(View.GONE);
        }
        popupWindow.setClippingEnabled(false);
        // A background drawable is needed for outside-touch dismissal to work on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(mToolbar.getRootView(), Gravity.CENTER, 0, 0);
        // Runs on every kind of dismissal (cancel, OK or an outside tap), so the window never
        // stays dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(TeacherLeaveDealActivity.this, (float) 1);
            }
        });
    }

    private EditText reasonInput;

    /**
     * Lowering the alpha of the whole activity window is what dims the screen behind the popup.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Handles only the popup's cancel and OK buttons; the screen's own buttons go through
     * onViewClicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leave_approve_pop_cancel:
                popupWindow.dismiss();
                break;
            case R.id.leave_approve_pop_ok:
                // Tag 1 sends a rejection with flag 0 and the typed reason; any other tag sends an
                // approval with flag 1 and an empty reason.
                int status = (int) view.getTag();
                if (status == 1) {
                    // Input that NavigationUtil flags is refused with a toast, and the popup stays
                    // open so the user can edit the reason.
                    if (NavigationUtil.containsIllegalChar(reasonInput.getText().toString())) {
                        ToastHelper.getInstance(this).showBottomToast("拒绝理由不能包括表情");
                        return;
                    }
                    mPresenter.approveLeave(detailId,0,TextUtils.isEmpty(reasonInput.getText().toString()) ? "" : reasonInput.getText().toString());
                } else {
                    mPresenter.approveLeave(detailId,1,"");
                }
                // The popup closes right after the request is sent; the outcome comes back through
                // the presenter callbacks.
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Guard for text changes before any popup has set reasonInput.
        if (reasonInput == null) return;
        Editable editable = reasonInput.getText();
        int len = editable.length();

        // Example: pasting so the text reaches 105 characters with the cursor at 105 cuts it to
        // the first 100 and clamps the cursor to 100; setText fires this method again, but that
        // pass sees length 100 and stops.
        if (len > 100) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 100);
            reasonInput.setText(newStr);
            editable = reasonInput.getText();

            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
