/*
 * Drives one form through a fixed sequence. initBundle reads the mode and record, initWidget
 * labels the rows and registers with EventBus, and initData asks the presenter for the category
 * types and, in detail mode, for the record. The presenter answers through showTypes and
 * showDetail in either order, so both end in showDetailTypes, which matches the record's types
 * against the loaded ones. Time dialogs, type dialogs and EventBus results fill happenTime,
 * selectedTypes, participants and principals. submit checks these and hands them to the presenter
 * to create or update, and every success callback posts an EmptyHolder event and closes the
 * screen.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.accident.AccidentDetailEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentListEntity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.ui.activity.accidents.Adapter.AccidentDetailStudentListAdapter;
import com.company.lepayTeacher.ui.activity.accidents.a.AddAccidentContract;
import com.company.lepayTeacher.ui.activity.accidents.c.AddAccidentPresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.EmptyHolder;
import com.company.lepayTeacher.ui.widget.AccidentLabelLayout;
import com.company.lepayTeacher.ui.widget.LabelEditLayout;
import com.company.lepayTeacher.util.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds an accident report, or shows one ("isDetail" with the list's "item") that can be edited
 * after the modify button is pressed or deleted from the toolbar. The students come back from
 * AccidentAddStudentActivity and the liable teachers from AccidentAddTeacherActivity over
 * EventBus; each of the six type rows picks one type of its category.
 */
public class AccidentAddEditActivity extends BaseBackActivity<AddAccidentPresenter> implements AddAccidentContract.AddAccidentContractView {

    @BindView(R.id.personal_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_student_btn)
    TextView add_student_btn;
    @BindView(R.id.accident_happen_time)
    AccidentLabelLayout accident_happen_time;
    @BindView(R.id.accident_happen_liable)
    AccidentLabelLayout accident_happen_liable;
    @BindView(R.id.accident_happen_injury_type)
    AccidentLabelLayout accident_happen_injury_type;
    @BindView(R.id.accident_happen_addr)
    AccidentLabelLayout accident_happen_addr;
    @BindView(R.id.accident_happen_active)
    AccidentLabelLayout accident_happen_active;
    @BindView(R.id.accident_happen_persons)
    AccidentLabelLayout accident_happen_persons;
    @BindView(R.id.accident_happen_process)
    AccidentLabelLayout accident_happen_process;
    @BindView(R.id.accident_happen_injury_rest_time)
    LabelEditLayout accident_happen_injury_rest_time;
    @BindView(R.id.accident_happen_outcome)
    AccidentLabelLayout accident_happen_outcome;
    @BindView(R.id.accident_happen_remark)
    LabelEditLayout accident_happen_remark;
    @BindView(R.id.accident_modify_btn)
    Button accident_modify_btn;
    /**
     * Shown in place of the student list while it is empty; its text says whether students can be
     * added.
     */
    @BindView(R.id.tehnologymuseum_studentchooselist_item_tip)
    TextView tehnologymuseum_studentchooselist_item_tip;

    /**
     * Read once from the "isDetail" extra. It selects detail mode (load, update, delete) over add
     * mode (submit only).
     */
    private boolean isDetail;
    /**
     * Starts as !isDetail. The first modify press turns it true and nothing here sets it back, so
     * from then on the button submits.
     */
    private boolean editable;
    /**
     * The list row passed as "item"; only its record id is used, to load, update and delete.
     */
    private AccidentListEntity item;
    /**
     * Null until showDetail receives a record; showDetailTypes uses that null to wait for the
     * record.
     */
    private AccidentDetailEntity detail;

    private AccidentDetailStudentListAdapter studentAdapter;

    /**
     * Seconds, as the list shows it and the server takes it; 0 until a time is picked.
     */
    private long happenTime = 0;
    /**
     * Replaced as a whole by a picker result or a loaded record, never merged. It is sent as the
     * "list" extra so the picker starts from the current choice, and its person ids are submitted.
     */
    private ArrayList<studentListModel> participants = new ArrayList<>();
    /**
     * Same lifecycle as participants, but for liable teachers; it is filled from the teacher
     * picker or the record.
     */
    private ArrayList<teacherListModel> principals = new ArrayList<>();

