/*
 * Second step of a teacher leave application: it takes the leave data built on the previous
 * screen, lets the user choose an approver and copy recipients, and submits the whole application.
 * initData asks the presenter for the approval setup of this leave type and day count, and
 * showLeaveExamine turns that setup into either a pickable approver list or a fixed, step-grouped
 * approval chain, plus the copy candidates. The approver is chosen with request code 4 and copy
 * recipients with request code 5, both through ChooseContactActivity, and onActivityResult routes
 * the results by that code. On success, hideLeaveSubmitting finishes the screen and posts the
 * "isReFresh" event that TeacherLeaveListFragment reloads on.
 */
package com.company.lepayTeacher.ui.activity.teacherLeave;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.TeacherLeaveContract;
import com.company.lepayTeacher.presenter.LeavePresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Examine;
import com.company.lepayTeacher.model.entity.LeaveAddTempEntity;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.TeacherLeaveCopyPerson;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveExaminePersonBean;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;
import com.company.lepayTeacher.ui.activity.teacher.ChooseContactActivity;
import com.company.lepayTeacher.ui.adapter.teacher.CarbonAdapter;
import com.company.lepayTeacher.ui.adapter.teacherleave.TeacherLeaveExamineAdapter;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.util.ToastHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class TeacherLeavePersonAddActivity extends BaseBackActivity<LeavePresenter> implements
        TeacherLeaveContract.TeacherLeaveView {
    @BindView(R.id.recycler_view_designation)
    RecyclerView recyclerViewDesignation;

    @BindView(R.id.iamge_bg)
    CircleImageView iamgeBg;
    @BindView(R.id.text_head)
    TextView textHead;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.leave_avatar)
    FrameLayout leaveAvatar;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.layout_approver)
    RelativeLayout layoutApprover;
    @BindView(R.id.layout_local_examine)
    LinearLayout layoutLocalExamine;
    @BindView(R.id.iv_add_approver)
    ImageView ivAddApprover;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * approverCandidates is filled only for approval setup type 1, copyCandidates from every copy
     * person in the setup, and copyList holds the recipients chosen by the user.
     */
    private List<Examine> approverCandidates, copyList, copyCandidates;
    //审批人
    private Examine approver;
    /**
     * Rebuilt from copyList each time Next is pressed and sent as the copy recipients.
     */
    private String[] copyPersonIds;
    /**
     * Leave data passed in as the "data" parcelable; it supplies the leave type, day count and
     * every submitted leave field.
     */
    private LeaveAddTempEntity tempLeave;
    private TeacherLeaveExamineAdapter examineAdapter;
    private CarbonAdapter copyAdapter;
    /**
     * Stays null until showLeaveExamine runs; its selection flag gates tapping the copy list.
     */
    private TeacherLeaveExamine examineInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        // Built with the current card id, the same id that is later passed to submitLeave.
        mPresenter = new LeavePresenter(this, UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // If the parcelable is missing, the screen finishes and shows a failure toast, but the
        // base initBundle result is still returned.
        tempLeave = bundle.getParcelable("data");
        if (tempLeave == null) {
            navigateFinish(this);
            ToastHelper.getInstance(this).showBottomToast("数据获取失败");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_leave_person_add;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("请假申请");
        approverCandidates = new ArrayList<>();
        examineAdapter = new TeacherLeaveExamineAdapter(this,false);
        recyclerViewDesignation.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDesignation.setAdapter(examineAdapter);

        copyList = new ArrayList<>();
        copyCandidates = new ArrayList<>();
        // The adapter receives the same copyList instance that handleCopyResult adds to.
        copyAdapter = new CarbonAdapter(this, copyList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(copyAdapter);
        copyAdapter.setOnItemClickListener(new CarbonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When the setup says no selection is needed, taps are ignored. Before the setup
                // arrives (null), taps go on to the candidate check.
                if (examineInfo != null && !examineInfo.isNeedSelectHandler()) return;
                if (copyCandidates == null || copyCandidates.size() <= 0) {
                    ToastHelper.getInstance(TeacherLeavePersonAddActivity.this).showBottomToast("暂无可选择的抄送人");
                    return;
                }
                Intent intent = new Intent(TeacherLeavePersonAddActivity.this, ChooseContactActivity.class);
                intent.putExtra("applyType", 2);
                // Candidates are passed as a Serializable extra under "copy", with applyType 2
                // marking a copy selection.
                intent.putExtra("copy", (Serializable) copyCandidates);
                startActivityForResult(intent, 5);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the approval setup for this leave type and day count; showLeaveExamine is the
        // view callback that applies it.
        mPresenter.loadExamine(tempLeave.getType(), tempLeave.getDay());
    }

    @OnClick({R.id.iv_add_approver, R.id.iv_delete, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_approver:
                // Without candidates (for example, setup type 2 or no setup yet) a toast is shown
                // and no picker is opened.
                if (approverCandidates == null || approverCandidates.size() <= 0) {
                    ToastHelper.getInstance(TeacherLeavePersonAddActivity.this).showBottomToast("暂无可选择的审批人");
                    return;
                }
                Intent intent = new Intent(TeacherLeavePersonAddActivity.this, ChooseContactActivity.class);
                intent.putExtra("applyType", 1);
                intent.putExtra("copy", (Serializable) approverCandidates);
                startActivityForResult(intent, 4);
                break;
            case R.id.iv_delete:
                // Removing the approver shows the add button again. With approver set to null, the
                // next submit sends an empty approver id.
                layoutApprover.setVisibility(View.GONE);
                ivAddApprover.setVisibility(View.VISIBLE);
                approver = null;
                break;
            case R.id.tv_next:
                // collectCopyPersonIds returns true on every path, so Next always submits after
                // refreshing copyPersonIds.
                if (collectCopyPersonIds()) {
                    // Start and end times are sent as strings through String.valueOf; a missing
                    // approver is sent as "".
                    mPresenter.submitLeave(
                            UserStore.getInstance(this).getCurrentCardId(),
                            tempLeave.getLeaveId(),
                            String.valueOf(tempLeave.getStartTime()),
                            String.valueOf(tempLeave.getEndTime()),
                            tempLeave.getDay(),
                            tempLeave.getHour(),
                            tempLeave.getReason(),
                            tempLeave.getType(),
                            copyPersonIds,
                            approver == null ? "" : approver.getPersonId(),
                            tempLeave.getImgs());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. An OK result with an unknown request code shows
        // a retry toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    handleApproverResult(data);
                    break;
                case 5:
                    handleCopyResult(data);
                    break;
                default:
                    ToastHelper.getInstance(this).showBottomToast("获取数据失败，请稍候再试");
                    break;
            }
        }
    }

    private void handleApproverResult(Intent data) {
        // A missing "approver" extra leaves the current approver and views unchanged.
        Examine item = (Examine) data.getSerializableExtra("approver");
        if (item != null) {
            approver = item;
            tvContactName.setText(item.getTeacherName());
            textHead.setText(item.getTeacherName());
            // nextInt(12) picks an index from 0 to 11, so lightColorDrawables needs at least 12
            // entries.
            Drawable drawable = ColorPalette.lightColorDrawables[new Random().nextInt(12)];
            iamgeBg.setImageDrawable(drawable);
            // The portrait is loaded as a bitmap with no placeholder, over the random colored
            // background set above.
            Glide.with(this)
                    .asBitmap()
                    .load(item.getPortrait())
                    .apply(new RequestOptions().placeholder((Drawable) null))
                    .into(imageHead);
            layoutApprover.setVisibility(View.VISIBLE);
            ivAddApprover.setVisibility(View.GONE);
        }
    }

    private void handleCopyResult(Intent data) {
        // The "copy" extra must be present, since addAll on null throws. The chosen items are
        // appended to copyList, and the whole list is then handed to the adapter.
        List<Examine> items = (List<Examine>) data.getSerializableExtra("copy");
        copyList.addAll(items);
        if (copyList != null && copyList.size() > 0) {
            copyAdapter.addExamines(copyList);
        }
    }

    /**
     * Copies each chosen recipient's personId in list order. For example, two chosen recipients
     * give an array of length 2, and none give an empty array.
     */
    private boolean collectCopyPersonIds() {
        if (copyList != null) {
            copyPersonIds = new String[copyList.size()];
            for (int i = 0; i < copyList.size(); i++) {
                copyPersonIds[i] = copyList.get(i).getPersonId();
            }
        }
        return true;
    }
    @Override
    public void hideLeaveSubmitting() {
        ToastHelper.getInstance(this).showBottomToast("请假申请提交成功");
        setResult(RESULT_OK);
        navigateFinish(this);
        EventBus.getDefault().post(new EventBusMsg("isReFresh",true));
    }
    @Override
    public void showLeaveExamine(TeacherLeaveExamine info) {
        examineInfo = info;
        List<TeacherLeaveCopyPerson> copyPersons = info.getCopyPerson();
        List<TeacherLeaveExaminePersonBean> examineList = info.getExaminePersonList();
        for (TeacherLeaveCopyPerson person : copyPersons) copyCandidates.add(new Examine(String.valueOf(person.getPersonId()), person.getName(), person.getPortrait()));
        // When no selection is needed and copy persons exist, the add button is hidden and every
        // copy person is shown as a fixed recipient.
        if (!info.isNeedSelectHandler() && copyPersons.size() > 0) {
            copyAdapter.setShowAdd(false);
            List<Examine> examineList1 = new ArrayList<>();
            for (TeacherLeaveCopyPerson person: copyPersons){
                Examine examine = new Examine(String.valueOf(person.getPersonId()),person.getName(),person.getPortrait());
                examineList1.add(examine);
            }
            copyAdapter.addExamines(examineList1);
        }
        // Type 1 shows the single-approver picker and fills its candidates. Type 2 shows the
        // designated approval chain grouped by step. Any other type changes neither view.
        if (info.getExaminePersonType() == 1) {
            layoutLocalExamine.setVisibility(View.VISIBLE);
            layoutLocalExamine.setEnabled(true);
            recyclerViewDesignation.setVisibility(View.GONE);
            for (TeacherLeaveExaminePersonBean bean : examineList) approverCandidates.add(new Examine(String.valueOf(bean.getPersonId()), bean.getName(), bean.getPortrait()));
        } else if (info.getExaminePersonType() == 2) {
            layoutLocalExamine.setVisibility(View.GONE);
            layoutLocalExamine.setEnabled(false);
            recyclerViewDesignation.setVisibility(View.VISIBLE);
            List<List<TeacherLeaveExaminePersonBean>> groupedList = groupByStep(examineList);
            examineAdapter.setData(groupedList, false, false);
        }
    }

    /**
     * Builds one group for each step number from 1 to the highest step number found. For example,
     * steps [1, 1, 3] give [[a, b], [], [c]]. Persons with a step of 0 or less are dropped, and an
     * empty source gives an empty result.
     */
    private List<List<TeacherLeaveExaminePersonBean>> groupByStep(List<TeacherLeaveExaminePersonBean> sourceList) {
        List<List<TeacherLeaveExaminePersonBean>> groupedList = new ArrayList<>();
        int maxStepNum = 0;
        for (int i = 0; i < sourceList.size(); i++) if (sourceList.get(i).getStepNum() > maxStepNum) maxStepNum = sourceList.get(i).getStepNum();
        for (int stepNum = 0; stepNum < maxStepNum; stepNum++) {
            List<TeacherLeaveExaminePersonBean> stepGroup = new ArrayList<>();
            for (int j = 0; j < sourceList.size(); j++) if (sourceList.get(j).getStepNum() == stepNum + 1) stepGroup.add(sourceList.get(j));
            groupedList.add(stepGroup);
        }
        return groupedList;
    }


    @Override
    public void showLeaveEmpty() {

    }

    @Override
    public void showLeaveRefreshing() {

    }

    @Override
    public void hideLeaveRefreshing() {

    }

    @Override
    public void showLeaveEmptyList() {

    }

    @Override
    public void showLeaveList(List<LeaveEntity> leaveDetails) {

    }

    @Override
    public void showLeaveHours(LeaveHourEntity leaveHourEntity) {

    }

    @Override
    public void showLeaveTypes(List<TeacherLeaveType> types) {

    }

    @Override
    public void showLeaveFailure() {

    }

    @Override
    public void showLeaveSuccess() {

    }

    @Override
    public void showLeaveSubmitting() {

    }

    @Override
    public void showLeaveDetail(TeacherLeaveDetailInfo teacherLeaveDetailInfo) {

    }

    @Override
    public void showLeaveExamineCopy(TeacherLeaveExamineAndCopy copy) {

    }

    @Override
    public void showLeaveRecord(TeacherLeaveRecord record) {

    }
}
