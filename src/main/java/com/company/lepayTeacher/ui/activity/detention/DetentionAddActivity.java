/*
 * Lets a teacher publish a new detention or edit one passed in as "detail", collecting a class, a
 * start and end time today, a reason and a set of students before submitting through the
 * presenter. The chosen class arrives over EventBus from DetentionChooseActivity in type 0. The
 * chosen students come back through onActivityResult with request code 1 from the same screen in
 * type 1. Times live only as displayed text in the pattern "yyyy年MM月dd日 HH:mm" and are parsed back
 * to epoch seconds whenever they are sent. In new mode, changing the class or a time clears the
 * picked students, because the student list is requested per class and time span. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.company.lepayTeacher.ui.activity.detention;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.DetentionListContract;
import com.company.lepayTeacher.presenter.DetentionListPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.DetentionClassInfo;
import com.company.lepayTeacher.model.entity.DetentionDetail;
import com.company.lepayTeacher.model.entity.DetentionStudentInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.ui.adapter.detention.DetentionAddStudentAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.SpaceItemDecoration;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布/编辑留堂
 **/
public class DetentionAddActivity extends BaseBackActivity<DetentionListPresenter> implements DetentionListContract.DetentionListView, OnDateSetListener {

    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_class)
    LinearLayout layoutClass;
    private TimePickerDialog timePicker;
    /**
     * Tells onDateSet which text view the single shared picker fills; each start or end click sets
     * it before the picker opens.
     */
    private boolean isStartTimeSelected = false;
    private List<DetentionClassInfo> classList;//留堂班级
    private String classId;//班级id
    /**
     * Stays 0 for a new detention; in edit mode it holds detail.getId() and is sent with the
     * submit.
     */
    private int detentionId = 0;//留堂id
    private int maxReasonLength = 200;
    private String title;
    private DetentionDetail detail;
    private DetentionAddStudentAdapter studentAdapter;
    /**
     * Last student list loaded for the chosen class and times; it is what the chooser receives,
     * and onActivityResult refills it with the returned items so their check flags survive
     * reopening.
     */
    private List<DetentionStudentInfo> studentList;
    /**
     * Checked students shown in the grid; submit is refused while this is empty.
     */
    private List<DetentionStudentInfo> selectedStudents = new ArrayList<>();
    /**
     * Becomes true once the student chooser has returned a result; in edit mode it decides between
     * reopening with the cached list and reloading from the server.
     */
    private boolean isCompleted;
    /**
     * Ids sent on submit, filled in step with selectedStudents; null until the first fill.
     */
    private List<Integer> studentIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onEventMainThread receives the class picked in DetentionChooseActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new DetentionListPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A non-null detail switches every later step into edit mode.
        title = getIntent().getStringExtra("title");
        detail = getIntent().getParcelableExtra("detail");
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_detention_add;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.release_detention) : title);
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
        // The picker offers hours and minutes only, from the current moment up to one second
        // before DateUtils2.nextMidnight().
        timePicker = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.HOURS_MINS)//模式精确到分
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setMinMillseconds(System.currentTimeMillis())//初始化日期
                .setMaxMillseconds(DateUtils2.nextMidnight() - 1000L)//时间最大为当日倒数1秒
                .setCyclic(false)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCallBack(this)//设置监听
                .build();
        // Hands maxReasonLength (200), the counter view and the reason field to TextCounter.
        TextCounter.bindTextCounter(maxReasonLength, tvCount, editReason);
        // Picked students are shown five per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        studentAdapter = new DetentionAddStudentAdapter(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(19));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(studentAdapter);
        if (detail != null) {
            btnModify.setText(getString(R.string.save));
        } else {
            btnModify.setText(getString(R.string.release));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (detail == null) {//新增
            mPresenter.loadDetentionClasses(UserStore.getInstance(this).getCurrentCardId());//刚进页面就请求班级
        } else {//编辑传入的留堂
            tvClass.setText(detail.getClassName());
            classId = detail.getClassId();
            // Stored times are in seconds and are multiplied by 1000 for the formatter, e.g.
            // 1700000000 becomes 1700000000000 ms. The same pattern is used when parsing, so the
            // text converts back to the same minute.
            tvStartTime.setText(DateUtils2.formatDateWithPattern(detail.getStartTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
            tvEndTime.setText(DateUtils2.formatDateWithPattern(detail.getEndTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
            editReason.setText(detail.getRemark());
            // Seeds the ids and the selection from the existing detention, so saving works without
            // reopening the chooser.
            if (detail.getStudents() != null && detail.getStudents().size() > 0) {
                if (studentIds == null) {
                    studentIds = new ArrayList<>();
                } else {
                    studentIds.clear();
                }
                selectedStudents.clear();
                for (DetentionStudentInfo item : detail.getStudents()) {
                    studentIds.add(item.getStudentId());
                    selectedStudents.add(item);
                }
                studentAdapter.replaceStudents(detail.getStudents());
            }
            detentionId = detail.getId();
        }
    }


    @OnClick({R.id.btn_modify, R.id.layout_class, R.id.layout_start_time, R.id.layout_end_time, R.id.layout_students})
    public void onViewClicked(View view) {
        // Clicks within 200 ms of the previous one are dropped, on top of the debouncing listener
        // set by the binding class.
        if (ClickThrottle.isRepeatWithin(200)) return;
        switch (view.getId()) {
            case R.id.btn_modify://提交
                if (isStudentSelectionValid()) {
                    // Both times are reparsed from their text and divided by 1000 to give seconds,
                    // so any seconds part is dropped; an empty reason is sent as "".
                    mPresenter.submitDetention(UserStore.getInstance(this).getCurrentCardId(),
                            DateUtils2.parseDateWithPattern(tvStartTime.getText().toString(), "yyyy年MM月dd日 HH:mm") / 1000,
                            DateUtils2.parseDateWithPattern(tvEndTime.getText().toString(), "yyyy年MM月dd日 HH:mm") / 1000,
                            TextUtils.isEmpty(editReason.getText().toString()) ? "" : editReason.getText().toString(), studentIds, detentionId, classId);
                }
                break;
            case R.id.layout_class://选择班级
                // An existing detention keeps its class.
                if (detail != null) {
                    ToastHelper.getInstance(this).showBottomToast("留堂班级不能修改");
                    return;
                }
                Intent intent = new Intent();
                // classList stays null when the class load failed or returned nothing, so the
                // chooser is not opened.
                if (classList == null) {
                    ToastHelper.getInstance(this).showBottomToast("获取班级列表失败");
                    return;
                }
                // Type 0 makes the chooser list classes; the pick comes back through EventBus
                // rather than an activity result.
                intent.putExtra("type", 0);
                intent.putExtra("classes", (Serializable) classList);
                navigateTo(DetentionChooseActivity.class.getName(), intent);
                break;
            case R.id.layout_start_time://开始时间
                isStartTimeSelected = true;
                // A second double-click check keeps the picker dialog from being shown twice.
                if (!ClickThrottle.isDoubleClick()) {
                    showTimePicker();
                }
                break;
            case R.id.layout_end_time://结束时间
                isStartTimeSelected = false;
                if (!ClickThrottle.isDoubleClick()) {
                    showTimePicker();
                }
                break;
            case R.id.layout_students:
                // In new mode an existing selection reopens the chooser with the cached
                // studentList; otherwise the class and times are validated and students are
                // loaded, and showDetentionStudents then opens the chooser.
                if (detail == null) {
                    if (selectedStudents != null && selectedStudents.size() > 0) {
                        openStudentChooser();
                    } else {
                        if (!isFormValid()) return;
                        //请求该班级下的学生列表 然后跳转进行选择
                        requestStudents();
                    }
                } else {
                    // In edit mode the list is reloaded until the chooser has returned once, so
                    // that markCheckedStudents can tick the students already on the detention.
                    if (isCompleted) {//编辑选择学生后
                        openStudentChooser();
                    } else {//编辑学生
                        requestStudents();
                    }
                }
                break;
        }
    }

    /**
     * The student list depends on the class and the time span, with both times sent in seconds.
     */
    private void requestStudents() {
        mPresenter.loadDetentionStudents(UserStore.getInstance(this).getCurrentCardId(), classId,
                DateUtils2.parseDateWithPattern(tvStartTime.getText().toString(), "yyyy年MM月dd日 HH:mm") / 1000,
                DateUtils2.parseDateWithPattern(tvEndTime.getText().toString(), "yyyy年MM月dd日 HH:mm") / 1000);
    }

    /**
     * Type 1 and request code 1 pair with the requestCode check in onActivityResult.
     */
    private void openStudentChooser() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.putExtra("students", (Serializable) studentList);
        navigateTo(DetentionChooseActivity.class.getName(), intent, 1);
    }

    /**
     * 提交时判断
     * 表单有效且已选择学生
     **/
    private boolean isStudentSelectionValid() {
        if (!isFormValid()) {
            return false;
        }
        if (selectedStudents != null && !selectedStudents.isEmpty()) {
            return true;
        }
        ToastHelper.getInstance(this).showBottomToast("请选择学生");
        return false;
    }

    /**
     * 请求学生列表和提交时
     * 通用判断
     **/
    private boolean isFormValid() {
        // Checks run in order and stop at the first failure with its toast. The start must be
        // strictly earlier than the end, so 10:00 to 10:00 is refused. The reason is tested with
        // NavigationUtil.containsIllegalChar.
        if (TextUtils.isEmpty(tvClass.getText().toString()) || classId == null) {
            ToastHelper.getInstance(this).showBottomToast("请选择班级");
            return false;
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择开始时间");
            return false;
        } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请选择结束时间");
            return false;
        } else if (DateUtils2.parseDateWithPattern(tvStartTime.getText().toString(), "yyyy年MM月dd日 HH:mm") >= DateUtils2.parseDateWithPattern(tvEndTime.getText().toString(), "yyyy年MM月dd日 HH:mm")) {
            ToastHelper.getInstance(this).showBottomToast("结束时间必须晚于开始时间");
            return false;
        } else if (NavigationUtil.containsIllegalChar(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("说明不能使用表情哦！！");
            return false;
        }
        return true;
    }

    /**
     * Posts a refresh message for the list screen, then brings the open list back to the front
     * (singleTask), closing this screen.
     */
    @Override
    public void showDetentionLoading() {
        EventBus.getDefault().post(new EventBusMsg(DetentionListActivity.class.getSimpleName(), true, 1));
        navigateTo(DetentionListActivity.class.getName(), new Intent());
    }

    @Override
    public void hideDetentionLoading() {

    }


    @Override
    public void showDetentionClasses(List<DetentionClassInfo> lists) {
        // An empty or null list leaves classList as it was, so on the first load a class click
        // shows the failure toast.
        if (lists != null && lists.size() > 0) {
            classList = lists;
        } else {
            ToastHelper.getInstance(this).showBottomToast("暂无可选择的班级");
        }
    }

    @Override
    public void showDetentionEmpty() {
        // The toast reports that the class list failed to load.
        ToastHelper.getInstance(this).showBottomToast("获取班级列表失败");
    }

    @Override
    public void showDetentionStudents(List<DetentionStudentInfo> lists) {
        // A non-empty list is cached, marked and shown in the chooser straight away.
        if (lists != null && lists.size() > 0) {
            studentList = lists;
            //编辑状态下标记已选的学生
            markCheckedStudents();
            openStudentChooser();
        } else {
            ToastHelper.getInstance(this).showBottomToast("暂无可选择的学生");
        }

    }

    /**
     * 标记已选学生为勾选状态
     */
    private void markCheckedStudents() {
        // Nested scan that ticks every loaded student whose id is on the edited detention; in new
        // mode nothing is pre-ticked.
        if (detail != null) {
            for (DetentionStudentInfo item1 : studentList) {
                for (DetentionStudentInfo item2 : detail.getStudents()) {
                    if (item1.getStudentId() == item2.getStudentId()) {
                        item1.setChecked(true);
                    }
                }
            }
        }
    }

    @Override
    public void hideDetentionEmpty() {
        // Used here to report that the student list failed to load.
        ToastHelper.getInstance(this).showBottomToast("获取学生列表失败");
    }

    /**
     * 显示时间选择器
     **/
    private void showTimePicker() {
        timePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats the picked millis to minute precision; only a changed value clears the students,
        // so picking the same time keeps them.
        String text = DateUtils2.formatDateWithPattern(millseconds, "yyyy年MM月dd日 HH:mm");
        if (isStartTimeSelected) {
            if (!TextUtils.equals(text, tvStartTime.getText())) resetSelectedStudents();
            tvStartTime.setText(text);
        } else {
            if (!TextUtils.equals(text, tvEndTime.getText())) resetSelectedStudents();
            tvEndTime.setText(text);
        }
    }

    /**
     * 选择班级后 更新班级数据
     *
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetentionClassInfo info) {
        if (info != null) {
            // A different class id clears the picked students; markSelectedClass then flags the
            // class so it shows as selected when the chooser is opened again.
            if (!TextUtils.equals(classId, info.getClassId())) resetSelectedStudents();
            tvClass.setText(info.getClassName());
            classId = info.getClassId();
            markSelectedClass(classId);
        }
    }

    /**
     * 新增时班级或时间变化后清空已选学生
     */
    private void resetSelectedStudents() {
        // In edit mode the existing selection is kept.
        if (detail != null) return;
        selectedStudents.clear();
        if (studentIds != null) studentIds.clear();
        studentAdapter.replaceStudents(selectedStudents);
    }

    /**
     * 标记当前选择的班级 再次回到选择班级时展现状态
     */
    private void markSelectedClass(String classId) {
        // Flags are set on the cached classList, which is the list the next class chooser
        // receives.
        if (classList != null && classList.size() > 0) {
            for (DetentionClassInfo item : classList) {
                if (item.getClassId().equals(classId)) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * 选择学生回调
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list holds every student with its check flag, and only checked items become
        // the selection. An empty or missing list leaves the previous selection untouched.
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<DetentionStudentInfo> mInfos = (List<DetentionStudentInfo>) data.getSerializableExtra("data");
            isCompleted = data.getBooleanExtra("isCompleted", false);
            if (mInfos != null && mInfos.size() > 0) {
                if (studentIds == null) {
                    studentIds = new ArrayList<>();
                } else {
                    studentIds.clear();
                }
                selectedStudents.clear();
                for (DetentionStudentInfo item : mInfos) {
                    if (item.isChecked()) {
                        studentIds.add(item.getStudentId());
                        selectedStudents.add(item);
                    }
                }
                studentAdapter.replaceStudents(selectedStudents);
                // Replaces the cached list with the returned items so a reopened chooser shows the
                // same ticks.
                studentList.clear();
                studentList.addAll(mInfos);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that no events are delivered after destroy.
        EventBus.getDefault().unregister(this);
    }

}