    /**
     * Empty until showTypes runs, so type dialogs opened before then only show a tip.
     */
    private List<AccidentTypeEntity> accidentTypes = new ArrayList<>();
    /**
     * Category (1 to 6, the same keys as the list's filter) to the chosen type.
     */
    private Map<Integer, AccidentTypeEntity.TypesBean> selectedTypes = new LinkedHashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_accident_add_edit;
    }

    @Override
    protected void initInject() {
        mPresenter = new AddAccidentPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        isDetail = getIntent().getBooleanExtra("isDetail", false);
        item = (AccidentListEntity) getIntent().getSerializableExtra("item");
        // A detail needs the record it shows.
        if (isDetail && item == null) {
            return false;
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy, so picker results reach onEventMainThread
        // only while this screen exists.
        EventBus.getDefault().register(this);

        // In detail mode the right-hand toolbar action carries text that onClickRight turns into a
        // delete; add mode uses the other show type with no text.
        if (isDetail) {
            mToolbar.setTitleText("事故详情");
            mToolbar.setRightShowType(1);
            mToolbar.setNormalRightText("删除");
        } else {
            mToolbar.setTitleText("新增事故");
            mToolbar.setRightShowType(2);
            mToolbar.setNormalRightText("");
        }

        accident_happen_time.setLabelName("发生时间");
        accident_happen_liable.setLabelName("责任人");
        accident_happen_injury_type.setLabelName("伤害类型");
        accident_happen_addr.setLabelName("发生地点");
        accident_happen_active.setLabelName("发生活动");
        accident_happen_persons.setLabelName("涉及人员");
        accident_happen_process.setLabelName("处理方式");
        accident_happen_outcome.setLabelName("处理结果");
        accident_happen_injury_rest_time.setLabelName("休息天数");
        accident_happen_remark.setLabelName("备注");
        // The six type rows share one hint, and the time and liable rows are given the same hint
        // separately below.
        for (AccidentLabelLayout layout : typeLayouts()) {
            layout.setLabelHint("请选择");
        }
        accident_happen_time.setLabelHint("请选择");
        accident_happen_liable.setLabelHint("请选择");

        studentAdapter = new AccidentDetailStudentListAdapter(this, false);
        studentAdapter.setOnDeleteListener(new AccidentDetailStudentListAdapter.OnStudentDeleteListener() {
            @Override
            public void onDelete(studentListModel student, int idx) {
                participants.remove(student);
                showParticipants();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(studentAdapter);

        // Must come after the adapter is built, because setEditable sets the adapter's deletable
        // flag and refreshes it.
        setEditable(!isDetail);
        showParticipants();
    }

    @Override
    protected void initListener() {
        super.initListener();
        accident_modify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In detail mode the first press only unlocks the form. In add mode editable is
                // already true, so every press submits.
                if (!editable) {
                    setEditable(true);
                } else {
                    submit();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Types are always loaded, and the record only in detail mode; each answer arrives
        // separately through its own callback.
        mPresenter.loadAccidentTypes(this);
        if (isDetail) {
            mPresenter.loadAccidentDetail(this, item.getRecordId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds a new array on each call, in category order: index 0 is category 1 (injury type) and
     * index 5 is category 6 (outcome).
     */
    private AccidentLabelLayout[] typeLayouts() {
        return new AccidentLabelLayout[]{accident_happen_injury_type, accident_happen_addr, accident_happen_active,
                accident_happen_persons, accident_happen_process, accident_happen_outcome};
    }

    /**
     * The type row of a category: rows are in category order, 1 to 6.
     */
    private AccidentLabelLayout typeLayout(int category) {
        // For example, category 4 gives index 3, the persons row. A value outside 1 to 6 throws
        // ArrayIndexOutOfBoundsException, so callers keep to that range.
        return typeLayouts()[category - 1];
    }

    /**
     * Switches every input at once: the rows, both text fields, the add-student button, the button
     * text and whether list rows can be deleted. It then redraws the list so the empty tip matches
     * the mode.
     */
    private void setEditable(boolean editable) {
        this.editable = editable;
        accident_happen_time.setEnabled(editable);
        accident_happen_liable.setEnabled(editable);
        for (AccidentLabelLayout layout : typeLayouts()) {
            layout.setEnabled(editable);
        }
        accident_happen_injury_rest_time.setEnable(editable);
        accident_happen_remark.setEnable(editable);
        add_student_btn.setVisibility(editable ? View.VISIBLE : View.GONE);
        accident_modify_btn.setText(editable ? "提交" : "修改");
        studentAdapter.setDeletable(editable);
        studentAdapter.notifyDataSetChanged();
        showParticipants();
    }

    private void showParticipants() {
        // The adapter gets a copy, so later changes to participants only show after another call
        // here.
        studentAdapter.setData(new ArrayList<>(participants));
        if (participants.size() > 0) {
            tehnologymuseum_studentchooselist_item_tip.setVisibility(View.GONE);
        } else {
            tehnologymuseum_studentchooselist_item_tip.setVisibility(View.VISIBLE);
            tehnologymuseum_studentchooselist_item_tip.setText(editable ? "请添加涉及的学生" : "暂无涉及的学生");
        }
    }

    private void showPrincipals() {
        // Joins the names with "、". Two teachers A and B give "A、B", and none gives an empty
        // value.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < principals.size(); i++) {
            if (i > 0) {
                names.append("、");
            }
            names.append(principals.get(i).getName());
        }
        accident_happen_liable.setLabelValue(names.toString());
    }

    private void showHappenTime() {
        // happenTime is in seconds, so it is multiplied by 1000 for the millisecond formatter. 0
        // shows as empty text rather than being formatted.
        accident_happen_time.setLabelValue(happenTime > 0 ? DateUtils2.formatDateWithPattern(happenTime * 1000L, "yyyy-MM-dd HH:mm") : "");
    }

    private void showType(int category, AccidentTypeEntity.TypesBean type) {
        String text = type.getName();
        // A type that takes a description shows it in brackets once one is set: a name X with
        // remark Y shows "X(Y)", and with no remark just "X".
        if (type.getIsOpenedDesc() == 1 && !TextUtils.isEmpty(type.getRemark())) {
            text = text + "(" + type.getRemark() + ")";
        }
        typeLayout(category).setLabelValue(text);
    }

    public void onViewClicked(View view) {
        // Rows and the add button do nothing while the form is read-only.
        if (!editable) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_student_btn:
                // The picker's answer comes back over EventBus, not as an activity result.
                navigateTo(new Intent(this, AccidentAddStudentActivity.class).putExtra("list", participants));
                break;
            case R.id.accident_happen_liable:
                navigateTo(new Intent(this, AccidentAddTeacherActivity.class).putExtra("list", principals));
                break;
            case R.id.accident_happen_time:
                pickHappenTime();
                break;
            case R.id.accident_happen_injury_type:
                // Each row passes its category number, in the same order as typeLayouts.
                chooseType(1);
                break;
            case R.id.accident_happen_addr:
                chooseType(2);
                break;
            case R.id.accident_happen_active:
                chooseType(3);
                break;
            case R.id.accident_happen_persons:
                chooseType(4);
                break;
            case R.id.accident_happen_process:
                chooseType(5);
                break;
            case R.id.accident_happen_outcome:
                chooseType(6);
                break;
            default:
                break;
        }
    }

    private void pickHappenTime() {
        // Chains two dialogs on one shared calendar. The date dialog sets the day, then the time
        // dialog sets hour and minute with seconds zeroed. It starts from the current happenTime,
        // or from now when none is set, and closing either dialog without picking leaves
        // happenTime unchanged.
        final Calendar calendar = Calendar.getInstance();
        if (happenTime > 0) {
            calendar.setTimeInMillis(happenTime * 1000L);
        }
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                // Integer division drops the milliseconds the calendar kept from its creation,
                // because only the seconds field was zeroed.
                happenTime = calendar.getTimeInMillis() / 1000L;
                showHappenTime();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Returns the first entry of that category that has a non-null list, or a new empty list. The
     * list returned is the loaded one itself, so remarks set on its items stay on the loaded
     * types.
     */
    private List<AccidentTypeEntity.TypesBean> getTypesByCategory(int category) {
        for (AccidentTypeEntity entity : accidentTypes) {
            if (entity.getCategory() == category && entity.getTypes() != null) {
                return entity.getTypes();
            }
        }
        return new ArrayList<>();
    }

    private void chooseType(final int category) {
        final List<AccidentTypeEntity.TypesBean> types = getTypesByCategory(category);
        if (types.size() <= 0) {
            tips("暂无可选类型");
            return;
        }
        // Names keep the server's order, so the index the dialog reports maps straight back into
        // types.
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names[i] = types.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AccidentTypeEntity.TypesBean type = types.get(which);
                        // Replaces any earlier choice in this category; the map holds at most one
                        // type per category.
                        selectedTypes.put(category, type);
                        showType(category, type);
                        // A type that takes a description asks for it right away.
                        if (type.getIsOpenedDesc() == 1) {
                            inputTypeRemark(category, type);
                        }
                    }
                })
                .show();
    }

    private void inputTypeRemark(final int category, final AccidentTypeEntity.TypesBean type) {
        // Prefilled with the type's current remark. On confirm the trimmed text is stored on the
        // type object itself, the same object held in selectedTypes, so the submitted type carries
        // it. Cancel keeps the old remark.
        final EditText editText = new EditText(this);
        editText.setHint("请输入说明");
        editText.setText(type.getRemark());
        new AlertDialog.Builder(this)
                .setTitle(type.getName())
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type.setRemark(editText.getText().toString().trim());
                        showType(category, type);
                    }
                })
                .show();
    }

    private void submit() {
        // Checks in order the time, the teachers, the students and then categories 1 to 6. It
        // stops with a tip at the first gap, so only a complete form reaches the presenter.
        if (happenTime <= 0) {
            tips("请选择发生时间");
            return;
        }
        if (principals.size() <= 0) {
            tips("请选择责任人");
            return;
        }
        if (participants.size() <= 0) {
            tips("请添加涉及的学生");
            return;
        }
        for (int category = 1; category <= 6; category++) {
            if (!selectedTypes.containsKey(category)) {
                // The tip names the missing row, using the same category order as typeLayouts.
                tips("请选择" + (category == 1 ? "伤害类型" : category == 2 ? "发生地点" : category == 3 ? "发生活动"
                        : category == 4 ? "涉及人员" : category == 5 ? "处理方式" : "处理结果"));
                return;
            }
        }
        int restDays = 0;
        try {
            // Input is trimmed before parsing, so " 3 " gives 3; a negative number such as -2
            // parses and is sent as typed.
            restDays = Integer.parseInt(accident_happen_injury_rest_time.getLabelValue().trim());
        } catch (NumberFormatException e) {
            // An empty or unreadable entry counts as no rest days.
        }
        String remark = accident_happen_remark.getLabelValue().trim();
        List<Integer> principalIds = new ArrayList<>();
        for (teacherListModel teacher : principals) {
            principalIds.add(Integer.valueOf(teacher.getPersonId()));
        }
        List<Integer> participantIds = new ArrayList<>();
        for (studentListModel student : participants) {
            participantIds.add(Integer.valueOf(student.getPersonId()));
        }

        // Detail mode updates the loaded record by its id, and add mode creates a new one. Both
        // pass the same checked values and the live selectedTypes map.
        if (isDetail) {
            mPresenter.updateAccident(this, item.getRecordId(), happenTime, restDays, remark, principalIds, participantIds, selectedTypes);
        } else {
            mPresenter.submitAccident(this, happenTime, restDays, remark, principalIds, participantIds, selectedTypes);
        }
    }

    @Override
    protected void onClickRight() {
        // The base action runs first. Only detail mode then asks for confirmation before the
        // presenter deletes the record.
        super.onClickRight();
        if (!isDetail) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("是否删除该条记录")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.removeAccident(AccidentAddEditActivity.this, item.getRecordId());
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread because it updates views. Each result replaces the whole list, and a
     * message with any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        if ("technologymesuemstudent_searchchoose_result".equals(msg.getMsg())) {
            participants.clear();
            participants.addAll((List<studentListModel>) msg.getMobject());
            showParticipants();
        } else if ("technologymesuemTeacher_searchchoose_result".equals(msg.getMsg())) {
            principals.clear();
            principals.addAll((List<teacherListModel>) msg.getMobject());
            showPrincipals();
        }
    }

    @Override
    public void showTypes(List<AccidentTypeEntity> typesModel) {
        accidentTypes.clear();
        if (typesModel != null) {
            accidentTypes.addAll(typesModel);
        }
        showDetailTypes();
    }

    @Override
    public void showDetail(AccidentDetailEntity detail) {
        // A null record is ignored and the form stays as it is. Otherwise time, teachers,
        // students, rest days and remark are filled before the types are matched.
        if (detail == null) {
            return;
        }
        this.detail = detail;
        happenTime = detail.getHappenedTime();
        showHappenTime();
        principals.clear();
        if (detail.getPrincipals() != null) {
            principals.addAll(detail.getPrincipals());
        }
        showPrincipals();
        participants.clear();
        if (detail.getParticipants() != null) {
            participants.addAll(detail.getParticipants());
        }
        showParticipants();
        accident_happen_injury_rest_time.setLabelValue(String.valueOf(detail.getRestDays()));
        accident_happen_remark.setLabelValue(detail.getRemark() == null ? "" : detail.getRemark());
        showDetailTypes();
    }

    /**
     * The detail names its types by category and id; they become the chosen types once the types
     * of the categories are loaded too, whichever of the two answers last.
     */
    private void showDetailTypes() {
        if (detail == null || detail.getAccidentTypes() == null) {
            return;
        }
        for (AccidentDetailEntity.AccidentTypesBean detailType : detail.getAccidentTypes()) {
            // Skips categories outside 1 to 6 so that typeLayout stays in range.
            if (detailType.getCategory() < 1 || detailType.getCategory() > 6) {
                continue;
            }
            // Shows the record's own name first, so the row has text even before the types load or
            // when no loaded type has this id.
            typeLayout(detailType.getCategory()).setLabelValue(detailType.getName());
            for (AccidentTypeEntity.TypesBean type : getTypesByCategory(detailType.getCategory())) {
                if (type.getId() == detailType.getId()) {
                    // The record's remark is copied onto the loaded type, so the type carries it
                    // into selectedTypes and submit.
                    type.setRemark(detailType.getRemark());
                    selectedTypes.put(detailType.getCategory(), type);
                    showType(detailType.getCategory(), type);
                    break;
                }
            }
        }
    }

    @Override
    public void onSaveSuccess() {
        tips("提交成功");
        EventBus.getDefault().post(new EmptyHolder());
        finish();
    }

    @Override
    public void onRemoveSuccess(String remarkId) {
        tips("删除成功");
        EventBus.getDefault().post(new EmptyHolder());
        finish();
    }

    @Override
    public void onSubmitSuccess(String remarkId) {
        tips("修改成功");
        EventBus.getDefault().post(new EmptyHolder());
        finish();
    }
}
