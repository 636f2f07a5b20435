/*
 * Collects an application to use a room: date, start and end time, reason and invitees, then
 * submits it through FunctionSubmitPresenter. The screen opens either from extras for a new
 * application or from an existing apply detail; in the second case initWidget rebuilds the room,
 * date and times from that detail, and the submission carries its id. The chosen times are kept as
 * epoch seconds in startTimeSec and endTimeSec, and the picker callback joins each picked HH:mm
 * onto useDate. Invitees arrive as an InvitationEvent over EventBus, which is registered in
 * initWidget and unregistered in onDestroy. When the presenter reports success, loadRooms posts a
 * result event and closes the screen.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.DepartmentEntity;
import com.company.lepayTeacher.model.entity.DepartmentPersonEntity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2RoomModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedModel;
import com.company.lepayTeacher.ui.activity.functionV2.contract.AvailableTimeContract;
import com.company.lepayTeacher.ui.activity.functionV2.entity.InvitationEvent;
import com.company.lepayTeacher.ui.activity.functionV2.presenter.FunctionSubmitPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写申请
 */
public class FunctionApplyFormActivity extends BaseBackActivity<FunctionSubmitPresenter> implements AvailableTimeContract.Presenter, OnDateSetListener {
    /**
     * These views are assigned by FunctionApplyFormActivity_ViewBinding, so every id below must
     * exist in function_apply_form_activity.
     */
    @BindView(R.id.csi_date)
    CommonSelectedItem csi_date;
    @BindView(R.id.csi_start_time)
    CommonSelectedItem csiStartTime;
    @BindView(R.id.csi_end_time)
    CommonSelectedItem csiEndTime;
    @BindView(R.id.csi_invitation)
    CommonSelectedItem csi_invitation;
    @BindView(R.id.edit_reason)
    EditText edit_reason;
    @BindView(R.id.func_title)
    TextView func_title;
    @BindView(R.id.func_place)
    TextView func_place;

    /**
     * The builder is kept so each click can reset its starting time and build a fresh dialog from
     * it.
     */
    private TimePickerDialog.Builder timePickerBuilder;
    private TimePickerDialog timePicker;

    /**
     * startTimeMillis seeds the date label and the picker; startTimeSec and endTimeSec hold the
     * chosen range in whole seconds and are the values that get validated and submitted.
     */
    private long startTimeMillis = 0,startTimeSec=0,endTimeSec=0;
    /**
     * Used as the prefix when picked times are parsed, and sent unchanged in the submission.
     */
    private String useDate = "";
    /**
     * Only tested for null; a null value closes the screen. It is replaced by an empty instance
     * when an apply detail is given.
     */
    private FunctionV2UsedModel usedModel = null;
    /**
     * Stays -1 when the intent has no "funcRoomId" extra.
     */
    private int funcRoomId = -1;//功能室Id
    private FunctionV2RoomModel roomModel;
    /**
     * Tells the shared onDateSet callback which of the two time fields the open picker belongs to.
     */
    private boolean isStartTimeSelected;
    /**
     * Non-null means the form was opened from an existing application, which changes prefill, the
     * invitation click and the submitted id.
     */
    FunctionV2ApplyDetailModel applyDetail=null;

    @Override
    protected int getContentView() {
        return R.layout.function_apply_form_activity;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            usedModel = intent.getParcelableExtra("detail");
            useDate = intent.getStringExtra("date");
            // A missing "curTime" extra gives -1, which initWidget replaces with the current time.
            startTimeMillis = intent.getLongExtra("curTime", -1);
            funcRoomId = intent.getIntExtra("funcRoomId", -1);
            roomModel = intent.getParcelableExtra("item");
            applyDetail = intent.getParcelableExtra("apply_detail");
        }

