/*
 * Shows one classroom booking request and lets the reviewer approve or reject it. onCreate reads
 * the ClassRoomItem passed under "data" and fillItemData paints the screen from it at once.
 * loadDetail then fetches the server detail, stores it in classroomDetail and repaints through
 * showDetail. showDetail also sets rUserId and applyMobile, which the chat and call buttons need,
 * so those buttons toast until the detail has loaded. Approve and reject post an audit call and
 * finish with RESULT_OK on success, while calling asks for CALL_PHONE on API 23 and later and
 * completes in onRequestPermissionsResult under request code 100.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ClassRoomItem;
import com.company.lepayTeacher.model.entity.ClassroomDetailRep;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 预约  审核
 */
public class ClassroomDealActivity extends BasicActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.back_content)
    RelativeLayout backContent;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_notice_count)
    TextView tvNoticeCount;
    @BindView(R.id.rl_notice_message)
    RelativeLayout rlNoticeMessage;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.leave_type)
    RelativeLayout leaveType;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.leave_start)
    RelativeLayout leaveStart;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.leave_end)
    RelativeLayout leaveEnd;
    @BindView(R.id.edit_reason)
    TextView editReason;

    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.deal_header_bg)
    CircleImageView dealHeaderBg;
    @BindView(R.id.deal_header_name)
    TextView dealHeaderName;
    @BindView(R.id.deal_header)
    CircleImageView dealHeader;
    @BindView(R.id.deal_header_layout)
    RelativeLayout dealHeaderLayout;
    @BindView(R.id.repair_message1)
    ImageView repairMessage1;
    @BindView(R.id.repair_call1)
    ImageView repairCall1;
    @BindView(R.id.layout_call_and_message1)
    LinearLayout layoutCallAndMessage1;
    @BindView(R.id.tv_repair_release_name1)
    TextView tvRepairReleaseName1;
    @BindView(R.id.tv_repair_release_time1)
    TextView tvRepairReleaseTime1;
    @BindView(R.id.layout_person_detail1)
    RelativeLayout layoutPersonDetail1;

    /**
     * Palette for the header background circle; both fill methods pick from it only when it holds
     * at least one color.
     */
    public int[] colors =  {
    };
   /**
    * Server detail for the request; it stays null until loadDetail succeeds, and showDetail does
    * nothing while it is null.
    */
   ClassroomDetailRep classroomDetail;

    /**
     * IM user id of the applicant, set only by showDetail; startChat refuses to open a chat while
     * it is empty.
     */
    private String rUserId;
    /**
     * Portrait URL from the intent item, used for the cached contact and the IM user info, with a
     * default URL when empty.
     */
    private String portrait;
    /**
     * Applicant name from the intent item; chat titles and cached contacts fall back to rUserId
     * when it is empty.
     */
    private String applyPerson;
    /**
     * Applicant phone, set only by showDetail; callContact toasts instead of dialing while it is
     * null.
     */
    private String applyMobile;


    /**
     * Request passed in by the launching screen; its id keys both the detail call and the audit
     * call.
     */
    ClassRoomItem classRoomItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_deal);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText("");
        // The item is bound before anything else runs because every later step reads its id or
        // fields.
        classRoomItem= (ClassRoomItem) getIntent().getSerializableExtra("data");
        // Without the extra there is nothing to show or audit, so the screen closes; the return
        // keeps fillItemData and loadDetail from dereferencing null.
        if (classRoomItem == null) {
            finish();
            return;
        }



        // Filling from the local item first keeps the screen from being blank while the network
        // detail loads; showDetail later overwrites the same views.
        fillItemData();
        loadDetail();

    }

    /**
     * Copies the intent item into the views, turning empty strings into empty text, and caches
     * applyPerson and portrait for startChat.
     */
    private void fillItemData(){
        if(classRoomItem == null){
            return;
        }
        applyPerson = classRoomItem.getApplyPerson();

        editReason.setText(classRoomItem.getReason());
        portrait = classRoomItem.getPortrait();
        editReason.setText(classRoomItem.getReason());
        tvChooseType.setText(TextUtils.isEmpty(classRoomItem.getClassName()) ? "" : classRoomItem.getClassName());
        tvStartTime.setText(TextUtils.isEmpty(classRoomItem.getStartTime()) ? "" : classRoomItem.getStartTime());
        tvEndTime.setText(TextUtils.isEmpty(classRoomItem.getEndTime()) ? "" : classRoomItem.getEndTime());
        tvRepairReleaseName1.setText(TextUtils.isEmpty(classRoomItem.getApplyPerson()) ? "" : classRoomItem.getApplyPerson());
        tvRepairReleaseTime1.setText(TextUtils.isEmpty(classRoomItem.getApplyTime()) ? "" : classRoomItem.getApplyTime());

        // Status 2 shows the pass icon, 3 the not-pass icon, and 1 or any other value the pending
        // icon.
        switch (classRoomItem.getStatus()){
            case 1:
                imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                break;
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

        dealHeaderName.setText(!TextUtils.isEmpty(classRoomItem.getApplyPerson()) ?
                classRoomItem.getApplyPerson() : ("" ));
        if (colors.length > 0) {
            // Math.random() lies in [0, 1), so with four colors 0.9 * 4 = 3.6 truncates to index
            // 3; the modulo keeps the index below the length.
            int random_color = colors[(int) (((Math.random()) * colors.length) % colors.length)];
            ColorDrawable colorDrawable_random = new ColorDrawable(random_color);
            dealHeaderBg.setImageDrawable(colorDrawable_random);
        }
        // Loads the applicant portrait as a bitmap into the round header image, showing a
        // transparent drawable while it loads.
        Glide.with(this)
                .asBitmap()
                .load(classRoomItem.getPortrait())
                .apply(new RequestOptions().placeholder(R.drawable.good_default_icon)
                        .placeholder(new ColorDrawable(Color.TRANSPARENT)))
                .into(dealHeader);
    }

    /**
     * One handler for the back, message, call, approve and reject views; the binding class routes
     * all their clicks here.
     */
    @OnClick({R.id.back_content, R.id.repair_message1, R.id.repair_call1,
            R.id.text_yes, R.id.text_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                finishActivity(this);
                break;
            case R.id.repair_message1:
                // Returns early when ClickThrottle reports a double click, so a quick second tap
                // does not open a second chat or dial twice.
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                startChat();
                break;
            case R.id.repair_call1:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                callContact();
                break;
            case R.id.text_yes:
                // The audit value sent is "1" for approve and "0" for reject.
                submitAudit("1");
                break;
            case R.id.text_no:
                submitAudit("0");
                break;
        }

    }

    /**
     * Requests the detail by item id and current card id, shows a progress indicator tied to the
     * call, and on success hands the result to showDetail.
     */
    private void loadDetail() {
        Call<Result<ClassroomDetailRep>> call = RetrofitClients.authService.getClassroomDetail(classRoomItem.getId(), UserStore.getInstance(this).getCurrentCardId());
        showProgress(getResources().getString(R.string.logining), call);
        call.enqueue(new ErrorCallback<Result<ClassroomDetailRep>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<ClassroomDetailRep> responseObject) {
                // The field is stored before showDetail runs because showDetail reads only the
                // field.
                classroomDetail = responseObject.getDetail();
                ClassroomDealActivity.this.showDetail();
                return super.onResultSuccess(code, headers, responseObject);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Clears the progress indicator shown before the request.
                ClassroomDealActivity.this.dismissProgress();
            }
        });
    }


    /**
     * Sends the decision s for this item with the current card id; on success it toasts, returns
     * RESULT_OK and closes the screen.
     */
    private void submitAudit(String s) {

        Call<Result<String>> call = RetrofitClients.authService.auditClassroom(classRoomItem.getId(), s, UserStore.getInstance(this).getCurrentCardId());
        showProgress(getResources().getString(R.string.logining), call);
        call.enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> responseObject) {

                ToastHelper.getInstance(ClassroomDealActivity.this).showBottomToast("");
                // The result is set before the activity finishes so that the launching screen
                // receives it.
                setResult(RESULT_OK);
                ClassroomDealActivity.this.finishActivity(ClassroomDealActivity.this);

                return super.onResultSuccess(code, headers, responseObject);
            }


            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                ClassroomDealActivity.this.dismissProgress();
            }
        });
    }

    /**
     * 刷新我的详情界面
     */
    public void showDetail() {

       // Repaints from the server detail and also sets rUserId and applyMobile, which the chat and
       // call actions depend on.
       if(classroomDetail != null) {
           applyMobile = classroomDetail.getApplyMobile();
           rUserId = classroomDetail.getrUserId();

           // Hides call and message when either user id is missing or the logged-in user's rUserId
           // equals the applicant's (ignoring case), so users are not offered to contact
           // themselves.
           if (UserStore.getInstance(this).getUser().getrUserId() == null || classroomDetail.getrUserId() == null
                   || UserStore.getInstance(this).getUser().getrUserId().equalsIgnoreCase(classroomDetail.getrUserId())) {
               layoutCallAndMessage1.setVisibility(View.GONE);

           } else {
               layoutCallAndMessage1.setVisibility(View.VISIBLE);
           }
           editReason.setText(classroomDetail.getReason());
           editReason.setText(classroomDetail.getReason());
           tvStartTime.setText(TextUtils.isEmpty(classroomDetail.getStartTime()) ? "" : classroomDetail.getStartTime());
           tvEndTime.setText(TextUtils.isEmpty(classroomDetail.getEndTime()) ? "" : classroomDetail.getEndTime());
           tvRepairReleaseName1.setText(TextUtils.isEmpty(classroomDetail.getApplyPerson()) ? "" : classroomDetail.getApplyPerson());
           tvRepairReleaseTime1.setText(TextUtils.isEmpty(classroomDetail.getApplyTime()) ? "" : classroomDetail.getApplyTime());

           // The status icon is taken from the intent item, not the fetched detail, with the same
           // mapping as fillItemData.
           switch (classRoomItem.getStatus()){
               case 1:
                   imageState.setImageResource(R.drawable.teacher_leave_icon_pending_n);
                   break;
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



           dealHeaderName.setText(!TextUtils.isEmpty(classroomDetail.getApplyPerson()) ? classroomDetail.getApplyPerson() : "");
           if (colors.length > 0) {
               int random_color = colors[(int) (((Math.random()) * colors.length) % colors.length)];
               ColorDrawable colorDrawable_random = new ColorDrawable(random_color);
               dealHeaderBg.setImageDrawable(colorDrawable_random);
           }

       }

    }

    /**
     * 开启会话
     */
    private void startChat() {
        // Fallback portrait for the IM user info when the item has none.
        String portraitUriDefault = "http://cdn.example/default_portrait.png";
        if (!TextUtils.isEmpty(rUserId)) {
            // Deletes any cached contact under rUserId before inserting, so the cache keeps one
            // entry per id; the entry carries display name, portrait and current card name.
            try {
                if(presenter != null ) {
                if ( presenter.findByKey(rUserId) != null) {
                    presenter.deleteByKey(rUserId);
                }}
                presenter.insert(new ContactBaseInfo(rUserId, (TextUtils.isEmpty(applyPerson) ? rUserId : applyPerson), TextUtils.isEmpty(portrait) ? "http://cdn.example/default_portrait.png" : portrait, TextUtils.isEmpty(UserStore.getInstance(this).getCurrentCard().getName()) ? "" : UserStore.getInstance(this).getCurrentCard().getName()));
                // Posts a sticky message so a conversation screen created after this call still
                // receives it.
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                // Cache or event failures are only printed, and the chat still opens below.
                e.printStackTrace();
            }
            // Refreshes the IM library's cached name and portrait for this user so the chat shows
            // them, using rUserId as the name when applyPerson is empty.
            RongIM.getInstance().refreshUserInfoCache(
                    new UserInfo(rUserId,
                            (TextUtils.isEmpty(applyPerson) ? rUserId : applyPerson),
                            Uri.parse(TextUtils.isEmpty(portrait) ? portraitUriDefault : portrait)));
            RongIM.getInstance().startPrivateChat(ClassroomDealActivity.this, rUserId, (TextUtils.isEmpty(applyPerson) ? rUserId : applyPerson));
        } else {
            ToastHelper.getInstance(this).showBottomToast("此用户不存在");
        }
    }

    /**
     * 联系人打电话
     */
    private void callContact() {
        // Only null is checked here; any non-null number goes on to the permission check.
        if (applyMobile == null) {
            ToastHelper.getInstance(ClassroomDealActivity.this).showBottomToast("无该联系人电话信息！");
        } else {
            //高于23版本需要主动请求打电话的权限
            if (Build.VERSION.SDK_INT >= 23) {
                //需要手动请求打电话的权限
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager
                        .PERMISSION_GRANTED) {
                    //权限还没有授予，需要申请打电话的权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                } else {
                    dialPhone(applyMobile);
                }
            } else {
                // Below API 23 the permission is granted at install time, so dialing proceeds
                // directly.
                dialPhone(applyMobile);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request code 100 matches the one passed to requestPermissions in callContact; other
        // codes go to the superclass.
        switch (requestCode) {
            case 100:
                //同意
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Dials applyMobile, which was non-null when callContact sent the permission
                    // request.
                    dialPhone(applyMobile);
                } else {//不同意
                    Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 拨打电话（直接拨打电话）
     *
     * @param contactPhone 电话号码
     */
    private void dialPhone(String contactPhone) {
        // Builds a tel URI; for example "123" becomes "tel:123".
        contactPhone = "tel:" + contactPhone;
        Intent intent = new Intent();
        //调用打电话的意图
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse(contactPhone));
        // ACTION_CALL starts the call directly rather than opening the dialer, which is why
        // CALL_PHONE must be granted first.
        startActivity(intent);
    }
    /**
     * Contact cache used by startChat, created with this activity during construction, before
     * onCreate runs.
     */
    private ContactCache presenter = new ContactCache(this);

}
