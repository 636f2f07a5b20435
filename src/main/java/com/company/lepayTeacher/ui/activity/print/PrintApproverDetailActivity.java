/*
 * Shows one print and copy request to its approver and lets them approve or refuse it or contact
 * the applicant. The request arrives as a PrintEntity under the "item" key. initData and reload
 * ask PrintApplyDetailPresenter for its detail, and the presenter reports back through the
 * PrintDetailView methods, mainly showDetail, which stores the result in applyDetail and fills the
 * views. The message and call handlers read the applicant from applyDetail, so before a detail has
 * loaded they only show a failure toast. Approve and refuse send a status code through the same
 * presenter.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PrintDetailContract;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;
import com.company.lepayTeacher.model.entity.PrintEntity;
import com.company.lepayTeacher.model.entity.PrintPersonEntity;
import com.company.lepayTeacher.presenter.PrintApplyDetailPresenter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 打印复印详情
 * 审核人查看申请并审批，可联系申请人
 */

public class PrintApproverDetailActivity extends BaseBackActivity<PrintApplyDetailPresenter> implements PrintDetailContract.PrintDetailView {

    @BindView(R.id.print_apply_pager_number)
    TextView printApplyPagerNumber;
    @BindView(R.id.approve_pager_num_layout)
    RelativeLayout approvePagerNumLayout;
    @BindView(R.id.print_apply_evaluate_tx)
    TextView printApplyEvaluateTx;
    @BindView(R.id.print_apply_content)
    TextView printApplyContent;
    @BindView(R.id.print_apply_content_layout)
    RelativeLayout printApplyContentLayout;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.approve_apply_content)
    RelativeLayout approveApplyContent;
    @BindView(R.id.print_apply_apply_person_name)
    TextView printApplyPersonName;
    @BindView(R.id.print_apply_apply_time)
    TextView printApplyTime;
    @BindView(R.id.approve_message)
    ImageView approveMessage;
    @BindView(R.id.approve_call)
    ImageView approveCall;
    @BindView(R.id.print_apply_person_info_layout)
    RelativeLayout printApplyPersonInfoLayout;
    @BindView(R.id.print_apply_person_layout)
    RelativeLayout printApplyPersonLayout;
    @BindView(R.id.print_approve_refuse)
    LinearLayout printApproveRefuse;
    @BindView(R.id.print_approve_ok)
    LinearLayout printApproveOk;
    @BindView(R.id.print_approve_person_control_layout)
    RelativeLayout mApproveControlLayout;
    @BindView(R.id.print_apply_approver_flag)
    TextView printApplyApproverFlag;
    @BindView(R.id.print_apply_approver_person_name)
    TextView mApproverPersonName;
    @BindView(R.id.print_apply_approver_time)
    TextView mApproverTime;
    @BindView(R.id.print_approve_person_info_layout)
    RelativeLayout approverInfoLayout;

    /**
     * Request passed in by the caller. Its id drives every detail load and submission, and
     * showDetail compares its status with the loaded one.
     */
    private PrintEntity printEntity;
    /**
     * Local contact store that startChat updates before opening a chat. It is built from this
     * activity when the activity is constructed.
     */
    private ContactCache imManager = new ContactCache(this);
    /**
     * Last detail delivered to showDetail. It stays null until the first load succeeds, which the
     * message and call handlers check for.
     */
    PrintApplyDetailEntity applyDetail;

    @Override
    protected void initInject() {
        mPresenter = new PrintApplyDetailPresenter();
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
        // Reads the Parcelable stored under "item". If it is absent the field stays null, and no
        // detail is ever requested or submitted.
        printEntity = bundle.getParcelable("item");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        if (printEntity != null) {
            mPresenter.loadDetail(PrintApproverDetailActivity.this, printEntity.getId());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_print_approve_detail;
    }

    /**
     * Left empty, so this screen shows no loading indicator of its own.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoadError() {
        ToastHelper.getInstance(this).showBottomToast("数据加载失败");
    }

    @Override
    public void showUnhandledError() {
        ToastHelper.getInstance(this).showBottomToast("数据加载失败");
    }

    @Override
    public void showDetail(PrintApplyDetailEntity detailEntity) {
        applyDetail = detailEntity;
        printApplyPagerNumber.setText(String.valueOf(detailEntity.getPaperNum()));
        printApplyContent.setText(detailEntity.getApplyReason());
        //处理状态
        if (printEntity.getStatus() != detailEntity.getStatus()) {
            EventBus.getDefault().post(new EventBusMsg("数据改变", true));
        }
        // Maps the loaded status to an icon: 0 gets the pending icon, 1 the not-pass icon, and any
        // other value, including 2, the pass icon.
        if (detailEntity.getStatus() == 0) {
            //申请中
            imgStatus.setImageResource(R.drawable.copy_icon_pending);
        } else if (detailEntity.getStatus() == 1) {
            imgStatus.setImageResource(R.drawable.copy_icon_notpass);
        } else {
            imgStatus.setImageResource(R.drawable.copy_icon_pass);
        }
        printApplyTime.setText(detailEntity.getApplyDate());
        printApplyPersonName.setText(detailEntity.getApplyPerson().getName());
        // A missing examine date or examiner means no decision is recorded, so the examiner
        // section is hidden and the approve/refuse controls are shown. When both are present it is
        // the other way round.
        if (TextUtils.isEmpty(detailEntity.getExamineDate()) || detailEntity.getExaminePerson() == null) {
            approverInfoLayout.setVisibility(View.GONE);
            mApproveControlLayout.setVisibility(View.VISIBLE);
        } else {
            mApproverTime.setText(detailEntity.getExamineDate());
            mApproverPersonName.setText(detailEntity.getExaminePerson().getName());
            approverInfoLayout.setVisibility(View.VISIBLE);
            mApproveControlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons share this handler, and the view id picks the status code sent: 2 for approve
     * and 1 for refuse. These match the codes showDetail maps to the pass and not-pass icons.
     */
    @OnClick({R.id.print_approve_refuse, R.id.print_approve_ok})
    void approveControl(View view) {
        switch (view.getId()) {
            case R.id.print_approve_ok:
                approve(2);
                break;
            case R.id.print_approve_refuse:
                approve(1);
                break;
        }
    }

    /**
     * 审批逻辑
     */
    private void approve(int applyStatus) {
        // Without a request id nothing is submitted and the user gets no feedback.
        if(printEntity!=null){
            mPresenter.submitApply(this,printEntity.getId(),applyStatus);
        }
    }

    @Override
    public void reload() {
        // Fetches the detail again for the same id. showDetail then redraws and swaps the controls
        // for the examiner section once a decision is recorded.
        if(printEntity!=null){
            mPresenter.loadDetail(this,printEntity.getId());
        }
    }

    @OnClick(R.id.approve_message)
    void message() {
        // Requires a loaded applicant with a non-empty mobile, even though the chat itself is
        // keyed by the Rong user id, not the number.
        if (applyDetail == null || applyDetail.getApplyPerson() == null || TextUtils.isEmpty(applyDetail.getApplyPerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }
        // Returns early when ClickThrottle reports a double click.
        if (ClickThrottle.isDoubleClick())
            return;
        startChat(applyDetail.getApplyPerson());
    }

    /**
     * Records the person in the local contact cache and in RongIM's user info cache, then opens a
     * private chat keyed by their Rong user id.
     */
    private void startChat(PrintPersonEntity printPersonEntity) {
        try {
            // Deleting before inserting keeps one cached entry per Rong user id and replaces older
            // name or portrait data.
            if (imManager != null && imManager.findByKey(printPersonEntity.getRUserId()) != null) {
                imManager.deleteByKey(printPersonEntity.getRUserId());
            }
            // Fallbacks: an empty name becomes the Rong user id, an empty portrait becomes a fixed
            // default image address, and an empty current-card name becomes an empty string.
            imManager.insert(new ContactBaseInfo(printPersonEntity.getRUserId(), TextUtils.isEmpty(printPersonEntity.getName()) ? printPersonEntity.getRUserId() : printPersonEntity.getName(),
                    TextUtils.isEmpty(printPersonEntity.getPortrait()) ? "http://images.example/default_portrait.png" : printPersonEntity.getPortrait(),
                    TextUtils.isEmpty(UserStore.getInstance(this).getCurrentCard().getName()) ? "" : UserStore.getInstance(this).getCurrentCard().getName()));
            //通知会话页面
            EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
        } catch (Exception o_o) {
            // A failure in the contact-cache step is only logged. The Rong cache refresh and the
            // chat below still run.
            o_o.printStackTrace();
        }
        // The Rong user info id is the person id turned into a string, while the chat uses the
        // Rong user id. A null portrait Uri is passed when no portrait is set.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + printPersonEntity.getPersonId(), printPersonEntity.getName(),
                TextUtils.isEmpty(printPersonEntity.getPortrait()) ? null : Uri.parse(printPersonEntity.getPortrait())));
        // The chat title falls back to the Rong user id when the name is empty.
        RongIM.getInstance().startPrivateChat(this, printPersonEntity.getRUserId(),
                TextUtils.isEmpty(printPersonEntity.getName()) ? printPersonEntity.getRUserId() : printPersonEntity.getName());

    }

    @OnClick(R.id.approve_call)
    void call() {
        // Same precondition as message: a loaded applicant with a non-empty mobile.
        if (applyDetail == null || applyDetail.getApplyPerson() == null || TextUtils.isEmpty(applyDetail.getApplyPerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }
        dial(applyDetail.getApplyPerson().getMobile());
    }

    private void dial(String number) {
        // Builds a direct-call intent whose data is a tel: URI of the given number.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        // Without the CALL_PHONE grant the method returns quietly. It neither starts the call nor
        // asks for the permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }


}
