/*
 * Shows one student leave request and lets the teacher approve or refuse it. The record id and a
 * mode value come from the launching intent, and initData asks LeaveDetailPresenter to load the
 * record. The presenter calls back showDetail, showLoadError or onLeaveHandled through
 * LeaveContract.LeaveView. showDetail fills the form, the sick-leave section, the status icon and
 * the photo strip, then caches the record in leaveDetail, which the approve and refuse buttons
 * need before they act. Either button opens a confirmation popup built by showApproveTip; its OK
 * button carries the decision as a tag, and onClick sends it through approveLeave, after which
 * onLeaveHandled broadcasts a list refresh and reloads the record.
 */
package com.company.lepayTeacher.ui.activity.studentLeave;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.LeaveDetail;
import com.company.lepayTeacher.model.entity.Pic;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.LeaveContract;
import com.company.lepayTeacher.presenter.LeaveDetailPresenter;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.DisplayUtil;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is itself the click listener for the popup's buttons and the text watcher that caps
 * the refusal reason, so those callbacks live in this class.
 */
public class LeaveDetailActivity extends BaseBackActivity<LeaveDetailPresenter> implements TextWatcher, View.OnClickListener, LeaveContract.LeaveView {
    @BindView(R.id.tv_classname)
    TextView tv_classname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.edit_reason)
    TextView editReason;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.leave_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_pic)
    LinearLayout layoutPic;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.leave_approve_controller)
    LinearLayout leaveApproveController;
    @BindView(R.id.layout_info)
    TextView layout_info;
    @BindView(R.id.leave_sickleave_layout)
    LinearLayout leave_sickleave_layout;
    @BindView(R.id.leave_sickleave_diagnosisinfo_layout)
    LinearLayout leave_sickleave_diagnosisinfo_layout;
    @BindView(R.id.leave_sickleave_diseaseinfo)
    TextView leave_sickleave_diseaseinfo;
    @BindView(R.id.leave_sickleave_diagnosis_group)
    RadioGroup leave_sickleave_diagnosis_group;
    @BindView(R.id.leave_sickleave_hospital)
    TextView leave_sickleave_hospital;
    @BindView(R.id.leave_sickleave_disease)
    TextView leave_sickleave_disease;
    @BindView(R.id.leave_sickleave_infectious_group)
    RadioGroup leave_sickleave_infectious_group;
    /**
     * Shows the photo URLs of the loaded record in a horizontal strip.
     */
    private GridPicAdapter picAdapter;
    /**
     * Id of the leave record to load, read from the intent extra "recordId"; it is 0 when the
     * extra is absent.
     */
    private int recordId;
    /**
     * Recreated on every showApproveTip call; onClick dismisses whichever popup is current.
     */
    private PopupWindow popupWindow;
    /**
     * Read from the extra "mCurrentType", and -1 when absent; the approval controls appear only
     * when it is 0.
     */
    private int currentType;
    /**
     * Reason box of the current popup, reassigned with each popup and read by onClick and
     * onTextChanged.
     */
    private EditText popupEditReason;

    /**
     * Null until showDetail runs. While it is null, approve and refuse taps do nothing, which
     * covers taps before loading finishes or after a load failure.
     */
    private LeaveDetail leaveDetail = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new LeaveDetailPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        recordId = getIntent().getIntExtra("recordId", 0);
        currentType = getIntent().getIntExtra("mCurrentType", -1);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.student_leave));
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
        recyclerView.setVisibility(View.VISIBLE);
        picAdapter = new GridPicAdapter(this);
        recyclerView.setHasFixedSize(true);
        // Horizontal and not reversed, so photos run left to right in the order the record lists
        // them.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext(),LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(picAdapter);


    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the record for the current card. onLeaveHandled calls this again so the screen
        // shows the updated status.
        mPresenter.loadLeaveDetail(UserStore.getInstance(this).getCurrentCardId(), recordId);
    }

    @Override
    public void showDetail(LeaveDetail leaveDetail) {
        // The sick-leave section appears only when a symptom text is present and getIsIll() is 1.
        // In each radio group, child 0 is checked for a true answer and child 1 for false, so the
        // layout must keep that order.
        if (!leaveDetail.getDiseaseSymptom().isEmpty() && leaveDetail.getIsIll() == 1) {
            leave_sickleave_layout.setVisibility(View.VISIBLE);
            leave_sickleave_diseaseinfo.setText(leaveDetail.getDiseaseSymptom());
            if (leaveDetail.isSeeDoctor()) {
                ((RadioButton) leave_sickleave_diagnosis_group.getChildAt(0)).setChecked(true);
            } else {
                ((RadioButton) leave_sickleave_diagnosis_group.getChildAt(1)).setChecked(true);
            }
            // Hospital, disease name and the infectious answer are shown only when the student saw
            // a doctor; otherwise that sub-layout is hidden.
            if (leaveDetail.isSeeDoctor()) {
                leave_sickleave_diagnosisinfo_layout.setVisibility(View.VISIBLE);
                leave_sickleave_hospital.setText(leaveDetail.getHospital());
                leave_sickleave_disease.setText(leaveDetail.getDiseaseName());
                if (leaveDetail.isTransmissible()) {
                    ((RadioButton) leave_sickleave_infectious_group.getChildAt(0)).setChecked(true);
                } else {
                    ((RadioButton) leave_sickleave_infectious_group.getChildAt(1)).setChecked(true);
                }
            } else {
                leave_sickleave_diagnosisinfo_layout.setVisibility(View.GONE);
            }
        } else {
            leave_sickleave_layout.setVisibility(View.GONE);
        }
        layout_info.setVisibility(leaveDetail.isRelateEntry() ? View.VISIBLE : View.GONE);
        tv_classname.setText(leaveDetail.getClassName());
        // Appends one of two residence labels: the first when getInResidence() is 1, the second
        // for any other value.
        tvName.setText(leaveDetail.getStudentName() + (leaveDetail.getInResidence() == 1 ? "[住读]" : "[走读]"));
        tvType.setText(leaveDetail.getTypeName());
        // Start and end times arrive in seconds and are multiplied by 1000L to get the
        // milliseconds the formatter takes.
        tvStartTime.setText(DateUtils2.formatDateWithPattern(leaveDetail.getStartTime() * 1000L, "yyyy-MM-dd HH:mm"));
        tvEndTime.setText(DateUtils2.formatDateWithPattern(leaveDetail.getEndTime() * 1000L, "yyyy-MM-dd HH:mm"));
        tvDay.setText(String.valueOf(leaveDetail.getDays()));
        editReason.setText(leaveDetail.getReason());
        // Status codes 0 to 4 each select an icon, and any other value leaves the image the view
        // already had. For status 4, the refusal line appears only when a refuse reason is
        // present.
        switch (leaveDetail.getStatus()){
            case 0:
                imageState.setImageResource(R.drawable.leave_icon_back);
                break;
            case 1:
                //待审批
                imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                break;
            case 2:
                //审批中
                imageState.setImageResource(R.drawable.leave_icon_examine);
                break;
            case 3:
                //通过
                imageState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                break;
            case 4:
                //未通过
                imageState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                if(!TextUtils.isEmpty(leaveDetail.getRefuseReason())){
                    tvRefuse.setVisibility(View.VISIBLE);
                    tvRefuse.setText("拒绝理由："+leaveDetail.getRefuseReason());

                }
                break;

        }
        // Collects the photo URLs; when there are none, the photo block is hidden instead of
        // showing an empty strip.
        List<String> photos = new ArrayList<>();
        for (Pic pic : leaveDetail.getPic()) {
            photos.add(pic.getUrl());
        }
        if(photos.size()>0){
            layoutPic.setVisibility(View.VISIBLE);
            picAdapter.setPhotos(photos);
        }else{
            layoutPic.setVisibility(View.GONE);
        }



        // Approve and refuse show only when the record allows examination and the screen was
        // opened in mode 0.
        if (leaveDetail.isCanExamine() && currentType == 0) {
            leaveApproveController.setVisibility(View.VISIBLE);
        } else {
            leaveApproveController.setVisibility(View.GONE);
        }
        // Cached last, so the button handlers only ever see a record that has been fully
        // displayed.
        this.leaveDetail = leaveDetail;
    }

    @Override
    public void showLoadError() {
        // Shows a toast only; the views keep whatever they showed before.
        ToastHelper.getInstance(this).showBottomToast("获取请假信息失败");
    }

    @Override
    public void onLeaveHandled() {
        //请假已处理，发出事件更新请假列表
        EventBus.getDefault().post(new EventBusMsg("LeaveListActivity", true));
        // Hiding the controls at once blocks a second decision while the reload is pending;
        // initData then fetches the new status.
        leaveApproveController.setVisibility(View.GONE);
        initData();
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_leave_detail;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The ViewBinding wires the two on-screen buttons to this method. The popup's OK and Cancel
     * reach the same method because showApproveTip sets the activity as their listener.
     */
    @OnClick({R.id.leave_approve_ok
            , R.id.leave_approve_refuse})
    @Override
    public void onClick(View  view) {

        switch (view.getId()) {
            case R.id.leave_approve_refuse:
                if (leaveDetail != null) {
                    // Refuse opens a type 0 popup with a reason box; the tip text passed here is
                    // hidden in that popup.
                    showApproveTip(mToolbar.getTvTitleRight(), "你确定拒绝" + leaveDetail.getStudentName() + "的请假申请吗？", 0);
                    // Dims the activity behind the popup; the popup's dismiss listener restores
                    // full opacity.
                    setWindowAlpha(LeaveDetailActivity.this, 0.4f);
                }
                break;
            case R.id.leave_approve_ok:
                if (leaveDetail != null) {
                    //请假总时长按半天向上取整
                    long time = leaveDetail.getEndTime() - leaveDetail.getStartTime();
                    String days = "0";
                    // The calculation runs only when showDetail has filled both time fields;
                    // otherwise the popup reports "0".
                    if(!TextUtils.isEmpty(tvStartTime.getText().toString())&&!TextUtils.isEmpty(tvEndTime.getText().toString())){
                        double daysBase = time/3600d;
                        // Up to 4 hours counts as half a day, and up to 24 hours as one day.
                        // Beyond that, each started 12-hour block adds half a day: 30 hours gives
                        // ceil(2.5) = 3 blocks, shown as "1.5", and exactly 48 hours gives
                        // ceil(4.0) * 0.5, shown as "2.0".
                        if(daysBase<=4){
                            days="0.5";
                        }else if(daysBase<=24){
                            days="1";
                        }else{
                            days=""+(Math.ceil(daysBase/12d)*0.5);
                        }
                    }
                    String content = "你确定通过"+leaveDetail.getStudentName()+"的请假申请吗?该学生请假的总时长为:"+days+"天";
                    showApproveTip(mToolbar.getTvTitleRight(),content
                            , 1);
                    setWindowAlpha(LeaveDetailActivity.this, 0.4f);
                }
                break;
            case R.id.leave_approve_pop_ok:
                // This is the tag that showApproveTip set: 0 means refuse, and any other value
                // means approve.
                int tag = (int) view.getTag();
                if (tag == 0) {
                    //拒绝
                    //非法字符
                    if (NavigationUtil.containsIllegalChar(popupEditReason.getText().toString())) {
                        // For flagged text the method returns before dismissing, so the popup
                        // stays open for the teacher to edit the reason.
                        ToastHelper.getInstance(LeaveDetailActivity.this).showBottomToast("拒绝理由不能包括表情");
                        return;
                    }
                    // Sends decision 0 with the typed reason, or an empty string when the box is
                    // empty; in the approve branch below, the box is hidden, so the reason is
                    // normally empty.
                    mPresenter.approveLeave(UserStore.getInstance(this).getCurrentCardId(), leaveDetail.getId(), 0,
                            !TextUtils.isEmpty(popupEditReason.getText().toString()) ? popupEditReason.getText().toString() : "");
                } else {
                    //同意请假
                    mPresenter.approveLeave(UserStore.getInstance(this).getCurrentCardId(), leaveDetail.getId(), 1,
                            !TextUtils.isEmpty(popupEditReason.getText().toString()) ? popupEditReason.getText().toString() : "");
                }
                // Dismisses without waiting for the server, which runs the dismiss listener that
                // restores opacity; the outcome arrives later through onLeaveHandled.
                popupWindow.dismiss();
                break;
            case R.id.leave_approve_pop_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. It is called with 0.4f
     * when a popup opens and with 1f on dismiss.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    /**
     * @param type 1通过，0拒绝
     */
    private void showApproveTip(View target, String content, int type) {
        // Builds a fresh popup on each call. Refuse (type 0) gets a 220dp box with the reason
        // editor and hidden tip text; approve gets a 200dp box with the tip text and the editor
        // hidden. Both are 254dp wide.
        View view = getLayoutInflater().inflate(R.layout.leave_approve_tip_popup_window, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.popupWindowStyle);
        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets the soft keyboard open for the
        // reason box while the popup shows.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tips = (TextView) view.findViewById(R.id.leave_approve_pop_tips);
        TextView cancel = (TextView) view.findViewById(R.id.leave_approve_pop_cancel);
        TextView ok = (TextView) view.findViewById(R.id.leave_approve_pop_ok);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.leave_approve_tip_bg);
        popupEditReason = (EditText) view.findViewById(R.id.edit_reason);
        if (type == 0) {
            layout.setBackgroundResource(R.drawable.bounced_worng_bg);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 220));
        } else {
            layout.setBackgroundResource(R.drawable.leave_approve_tip_pop_bg);
            popupWindow.setHeight(ScreenUtils.dpToPx(this, 200));
        }
        DisplayUtil.getScreenWidth(this);
        popupWindow.setWidth(ScreenUtils.dpToPx(this, 254));
        // The activity watches this editor so onTextChanged can cap the refusal reason at 100
        // characters.
        popupEditReason.addTextChangedListener(this);
        ok.setPressed(true);
        ok.setFocusable(true);
        ok.setOnClickListener(this);
        // The popup type travels as the OK button's tag and is read back in onClick.
        ok.setTag(type);
        cancel.setOnClickListener(this);
        // Outside-touchable plus focusable lets a tap outside close the popup, and that close
        // still runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);


        if (type == 0) {
            tips.setVisibility(View.GONE);
            popupEditReason.setVisibility(View.VISIBLE);
        } else {
            tips.setText(content);
            popupEditReason.setVisibility(View.GONE);
        }
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Centered over the toolbar's root view and shifted 100 pixels upward.
        popupWindow.showAtLocation(mToolbar.getRootView(), Gravity.CENTER, 0, -100);

        // Every dismissal, whether by OK, Cancel or an outside tap, restores the window to full
        // opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setWindowAlpha(LeaveDetailActivity.this, 1f);
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the popup editor rather than s, so the cap applies only to the current popup's
        // reason box.
        Editable editable = popupEditReason.getText();
        int len = editable.length();
        // Text longer than 100 characters is cut to its first 100. Example: pasting up to 120
        // characters with the cursor at 120 leaves 100 characters and puts the cursor at 100.
        if (len > 100) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 100);
            // This setText re-enters onTextChanged, but the length is then exactly 100, so the
            // truncation does not repeat.
            popupEditReason.setText(newStr);
            editable = popupEditReason.getText();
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
