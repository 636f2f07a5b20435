/*
 * Shows one function-room booking record and lets the user act on it according to the list tab it
 * was opened from. initData asks the presenter for the record, and showDetail then sets the
 * buttons, the status icon and a review-process list of the applicant followed by the reviewers.
 * The action button, the approve/reject popup and the reviewer call or chat actions all lead back
 * to the presenter or to the phone. A successful revoke, end or review posts an EventBus message
 * for the list screen and closes this one. The pendingAction, applyPerson and contact fields are
 * shared between showDetail, the click handlers and the permission callback.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.FunctionRoomDetailContract;
import com.company.lepayTeacher.presenter.FunctionRoomDetailPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.FunctionRoomDetail;
import com.company.lepayTeacher.ui.adapter.functionroom.FunctionReviewProcessAdapter;
import com.company.lepayTeacher.ui.util.ChatManager;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能教室申请详情
 */
public class FunctionRoomDetailActivity extends BaseBackActivity<FunctionRoomDetailPresenter>
        implements View.OnClickListener, TextWatcher, FunctionRoomDetailContract.FunctionRoomDetailView {

    /**
     * Toolbar title taken from the launching intent; a missing extra shows an empty title.
     */
    private String title;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edit_reason)
    TextView editReason;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_examine)
    LinearLayout layoutExamine;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private FunctionReviewProcessAdapter reviewAdapter;
    private PopupWindow popupWindow;
    private EditText reasonEdit;
    /**
     * Applicant from the last loaded detail. The approve and reject clicks do nothing until
     * showDetail has stored a non-null applicant here.
     */
    private FunctionRoomDetail.ApplyPersonBean applyPerson;
    /**
     * Record id from the intent, defaulting to 0. It is sent with every load, revoke, end and
     * review call.
     */
    private int recordId;


    /**
     * Contact fields for the reviewer row last acted on. mobile is read again in
     * onRequestPermissionsResult after the user grants the call permission, so it must be set
     * before the call starts.
     */
    private String mobile;
    private String rUserId;
    private String portrait;
    private String examinePerson;
    /**
     * Tab index from the intent. Its default of -1 matches none of the tab branches in showDetail,
     * so neither the action button nor the review bar is changed there.
     */
    private int tab;
    /**
     * Action the main button performs: 0 revokes, 1 ends use, 2 does nothing. Its default of 0
     * holds until showDetail sets a value.
     */
    private int pendingAction;

    @Override
    protected int getContentView() {
        return R.layout.activity_function_room_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new FunctionRoomDetailPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        // Both extras are read from the activity's own intent, not from the bundle argument,
        // before the base class handles the bundle.
        recordId = getIntent().getIntExtra("recordId", 0);
        tab = getIntent().getIntExtra("tab", -1);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        reviewAdapter = new FunctionReviewProcessAdapter(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(), 1, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not join a parent's nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(reviewAdapter);
        // Action 1 on a row calls that person and action 2 opens a chat with them; other action
        // types are ignored. Repeated taps are dropped through ClickThrottle.
        reviewAdapter.setListener(new FunctionReviewProcessAdapter.ExamineActionListener() {
            @Override
            public void onAction(int type, FunctionRoomDetail.ExaminePersonBean data) {
                if (type == 1) {
                    if (ClickThrottle.isDoubleClick()) {
                        return;
                    }
                    // The row's contact details are copied into fields before dialing, because the
                    // permission callback dials from the mobile field after a delay.
                    mobile = data.getMobile();
                    examinePerson = data.getExaminePerson();
                    portrait = data.getPortrait();
                    rUserId = data.getRUserId();
                    callExaminePerson();
                } else if (type == 2) {
                    if (ClickThrottle.isDoubleClick()) {
                        return;
                    }
                    mobile = data.getMobile();
                    examinePerson = data.getExaminePerson();
                    portrait = data.getPortrait();
                    rUserId = data.getRUserId();
                    ChatManager.getInstance(FunctionRoomDetailActivity.this).startChat(examinePerson, portrait, rUserId);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the record for the current card. The presenter answers through showDetail, or
        // through onError, which closes the screen.
        mPresenter.loadFunctionRoomDetail(UserStore.getInstance(this).getCurrentCardId(),recordId);
    }

    @Override
    public void showDetail(FunctionRoomDetail detail) {
        // Tab 1 shows the review bar only when the server allows this user to examine. Tab 2 hides
        // both controls. Tab 0 shows the action button.
        if(tab==1){
            if(detail.isCanExamine()){
                btnLogin.setVisibility(View.GONE);
                layoutExamine.setVisibility(View.VISIBLE);
            } else{
                btnLogin.setVisibility(View.GONE);
                layoutExamine.setVisibility(View.GONE);
            }
        } else if(tab==2){
            btnLogin.setVisibility(View.GONE);
            layoutExamine.setVisibility(View.GONE);
        } else if(tab==0){
            btnLogin.setVisibility(View.VISIBLE);
            layoutExamine.setVisibility(View.GONE);

            btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_button_blue));
            // Revoke wins over finish. canRevoke=true sets action 0; canRevoke=false with
            // canFinish=true and status 3 sets action 1. With canFinish true but a status other
            // than 3, the button is enabled and pendingAction keeps its current value.
            if(detail.isCanFinish() || detail.isCanRevoke()){
                btnLogin.setEnabled(true);
                if(detail.isCanRevoke()){
                    btnLogin.setText("");
                    pendingAction = 0;
                } else{
                    if(detail.isCanFinish() && detail.getStatus()==3){
                        btnLogin.setText("");
                        pendingAction = 1;
                    }
                }
            } else{
                // With neither action allowed, the button is hidden for status 0 or -1. For other
                // statuses it stays visible but disabled and gray, with action 2.
                btnLogin.setEnabled(false);
                if(detail.getStatus() == 0 || detail.getStatus() == -1){
                    btnLogin.setVisibility(View.GONE);
                } else{
                    btnLogin.setText("");
                    pendingAction = 2;
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_button_gray));
                }
            }
        }
        tvChooseType.setText(detail.getClassroomName());
        // Times arrive in seconds and a zero time leaves the field unset. Multiplying by 1000L
        // gives milliseconds in long arithmetic, e.g. 1500 s becomes 1,500,000 ms.
        if(detail.getStartTime()!=0){
            tvStartTime.setText(DateUtils2.formatDateWithPattern(detail.getStartTime()*1000L,"yyyy-MM-dd HH:mm"));
        }
        if(detail.getEndTime()!=0){
            tvEndTime.setText(DateUtils2.formatDateWithPattern(detail.getEndTime()*1000L,"yyyy-MM-dd HH:mm"));
        }
        editReason.setText(detail.getReason());
        // This runs after the tab block and overrides its visibility. For example, tab 1 with
        // canExamine and status 3 still hides the review bar, and status 4 hides the button even
        // on tab 0.
        switch (detail.getStatus()){
            case -1:
                imageState.setImageResource(R.drawable.classroom_icon_overdue);
                btnLogin.setVisibility(View.GONE);
                layoutExamine.setVisibility(View.GONE);
                break;
            case 0:
                imageState.setImageResource(R.drawable.classroom_icon_cancel);
                btnLogin.setVisibility(View.GONE);
                layoutExamine.setVisibility(View.GONE);
                break;
            case 1:
                imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                break;
            case 2:
                imageState.setImageResource(R.drawable.leave_icon_examine);
                break;
            case 3:
                imageState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                layoutExamine.setVisibility(View.GONE);
                break;
            case 4:
                imageState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                layoutExamine.setVisibility(View.GONE);
                btnLogin.setVisibility(View.GONE);
                break;
        }

        // Builds the process list with the applicant first and the server's reviewers after, in
        // their given order. Two reviewers give three rows.
        List<FunctionRoomDetail.ExaminePersonBean> datas = new ArrayList<>();
        FunctionRoomDetail.ExaminePersonBean applyPersonBean = new FunctionRoomDetail.ExaminePersonBean();
        // This local shadows the applyPerson field, so the field is assigned through
        // this.applyPerson below.
        FunctionRoomDetail.ApplyPersonBean applyPerson = detail.getApplyPerson();
        // The adapter is cleared before new data is set, so a reload does not append rows to the
        // old list.
        reviewAdapter.clearData();
        if(applyPerson != null){
            applyPersonBean.setMobile(applyPerson.getMobile());
            applyPersonBean.setRUserId(applyPerson.getRUserId());
            applyPersonBean.setPortrait(applyPerson.getPortrait());
            applyPersonBean.setExaminePerson(applyPerson.getApplyPerson());
        } else{
            // Without an applicant, the first row still appears, with an empty name and no contact
            // details.
            applyPersonBean.setExaminePerson("");
        }
        if(detail.getApplyTime()!=0){
            applyPersonBean.setTime(DateUtils2.formatDateWithPattern(detail.getApplyTime()*1000L,"yyyy-MM-dd HH:mm"));
        }
        // The applicant row gets examine status -1 and the applicant's id, so it carries the same
        // fields as the reviewer rows.
        applyPersonBean.setExamineStatus(-1);
        applyPersonBean.setExaminePersonId(detail.getApplyPersonId());
        datas.add(applyPersonBean);
        if(detail.getExaminePerson() != null && detail.getExaminePerson().size()>0){
            datas.addAll(detail.getExaminePerson());
        }
        reviewAdapter.setData(datas);

        // The applicant is stored only when present, so a later detail without one keeps the
        // earlier applicant for the popups.
        if(detail.getApplyPerson() !=null){
            this.applyPerson = detail.getApplyPerson();
        }
    }

    @Override
    public void onCancelSucceeded() {
        ToastHelper.getInstance(this).showBottomToast("取消申请成功");
        EventBus.getDefault().post(new EventBusMsg("FunctionRoomListActivity", true));
        finish();
    }

    @Override
    public void onEndSucceeded() {
        ToastHelper.getInstance(this).showBottomToast("");
        EventBus.getDefault().post(new EventBusMsg("FunctionRoomListActivity", true));
        finish();
    }

    @Override
    public void onEndFailed() {
        ToastHelper.getInstance(this).showBottomToast("结束使用失败");
    }

    @Override
    public void onCommitSucceeded() {
        ToastHelper.getInstance(this).showBottomToast("");
        EventBus.getDefault().post(new EventBusMsg("FunctionRoomListActivity", true));
        finish();
    }

    @Override
    public void onCancelFailed() {
        ToastHelper.getInstance(this).showBottomToast("");
    }

    @Override
    public void onCommitFailed() {
        ToastHelper.getInstance(this).showBottomToast("");
    }

    @Override
    public void onError() {
        // A failed load leaves nothing to show, so the screen closes after the toast.
        ToastHelper.getInstance(this).showBottomToast("");
        finish();
    }

    @OnClick({R.id.btn_login, R.id.text_no, R.id.text_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_no://拒绝
                if (applyPerson != null) {
                    showApprovePopup(mToolbar.getTvTitleRight(), "" + applyPerson.getApplyPerson() + "", 1);
                    setWindowAlpha(this, 0.4f);
                }
                break;
            case R.id.text_yes://通过
                if (applyPerson != null) {
                    showApprovePopup(mToolbar.getTvTitleRight(), "" + applyPerson.getApplyPerson() + "", 2);
                    setWindowAlpha(this, 0.4f);
                }
                break;
            case R.id.btn_login:
                if(pendingAction==0){
                    mPresenter.revokeFunctionRoom(UserStore.getInstance(this).getCurrentCardId(),recordId);
                } else if(pendingAction==1){
                    mPresenter.endFunctionRoom(UserStore.getInstance(this).getCurrentCardId(),recordId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the review popup. Type 1 shows the reason field on a 220 dp background; any other
     * type shows the tip text on a 200 dp background. The type is kept as the OK view's tag so
     * that onClick knows which decision to send.
     */
    private void showApprovePopup(View view, String text, int type) {
        View pop_layout = getLayoutInflater().inflate(R.layout.leave_approve_tip_popup_window, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(pop_layout);
        popupWindow.setAnimationStyle(R.style.popupWindowStyle);//动画效果
        TextView approveTips = (TextView) pop_layout.findViewById(R.id.leave_approve_pop_tips);
        TextView approveCancel = (TextView) pop_layout.findViewById(R.id.leave_approve_pop_cancel);
        TextView approveOk = (TextView) pop_layout.findViewById(R.id.leave_approve_pop_ok);
        LinearLayout popLayout = (LinearLayout) pop_layout.findViewById(R.id.leave_approve_tip_bg);
        // The reason field is looked up again for each popup, so onClick always reads the field
        // from the popup most recently shown.
        reasonEdit = (EditText) pop_layout.findViewById(R.id.edit_reason);
        if (type == 1) {
            popLayout.setBackgroundResource(R.drawable.bounced_worng_bg);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 220));
        } else {
            popLayout.setBackgroundResource(R.drawable.leave_approve_tip_pop_bg);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 200));
        }
        DisplayUtil.getNavigationBarHeight(this);
        popupWindow.setWidth(ScreenUtils.dpToPx(this, 254));
        // This activity acts as the text watcher and caps the reason at 100 characters in
        // onTextChanged.
        reasonEdit.addTextChangedListener(this);
        approveOk.setPressed(true); //控制点击颜色
        approveOk.setFocusable(true); //控制点击颜色
        approveOk.setOnClickListener(this);
        approveOk.setTag(type);
        approveCancel.setOnClickListener(this);
        popupWindow.setOutsideTouchable(true); //设置弹窗外可点击 默认是false
        popupWindow.setFocusable(true);

        if (type == 1) {
            //拒绝
            approveTips.setVisibility(View.GONE);
            reasonEdit.setVisibility(View.VISIBLE);
            reasonEdit.setHint("");
        } else {
            approveTips.setText(text);
            reasonEdit.setVisibility(View.GONE);
        }


        popupWindow.setClippingEnabled(false);//允许弹窗超出屏幕边界
        // A non-null background lets outside taps dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(mToolbar.getRootView(), Gravity.CENTER, 0, 0);

        // Every dismissal restores full window alpha, whether it comes from cancel, a committed
        // decision or an outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                setWindowAlpha(FunctionRoomDetailActivity.this, 1f);
            }
        });
    }

    /**
     * 弹框背景
     */
    public void setWindowAlpha(Activity context, float alpha) {
        // Sets the activity window's alpha and turns on dim-behind. 0.4 fades the screen under the
        // popup and 1 restores it.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);
    }

    /**
     * 调用系统打电话
     */
    private void callExaminePerson() {
        // A null number shows a toast and stops. From API 23 the CALL_PHONE permission is
        // requested at runtime with request code 100 when it is not yet granted.
        String phone = mobile;
        if (phone == null) {
            ToastHelper.getInstance(this).showBottomToast("无该联系人电话信息！");
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                dialPhone(phone);
            }
        } else {
            dialPhone(phone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 answers the call-permission request. On a grant, the number saved in mobile is
        // dialed; any other code goes to the superclass.
        switch (requestCode) {
            case 100:
                // Only one permission is requested, so the first result alone decides.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dialPhone(mobile);
                } else {
                    Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }

    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    private void dialPhone(String phone) {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is needed.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trims the reason to 100 characters and keeps the cursor. Typing into 120 characters with
        // the cursor at 120 leaves 100 characters with the cursor at 100; a cursor at 50 stays at
        // 50.
        Editable editable = reasonEdit.getText();
        int len = editable.length();
        if (len > 100) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 100);
            // setText runs this watcher again, but the length is then 100, so no further trimming
            // happens.
            reasonEdit.setText(newStr);
            editable = reasonEdit.getText();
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

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. OK reads the popup type from the tag: 1 sends decision 0 with the
        // reason, and any other value sends decision 1.
        switch (v.getId()) {
            case R.id.leave_approve_pop_cancel:
                popupWindow.dismiss();
                break;
            case R.id.leave_approve_pop_ok:
                int apprTag = (int) v.getTag();
                if (apprTag == 1) {
                    //拒绝
                    if (NavigationUtil.containsIllegalChar(reasonEdit.getText().toString())) {
                        ToastHelper.getInstance(this).showBottomToast("拒绝理由不能包括表情");
                        return;
                    }
                    mPresenter.commitFunctionRoom(UserStore.getInstance(this).getCurrentCardId(),recordId,0,!TextUtils.isEmpty(reasonEdit.getText().toString()) ? reasonEdit.getText().toString() : "");
                } else {
                    //"通过"
                    mPresenter.commitFunctionRoom(UserStore.getInstance(this).getCurrentCardId(),recordId,1,!TextUtils.isEmpty(reasonEdit.getText().toString()) ? reasonEdit.getText().toString() : "");
                }
                // Dismissing runs the dismiss listener, which restores the window alpha.
                popupWindow.dismiss();
                break;
        }
    }
}