        return super.initBundle(bundle);
    }
    @Override
    protected void initInject() {
        mPresenter=new FunctionSubmitPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("填写申请");
        // Edit mode: start and end are parsed from the application's date plus each stored time of
        // day, and both time rows are filled in.
        if(applyDetail!=null){
            usedModel = new FunctionV2UsedModel();
            useDate =applyDetail.getUseDate();
            funcRoomId=applyDetail.getFuncRoomId();
            roomModel=  new FunctionV2RoomModel();
            roomModel.setFuncRoomId(funcRoomId);
            roomModel.setFuncRoomName(applyDetail.getFuncRoomName());
            roomModel.setPlace(applyDetail.getPlace());
            long startTime = DateUtils2.parseDateMinute(useDate+ " " + applyDetail.getUseStartTime());
            long endTime = DateUtils2.parseDateMinute(useDate+ " " + applyDetail.getUseEndTime());
            startTimeMillis=startTime;
            // Integer division truncates to whole seconds, e.g. 90,500 ms becomes 90 s.
            startTimeSec=startTime/1000;
            endTimeSec=endTime/1000;

            String startTimeSrc = DateUtils2.formatDateWithPattern(startTime, "HH:mm");
            String endTimeSrc = DateUtils2.formatDateWithPattern(endTime, "HH:mm");
            csiStartTime.setContentText( startTimeSrc);
            csiEndTime.setContentText( endTimeSrc);
        }

        // With neither a "detail" extra nor an apply detail there is nothing to apply for, so the
        // activity finishes.
        if (usedModel == null) {
            finish();
        }

        // New form: a missing or non-positive start falls back to now, and start and end are both
        // set to that moment. The end therefore has to be moved at least 5 minutes later before
        // submission passes.
        if(applyDetail==null){
            if(startTimeMillis<=0){
                startTimeMillis=System.currentTimeMillis();
            }
            startTimeSec=startTimeMillis/1000;
            endTimeSec= startTimeMillis/1000;
        }

        // The date label is formatted from startTimeMillis, not from useDate.
        String dateSrc = DateUtils2.formatDateWithPattern(startTimeMillis, "yyyy年MM月dd日");
        csi_date.setContentText( dateSrc);

        // Expects roomModel to be set; in the new-form path it comes from the "item" extra.
        func_title.setText(roomModel.getFuncRoomName());
        func_place.setText(roomModel.getPlace());

        if(applyDetail!=null){
            // The label shows the participant count from the detail, e.g. 3 participants gives
            // "已邀请3人"; an empty or null list gives "不邀请任何人".
            edit_reason.setText(TextUtils.isEmpty(applyDetail.getReason())?"":(applyDetail.getReason()));
            selectedDepartments.clear();
            List<FunctionV2ApplyDetailModel.Participants>  participants=applyDetail.getParticipants();
            if(participants!=null&&participants.size()>0){
                csi_invitation.setContentText("已邀请" + participants.size() + "人");
            }else{
                csi_invitation.setContentText("不邀请任何人");
            }
        }


        // Registered so showClasses receives invitation results from
        // FunctionPersonInvitationActivity.
        EventBus.getDefault().register(this);

        // The picker shows only hours and minutes and reports back to this activity's onDateSet.
        timePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.HOURS_MINS)
                .setCurrentMillseconds(startTimeMillis)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCyclic(false)
                .setCallBack(this);
    }

    /**
     * Both fields are replaced by showClasses and sent back to the invitation screen, so earlier
     * choices are shown again.
     */
    private boolean hasInvitation = false;
    private ArrayList<DepartmentEntity> selectedDepartments = new ArrayList<>();

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.csi_start_time:
                // The flag is set before the dialog opens so onDateSet writes the start field; the
                // picker opens at the current start time.
                isStartTimeSelected = true;
                timePickerBuilder.setCurrentMillseconds(startTimeSec*1000);
                timePicker = timePickerBuilder.build();
                timePicker.show(getSupportFragmentManager(), "time_all");
                break;
            case R.id.csi_end_time:
                isStartTimeSelected = false;
                timePickerBuilder.setCurrentMillseconds(endTimeSec*1000);
                timePicker = timePickerBuilder.build();
                timePicker.show(getSupportFragmentManager(), "time_all");
                break;
            case R.id.csi_invitation:
                // In edit mode the row only shows existing participants, passed as the "items"
                // extra that FunctionInvitationListActivity reads. With no participants the click
                // does nothing.
                if(applyDetail!=null){
                    //查看申请：打开已邀请人列表
                    List<FunctionV2ApplyDetailModel.Participants>  participants=applyDetail.getParticipants();
                    if(participants!=null&&participants.size()>0){
                        Intent func_invitationIntent = new Intent(this, FunctionInvitationListActivity.class);
                        func_invitationIntent.putParcelableArrayListExtra("items", (ArrayList<? extends Parcelable>) participants);
                        navigateTo(func_invitationIntent);
                    }else{
                        //空就不点击了
                    }
                }else{
                    //填写申请：选择邀请人
                    Intent intent = new Intent(this, FunctionPersonInvitationActivity.class);
                    intent.putExtra("hasInvitation", hasInvitation);
                    intent.putParcelableArrayListExtra("list", selectedDepartments);
                    navigateTo(intent);
                }
                break;
            case R.id.tv_next:
                // Checks run in order: reason not empty, no character flagged by NavigationUtil,
                // at most 100 characters, start later than now, and end at least 300 s after
                // start. The first check that fails shows a message and stops the submission.
                String reason=edit_reason.getText().toString();
                if(TextUtils.isEmpty(reason)){
                    ToastHelper.getInstance(this).showBottomToast("请输入申请原因");
                    break;
                }
                if (NavigationUtil.containsIllegalChar(reason)) {
                    ToastHelper.getInstance(getApplicationContext()).showBottomToast("不能使用表情哦！！");
                    return;
                }

                if(reason.length()>100){
                    tips("申请事由超出限制：100");
                    return;
                }

                //开始时间不能早于当前北京时间
                if(startTimeSec*1000>System.currentTimeMillis()){
                    //结束时间至少比开始时间晚5分钟
                    if (startTimeSec+ 60*5 > endTimeSec) {
                        // Example with start 10:00 (36000 s) and end 10:04 (36240 s): 36000 + 300
                        // = 36300 > 36240, so this is rejected. An end of 10:05 (36300 s) passes.
                        ToastHelper.getInstance(this).showBottomToast("最小时间为5分钟");
                        break;
                    }

                    // Times are sent as HH:mm strings; the date goes separately as useDate.
                    String startTimeStr=DateUtils2.formatDateWithPattern(startTimeSec*1000, "HH:mm");
                    String endTimeStr=DateUtils2.formatDateWithPattern(endTimeSec*1000, "HH:mm");



                    // Only when inviting, the persons marked checked in the selected departments
                    // are sent as participant ids.
                    List<Long> participantIds=new ArrayList<>();
                    // hasInvitation is part of the loop condition, so no ids are sent when
                    // invitation is off, even if departments are still held. Ids are widened to
                    // long.
                    for (int i = 0; hasInvitation && i < selectedDepartments.size(); i++) {
                        List<DepartmentPersonEntity> ps = selectedDepartments.get(i).getPersons();
                        if (ps != null && ps.size() > 0) {
                            for (int j = 0; j < ps.size(); j++) {
                                if (ps.get(j).isChecked()) {
                                    participantIds.add((long) ps.get(j).getId());
                                }
                            }
                        }
                    }

                    // 0 marks a new application; edit mode sends the existing application's id.
                    long id=0;
                    if(applyDetail!=null){
                        id=applyDetail.getId();
                    }
                    // The room id is sent as a string; on success the presenter calls loadRooms.
                    mPresenter.submitFunction(FunctionApplyFormActivity.this,id,useDate,funcRoomId+"",startTimeStr,endTimeStr,reason,participantIds);
                }else{
                    //开始时间不能早于当前北京时间
                    ToastHelper.getInstance(this).showBottomToast("开始时间不能早于当前北京时间");
                    break;
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips unregistering when this instance is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        //...渲染下textview
        String selectTime = DateUtils2.formatDateWithPattern(millseconds, "HH:mm");
        // The picker's date is dropped: the value is formatted to HH:mm and parsed again after
        // useDate, so picking 14:30 gives useDate at 14:30. The result is then truncated to
        // seconds.
        long nMills = DateUtils2.parseDateMinute(this.useDate + " " + selectTime);
        if(isStartTimeSelected) {
            csiStartTime.setContentText(selectTime);
            startTimeSec=nMills/1000;
        } else {
            csiEndTime.setContentText(selectTime);
            endTimeSec=nMills/1000;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(InvitationEvent model) {
        // Replaces the whole previous selection. It runs on the main thread because it updates the
        // label.
        hasInvitation = model.isInvited();
        selectedDepartments.clear();
        selectedDepartments.addAll(model.getDepartments());
        if (model.isInvited()) {
            csi_invitation.setContentText("已邀请" + model.getCount() + "人");
        } else {
            csi_invitation.setContentText("不邀请任何人");
        }
    }

    @Override
    public void loadRooms() {
        // Success callback from the presenter. It posts "function_apply_success_result" so
        // listening screens can react, then closes this form.
        ToastHelper.getInstance(this).showBottomToast("申请成功");
        EventBusMsg event = new EventBusMsg("function_apply_success_result", true);
        EventBus.getDefault().post(event);
        finish();
    }
}
