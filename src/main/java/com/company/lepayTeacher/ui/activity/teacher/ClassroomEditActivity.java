/*
 * Lets a teacher fill in a classroom booking request and post it to the server. The request holds
 * a room, start and end times, a reason, one required approver and optional copy recipients.
 * Creation starts two requests: one fills the candidates list of people, the other fills a flat
 * list of rooms. Choosers opened with request codes 3, 4 and 5 return the room, the approver and
 * the copy recipients through onActivityResult. A single time picker fills both time labels, and
 * pickingStart decides which one. submit checks everything in a fixed order, turns the times into
 * epoch seconds and hands off to submitApply, which closes the screen with RESULT_OK on success.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ClassRoom;
import com.company.lepayTeacher.model.entity.Examine;
import com.company.lepayTeacher.model.entity.FloorList;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.adapter.teacher.CarbonAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * Implements OnDateSetListener so the shared time picker reports chosen times back to this screen
 * through onDateSet.
 */
public class ClassroomEditActivity extends BasicActivity implements OnDateSetListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private List<String> tempNames;
    /**
     * People returned by getExamineList; stays null until that request succeeds, and both contact
     * choosers receive it as the "copy" extra.
     */
    private ArrayList<Examine> candidates;
    /**
     * Every room of every floor in one list, each tagged with its floor name, passed whole to the
     * classroom chooser.
     */
    private ArrayList<ClassRoom> classRooms;
    @BindView(R.id.classroom_type)
    RelativeLayout classroomType;
    @BindView(R.id.classroom_start)
    RelativeLayout classroomStart;
    @BindView(R.id.classroom_end)
    RelativeLayout classroomEnd;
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
    @BindView(R.id.iv_add_approver)
    ImageView ivAddApprover;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.layout_approver)
    RelativeLayout layoutApprover;
    private ArrayList<String> names;
    /**
     * The single approver; null until the approver chooser returns one, set back to null by the
     * delete icon, and submit refuses to send while it is null.
     */
    private Examine approver;
    private CarbonAdapter adapter;
    /**
     * Copy recipients; the adapter is built over this same list, and their person ids become the
     * ids array sent on submit.
     */
    private List<Examine> copyList;
    /**
     * Set only from the classroom chooser result, while the visible name goes to tvChooseType,
     * which is what submit checks.
     */
    private String classRoomId;
    private int maxCount = 100;
    private TimePickerDialog datePicker;
    /**
     * Set by the start or end click just before the picker opens; onDateSet reads it to pick the
     * label to fill.
     */
    private boolean pickingStart = false;
    /**
     * Same pattern as parseTime, so labels written by formatTime parse back in submit.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Binding must come before initViews, which touches the bound views.
        ButterKnife.bind(this);
        // loadData runs before initViews creates classRooms, so the classroom callback relies on
        // arriving after initViews has run.
        loadData();
        initViews();
    }

    private void initViews() {
        // init View
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getResources().getString(R.string.applyclassroom));
        tvTitleRight.setText("提交");
        tvTitleRight.setVisibility(View.VISIBLE);
        tempNames = new ArrayList<>();
        copyList = new ArrayList<>();
        classRooms = new ArrayList<>();
        names = new ArrayList<>();
        adapter = new CarbonAdapter(this, copyList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Any tap on a copy item opens the contact chooser in copy mode (applyType 2, request code
        // 5), but only once candidates has arrived and is non-empty; otherwise a toast is shown.
        adapter.setOnItemClickListener(new CarbonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (candidates != null && candidates.size() > 0) {
                    Intent intent = new Intent(ClassroomEditActivity.this, ChooseContactActivity.class);
                    intent.putExtra("applyType", 2);
                    intent.putExtra("copy", candidates);
                    startActivityForResult(intent, 5);
                } else {
                    ToastHelper.getInstance(ClassroomEditActivity.this).showBottomToast("暂无可选择的抄送人");
                }
            }
        });
        // One picker serves both time fields; onDateSet writes its result into the label chosen by
        // pickingStart.
        datePicker = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.ALL)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCallBack(this)
                .build();
        // Ties the reason field to the tvCount label with the maxCount limit of 100.
        TextCounter.bindTextCounter(maxCount, tvCount, editReason);
    }

    private void loadData() {
        loadApprovers();
        loadClassRooms();
    }

    private void loadClassRooms() {
        Call<Result<List<FloorList>>> goodsClassify = RetrofitClients.authService
                .getFloorList("leary", UserStore.getInstance(this).getCurrentCardId());
        showProgress(getResources().getString(R.string.common_loading), goodsClassify);
        // Floors arrive as a nested list and are flattened into classRooms.
        goodsClassify.enqueue(new ErrorCallback<Result<List<FloorList>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<List<FloorList>> r) {
                if (r.isSuccess()) {
                    if (r.getDetail() != null && r.getDetail() != null) {
                        // offset marks where the current floor's rooms start; e.g. floors of 3 and
                        // 2 rooms: the first tags indexes 0–2 and sets offset to 3, the second
                        // tags indexes 3–4 and sets offset to 5.
                        int offset = 0;
                        for (FloorList floorList : r.getDetail()) {
                            classRooms.addAll(floorList.getList());
                            // tag the rooms just added with their floor's name
                            for (int i = offset; i < classRooms.size(); i++) {
                                classRooms.get(i).setFloorName(floorList.getName());
                            }
                            offset += floorList.getList().size();
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers rawResponse, Result.Error error) {
                return super.handleTokenExpired(code, rawResponse, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    private void loadApprovers() {
        Call<Result<List<Examine>>> goodsClassify = RetrofitClients.authService
                .getExamineList("", UserStore.getInstance(this).getCurrentCardId());
        showProgress(getResources().getString(R.string.common_loading), goodsClassify);
        goodsClassify.enqueue(new ErrorCallback<Result<List<Examine>>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<List<Examine>> r) {
                if (r.isSuccess()) {
                    if (r.getDetail() != null && r.getDetail() != null) {
                        // Cast to ArrayList because the chooser intents pass it with putExtra,
                        // which needs a Serializable; a plain List type would not match.
                        candidates = (ArrayList<Examine>) r.getDetail();
                    }
                }
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers rawResponse, Result.Error error) {
                return super.handleTokenExpired(code, rawResponse, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    @OnClick({R.id.back_content, R.id.iv_delete, R.id.tv_title_right,
            R.id.classroom_type, R.id.classroom_start, R.id.classroom_end, R.id.iv_add_approver})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_content:
                finish();
                break;
            // Removing the approver hides its card, shows the add icon again and clears approver
            // so submit will refuse.
            case R.id.iv_delete:
                layoutApprover.setVisibility(View.GONE);
                ivAddApprover.setVisibility(View.VISIBLE);
                approver = null;
                break;
            case R.id.tv_title_right:
                // A tap that ClickThrottle.isDoubleClick flags is dropped, so a fast second tap
                // does not post the request twice.
                if (ClickThrottle.isDoubleClick())
                    return;
                submit();
                break;
            case R.id.classroom_type:
                intent = new Intent(ClassroomEditActivity.this, ChooseClassroomActivity.class);
                // The room chooser gets the whole flat list and answers on request code 3.
                intent.putExtra("classroom", classRooms);
                startActivityForResult(intent, 3);
                break;
            case R.id.classroom_start:
                if (ClickThrottle.isDoubleClick())
                    return;
                // The flag must be set before the picker shows, because onDateSet reads it when a
                // time is picked.
                pickingStart = true;
                showTimePicker();
                break;
            case R.id.classroom_end:
                if (ClickThrottle.isDoubleClick())
                    return;
                pickingStart = false;
                showTimePicker();
                break;
            case R.id.iv_add_approver:
                // The approver chooser uses applyType 1 and request code 4; candidates is sent as
                // it is, even if the request has not filled it yet.
                intent = new Intent(ClassroomEditActivity.this, ChooseContactActivity.class);
                intent.putExtra("applyType", 1);
                intent.putExtra("copy", candidates);
                startActivityForResult(intent, 4);
                break;
        }
    }

    /**
     * Checks run in order (room, start, end, reason, approver) and the first failure shows a
     * toast, moves focus there and stops; the character check comes last, after the ids are built.
     */
    private void submit() {
        String note = editReason.getText().toString().trim();
        String className = tvChooseType.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // Stays zero-length if copyList is null, so the request always gets an array.
        String[] ids = new String[0];
        if (TextUtils.isEmpty(className)) {
            ToastHelper.getInstance(this).showBottomToast("请选择申请教室");
            // The layout is made focusable, also in touch mode, because otherwise requestFocus
            // would not move focus to it.
            classroomType.setFocusable(true);
            classroomType.setFocusableInTouchMode(true);
            classroomType.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastHelper.getInstance(this).showBottomToast("请选择开始时间");
            tvStartTime.setFocusable(true);
            tvStartTime.setFocusableInTouchMode(true);
            tvStartTime.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastHelper.getInstance(this).showBottomToast("请选择结束时间");
            tvEndTime.setFocusable(true);
            tvEndTime.setFocusableInTouchMode(true);
            tvEndTime.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(note)) {
            ToastHelper.getInstance(this).showBottomToast("申请事由不能为空");
            editReason.requestFocus();
            return;
        }
        if (approver == null) {
            ToastHelper.getInstance(this).showBottomToast("请添加审批人");
            ivAddApprover.setFocusable(true);
            ivAddApprover.setFocusableInTouchMode(true);
            ivAddApprover.requestFocus();
            return;
        } else {
            String approverId = approver.getPersonId();
            if (copyList != null) {
                // One id per copy recipient in list order; e.g. two recipients give a two-element
                // array.
                ids = new String[copyList.size()];
                for (int i = 0; i < copyList.size(); i++) {
                    ids[i] = copyList.get(i).getPersonId();
                }
            }
            // Rejects a reason that NavigationUtil.containsIllegalChar flags, even though all
            // other checks passed.
            if (NavigationUtil.containsIllegalChar(note)) {
                ToastHelper.getInstance(this).showBottomToast("编辑内容不能包括表情哦！！");
                return;
            }
            // Times go out as epoch-second strings; labels only ever come from formatTime, so they
            // match the pattern parseTime expects.
            submitApply(classRoomId, note, parseTime(startTime), parseTime(endTime), approverId, ids);
        }
    }

    /**
     * Posts the request with the current card id; only a successful result shows the toast, sets
     * RESULT_OK and closes, otherwise the screen stays open with its input.
     */
    private void submitApply(String classRoomId, String note, String startTime, String endTime,
                             String approverId, String[] ids) {
        Call<Result<String>> submit = ApiRequestFactory.submitClassroomLeave(classRoomId, note, startTime, endTime, approverId, ids, UserStore.getInstance(this).getCurrentCardId());
        showProgress("提交中，请等待", submit);
        submit.enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<String> r) {
                if (r.isSuccess()) {
                    ToastHelper.getInstance(ClassroomEditActivity.this).showBottomToast("申请教室成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers rawResponse, Result.Error error) {
                return super.handleTokenExpired(code, rawResponse, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    /**
     * millseconds is turned into "yyyy-MM-dd HH:mm" text and written to the start or end label
     * according to pickingStart.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = formatTime(millseconds);
        if (pickingStart) {
            tvStartTime.setText(text);
        } else {
            tvEndTime.setText(text);
        }
    }

    /**
     * 将时间戳转为时间字符串
     * <p>格式为yyyy-MM-dd HH:mm</p>
     */
    public String formatTime(long milSecond) {
        Date date = new Date(milSecond);
        return dateFormat.format(date);
    }

    private void showTimePicker() {
        datePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    /**
     * Uses its own formatter because it is static; it returns null when the text does not parse.
     * Example: a parse giving 1500000000000 ms yields "1500000000".
     */
    public static String parseTime(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        String key = null;
        try {
            date = dateFormat.parse(time);
            // epoch seconds: the first ten digits of the millisecond value
            key = String.valueOf(date.getTime()).substring(0, 10);
        } catch (ParseException e) {
            // unparsable input leaves the result null
        }
        return key;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser changes nothing.
        switch (resultCode) {
            case RESULT_OK:
                // Codes match the startActivityForResult calls: 3 room, 4 approver, 5 copies; any
                // other code returning RESULT_OK gets an error toast.
                switch (requestCode) {
                    case 3:
                        handleClassRoomResult(data);
                        break;
                    case 4:
                        handleApproverResult(data);
                        break;
                    case 5:
                        handleCopyResult(data);
                        break;
                    default:
                        ToastHelper.getInstance(this).showBottomToast("获取数据失败，请稍候再试");
                }
        }
    }

    /**
     * A null "approver" extra changes nothing; otherwise the name fills both labels, and the card
     * replaces the add icon.
     */
    private void handleApproverResult(Intent data) {
        Examine examine = (Examine) data.getSerializableExtra("approver");
        if (examine != null) {
            approver = examine;
            tvContactName.setText(examine.getTeacherName());
            textHead.setText(examine.getTeacherName());
            // nextInt(12) picks index 0–11, so only the first twelve lightColorDrawables are ever
            // used.
            final Drawable mDefaultBackground = ColorPalette.lightColorDrawables[
                    new Random().nextInt(12)];
            iamgeBg.setImageDrawable(mDefaultBackground);
            // The portrait is loaded into imageHead with no placeholder, apart from the random
            // background put on iamgeBg.
            Glide.with(this)
                    .asBitmap()
                    .load(examine.getPortrait())
                    .apply(new RequestOptions().placeholder((Drawable) null))
                    .into(imageHead);
            layoutApprover.setVisibility(View.VISIBLE);
            ivAddApprover.setVisibility(View.GONE);
        }
    }

    private void handleCopyResult(Intent data) {
        List<Examine> copyPeople = (List<Examine>) data
                .getSerializableExtra("copy");
        // The returned people are appended to copyList, the list the adapter was built on, and the
        // whole list is then passed to addExamines.
        copyList.addAll(copyPeople);
        if (copyList != null && copyList.size() > 0) {
            adapter.addExamines(copyList);
        }

    }

    /**
     * The name goes to the label submit checks and the id to classRoomId; a null extra leaves both
     * as they were.
     */
    private void handleClassRoomResult(Intent data) {
        ClassRoom classRoom = (ClassRoom) data.getSerializableExtra("classroom");
        if (classRoom != null) {
            tvChooseType.setText(classRoom.getName());
            classRoomId = classRoom.getId();
        }
    }

}
