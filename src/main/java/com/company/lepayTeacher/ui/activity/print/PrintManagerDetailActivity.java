/*
 * Shows one print and copy request to a manager as read-only detail and lets them message or call
 * both the applicant and the examiner. The request arrives as a PrintEntity under "item". initData
 * asks PrintApplyDetailPresenter for its detail once, and showDetail stores the result in
 * applyDetail and fills the texts. The four contact handlers read their person from applyDetail
 * and share startChat and dial. reload is empty, so initData is the only place a load starts.
 */
package com.company.lepayTeacher.ui.activity.print;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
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
 * 打印复印管理详情
 * 可联系申请人和审核人
 */

public class PrintManagerDetailActivity extends BaseBackActivity<PrintApplyDetailPresenter> implements PrintDetailContract.PrintDetailView {

    @BindView(R.id.print_apply_img)
    ImageView printApplyImg;
    @BindView(R.id.print_apply_pager_num)
    TextView printApplyPagerNum;
    @BindView(R.id.print_apply_pager_tip)
    TextView printApplyPagerTip;
    @BindView(R.id.approve_pager_num_layout)
    RelativeLayout approvePagerNumLayout;
    @BindView(R.id.print_apply_evaluate_tx)
    TextView printApplyEvaluateTx;
    @BindView(R.id.print_apply_content)
    TextView printApplyContent;
    @BindView(R.id.print_apply_content_layout)
    RelativeLayout printApplyContentLayout;
    @BindView(R.id.approve_apply_content)
    RelativeLayout approveApplyContent;
    @BindView(R.id.print_apply_apply_person_name)
    TextView printApplyPersonName;
    @BindView(R.id.print_apply_apply_time)
    TextView printApplyTime;
    @BindView(R.id.apply_person_message)
    ImageView applyPersonMessage;
    @BindView(R.id.apply_person_call)
    ImageView applyPersonCall;
    @BindView(R.id.print_apply_person_info_layout)
    RelativeLayout printApplyPersonInfoLayout;
    @BindView(R.id.print_apply_person_layout)
    RelativeLayout printApplyPersonLayout;
    @BindView(R.id.mApprover_pager_person_name)
    TextView printApplyApproverFlag;
    @BindView(R.id.print_apply_approver_person_name)
    TextView mApproverPersonName;
    @BindView(R.id.print_apply_approver_time)
    TextView mApproverTime;
    @BindView(R.id.print_approve_person_message)
    ImageView approvePersonMessage;
    @BindView(R.id.print_approve_person_call)
    ImageView approvePersonCall;
    @BindView(R.id.print_apply_commit)
    AppCompatButton printApplyCommit;

    /**
     * Request passed in by the caller. Its id is the only input to the detail load.
     */
    private PrintEntity printEntity;
    /**
     * Local contact store that startChat updates before opening a chat. It is built from this
     * activity when the activity is constructed.
     */
    private ContactCache imManager = new ContactCache(this);
    /**
     * Last detail delivered to showDetail. It stays null until a load succeeds, which every
     * contact handler checks for.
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
        // Reads the Parcelable stored under "item". If it is absent the field stays null and no
        // detail is requested.
        printEntity = bundle.getParcelable("item");
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        if (printEntity != null) {
            mPresenter.loadDetail(PrintManagerDetailActivity.this, printEntity.getId());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_print_manager_detail;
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
        printApplyPagerNum.setText(String.valueOf(detailEntity.getPaperNum()));
        printApplyContent.setText(detailEntity.getApplyReason());
        printApplyTime.setText(detailEntity.getApplyDate());
        printApplyPersonName.setText(detailEntity.getApplyPerson().getName());
        // The examine date is set even when it is null or empty. The examiner name is only set
        // when an examiner exists, so otherwise that view is left unchanged.
        mApproverTime.setText(detailEntity.getExamineDate());
        if (detailEntity.getExaminePerson() != null) {
            mApproverPersonName.setText(detailEntity.getExaminePerson().getName());
        }
    }

    /**
     * Left empty, so this screen never fetches again after the first load.
     */
    @Override
    public void reload() {
    }

    @OnClick(R.id.apply_person_message)
    void applyMessage() {
        // Requires a loaded applicant with a non-empty mobile, even though the chat is keyed by
        // the Rong user id.
        if (applyDetail == null || applyDetail.getApplyPerson() == null || TextUtils.isEmpty(applyDetail.getApplyPerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }
        // Returns early when ClickThrottle reports a double click.
        if (ClickThrottle.isDoubleClick())
            return;
        startChat(applyDetail.getApplyPerson());
    }

    @OnClick(R.id.print_approve_person_message)
    void approveMessage() {
        // Applies the same check to the examiner: they must be loaded and have a non-empty mobile
        // before a chat opens.
        if (applyDetail == null || applyDetail.getExaminePerson() == null || TextUtils.isEmpty(applyDetail.getExaminePerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }
        if (ClickThrottle.isDoubleClick())
            return;
        startChat(applyDetail.getExaminePerson());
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
            // This refresh sits inside the try, so a failure in the contact-cache step skips it.
            // The person id is turned into a string, and a null portrait Uri is used when no
            // portrait is set.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + printPersonEntity.getPersonId(), printPersonEntity.getName(),
                    TextUtils.isEmpty(printPersonEntity.getPortrait()) ? null : Uri.parse(printPersonEntity.getPortrait())));
        } catch (Exception o_o) {
            // Failures are only logged, and the chat below opens regardless.
            o_o.printStackTrace();
        }
        // The chat title falls back to the Rong user id when the name is empty.
        RongIM.getInstance().startPrivateChat(this, printPersonEntity.getRUserId(),
                TextUtils.isEmpty(printPersonEntity.getName()) ? printPersonEntity.getRUserId() : printPersonEntity.getName());
    }

    @OnClick(R.id.apply_person_call)
    void applyCall() {
        // Same precondition as applyMessage: a loaded applicant with a non-empty mobile.
        if (applyDetail == null || applyDetail.getApplyPerson() == null || TextUtils.isEmpty(applyDetail.getApplyPerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }
        dial(applyDetail.getApplyPerson().getMobile());
    }

    @OnClick(R.id.print_approve_person_call)
    void approveCall() {
        // The examiner must be loaded and have a non-empty mobile, or only the failure toast is
        // shown.
        if (applyDetail == null || applyDetail.getExaminePerson() == null || TextUtils.isEmpty(applyDetail.getExaminePerson().getMobile())) {
            ToastHelper.getInstance(this).showBottomToast("数据加载失败");
            return;
        }
        dial(applyDetail.getExaminePerson().getMobile());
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
