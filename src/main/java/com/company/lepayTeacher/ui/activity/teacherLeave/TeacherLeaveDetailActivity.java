/*
 * initData starts two loads at once. showLeaveDetail fills the header, times, hours, reason,
 * status stamp and pictures, and showLeaveExamineCopy fills the approval steps, the copied persons
 * and the edit permission. The right toolbar button opens the editor only after both have arrived
 * with canEdit true. A zero or missing detailId makes initBundle show a toast and return false.
 * The other callbacks of the shared view contract do nothing here.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.TeacherLeaveContract;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.TeacherLeaveCopyPerson;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveExaminePersonBean;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.LeavePresenter;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;
import com.company.lepayTeacher.ui.adapter.teacherleave.TeacherLeaveExamineAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;
import com.company.lepayTeacher.util.DateUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假详情: one teacher leave with its approval levels and copied persons, read only; an
 * application the server still lets its author edit can be reopened in TeacherLeaveAddActivity.
 */
public class TeacherLeaveDetailActivity extends BaseBackActivity<LeavePresenter> implements TeacherLeaveContract.TeacherLeaveView {
    private CircleImageView ivHead;
    private TextView tvName;
    private TextView tvRemarks;
    private ImageView imageState;
    private CommonSelectedItem csiType;
    private CommonSelectedItem csiStartTime;
    private CommonSelectedItem csiEndTime;
    private CommonSelectedItem csiDay;
    private TextView editReason;
    private RecyclerView recyclerViewImgs;
    private RecyclerView recyclerView;
    private LinearLayout layoutCopy;
    private TextView tvCopy;

    private GridPicAdapter picAdapter;
    private TeacherLeaveExamineAdapter examineAdapter;

    private String personId;
    private int detailId;
    private TeacherLeaveDetailInfo detailInfo;
    private boolean canEdit;

