/*
 * Shows one function-room application in detail and lets the user act on it according to the role
 * passed in the intent. The list item and role from the intent feed
 * FunctionApplyPresenter.loadApplyDetail. Its answer arrives in showDetail, which fills the text
 * views, picks the status icon and decides which action buttons are visible. Button taps either
 * open the shared AlertDialogFragment or call the presenter directly with the item id. The
 * presenter's result callbacks post a function_apply_success_result EventBus message and close the
 * screen, and receiving that message also closes it. The examiner list adapter lets the user phone
 * or chat with an examiner.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;
import com.company.lepayTeacher.model.entity.function.FunctionV2ListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.functionV2.contract.ApplyDetailContract;
import com.company.lepayTeacher.ui.activity.functionV2.adapter.FunctionApprovaDetailAdapter;
import com.company.lepayTeacher.ui.activity.functionV2.fragment.AlertDialogFragment;
import com.company.lepayTeacher.ui.activity.functionV2.presenter.FunctionApplyPresenter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CommonSelectedItem;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ApplyDetailContract.Presenter; its showDetail, loadDetail, onEndUseSuccess and
 * showError methods are the points where presenter results reach this screen.
 */
public class FunctionApplyDetailActivity extends BaseBackActivity<FunctionApplyPresenter> implements ApplyDetailContract.Presenter {
    @BindView(R.id.func_title)
    TextView func_title;
    @BindView(R.id.edit_reason)
    TextView edit_reason;
    @BindView(R.id.func_place)
    TextView func_place;
    @BindView(R.id.csi_use_date)
    CommonSelectedItem csi_use_date;
    @BindView(R.id.csi_start_time)
    CommonSelectedItem csi_start_time;
    @BindView(R.id.csi_end_time)
    CommonSelectedItem csi_end_time;
    @BindView(R.id.csi_invitation)
    CommonSelectedItem csi_invitation;
    @BindView(R.id.apply_status_img)
    ImageView apply_status_img;
    @BindView(R.id.btn_modify)
    Button btn_modify;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_end_use)
    Button btn_end_use;
    @BindView(R.id.btn_ok_apply)
    Button btn_ok_apply;
    @BindView(R.id.btn_ok_reject)
    Button btn_ok_reject;
    @BindView(R.id.generaloaapprovaldeatil_applylist)
    RecyclerView generaloaapprovaldeatil_applylist;
    /**
     * Created in initWidget but attached to the RecyclerView only in showDetail, so the examiner
     * list stays empty until a detail arrives.
     */
    private FunctionApprovaDetailAdapter adapter;
    /**
     * Local contact store that openPrivateChat updates before a chat opens.
     */
    private ContactCache contactCache = null;
    /**
     * Entry passed in under the extra "item". Its id keys the load, review, cancel and end-use
     * requests. A missing entry closes the screen in initWidget.
     */
    private FunctionV2ListModel item;
    /**
     * Read from the extra "role", defaulting to 1. showDetail chooses button sets for 1, 2 and 3;
     * any other value leaves the buttons as the layout set them.
     */
    private int role;
    /**
     * Last detail given to showDetail. It stays null until then, and in that case the invitation
     * click does nothing.
     */
    FunctionV2ApplyDetailModel applyDetail = null;
    /**
     * Single dialog instance reused by the reject, cancel and end-use prompts. Each prompt
     * replaces its arguments and callback before showing it, so the callback of the prompt opened
     * last is the one that runs.
     */
    AlertDialogFragment alertDialog = new AlertDialogFragment();

    @Override
    protected void initInject() {
        contactCache = new ContactCache(this);
        mPresenter = new FunctionApplyPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Both extras are read from the launching intent, not from the saved bundle.
        Intent intent = getIntent();
        if (intent != null) {
            item = intent.getParcelableExtra("item");
            role = intent.getIntExtra("role",1);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.function_v2_room_detail_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Without the item there is no id to load, so the screen closes before it registers with
        // EventBus or creates the adapter.
        if (item == null) {
            finish();
            return;
        }
        mToolbar.setTitleText("");
        // Registration happens only after the item check, which is why onDestroy checks
        // isRegistered first.
        EventBus.getDefault().register(this);
        adapter  = new FunctionApprovaDetailAdapter(this);
        generaloaapprovaldeatil_applylist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the detail request; the result comes back through showDetail.
        mPresenter.loadApplyDetail(this,item.getId(),role);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A call tap dials the examiner's mobile. A message tap opens a chat with an empty
        // portrait, which makes openPrivateChat fall back to its default image.
        adapter.setListener(new FunctionApprovaDetailAdapter.ExamineActionListener() {
            @Override
            public void onCall(FunctionV2ApplyDetailModel.Examines param) {
                callPhone(param.getMobile());
            }

            @Override
            public void onMessage(FunctionV2ApplyDetailModel.Examines param) {
                openPrivateChat(param.getName(),"",param.getChatId());
            }
        });
    }

    /**
     * A null number only shows a toast. From API 23 the CALL_PHONE permission is checked at run
     * time. When it is missing, it is requested with code 100 and this method does not dial on
     * that path. When it is granted, or below API 23, the number is dialled at once.
     */
    private void callPhone(String phoneNumber){
        if(phoneNumber==null){
            ToastHelper.getInstance(this).showBottomToast("\u65e0\u8be5\u8054\u7cfb\u4eba\u7535\u8bdd\u4fe1\u606f\uff01");
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                dialNumber(phoneNumber);
            }
        } else {
            dialNumber(phoneNumber);
        }
    }
    /**
     * ACTION_CALL places the call directly rather than opening the dialler, so it relies on the
     * permission handled in callPhone. The number is appended unchanged: 12345 becomes tel:12345.
     */
    private void dialNumber(String phoneNumber){
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * An empty chat id only shows a toast. Otherwise the cache entry for that id is rewritten with
     * the display name, portrait and current user's name, and a sticky ConversationActivity
     * message is posted. The RongIM user cache is then refreshed and the private chat opens. A
     * blank nickname falls back to the chat id, so name "" with id "u42" shows as "u42". A blank
     * portrait falls back to a fixed default image.
     */
    private void openPrivateChat(String nickName,String portraitUrl,String chatId){
        if(!TextUtils.isEmpty(chatId)){
            try {
                // Deleting any existing entry first means the insert below starts with no stored
                // entry for this id.
                if (contactCache != null && contactCache.findByKey(chatId) != null) {
                    contactCache.deleteByKey(chatId);
                }
                contactCache.insert(new ContactBaseInfo(chatId,TextUtils.isEmpty(nickName)? chatId:nickName,
                        TextUtils.isEmpty(portraitUrl) ? "http://portrait-cdn.example/default_portrait.png" : portraitUrl,
                        TextUtils.isEmpty(UserStore.getInstance(this).getUser().getName()) ? "":UserStore.getInstance(this).getUser().getName()));
                // Posted sticky, so a subscriber that registers later still receives it.
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {e.printStackTrace();}
            // Uses the same name and portrait fallbacks as the cache entry, so the chat shows the
            // same identity.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(chatId,TextUtils.isEmpty(nickName)?chatId:nickName,Uri.parse(TextUtils.isEmpty(portraitUrl)? "http://portrait-cdn.example/default_portrait.png":portraitUrl)));
            RongIM.getInstance().startPrivateChat(this, chatId, TextUtils.isEmpty(nickName) ? chatId : nickName);
        }else{
            ToastHelper.getInstance(this).showBottomToast("\u6b64\u7528\u6237\u4e0d\u5b58\u5728");
        }
    }
    /**
     * Stores the detail for later clicks, then copies the text fields and sets the buttons by
     * role. Role 1 sees modify and cancel at status 0, cancel at status 1 only if auth allows it,
     * end-use at status 2 only if auth allows it, and nothing at other statuses. Role 2 sees
     * approve and reject only when auth allows examining. Role 3 sees no action buttons.
     */
    @Override
    public void showDetail(FunctionV2ApplyDetailModel param) {
        applyDetail = param;
        func_title.setText(param.getFuncRoomName());
        func_place.setText(param.getPlace());
        edit_reason.setText(param.getReason());
        csi_use_date.setContentText(param.getUseDate());
        csi_start_time.setContentText(param.getUseStartTime());
        csi_end_time.setContentText(param.getUseEndTime());
        List<FunctionV2ApplyDetailModel.Participants> participant = param.getParticipants();
        if(role==1){
            btn_ok_apply.setVisibility(View.GONE);
            btn_ok_reject.setVisibility(View.GONE);

            if(param.getStatus()== 0){//待审批
                btn_modify.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_end_use.setVisibility(View.GONE);
            }else if(param.getStatus()==1){//审批中
                btn_modify.setVisibility(View.GONE);
                // A null auth object counts as no permission, here and in the other auth checks.
                if(param.getAuth()!= null && param.getAuth().getCanCancel()){//是否可以取消操作
                    btn_cancel.setVisibility(View.VISIBLE);
                }else{
                    btn_cancel.setVisibility(View.GONE);
                }
                btn_end_use.setVisibility(View.GONE);
            }else if(param.getStatus()==2){//已通过
                btn_modify.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                if(param.getAuth()!= null && param.getAuth().getCanClose()){//canClose="是否可以结束使用操作";
                    btn_end_use.setVisibility(View.VISIBLE);
                }else{
                    btn_end_use.setVisibility(View.GONE);
                }
            }else{
                btn_modify.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                btn_end_use.setVisibility(View.GONE);
            }
        }else if(role==2){
            btn_modify.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_end_use.setVisibility(View.GONE);
            if(param.getAuth()!= null && param.getAuth().getCanExamine()){//canExamine="是否可以审批操作";
                btn_ok_apply.setVisibility(View.VISIBLE);
                btn_ok_reject.setVisibility(View.VISIBLE);
            }else{
                btn_ok_apply.setVisibility(View.GONE);
                btn_ok_reject.setVisibility(View.GONE);
            }
        }else if(role==3){
            btn_modify.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            btn_end_use.setVisibility(View.GONE);
            btn_ok_apply.setVisibility(View.GONE);
            btn_ok_reject.setVisibility(View.GONE);
        }

        // Only the participant count is shown, so three participants show "3". A null or empty
        // list shows the no-invitees text.
        if(participant!= null && participant.size()>0){
            csi_invitation.setContentText(""+participant.size()+"");
        }else{
            csi_invitation.setContentText("\u4e0d\u9080\u8bf7\u4efb\u4f55\u4eba");
        }
        // A status with no case here, such as 4, leaves the image as it was.
        switch (param.getStatus()){
            case 0://待审批
                apply_status_img.setImageResource(R.mipmap.st_pending_approval);
                break;
            case 1://审批中，已审批
                apply_status_img.setImageResource(R.mipmap.st_under_review);
                break;
            case 2://已通过
                apply_status_img.setImageResource(R.mipmap.st_audited);
                break;
            case 3://未通过
                apply_status_img.setImageResource(R.mipmap.st_unaudited);
                break;
            case 5://已取消
                apply_status_img.setImageResource(R.mipmap.st_active_cancel);
                break;
            case 6://已逾期
                apply_status_img.setImageResource(R.mipmap.st_overdue);
                break;
            case 7://已结束
                apply_status_img.setImageResource(R.mipmap.st_ended);
                break;
        }
        // Setting the adapter and then its data refills the examiner list each time a detail
        // arrives.
        generaloaapprovaldeatil_applylist.setAdapter(adapter);
        adapter.setData(param.getExamines());
    }

    /**
     * Shows a toast, posts function_apply_success_result and closes. This screen also receives
     * that message in showClasses.
     */
    @Override
    public void loadDetail() {
        ToastHelper.getInstance(this).showBottomToast("\u53d6\u6d88\u7533\u8bf7\u6210\u529f");
        EventBus.getDefault().post(new EventBusMsg("function_apply_success_result", true));
        finish();
    }
    /**
     * Follows the same toast, post and close sequence as loadDetail, with its own toast text.
     */
    @Override
    public void onEndUseSuccess() {
        ToastHelper.getInstance(this).showBottomToast("\u7ed3\u675f\u4f7f\u7528\u6210\u529f");
        EventBus.getDefault().post(new EventBusMsg("function_apply_success_result", true));
        finish();
    }

    /**
     * This path also posts the result message before closing, so subscribers get it even when a
     * request fails.
     */
    @Override
    public void showError() {
        ToastHelper.getInstance(this).showBottomToast("");
        EventBus.getDefault().post(new EventBusMsg("function_apply_success_result", true));
        finish();
    }

    /**
     * Approve sends review result 1 with an empty remark at once. Reject first asks for a reason
     * and then sends result 3. The invitation row opens the participant list only when a detail
     * has loaded and has participants.
     */
    @OnClick({  R.id.btn_modify, R.id.btn_cancel, R.id.btn_end_use, R.id.btn_ok_apply, R.id.btn_ok_reject, R.id.csi_invitation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_modify://修改申请
                Intent intent = new Intent(this, FunctionApplyFormActivity.class);
                intent.putExtra("apply_detail",applyDetail);
                navigateTo(intent);
                break;
            case R.id.btn_cancel://取消申请
                showCancelDialog();
                break;
            case R.id.btn_end_use://结束使用
                showEndUseDialog();
                break;
            case R.id.btn_ok_apply://通过申请
                mPresenter.submitReview(this, item.getId(), 1, "");
                break;
            case R.id.btn_ok_reject://拒绝申请
                showRejectDialog();
                break;
            case R.id.csi_invitation://邀请的人
                List<FunctionV2ApplyDetailModel.Participants> participant = applyDetail == null ? null : applyDetail.getParticipants();
                if(participant!= null && participant.size()>0){
                    Intent intentV = new Intent(this, FunctionInvitationListActivity.class);
                    // The cast requires the participant list to be an ArrayList at run time; any
                    // other List type throws ClassCastException.
                    intentV.putParcelableArrayListExtra("items", (ArrayList<? extends Parcelable>) participant);
                    navigateTo(intentV);
                }
                break;
        }
    }

    /**
     * 拒绝申请对话框
     */
    private void showRejectDialog() {
        // The shared dialog is shown only when it is neither visible nor resumed, so tapping again
        // while it is open does nothing.
        if (!alertDialog.isVisible() && !alertDialog.isResumed()) {
            Bundle bundle = new Bundle();
            bundle.putString("Alert", "");
            // Reject is the only prompt that passes isEdit true and allowEmpty false; cancel and
            // end-use pass false and true.
            bundle.putBoolean("isEdit", true);
            bundle.putBoolean("allowEmpty", false);
            alertDialog.setArguments(bundle);
            alertDialog.setCallback(new AlertDialogFragment.ConfirmCallback() {
                @Override
                public void onCancel() {
                }
                @Override
                public void onConfirm(String s) {
                    // The reason must be non-empty and at most 20 characters. A 21-character
                    // reason only shows a tip, and only a valid reason is sent as result 3.
                    if(TextUtils.isEmpty(s)){
                        tips("");
                    }else if(s.length()>20){
                        tips("");
                    }else{
                        mPresenter.submitReview(FunctionApplyDetailActivity.this, item.getId(), 3, s);
                    }
                }
            });
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            alertDialog.show(getSupportFragmentManager(), "Alert");
        }
    }
    /**
     * 取消申请对话框
     */
    private void showCancelDialog() {
        if (!alertDialog.isVisible() && !alertDialog.isResumed()) {
            Bundle bundle = new Bundle();
            bundle.putString("Alert", "");
            bundle.putBoolean("isEdit", false);
            bundle.putBoolean("allowEmpty", true);
            alertDialog.setArguments(bundle);
            alertDialog.setCallback(new AlertDialogFragment.ConfirmCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(String s) {
                    // Ignores the dialog text and cancels the application by its item id.
                    mPresenter.cancelApply(FunctionApplyDetailActivity.this, item.getId());
                }
            });
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            alertDialog.show(getSupportFragmentManager(), "Alert");
        }
    }
    /**
     * 结束使用对话框
     */
    private void showEndUseDialog() {
        if (!alertDialog.isVisible() && !alertDialog.isResumed()) {
            Bundle bundle = new Bundle();
            bundle.putString("Alert", "");
            bundle.putBoolean("isEdit", false);
            bundle.putBoolean("allowEmpty", true);
            alertDialog.setArguments(bundle);
            alertDialog.setCallback(new AlertDialogFragment.ConfirmCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(String s) {
                    // Ending use goes through confirmApply with the item id, and the dialog text
                    // is ignored.
                    mPresenter.confirmApply(FunctionApplyDetailActivity.this, item.getId());
                }
            });
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            alertDialog.show(getSupportFragmentManager(), "Alert");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard is needed because initWidget skips registration when the item is missing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Closes this screen on any function_apply_success_result message, including those posted by
     * its own result callbacks, and runs on the main thread. All other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg param) {
        if ("function_apply_success_result".equals(param.getMsg())) {
            finish();
        }
    }
}
