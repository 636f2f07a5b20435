/*
 * Shows one print request. initBundle reads the PrintEntity passed under "item". initData asks the
 * presenter to load the details by that entity's id. showDetail fills the views and keeps the
 * result in detailEntity for the click handlers. The message and call buttons act on the approver.
 * Message refreshes the local contact cache entry and opens a RongIM private chat. Call dials the
 * approver's mobile if CALL_PHONE is already granted.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PrintApplyContract2;
import com.company.lepayTeacher.presenter.PrintApplyPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.model.entity.PrintPersonEntity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 打印复印申请详情
 */
public class PrintApplyDetailActivity extends BaseBackActivity<PrintApplyPresenter> implements PrintApplyContract2.PrintApplyDetailView {

    @BindView(R.id.print_apply_pager_num)
    TextView printApplyPagerNum;
    @BindView(R.id.print_apply_content)
    TextView printApplyContent;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.print_apply_person_tx)
    TextView printApplyPerson;
    @BindView(R.id.print_apply_time)
    TextView printApplyTime;
    @BindView(R.id.approve_message)
    ImageView approveMessage;
    @BindView(R.id.approve_call)
    ImageView approveCall;
    @BindView(R.id.print_apply_approver_layout)
    RelativeLayout approverControlLayout;
    @BindView(R.id.print_apply_approver_person_name)
    TextView mApproverPersonName;
    @BindView(R.id.print_apply_approver_time)
    TextView mApproverTime;


    /**
     * Only its id is used, as the key for loading the details.
     */
    private PrintEntity printEntity;

    /**
     * Null until showDetail runs. message() and call() check for this, so taps made before loading
     * finishes show a toast.
     */
    PrintApplyDetailEntity detailEntity;

    private ContactCache contactCache;

    public PrintApplyDetailActivity() {
        // The cache is built in the constructor, before the Activity is attached to its context,
        // so it receives an Activity that is not yet fully set up.
        contactCache = new ContactCache(this);
    }


    @Override
    protected void initInject() {
        mPresenter = new PrintApplyPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("打印复印");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // The caller must put a Parcelable PrintEntity under "item". If it is missing, printEntity
        // is null and no load is started.
        printEntity = bundle.getParcelable("item");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        if (printEntity != null) {
            mPresenter.loadPrintApplyDetail(this, printEntity.getId());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_print_apply_detail;
    }

    @Override
    public void showDetail(PrintApplyDetailEntity detail) {
        this.detailEntity = detail;
        printApplyPagerNum.setText(String.valueOf(detail.getPaperNum()));
        printApplyContent.setText(detail.getApplyReason());

        // Status codes: 0 shows the pending icon, 1 the rejected icon, and any other value the
        // approved icon.
        if (detail.getStatus() == 0) {
            //待审批订单
            imgStatus.setImageResource(R.drawable.copy_icon_pending);
        } else if (detail.getStatus() == 1) {
            //已失败
            imgStatus.setImageResource(R.drawable.copy_icon_notpass);
        } else {
            //已通过
            imgStatus.setImageResource(R.drawable.copy_icon_pass);
        }

        printApplyTime.setText(detail.getApplyDate());
        // Assumes every detail has an applicant. A null applicant would throw here.
        printApplyPerson.setText(detail.getApplyPerson().getName());

        // The approver block appears only when there is both an examine date and an examine
        // person, that is, after the request was reviewed.
        if (TextUtils.isEmpty(detail.getExamineDate()) || detail.getExaminePerson() == null) {
            approverControlLayout.setVisibility(View.GONE);
        } else {
            mApproverTime.setText(detail.getExamineDate());
            mApproverPersonName.setText(detail.getExaminePerson().getName());

            approverControlLayout.setVisibility(View.VISIBLE);

            try {
                // The contact buttons are hidden when the applicant and the approver share a
                // mobile number, compared without regard to case. A null mobile throws inside the
                // try, and the swallowed exception leaves the buttons as the layout set them.
                if (detail.getApplyPerson().getMobile().equalsIgnoreCase(detail.getExaminePerson().getMobile())) {
                    approveMessage.setVisibility(View.GONE);
                    approveCall.setVisibility(View.GONE);
                } else {
                    approveMessage.setVisibility(View.VISIBLE);
                    approveCall.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onActionSuccess() {

    }

    @Override
    public void onActionFailed() {

    }

    //审批人聊天
    @OnClick(R.id.approve_message)
    void message() {
        if (detailEntity == null || detailEntity.getExaminePerson() == null || TextUtils.isEmpty(detailEntity.getExaminePerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }

        // Taps that come too quickly after the previous one, as judged by ClickThrottle, are
        // dropped so that only one chat screen opens.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        startChat(detailEntity.getExaminePerson());
    }


    /**
     * The cached contact is deleted and then inserted again with current data. The name falls back
     * to the RongIM user id, the portrait falls back to a fixed default address, and the current
     * card's name is stored with it. A sticky EventBus message keyed "ConversationActivity" is
     * posted for any subscriber that registers later.
     */
    private void startChat(PrintPersonEntity student) {
        try {
            if (contactCache != null && contactCache.findByKey(student.getRUserId()) != null) {
                contactCache.deleteByKey(student.getRUserId());
            }
            ContactBaseInfo baseInfo = new ContactBaseInfo(student.getRUserId(),
                    (TextUtils.isEmpty(student.getName())) ? student.getRUserId() : student.getName(),
                    (TextUtils.isEmpty(student.getPortrait())) ? "http://cdn.example/default_portrait.png" : student.getPortrait(),
                    TextUtils.isEmpty(UserStore.getInstance(this).getCurrentCard().getName()) ? "" : UserStore.getInstance(this).getCurrentCard().getName());
            contactCache.insert(baseInfo);
            EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
        } catch (Exception e) {
            // Cache or EventBus failures are only printed, and the chat below still opens.
            e.printStackTrace();
        }

        // RongIM's user-info cache is keyed by getPersonId here, while the chat is opened with
        // getRUserId.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(student.getPersonId() + "",
                student.getName(),
                TextUtils.isEmpty(student.getPortrait()) ? null : Uri.parse(student.getPortrait())));

        RongIM.getInstance().startPrivateChat(this, student.getRUserId(), (TextUtils.isEmpty(student.getName()) ? student.getRUserId() : student.getName()));


    }

    @OnClick(R.id.approve_call)
    void call() {
        if (detailEntity == null || detailEntity.getExaminePerson() == null || TextUtils.isEmpty(detailEntity.getExaminePerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }

        callPhone(detailEntity.getExaminePerson().getMobile());
    }

    private void callPhone(String mobile) {
        // ACTION_CALL dials straight away and needs CALL_PHONE. Without that permission the method
        // returns silently and never asks for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        if (ActivityCompat.checkSelfPermission(PrintApplyDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

}