    /**
     * A missing extra reads as 0, the same as an explicit 0; both show a toast and return false
     * instead of calling super. personId, the current card id, is what initInject builds the
     * presenter with.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        detailId = getIntent().getIntExtra("detailId", 0);
        personId = UserStore.getInstance(this).getCurrentCardId();
        if (detailId == 0) {
            ToastHelper.getInstance(this).showBottomToast("获取请假信息失败");
            return false;
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new LeavePresenter(this, personId);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_leave_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("请假详情");
        // The right button starts with empty text in state 2, the same state showLeaveExamineCopy
        // uses when editing is not allowed.
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);
        ivHead = (CircleImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvRemarks = (TextView) findViewById(R.id.tv_remarks);
        imageState = (ImageView) findViewById(R.id.image_state);
        csiType = (CommonSelectedItem) findViewById(R.id.csi_type);
        csiStartTime = (CommonSelectedItem) findViewById(R.id.csi_start_time);
        csiEndTime = (CommonSelectedItem) findViewById(R.id.csi_end_time);
        csiDay = (CommonSelectedItem) findViewById(R.id.csi_day);
        editReason = (TextView) findViewById(R.id.edit_reason);
        recyclerViewImgs = (RecyclerView) findViewById(R.id.recycler_view_imgs);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutCopy = (LinearLayout) findViewById(R.id.layout_copy);
        tvCopy = (TextView) findViewById(R.id.tv_copy);

        picAdapter = new GridPicAdapter(this);
        recyclerViewImgs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewImgs.setAdapter(picAdapter);
        examineAdapter = new TeacherLeaveExamineAdapter(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(examineAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLeaveDetailInfo(personId, detailId);
        mPresenter.loadLeaveDetail(detailId);
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (canEdit && detailInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("data", detailInfo);
            navigateTo(TeacherLeaveAddActivity.class.getName(), intent);
        }
    }

    @Override
    public void showLeaveDetail(TeacherLeaveDetailInfo detailInfo) {
        if (detailInfo == null) {
            return;
        }
        this.detailInfo = detailInfo;
        Glide.with(this).asBitmap().load(detailInfo.getPortrait())
                .apply(new RequestOptions().error(R.drawable.mine_default_portrait)).into(ivHead);
        tvName.setText(detailInfo.getApplyPersonName());
        tvRemarks.setText(String.format("%s发起申请", detailInfo.getApplyTime()));
        csiType.setContentText(detailInfo.getTypeName());
        // Start and end times arrive in seconds; multiplying by 1000L does the sum in long, since
        // a value near 1.7 billion seconds times 1000 is beyond int range.
        csiStartTime.setContentText(DateUtils2.formatDateWithPattern(detailInfo.getStartTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
        csiEndTime.setContentText(DateUtils2.formatDateWithPattern(detailInfo.getEndTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
        csiDay.setContentText(detailInfo.getHours() + "小时");
        editReason.setText(detailInfo.getReason());
        // Status 2 uses the pass drawable, 3 the notpass drawable, and any other value the pending
        // drawable.
        switch (detailInfo.getStatus()) {
            case 2:
                imageState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                break;
            case 3:
                imageState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                break;
            default:
                imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                break;
        }
        // The picture row is hidden when there are none, so no empty strip remains.
        if (detailInfo.getPics() != null && detailInfo.getPics().size() > 0) {
            recyclerViewImgs.setVisibility(View.VISIBLE);
            picAdapter.setPhotos(detailInfo.getPics());
        } else {
            recyclerViewImgs.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLeaveExamineCopy(TeacherLeaveExamineAndCopy data) {
        if (data == null) {
            return;
        }
        // Examine records come first, then the next examine persons; grouping keeps this order
        // inside each step.
        List<TeacherLeaveExaminePersonBean> persons = new ArrayList<>();
        if (data.getExamineRecord() != null) {
            persons.addAll(data.getExamineRecord());
        }
        if (data.getNextExaminePerson() != null) {
            persons.addAll(data.getNextExaminePerson());
        }
        examineAdapter.setData(groupByStep(persons), true, false);

        List<TeacherLeaveCopyPerson> copyPersons = data.getCopyPerson();
        if (copyPersons != null && copyPersons.size() > 0) {
            // Names are joined with 、 and no separator before the first, so three persons give
            // A、B、C.
            StringBuilder names = new StringBuilder();
            for (TeacherLeaveCopyPerson person : copyPersons) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(person.getName());
            }
            layoutCopy.setVisibility(View.VISIBLE);
            tvCopy.setText(names.toString());
        } else {
            layoutCopy.setVisibility(View.GONE);
        }

        // Set last, after the lists are shown, and read later by onClickRight.
        canEdit = data.isCanEdit();
        mToolbar.setNormalRightText(canEdit ? "修改" : "");
        mToolbar.showRightNav(canEdit ? 1 : 2);
    }

    /**
     * Group i holds the persons whose stepNum is i + 1.
     */
    private List<List<TeacherLeaveExaminePersonBean>> groupByStep(List<TeacherLeaveExaminePersonBean> persons) {
        // Groups run from step 1 to the highest step: a step with nobody still gets an empty
        // group, and persons with stepNum 0 or below fall into no group. For example, steps 1, 3,
        // 3 give [[p1], [], [p2, p3]]; an empty input gives an empty list.
        int maxStep = 0;
        for (TeacherLeaveExaminePersonBean person : persons) {
            maxStep = Math.max(maxStep, person.getStepNum());
        }
        List<List<TeacherLeaveExaminePersonBean>> groups = new ArrayList<>();
        for (int step = 1; step <= maxStep; step++) {
            List<TeacherLeaveExaminePersonBean> group = new ArrayList<>();
            for (TeacherLeaveExaminePersonBean person : persons) {
                if (person.getStepNum() == step) {
                    group.add(person);
                }
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * The remaining TeacherLeaveView callbacks have no use on this screen and are left empty.
     */
    @Override
    public void showLeaveHours(LeaveHourEntity hours) {
    }

    @Override
    public void showLeaveExamine(TeacherLeaveExamine examine) {
    }

    @Override
    public void showLeaveRecord(TeacherLeaveRecord record) {
    }

    @Override
    public void showLeaveList(List<LeaveEntity> list) {
    }

    @Override
    public void showLeaveTypes(List<TeacherLeaveType> types) {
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
    public void showLeaveEmpty() {
    }

    @Override
    public void showLeaveEmptyList() {
    }

    @Override
    public void showLeaveRefreshing() {
    }

    @Override
    public void hideLeaveRefreshing() {
    }
}
