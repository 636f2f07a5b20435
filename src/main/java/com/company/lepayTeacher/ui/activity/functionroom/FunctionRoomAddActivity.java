/*
 * Collects a function room booking (room, start and end time, reason) and submits it through
 * FunctionRoomPresenter. The room list arrives in the launching intent and is passed on to
 * ChooseClassroomActivity; the chosen room's name and id come back through onActivityResult under
 * request code 3. One shared time picker fills either time field, steered by the isStart flag set
 * just before it opens. Tapping the toolbar's right text validates the form and sends both times
 * as parsed values divided by 1000; showRooms reports success, posts an EventBus message and
 * closes, while showRoomLoading only shows a failure toast.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.FunctionRoomContract;
import com.company.lepayTeacher.presenter.FunctionRoomPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ClassRoom;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.FunctionRoom;
import com.company.lepayTeacher.ui.activity.teacher.ChooseClassroomActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;
import com.company.lepayTeacher.util.DateUtils2;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

public class FunctionRoomAddActivity extends BaseBackActivity<FunctionRoomPresenter> implements FunctionRoomContract.FunctionRoomView, OnDateSetListener {


    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * One dialog is built in initWidget and reused for both the start and the end time.
     */
    private TimePickerDialog timePicker;
    /**
     * Set by onViewClicked before the picker opens and read in onDateSet to choose which field
     * gets the picked time; true means the start field.
     */
    private boolean isStart = false;

    private String title;
    /**
     * Rooms offered for selection, read from the "functionRoom" extra and forwarded unchanged to
     * the chooser.
     */
    private List<ClassRoom> functionRooms;
    /**
     * Id of the chosen room as text; it stays null until the chooser returns a room, and
     * onClickRight converts it with Integer.valueOf, so it must be decimal digits.
     */
    private String currentFunId;
    //原因字数统计
    private int max = 100;

    @Override
    protected int getContentView() {
        return R.layout.activity_function_room_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new FunctionRoomPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Unchecked cast: the extra must be a serializable List of ClassRoom; a missing extra
        // gives null, and the screen then toasts and finishes.
        functionRooms = (List<ClassRoom>) getIntent().getSerializableExtra("functionRoom");
        title = getIntent().getStringExtra("title");
        if (functionRooms == null) {
            ToastHelper.getInstance(this).showBottomToast("获取功能室失败");
            finish();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Falls back to a fixed title when the "title" extra is absent or empty.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "功能室申请" : title);
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText(getString(R.string.commit));

        // The picker calls back into this activity, so every confirmed selection lands in
        // onDateSet.
        timePicker = new TimePickerDialog.Builder()
                .setTitleStringId("").
                setType(Type.ALL)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCallBack(this)
                .build();

        // Hands the limit of 100 to TextCounter together with the counter view and the reason box.
        TextCounter.bindTextCounter(max, tvCount, editReason);

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        // The throttle check comes before validation, so a suppressed tap shows no validation
        // toasts.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }

        if (!isInputValid()) {
            return;
        }
        // Sends the session's card id, the room id parsed to int, the reason text, and both times
        // parsed back from the "yyyy-MM-dd HH:mm" text that onDateSet wrote, each divided by 1000.
        mPresenter.loadFunctionRooms(UserStore.getInstance(this).getCurrentCardId(), Integer.valueOf(currentFunId), editReason.getText().toString(), DateUtils2.parseDateMinute(tvStartTime.getText().toString()) / 1000,
                DateUtils2.parseDateMinute(tvEndTime.getText().toString()) / 1000);
    }

    /***
     * 判断输入的字段是否合法、非空
     */
    private boolean isInputValid() {
        // Checks run in a fixed order and the first failing one shows its toast and returns false;
        // a room counts as chosen only when both its shown name and its id are present.
        if (TextUtils.isEmpty(tvChooseType.getText().toString()) || TextUtils.isEmpty(currentFunId)) {
            ToastHelper.getInstance(this).showBottomToast("请选择功能室");
            return false;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择结束时间");
            return false;
        }
        //判断结束时间和开始时间，开始时间要比现在至少大15分钟
        if (DateUtils2.parseDateMinute(tvStartTime.getText().toString()) / 1000 / 60 - System.currentTimeMillis() / 1000 / 60 <= 15) {
            ToastHelper.getInstance(this).showBottomToast("请至少提前十五分钟申请");
            return false;
        }
        // Equal times are rejected as well, so a booking spans at least one minute.
        if (DateUtils2.parseDateMinute(tvStartTime.getText().toString()) >= DateUtils2.parseDateMinute(tvEndTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("结束时间必须晚于开始时间");
            return false;
        }
        if (TextUtils.isEmpty(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请输入申请事由");
            return false;
        }
        if (NavigationUtil.containsIllegalChar(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请假理由不能使用表情哦！！");
            return false;
        }
        return true;
    }

    /**
     * Success callback from the presenter; the returned list is not read.
     */
    @Override
    public void showRooms(List<FunctionRoom> functionRooms) {
        ToastHelper.getInstance(this).showBottomToast("申请功能室成功");
        // Posts a message keyed by the string "FunctionRoomListActivity" so EventBus subscribers
        // learn of the new booking before this screen finishes.
        EventBus.getDefault().post(new EventBusMsg("FunctionRoomListActivity", true));
        finish();
    }

    /**
     * Shows the failure toast and does not finish, so the filled form stays in place for another
     * attempt.
     */
    @Override
    public void showRoomLoading() {
        ToastHelper.getInstance(this).showBottomToast("申请功能室失败");
    }

    @OnClick({R.id.classroom_type, R.id.classroom_start, R.id.classroom_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classroom_type:
                // The whole room list goes to the chooser; request code 3 must match the check in
                // onActivityResult.
                Intent intent = new Intent(this, ChooseClassroomActivity.class);
                intent.putExtra("classroom", (Serializable) functionRooms);
                startActivityForResult(intent, 3);
                break;
            case R.id.classroom_start:
                // The flag is set before the picker opens so that onDateSet knows which field to
                // fill.
                isStart = true;
                if (!ClickThrottle.isDoubleClick()) {
                    showTimePicker();
                }
                break;
            case R.id.classroom_end:
                isStart = false;
                if (!ClickThrottle.isDoubleClick()) {
                    showTimePicker();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; an OK result with any request code other than 3 shows a
        // retry toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                applySelectedClassroom(data);
            } else {
                ToastHelper.getInstance(this).showBottomToast("获取数据失败，请稍候再试");
            }
        }
    }

    private void applySelectedClassroom(Intent data) {
        // A null room leaves the previously shown name and id unchanged.
        ClassRoom classRoom = (ClassRoom) data.getSerializableExtra("classroom");
        if (classRoom != null) {
            tvChooseType.setText(classRoom.getName());
            currentFunId = classRoom.getId();
        }

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Reduces the picked time to minute precision as text; this string is what onClickRight
        // and isInputValid later parse back.
        String text = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd HH:mm");
        if (isStart) {
            tvStartTime.setText(text);
        } else {
            tvEndTime.setText(text);
        }
    }

    private void showTimePicker() {
        // The string is only the fragment tag used for the picker dialog.
        timePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

}
