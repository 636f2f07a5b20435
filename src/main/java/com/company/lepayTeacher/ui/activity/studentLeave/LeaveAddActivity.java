/*
 * Runs the screen where a teacher fills in a student leave request, or edits one passed in as the
 * "leaveItem" extra: class, student, leave type, start and end time, number of days, reason and
 * picture evidence. Loading is chained: initData asks the presenter for classes, showLeaveClasses
 * then asks for leave types, and picking a class asks for that class's students. On confirm,
 * checkInput validates the form. If any picture has an empty id it is treated as local, so an
 * upload token is fetched, the images are uploaded, and onAllUploaded merges the new ids with
 * existing ones before submitLeave; otherwise the ids go straight to submitLeave. A successful
 * submit posts an EventBus message and closes the screen.
 */
package com.company.lepayTeacher.ui.activity.studentLeave;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.LeaveDetail;
import com.company.lepayTeacher.model.entity.LeaveType;
import com.company.lepayTeacher.model.entity.Pic;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.StudentLeaveClassListType;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentLeave.presenter.StudentLeavePresenterImpl;
import com.company.lepayTeacher.ui.activity.studentLeave.view.StudentLeaveContract;
import com.company.lepayTeacher.ui.adapter.PicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 请假申请页面
 */
public class LeaveAddActivity
        extends BaseBackActivity<StudentLeavePresenterImpl>
        implements TextWatcher, //输入理由计算字符
        StudentLeaveContract.StudentLeaveView,
        PhotoUploader.PickResultListener,
        PhotoUploader.UploadResultListener,
        OnDateSetListener {

    /**
     * Set during a confirm click when any picture has an empty id, and reset to false at the end
     * of that same click, so each confirm works it out afresh.
     */
    private boolean hasLocalPic = false; //是否添加本地图片证明
    private PicAdapter picAdapter;
    private PhotoUploader uploadManager;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_count)TextView tvCount;
    /**
     * Character limit for the reason; it is shown and updated through TextCounter on tvCount.
     */
    private int maxLength = 1000;
    private List<LeaveType> leaveTypes;
    private List<StudentLeaveClassListType> classList = new ArrayList<>();
    /**
     * Stays empty until a class is picked; checkInput and the student row's click both test for
     * the empty string.
     */
    private String classId = "";  //班级id
    private List<UserClassStudentListMode> studentList = new ArrayList<>();
    /**
     * Stays empty until a student is picked from the wheel; checkInput rejects submission while it
     * is empty.
     */
    private String studentId = ""; //学生id
    /**
     * Null until a type is picked or prefilled from leaveDetail; submitLeave parses it with
     * Integer.valueOf.
     */
    private String typeId;

    @BindView(R.id.et_days) EditText etDays;//请假天数
    @BindView(R.id.edit_reason) EditText editReason;//请假理由
    @BindView(R.id.layout_info)TextView layout_info;
    @Override
    protected int getContentView() {
        return R.layout.activity_leave_add;
    }

    private TimePickerDialog timePicker;
    /**
     * Written by the click handler just before the shared picker opens, and read in onDateSet to
     * decide whether the picked time is the start or the end.
     */
    private boolean pickingStart = false; // 是否正在选择开始时间
    /**
     * Used both by the live days watcher and by checkInput; only values strictly above this are
     * rejected.
     */
    private double maxDays = 999.99; // 设置最大天数
    /**
     * Only exact equality with this value is rejected, so for example "0" or "0.00" fails while
     * "0.5" passes.
     */
    private double minDays = 0.00;  // 设置最小天数
    @BindView(R.id.tv_class_type)TextView tv_class_type;   //班级
    @BindView(R.id.tv_leave_name)TextView tvLeaveName;//学生
    @BindView(R.id.tv_leave_type)TextView tvLeaveType;//请假类型
    @BindView(R.id.tv_start_time)TextView tvStartTime;//开始时间
    @BindView(R.id.tv_end_time)TextView tvEndTime;//结束时间
    private String title;
    /**
     * Controls whether layout_info is shown in initWidget.
     */
    private boolean relationEntry; // 是否为关联出入口进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // Keeps the soft keyboard hidden when the screen opens, even though EditTexts are present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mPresenter = new StudentLeavePresenterImpl(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        relationEntry = getIntent().getBooleanExtra("relationEntry", false);
        // A non-null leaveItem means an existing request is being edited; initData prefills from
        // it and submitLeave sends its id.
        leaveDetail = getIntent().getParcelableExtra("leaveItem");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        layout_info.setVisibility(relationEntry ? View.VISIBLE : View.GONE);
        // Falls back to the default leave title when no "title" extra was given.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.student_leave) : title);
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
        leaveTypes = new ArrayList<>();
        // One picker instance serves both the start and end rows; its callback is this activity's
        // onDateSet, and pickingStart tells the two apart.
        timePicker = new TimePickerDialog
                .Builder()
                .setTitleStringId("")
                .setType(Type.ALL)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCallBack(this)
                .build();
        setupDaysInput();
        editReason.addTextChangedListener(this);
        TextCounter.setEmptyCount(maxLength, tvCount);
        // The listeners are set to this activity, so picked images arrive in onSuccess and upload
        // results arrive in onAllUploaded or onUploadError.
        uploadManager = PhotoUploader.getOrCreateInstance(this);
        uploadManager.setPickListener(this);
        uploadManager.setUploadListener(this);
        picAdapter = new PicAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picAdapter);
        setPicListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the loading chain; leave types are requested only once the classes arrive in
        // showLeaveClasses.
        mPresenter.loadLeaveClasses(UserStore.getInstance(this).getCurrentCardId());
        if (leaveDetail != null) {
            tvLeaveType.setText(leaveDetail.getTypeName());
            typeId = String.valueOf(leaveDetail.getTypeId());
            // The stored times are in seconds, so they are multiplied by 1000 to get the
            // milliseconds that the formatter and the days calculation use.
            tvStartTime.setText(DateUtils2.formatDateWithPattern(leaveDetail.getStartTime()*1000L, "yyyy-MM-dd HH:mm"));
            tvEndTime.setText(DateUtils2.formatDateWithPattern(leaveDetail.getEndTime()*1000L, "yyyy-MM-dd HH:mm"));
            // 与显示的时间保持一致，只改其中一个时间时天数按两者计算
            startMillis = leaveDetail.getStartTime()*1000L;
            endMillis = leaveDetail.getEndTime()*1000L;
            // The prefilled days are shown as stored and are not recalculated until a time is
            // picked again.
            etDays.setText(String.valueOf(leaveDetail.getDays()));
            editReason.setText(TextUtils.isEmpty(leaveDetail.getReason()) ? "" : leaveDetail.getReason());
            // Pictures from an existing request keep their ids, so on confirm only pictures added
            // later, with empty ids, are uploaded.
            if (leaveDetail.getPic() != null && leaveDetail.getPic().size() > 0) {
                picAdapter.setData(leaveDetail.getPic());
            } else {
                picAdapter.setData(new ArrayList<>());
            }
        } else {
            picAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * Null for a new request, in which case submitLeave sends 0 as the request id.
     */
    private LeaveDetail leaveDetail;

    @Override
    public void showLeaveClasses(List<StudentLeaveClassListType> list) {
        // Leave types are requested only from here, so if loading classes fails (the error
        // callback is empty) no types are loaded either.
        classList = list;
        mPresenter.loadLeaveTypes(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void showLeaveClassesError() {

    }

    @Override
    public void showStudentList(List<UserClassStudentListMode> studentList) {
        // Replaces the whole list shown by showStudentDialog; it is set each time a class is
        // chosen.
        this.studentList = studentList;
    }

    @Override
    public void showStudentListError() {

    }

    @Override
    public void showLeaveTypes(List<LeaveType> leaveTypeList) {
        leaveTypes = leaveTypeList;
    }

    @Override
    public void showLeaveTypesError() {

    }

    @Override
    public void onSubmitSuccess() {
        ToastHelper.getInstance(this).showBottomToast("提交申请成功");
        // Tells a subscriber listening under the "LeaveListActivity" tag that a request was
        // submitted, before this screen finishes.
        EventBus.getDefault().post(new EventBusMsg("LeaveListActivity", true));
        finish();
    }

    @Override
    public void onSubmitError() {

    }

    @Override
    public void onQiniuTokenLoaded(QiUpToken mQiUpToken) {
        // Runs after confirm requested a token; only pictures with an empty id are collected, and
        // their local url values are handed to the uploader along with the token.
        if (picAdapter.getData() != null && picAdapter.getData().size() > 0) {
            List<String> imgList = new ArrayList<>();
            for(Pic pic: picAdapter.getData()){
                if("".equals(pic.getId())){
                    imgList.add(pic.getUrl());
                }
            }
            uploadManager.uploadImages(imgList, "", mQiUpToken.getToken());
        }
    }

    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its toast: class,
     * student, type, reason, start, end, time order, days present, days range, then characters in
     * the reason that are not allowed.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(classId)) {
            ToastHelper.getInstance(this).showBottomToast("请选择一个班级");
            return false;
        } else if (TextUtils.isEmpty(studentId)) {
            ToastHelper.getInstance(this).showBottomToast("请选择请假学生");
            return false;
        } else if (TextUtils.isEmpty(tvLeaveType.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择请假类型");
            return false;
        } else if (TextUtils.isEmpty(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请输入请假事由");
            return false;
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择请假开始时间");
            return false;
        } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择请假结束时间");
            return false;
        } else if (DateUtils2.parseDateMinute(tvStartTime.getText().toString()) >= DateUtils2.parseDateMinute(tvEndTime.getText().toString())){
            ToastHelper.getInstance(this).showBottomToast("结束时间必须晚于开始时间");
            return false;
        } else if (TextUtils.isEmpty(etDays.getText().toString())) { // 对天数的校验
            ToastHelper.getInstance(this).showBottomToast("请输入请假天数");
            return false;
        } else { // 对天数范围的校验
            // For example "1000" fails as greater than 999.99, "0" fails as equal to 0.0, and
            // "0.5" passes.
            double days = Double.parseDouble(etDays.getText().toString());
            if (days > maxDays) {
                ToastHelper.getInstance(this).showBottomToast("请假天数不能大于" + maxDays + "天");
                return false;
            } else if (days == minDays) {
                ToastHelper.getInstance(this).showBottomToast("请假天数不能等于" + minDays + "天");
                return false;
            }
        }
        if (NavigationUtil.containsIllegalChar(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请假理由不能使用表情哦！！");
            return false;
        }
        return true;
    }

    @OnClick({R.id.leave_class_layout, R.id.leave_name_layout, R.id.leave_type_layout,
    R.id.leave_start_layout, R.id.leave_end_layout, R.id.btn_cancel_limit, R.id.btn_confirm_limit})
    public void onViewClicked(View view) {
        // Drops any click within 200 ms of the previous one; the time rows additionally go through
        // isDoubleClick before opening the picker.
        if (ClickThrottle.isRepeatWithin(200)) return;
        switch (view.getId()) {
            case R.id.leave_class_layout:
                showClassDialog();
                break;
            case R.id.leave_name_layout:
                if (classId.isEmpty()) {
                    tips("请先选择一个班级");
                } else {
                    showStudentDialog();
                }
                break;
            case R.id.leave_type_layout:
                showLeaveTypeDialog();
                break;
            case R.id.leave_start_layout:
                // Must be set before the picker shows, because onDateSet reads it to route the
                // result.
                pickingStart = true;
                if (!ClickThrottle.isDoubleClick()) {
                    showDatePicker();
                }
                break;
            case R.id.leave_end_layout:
                pickingStart = false;
                if (!ClickThrottle.isDoubleClick()) {
                    showDatePicker();
                }
                break;
            case R.id.btn_cancel_limit:
                navigateFinish(this);
                break;
            case R.id.btn_confirm_limit:
                if (checkInput()) {
                    // Any picture with an empty id counts as local and needs uploading.
                    for (Pic pic : picAdapter.getData()) {
                        if ("".equals(pic.getId())) {
                            hasLocalPic = true;
                        }
                    }
                    // With local pictures, submission waits for the token (onQiniuTokenLoaded) and
                    // then the upload (onAllUploaded); otherwise the existing picture ids are
                    // submitted at once.
                    if (picAdapter.getData() != null && picAdapter.getData().size() > 0 && hasLocalPic) {
                        mPresenter.loadQiniuToken(UserStore.getInstance(this).getCurrentCardId());
                    } else {
                        List<String> list = new ArrayList<>();
                        for (Pic pic: picAdapter.getData()) {
                            list.add(pic.getId());
                        }
                        submitLeave(list);
                    }
                    // Cleared so the next confirm click scans the pictures again.
                    hasLocalPic = false;
                }
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String checkError) {

    }

    private void showDatePicker() {
        timePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    private void setPicListener() {
        picAdapter.setOnItemClickListener((view, pos) -> {
            // The last position acts as the add slot. With 6 items the toast gives 5 as the limit,
            // so the count includes that slot.
            if (pos == picAdapter.getItemCount() - 1) {
                if (picAdapter.getItemCount() == 6) {
                    ToastHelper.getInstance(LeaveAddActivity.this).showBottomToast("最多只能添加5张图片");
                } else {
                    uploadManager.showPickDialog();
                }
            }
            // Checked independently of the add-slot test, so the delete button on any picture
            // removes that position.
            if (view.getId() == R.id.iv_delete) {
                picAdapter.removeItem(pos);
            }
        });
    }

    private void showClassDialog() {
        // Shows a wheel of class names; an empty or null list only shows a toast.
        if (classList != null && classList.size() > 0) {
            List<CharSequence> items = new ArrayList<>();
            for (StudentLeaveClassListType item : classList) {
                items.add(item.getClassName());
            }
            WheelDialog dialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
            dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int doorSelected, CharSequence door) {
                    // The bounds check guards against a wheel index outside the list.
                    if (doorSelected >= 0 && doorSelected < classList.size()) {
                        tv_class_type.setText(classList.get(doorSelected).getClassName());
                        classId = classList.get(doorSelected).getClassId()+"";
                        // Choosing a class loads its students, which showStudentList then stores
                        // for showStudentDialog.
                        mPresenter.loadStudentList(classId);
                    }
                }
            });
            dialog.setEntries(items);
            // Preselects the entry whose id equals classId; -1 is passed when nothing matches,
            // such as before the first pick.
            int selectedIndex = -1;
            for (int i = 0; i < classList.size(); i++) {
                if (classId != null && classId.equals(classList.get(i).getClassId())) {
                    selectedIndex = i;
                    break;
                }
            }
            dialog.setSelectedIndex(selectedIndex);
            dialog.show();
        } else {
            ToastHelper.getInstance(this).showBottomToast("没有可供选择的班级");
        }
    }

    private void showStudentDialog() {
        // Same pattern as showClassDialog, over the student list of the chosen class; selection
        // fills studentId and the name label.
        if (studentList != null && studentList.size() > 0) {
            List<CharSequence> items = new ArrayList<>();
            for (UserClassStudentListMode item : studentList) {
                items.add(item.getName());
            }
            WheelDialog dialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
            dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int doorSelected, CharSequence door) {
                    if (doorSelected >= 0 && doorSelected < studentList.size()) {
                        tvLeaveName.setText(studentList.get(doorSelected).getName());
                        studentId = studentList.get(doorSelected).getStudentId()+"";
                    }
                }
            });
            dialog.setEntries(items);
            int selectedIndex = -1;
            for (int i = 0; i < studentList.size(); i++) {
                if (studentId != null && studentId.equals(studentList.get(i).getStudentId())) {
                    selectedIndex = i;
                    break;
                }
            }
            dialog.setSelectedIndex(selectedIndex);
            dialog.show();
        } else {
            ToastHelper.getInstance(this).showBottomToast("没有可供选择的学生");
        }
    }

    private void showLeaveTypeDialog() {
        // Same pattern again over leaveTypes; selection fills typeId and the type label that
        // checkInput reads.
        if (leaveTypes != null && leaveTypes.size() > 0) {
            List<CharSequence> items = new ArrayList<>();
            for (LeaveType item : leaveTypes) {
                items.add(item.getTypeName());
            }
            WheelDialog dialog = new WheelDialog(this).build().setCanceledOnTouchOutside(true);
            dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int doorSelected, CharSequence door) {
                    if (doorSelected >= 0 && doorSelected < leaveTypes.size()) {
                        tvLeaveType.setText(leaveTypes.get(doorSelected).getTypeName());
                        typeId = leaveTypes.get(doorSelected).getTypeId()+"";
                    }
                }
            });
            dialog.setEntries(items);
            int selectedIndex = -1;
            for (int i = 0; i < leaveTypes.size(); i++) {
                if (typeId != null && typeId.equals(leaveTypes.get(i).getTypeId())) {
                    selectedIndex = i;
                    break;
                }
            }
            dialog.setSelectedIndex(selectedIndex);
            dialog.show();
        } else {
            ToastHelper.getInstance(this).showBottomToast("没有可供选择的请假类型");
        }
    }

    private void setupDaysInput() {
        // 限制小数点后两位
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(source)) {
                    return null;
                }
                String dValue = dest.toString();
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + 1 - 2; // 2是保留的小数位数
                    if (diff > 0) {
                        return source.subSequence(start, end - diff);
                    }
                }
                return null;
            }
        };
        etDays.setFilters(new InputFilter[]{filter});

        // 不允许只输入"."或输入多个"."，并限制天数范围
        etDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Moves the cursor to the end before each change while the cursor is visible.
                if (etDays.isCursorVisible()) {
                    etDays.setSelection(etDays.getText().length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." is cleared so parseDouble never receives it.
                if (s.length()==1 && s.toString().equals(".")) {
                    etDays.setText("");
                }
                // A second dot truncates the text just after the first dot, for example "1.5."
                // becomes "1."; the early return skips the range check.
                if (countChar(s.toString(), '.') > 1) {
                    int firstDotIndex = s.toString().indexOf('.');
                    etDays.setText(s.subSequence(0,firstDotIndex+1));
                    return;
                }
                // The range check runs only when the edit position is past the third character.
                // For example, typing the fourth digit of "1000" replaces the text with "999.99"
                // and shows a toast, while a single "0" is left for checkInput to reject.
                if (start > 2) {
                    double days = Double.parseDouble(s.toString());
                    if (days > maxDays) {
                        String lastInput = String.valueOf(maxDays);
                        etDays.setText(lastInput); // 截取输入内容为最大值
                        ToastHelper.getInstance(LeaveAddActivity.this).showBottomToast("请假天数不能大于" + maxDays + "天");
                    } else if (days == minDays) {
                        etDays.setText("");
                        ToastHelper.getInstance(LeaveAddActivity.this).showBottomToast("请假天数不能等于0天");
                    }
                }
                // setText above can move the cursor, so it is put back at the end.
                etDays.setSelection(etDays.getText().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * Counts occurrences of c; used to spot a second decimal point.
     */
    public int countChar(String str, char c) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputes the remaining-character display for the reason on every edit.
        TextCounter.updateCount(editReason, maxLength, tvCount);
    }

    @Override
    public void afterTextChanged(Editable s) { }

    // ========================= 自定义时间选择器 开始 ==============================
    long startMillis = 0, endMillis = 0;
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        String timeStr = DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd HH:mm");
        if (pickingStart) {
            // 开始时间
            tvStartTime.setText(timeStr);
            startMillis = millis;
        } else {
            // 结束时间
            tvEndTime.setText(timeStr);
            endMillis = millis;
        }
        if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {
            // Invalid order, or a missing time in the else branch below, sets days to "0", which
            // checkInput then rejects.
            if (DateUtils2.parseDateMinute(tvStartTime.getText().toString()) >= DateUtils2.parseDateMinute(tvEndTime.getText().toString())) {
                ToastHelper.getInstance(this).showBottomToast("结束时间必须晚于开始时间");
                etDays.setText("0");
            } else {
                // Worked examples: 3 h gives "0.5", 10 h gives "1", 30 h gives ceil(2.5)*0.5 =
                // 1.5, and 25 h gives ceil(2.083)*0.5 = 1.5.
                double hours = (endMillis - startMillis) /1000.0/3600.0;

                if (hours <= 4) {
                    // 不超过4个小时算0.5天
                    etDays.setText("0.5");
                } else if (hours <= 24) {
                    // 4-24小时算1天
                    etDays.setText("1");
                } else {
                    // 大于24小时除以12向上取整，结果乘0.5
                    double days = Math.ceil(hours/12.0) * 0.5;
                    // String concatenation of a double always shows a decimal part, for example
                    // "1.5" or "2.0".
                    etDays.setText(days+"");
                }
            }
        } else {
            etDays.setText("0");
        }
    }
    // ========================= 自定义时间选择器 结束 ==============================

    @Override
    public void onSuccess(String img) {
        // A picked image is added as a new Pic, which confirm treats as local because its id is
        // empty.
        picAdapter.addItem(new Pic(img));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the uploader can continue its pick flow after a permission prompt.
        uploadManager.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAllUploaded() {
        Log.i("qiniu", "======上传图片成功");
        // Ids of the freshly uploaded images. Kept pictures with non-empty ids go first, then the
        // new ids; if the uploader returns no ids, nothing is submitted.
        List<String> urls = uploadManager.getUploadIds();
        if (urls != null && urls.size() > 0) {
            List<String> list = new ArrayList<>();
            for (Pic pic : picAdapter.getData()) {
                if (!"".equals(pic.getId())) {
                    list.add(pic.getId());
                }
            }
            list.addAll(urls);
            submitLeave(list);
        }
    }

    @Override
    public void onUploadError(String errInfo) {
        Log.i("qiniu", "======上传图片失败：" + errInfo);
        // Submission stops here; the user must press confirm again, which fetches a new token.
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    private void submitLeave(List<String> urls) {
        // Times are re-read from the displayed text and divided by 1000 to get seconds, matching
        // the *1000L used when prefilling; days are parsed from the text field, and the request id
        // is 0 for a new request.
        mPresenter.submitLeave(UserStore.getInstance(this).getCurrentCardId(),
                studentId,
                Integer.valueOf(typeId),
                DateUtils2.parseDateMinute(tvStartTime.getText().toString())/1000L,
                DateUtils2.parseDateMinute(tvEndTime.getText().toString())/1000L,
                editReason.getText().toString(),
                Double.parseDouble(etDays.getText().toString()),
                leaveDetail == null ? 0 : leaveDetail.getId(),
                urls
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the uploader receives camera or gallery results.
        uploadManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The uploader is released when the screen is destroyed; the null check covers the case
        // where initWidget never created it.
        if (uploadManager != null) {
            uploadManager.release();
        }
    }
}
