/*
 * Shows a read-only detail screen for one classroom application, taken from the serialized "data"
 * intent extra. onCreate binds the views, sets the title and calls loadDetail. loadDetail first
 * sets the status icon from the list item, then requests the full detail using the item id and the
 * current card id. On success the response is stored in classroomDetail and showDetail redraws the
 * status from the server value, fills the text fields, then fills the first approver and the
 * copy-recipient strip. Only onUnhandled dismisses the progress indicator here.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ClassRoomItem;
import com.company.lepayTeacher.model.entity.ClassroomDetailRep;
import com.company.lepayTeacher.model.entity.Examine;
import com.company.lepayTeacher.model.entity.LeaveDetailRep;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.adapter.teacher.CarbonAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ColorPalette;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * Holds the bound views, the adapter for copy recipients, the list item that opened the screen and
 * the detail returned by the server.
 */
public class ClassroomShowActivity extends BasicActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;

    @BindView(R.id.edit_reason)
    TextView editReason;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.leave_type)
    RelativeLayout leaveType;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.leave_end)
    RelativeLayout leaveEnd;

    /**
     * Circular background behind the approver's initials text; showExaminePerson fills it with a
     * randomly picked light colour.
     */
    @BindView(R.id.iamge_bg)
    CircleImageView iamgeBg;
    @BindView(R.id.text_head)
    TextView textHead;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;

    @BindView(R.id.layout_approver)
    RelativeLayout layoutApprover;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Forced invisible once an approver is shown, because nothing on this screen can be removed.
     */
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.copy_person)
    TextView copyPerson;
    @BindView(R.id.copy_person_layout)
    LinearLayout copyPersonLayout;

    private CarbonAdapter carbonAdapter;
    /**
     * Stays null until the detail request succeeds, and stays null if the response carries no
     * detail; showDetail checks for that case.
     */
    ClassroomDetailRep classroomDetail;
    ClassRoomItem classRoomItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_show);
        // Keeps the soft keyboard from opening when the window gains focus, since every field on
        // this screen is display-only.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getString(R.string.applyclassroom));
        // Must be a ClassRoomItem or the cast throws; loadDetail reads its status and id.
        classRoomItem = (ClassRoomItem) getIntent().getSerializableExtra("data");
        loadDetail();
    }

    /**
     * back_content is the only id wired to this handler, so any click here closes the screen.
     */
    @OnClick({ R.id.back_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                finishActivity(this);
                break;
        }
    }

    /**
     * Shows the list item's status at once, so the icon is right before the network round trip
     * finishes; showDetail may replace it later.
     */
    private void loadDetail() {
        if (classRoomItem != null) {
            switch (classRoomItem.getStatus()) {
                case 1://待审批
                    imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
                case 2://审批通过
                    imageState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                    break;
                case 3://审批不通过
                    imageState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                    break;
                default:
                    // Codes other than 1 to 3, for example 0 or 4, fall back to the pending icon.
                    imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
            }
        }
        // The request is keyed by the item's own id plus the card id of the signed-in user.
        Call<Result<ClassroomDetailRep>> call = RetrofitClients.authService.getClassroomDetail(classRoomItem.getId(), UserStore.getInstance(this).getCurrentCardId());
        showProgress(getResources().getString(R.string.logining), call);
        call.enqueue(new ErrorCallback<Result<ClassroomDetailRep>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<ClassroomDetailRep> object) {

                // getDetail may be null; showDetail then hides only the copy-recipient section and
                // leaves the other fields as the layout defines them.
                classroomDetail = object.getDetail();
                showDetail();
                // Returns whatever the base callback decides, so its own success handling still
                // runs after the screen is filled.
                return super.onResultSuccess(code, response, object);
            }
            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error general) {
                return super.handleGeneralError(code, response, general);
            }

            @Override
            public void onUnhandled() {
                // The progress indicator shown before enqueue is dismissed here, after the base
                // handling.
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    /**
     * 审批人
     */

    private void showExaminePerson() {
        // Uses only the first entry of the approver list; a null or empty list leaves
        // layoutApprover with the visibility set in the layout.
        if(classroomDetail.getExaminePerson() != null && classroomDetail.getExaminePerson().size() > 0)
        {
            LeaveDetailRep.ExamineName item = classroomDetail.getExaminePerson().get(0);
            if (item != null) {
                tvContactName.setText(item.getName());
                textHead.setText(item.getName());
                Random random = new Random();
                // nextInt(12) gives 0 to 11, so lightColorDrawables must hold at least 12 entries;
                // each load may pick a different colour.
                int selected = random.nextInt(12);
                Drawable drawable = ColorPalette.lightColorDrawables[selected];
                iamgeBg.setImageDrawable(drawable);
                // The portrait is loaded only for a non-empty URL; otherwise imageHead keeps its
                // layout image and the name text stays as the visible marker.
                if (!TextUtils.isEmpty(item.getPortrait())) {
                    Glide.with(this).asBitmap().load(item.getPortrait()).into(imageHead);
                }
                iv_delete.setVisibility(View.INVISIBLE);
                layoutApprover.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 抄送人
     */
    private void showCopyPerson() {
        // The title, its container and the list are shown only when at least one copy recipient
        // exists.
        if(classroomDetail.getCopyPerson() != null && classroomDetail.getCopyPerson().size() > 0)
        {
            copyPerson.setVisibility(View.VISIBLE);
            copyPersonLayout.setVisibility(View.VISIBLE);
            // Each server entry is copied into an Examine with just a name and a portrait, because
            // CarbonAdapter takes a list of Examine.
            List<Examine> copyList = new ArrayList<>();
            for (LeaveDetailRep.ExamineName itemCopy:classroomDetail.getCopyPerson()) {
                Examine copyItem = new Examine();
                copyItem.setTeacherName(itemCopy.getName());
                copyItem.setPortrait(itemCopy.getPortrait());
                copyList.add(copyItem);
            }
            recyclerView.setVisibility(View.VISIBLE);
            carbonAdapter = new CarbonAdapter(this, copyList);
            // Hides the adapter's add entry, keeping the strip display-only.
            carbonAdapter.setShowAdd(false);
            recyclerView.setHasFixedSize(true);
            // One span with horizontal orientation lays the recipients out as a single row that
            // scrolls sideways.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setAdapter(carbonAdapter);
        }else{
            copyPerson.setVisibility(View.GONE);
            copyPersonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the success callback once classroomDetail is set; the server status here takes
     * priority over the list item's status.
     */
    public void showDetail() {
        if(classroomDetail != null) {
            switch (classroomDetail.getStatus()) {
                case 1://待审批
                    imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
                case 2://审批通过
                    imageState.setImageResource(R.drawable.teacher_leave_icon_pass_n);
                    break;
                case 3://审批不通过
                    imageState.setImageResource(R.drawable.teacher_leave_icon_notpass_n);
                    break;
                default:
                    imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                    break;
            }
            editReason.setText(classroomDetail.getReason());
            tvChooseType.setText(classroomDetail.getClassName());
            tvStartTime.setText(classroomDetail.getStartTime());
            tvEndTime.setText(classroomDetail.getEndTime());
            showExaminePerson();
            showCopyPerson();
        }else{
            copyPerson.setVisibility(View.GONE);
            copyPersonLayout.setVisibility(View.GONE);
        }
    }
}
