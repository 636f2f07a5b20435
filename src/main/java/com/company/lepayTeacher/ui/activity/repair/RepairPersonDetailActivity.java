/*
 * Shows the detail of one repair report and lets the current user act on it. onCreate reads the
 * report from the launching intent and calls loadDetail, which fetches the full detail from the
 * server. fillDetail copies each role's name, portrait, chat ID and phone into fields and fills
 * the text, and updateStatusLayout then shows or hides four timeline rows according to the report
 * status and the roles the user holds: row 1 for the applicant's report, row 2 for the handler's
 * reply, row 3 for the applicant's comment, and row 4 for the visited person's response. The call
 * and message buttons read those role fields later. Depending on role and status, the title's
 * right button submits a handler reply or opens the evaluation screen, and a separate box lets a
 * visited person submit an opinion. A successful submit finishes with RESULT_OK, and a returned
 * evaluation reloads the detail.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.cache.ContactCache;
import com.company.lepayTeacher.model.entity.ContactBaseInfo;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.RepairPersonDetail;
import com.company.lepayTeacher.model.entity.RepairReportEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.adapter.teacher.GridPicAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.CarouselView;
import com.company.lepayTeacher.ui.widget.EvaluateRatingBar;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Random;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class RepairPersonDetailActivity extends BasicActivity {
    /**
     * A carousel of candidate handlers, each page with its own chat and call buttons. fillDetail
     * shows it only to the applicant while the status is 1 and the handler list is non-empty.
     */
    @BindView(R.id.layout_dealperson_banner)
    CarouselView layout_dealperson_banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.imageState)
    ImageView imageState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_reason)
    EditText editReason;
    @BindView(R.id.ivLine2)
    ImageView ivLine2;
    @BindView(R.id.ivLine3)
    ImageView ivLine3;
    @BindView(R.id.ivLine4)
    ImageView ivLine4;
    @BindView(R.id.tv_time_bottom1)
    TextView tvTimeBottom1;
    @BindView(R.id.tv_time_bottom2)
    TextView tvTimeBottom2;
    @BindView(R.id.tv_time_bottom3)
    TextView tvTimeBottom3;
    @BindView(R.id.tv_time_bottom4)
    TextView tvTimeBottom4;
    @BindView(R.id.evaluate)
    EvaluateRatingBar repairEvaluateRatingBar;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.tv_repair_reason)
    TextView tvRepairReason;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_line_comment)
    TextView iv_line_comment;
    @BindView(R.id.layout_evaluate)
    RelativeLayout layoutEvaluate;
    @BindView(R.id.repair_message1)
    ImageView repairMessage1;
    @BindView(R.id.repair_message2)
    ImageView repairMessage2;
    @BindView(R.id.repair_message3)
    ImageView repairMessage3;
    @BindView(R.id.repair_message4)
    ImageView repairMessage4;
    @BindView(R.id.repair_call4)
    ImageView repairCall4;
    @BindView(R.id.repair_call3)
    ImageView repairCall3;
    @BindView(R.id.repair_call2)
    ImageView repairCall2;
    @BindView(R.id.repair_call1)
    ImageView repairCall1;
    @BindView(R.id.layout_call_and_message_1)
    LinearLayout layoutCallAndMessage1;
    @BindView(R.id.layout_call_and_message_2)
    LinearLayout layoutCallAndMessage2;
    @BindView(R.id.layout_call_and_message_3)
    LinearLayout layoutCallAndMessage3;
    @BindView(R.id.layout_call_and_message_4)
    LinearLayout layoutCallAndMessage4;
    @BindView(R.id.iv_userHeadBg1)
    CircleImageView ivUserHeadBg1;
    @BindView(R.id.iv_userHeadBg2)
    CircleImageView ivUserHeadBg2;
    @BindView(R.id.iv_userHeadBg3)
    CircleImageView ivUserHeadBg3;
    @BindView(R.id.iv_userHeadBg4)
    CircleImageView ivUserHeadBg4;
    /**
     * Each tvCommentBgN and tvCommentNoBgN pair holds the same text from fillDetail.
     * updateStatusLayout shows one style of the pair and hides the other, depending on role.
     */
    @BindView(R.id.tv_commentBg2)
    TextView tvCommentBg2;
    @BindView(R.id.tv_commentBg3)
    TextView tvCommentBg3;
    @BindView(R.id.tv_commentBg4)
    TextView tvCommentBg4;
    @BindView(R.id.tv_commentNoBg2)
    TextView tvCommentNoBg2;
    @BindView(R.id.tv_commentNoBg3)
    TextView tvCommentNoBg3;
    @BindView(R.id.tv_commentNoBg4)
    TextView tvCommentNoBg4;
    @BindView(R.id.iv_userHead1)
    CircleImageView ivUserHead1;
    @BindView(R.id.iv_userHead2)
    CircleImageView ivUserHead2;
    @BindView(R.id.iv_userHead3)
    CircleImageView ivUserHead3;
    @BindView(R.id.iv_userHead4)
    CircleImageView ivUserHead4;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_time4)
    TextView tvTime4;
    @BindView(R.id.tv_userHeadName1)
    TextView tvUserHeadName1;
    @BindView(R.id.tv_userHeadName2)
    TextView tvUserHeadName2;
    @BindView(R.id.tv_userHeadName3)
    TextView tvUserHeadName3;
    @BindView(R.id.tv_userHeadName4)
    TextView tvUserHeadName4;
    @BindView(R.id.tv_userName1)
    TextView tvUserName1;
    @BindView(R.id.tv_userName2)
    TextView tvUserName2;
    @BindView(R.id.tv_userName3)
    TextView tvUserName3;
    @BindView(R.id.tv_userName4)
    TextView tvUserName4;
    @BindView(R.id.repair_options_layout)
    RelativeLayout layoutRepairOptions;
    @BindView(R.id.layout_personInfo1)
    RelativeLayout layoutPersonInfo1;
    @BindView(R.id.layout_personInfo2)
    RelativeLayout layoutPersonInfo2;
    @BindView(R.id.layout_personInfo3)
    RelativeLayout layoutPersonInfo3;
    @BindView(R.id.layout_personInfo4)
    RelativeLayout layoutPersonInfo4;
    @BindView(R.id.layout_personDetail2)
    RelativeLayout layoutPersonDetail2;
    @BindView(R.id.layout_personDetail3)
    RelativeLayout layoutPersonDetail3;
    @BindView(R.id.layout_personDetail4)
    RelativeLayout layoutPersonDetail4;
    @BindView(R.id.layout_userInfo1)
    RelativeLayout layoutUserInfo1;
    @BindView(R.id.layout_userInfo2)
    RelativeLayout layoutUserInfo2;
    @BindView(R.id.layout_userInfo3)
    RelativeLayout layoutUserInfo3;
    @BindView(R.id.layout_userInfo4)
    RelativeLayout layoutUserInfo4;
    @BindView(R.id.layout_userHead1)
    RelativeLayout layoutUserHead1;
    @BindView(R.id.layout_userHead2)
    RelativeLayout layoutUserHead2;
    @BindView(R.id.layout_userHead3)
    RelativeLayout layoutUserHead3;
    @BindView(R.id.layout_userHead4)
    RelativeLayout layoutUserHead4;
    @BindView(R.id.edit_Visit_reason)
    EditText edit_Visit_reason;
    @BindView(R.id.edit_Visit_reason_layout)
    LinearLayout edit_Visit_reason_layout;

    @BindView(R.id.edit_Visit_reason_count)
    TextView edit_Visit_reason_count;
    @BindView(R.id.layout_pic)
    LinearLayout layoutPic;

    /**
     * A new adapter is created on each fillDetail call, so a reload replaces the picture list
     * rather than adding to it.
     */
    private GridPicAdapter picAdapter;

    private Context context = this;
    private RepairReportEntity repairEntity;
    private boolean initialized = false;
    /**
     * Selects what the title's right button does: 1 submits the handler reply and 2 opens the
     * evaluation screen. Any other value hides the button on click. updateStatusLayout sets it,
     * and onViewClicked reads it.
     */
    private int rightButtonAction = 0;
    /**
     * The character limit shared by the handler reply box and the visit opinion box. Each box is
     * bound to its own counter view in initTextLimits.
     */
    private int maxLength = 100;
    /**
     * A local contact cache that startPrivateChat refreshes before opening a chat, so the chat
     * screen can find the peer's name and portrait.
     */
    private ContactCache contactManager = new ContactCache(this);

    /**
     * The role fields below are filled by fillDetail from the fetched detail. Until the first
     * successful load they are null, so callPhone shows its no-number toast and startPrivateChat
     * shows its missing-user toast.
     */
    private String dealPortrait;//审批人信息
    private String dealRUserId;
    private String dealPerson;

    private String responseRUserId;//访客信息
    private String responsePerson;
    private String responsePortrait;

    private String applyRUserId;//申报人信息
    private String applyPerson;
    private String applyPortrait;

    private String applyMobile;//申报人手机号
    private String dealMobile;//审批人手机号
    private String responseMobile;//受访人手机号
    /**
     * Holds the number a call was asked for while the CALL_PHONE permission dialog is open.
     * onRequestPermissionsResult dials it once the permission is granted.
     */
    private String pendingMobile;


    /**
     * ButterKnife.bind must run before initTitleBar, because that method touches bound views. If
     * the intent carries no report, the method returns early and leaves only the title bar set up,
     * with no request made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_reply);
        ButterKnife.bind(this);
        initTitleBar();
        // The report is passed under the key "entity". The evaluation screen is launched with the
        // same key in onViewClicked.
        repairEntity = (RepairReportEntity) getIntent().getSerializableExtra("entity");
        if (repairEntity == null) return;

        initTextLimits();
        initBanner();
        loadDetail();
    }

    /**
     * The two boxes count against the same 100-character limit.
     */
    private void initTextLimits() {
        TextCounter.bindTextCounter(maxLength, tvCount, editReason);
        TextCounter.bindTextCounter(maxLength, edit_Visit_reason_count, edit_Visit_reason);
    }

    /**
     * Registers how each carousel page is built: the loader receives one DealPersonsBean per page.
     * nextInt(12) picks an index from 0 to 11, so lightColorDrawables needs at least 12 entries.
     * Each page draws its own random background colour.
     */
    private void initBanner() {
        layout_dealperson_banner.initdataLoader(new CarouselView.ViewLoader() {
            @Override
            public void loadView(View mView, Object mObject) {
                RepairPersonDetail.DealPersonsBean mData = (RepairPersonDetail.DealPersonsBean) mObject;
                final TextView tvUserName = mView.findViewById(R.id.repair_roll_dealperson_name);
                final ImageView userHeard = mView.findViewById(R.id.repair_roll_dealperson_headicon);
                final ImageView userHeardbg = mView.findViewById(R.id.repair_roll_dealperson_headiconbg);
                final TextView userHeardName = mView.findViewById(R.id.repair_roll_dealperson_headname);
                final ImageView ivMessage = mView.findViewById(R.id.repair_roll_dealperson_message);
                final ImageView ivCall = mView.findViewById(R.id.repair_roll_dealperson_call);

                // The name is shown twice, once as the text over the head image and once as the
                // label.
                userHeardName.setText(mData.getDealPerson());
                userHeardbg.setImageDrawable(ColorPalette.lightColorDrawables[new Random().nextInt(12)]);
                Glide.with(context).load(mData.getDealPortrait()).into(userHeard);
                tvUserName.setText(mData.getDealPerson());

                ivMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The throttle drops a second tap that comes soon after the first, so two
                        // chat screens are not opened.
                        if (ClickThrottle.isDoubleClick()) {
                            return;
                        }
                        startPrivateChat(mData.getDealPerson(), mData.getDealPortrait(), mData.getDealRUserId());
                    }
                });

                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickThrottle.isDoubleClick()) {
                            return;
                        }
                        /**拨打示例*/
                        callPhone(mData.getDealMobile());
                    }
                });
            }
        });
    }

    /**
     * Requests the report detail by report id and the user's current card id. A successful result
     * with a non-null detail drives both fillDetail and the visibility rules. A null detail leaves
     * the screen unchanged. This method is also called again from onActivityResult after an
     * evaluation.
     */
    private void loadDetail() {
        Call<Result<RepairPersonDetail>> getReportType = RetrofitClients.authService.getRepairDetail(repairEntity.getId(), UserStore.getInstance(this).getCurrentCardId());
        // The progress dialog is given the call object. In this method dismissProgress is called
        // only from onUnhandled, and the base ErrorCallback decides when that runs.
        showProgress(getString(R.string.common_loading), getReportType);
        getReportType.enqueue(new ErrorCallback<Result<RepairPersonDetail>>(this) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<RepairPersonDetail> result) {
                if (result.getDetail() != null) {
                    RepairPersonDetail repairPersonDetail = result.getDetail();
                    updateStatusLayout(repairPersonDetail);
                }
                // The base class's result is returned, so its own success handling still applies
                // after the screen has been updated.
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    /**
     * fillDetail runs first, so every row has its text before its visibility is decided. For the
     * per-row call and message buttons, a user hides the rows that are their own: an
     * applicant-only user hides rows 1 and 3, a handler-only user hides row 2, and a user who is
     * both hides rows 1, 2 and 3. A visited person with neither other role sees rows 1 to 3 and
     * not row 4. Rows not touched here keep the visibility set in the layout.
     */
    private void updateStatusLayout(RepairPersonDetail detail) {
        fillDetail(detail);
        /**申报人和审批人为同一个人*/
        if (detail.isIsApplyPerson() && detail.isIsDealPerson()) {
            layoutCallAndMessage1.setVisibility(View.GONE);
            layoutCallAndMessage2.setVisibility(View.GONE);
            layoutCallAndMessage3.setVisibility(View.GONE);
        }
        /**申报人*/
        if (detail.isIsApplyPerson()) {
            layoutCallAndMessage1.setVisibility(View.GONE);
            layoutCallAndMessage3.setVisibility(View.GONE);
        }
        /**审批人*/
        if (detail.isIsDealPerson()) {
            layoutCallAndMessage2.setVisibility(View.GONE);
        }
        /**受访人*/
        if (detail.isIsVisitPerson() && (!detail.isIsApplyPerson() && !detail.isIsDealPerson())) {
            layoutCallAndMessage1.setVisibility(View.VISIBLE);
            layoutCallAndMessage2.setVisibility(View.VISIBLE);
            layoutCallAndMessage3.setVisibility(View.VISIBLE);
            layoutCallAndMessage4.setVisibility(View.GONE);
        }

        // Statuses 0 and 1 lay out the screen the same way. Status 2 marks the report handled and
        // status 3 marks it evaluated. Any other value matches no case, so only fillDetail's text
        // and the role-based button rules apply.
        switch (detail.getStatus()) {
            // The report is still waiting. Only a handler gets the commit button and the reply
            // options panel, and rows 2 to 4 stay hidden because those steps have not happened
            // yet.
            case 0:
                imageState.setImageResource(R.drawable.repair_wait);
                if (detail.isIsDealPerson()) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    tvTitleRight.setText(getString(R.string.commit));
                    layoutRepairOptions.setVisibility(View.VISIBLE);
                    rightButtonAction = 1; // 确认处理操作
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                    layoutRepairOptions.setVisibility(View.GONE);
                }
                // For the applicant, row 1 collapses to just its bottom time line. For others it
                // shows the full person block so they can reach the applicant. The visitor check
                // after this runs last and wins: an applicant who is also a visitor ends up with
                // the full block.
                if (detail.isIsApplyPerson()) {
                    layoutPersonInfo1.setVisibility(View.GONE);
                    tvTimeBottom1.setVisibility(View.VISIBLE);
                } else if (detail.isIsDealPerson()) {
                    layoutPersonInfo1.setVisibility(View.VISIBLE);
                    tvTimeBottom1.setVisibility(View.GONE);
                }
                if (detail.isIsVisitPerson()) {
                    layoutPersonInfo1.setVisibility(View.VISIBLE);
                    tvTimeBottom1.setVisibility(View.GONE);
                }
                layoutPersonDetail2.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.GONE);
                layoutPersonDetail3.setVisibility(View.GONE);
                iv_line_comment.setVisibility(View.GONE);
                layoutPersonDetail4.setVisibility(View.GONE);
                break;
            // Same as case 0.
            case 1:
                imageState.setImageResource(R.drawable.repair_wait);
                if (detail.isIsDealPerson()) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    tvTitleRight.setText(getString(R.string.commit));
                    layoutRepairOptions.setVisibility(View.VISIBLE);
                    rightButtonAction = 1; // 确认处理操作
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                    layoutRepairOptions.setVisibility(View.GONE);
                }
                if (detail.isIsApplyPerson()) {
                    layoutPersonInfo1.setVisibility(View.GONE);
                    tvTimeBottom1.setVisibility(View.VISIBLE);
                } else if (detail.isIsDealPerson()) {
                    layoutPersonInfo1.setVisibility(View.VISIBLE);
                    tvTimeBottom1.setVisibility(View.GONE);
                }
                if (detail.isIsVisitPerson()) {
                    layoutPersonInfo1.setVisibility(View.VISIBLE);
                    tvTimeBottom1.setVisibility(View.GONE);
                }
                layoutPersonDetail2.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.GONE);
                layoutPersonDetail3.setVisibility(View.GONE);
                iv_line_comment.setVisibility(View.GONE);
                layoutPersonDetail4.setVisibility(View.GONE);
                break;
            // The report has been handled. The rating panel and row 3 stay hidden until a comment
            // exists. The applicant gets a comment button (rightButtonAction 2), and row 4 appears
            // only when a response opinion exists.
            case 2:
                imageState.setImageResource(R.drawable.repair_done);
                layoutEvaluate.setVisibility(View.GONE);
                layoutPersonDetail3.setVisibility(View.GONE);
                iv_line_comment.setVisibility(View.GONE);

                if (detail.isIsApplyPerson()) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    tvTitleRight.setText(getString(R.string.comment));
                    rightButtonAction = 2; // 评价报修单操作
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                }
                // For the applicant, row 2 (the handler's reply) shows the full person block with
                // the boxed comment. For the handler, who wrote it, row 2 shows only the plain
                // comment with a line and its time.
                if (detail.isIsApplyPerson()) {
                    layoutPersonInfo1.setVisibility(View.GONE);
                    tvTimeBottom1.setVisibility(View.VISIBLE);
                    layoutPersonInfo2.setVisibility(View.VISIBLE);
                    tvCommentNoBg2.setVisibility(View.GONE);
                    ivLine2.setVisibility(View.GONE);
                    tvTimeBottom2.setVisibility(View.GONE);
                    tvCommentBg2.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(detail.getResponseOpinion())) {
                        layoutPersonDetail4.setVisibility(View.VISIBLE);
                    }
                    layoutPersonInfo4.setVisibility(View.VISIBLE);
                    tvCommentNoBg4.setVisibility(View.GONE);
                    ivLine4.setVisibility(View.GONE);
                    tvTimeBottom4.setVisibility(View.GONE);
                    tvCommentBg4.setVisibility(View.VISIBLE);
                } else if (detail.isIsDealPerson()) {
                    layoutPersonInfo1.setVisibility(View.VISIBLE);
                    tvTimeBottom1.setVisibility(View.GONE);
                    layoutPersonInfo2.setVisibility(View.GONE);
                    tvCommentNoBg2.setVisibility(View.VISIBLE);
                    ivLine2.setVisibility(View.VISIBLE);
                    tvTimeBottom2.setVisibility(View.VISIBLE);
                    tvCommentBg2.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(detail.getResponseOpinion())) {
                        layoutPersonDetail4.setVisibility(View.VISIBLE);
                    }
                    layoutPersonInfo4.setVisibility(View.VISIBLE);
                    tvCommentNoBg4.setVisibility(View.GONE);
                    ivLine4.setVisibility(View.GONE);
                    tvTimeBottom4.setVisibility(View.GONE);
                    tvCommentBg4.setVisibility(View.VISIBLE);
                }
                // The visitor block runs after the applicant and handler blocks and overrides
                // them. For example, an applicant who is also a visitor first gets the boxed row 4
                // from the applicant branch, then row 4 switches to the plain style here, since
                // the visitor wrote that response.
                if (detail.isIsVisitPerson()) {
                    if (detail.isIsDealPerson()) {
                        layoutPersonInfo2.setVisibility(View.GONE);
                        tvCommentNoBg2.setVisibility(View.VISIBLE);
                        ivLine2.setVisibility(View.VISIBLE);
                        tvTimeBottom2.setVisibility(View.VISIBLE);
                        tvCommentBg2.setVisibility(View.GONE);
                    } else {
                        layoutPersonInfo2.setVisibility(View.VISIBLE);
                        tvCommentNoBg2.setVisibility(View.GONE);
                        ivLine2.setVisibility(View.GONE);
                        tvTimeBottom2.setVisibility(View.GONE);
                        tvCommentBg2.setVisibility(View.VISIBLE);
                    }
                    if (detail.isIsApplyPerson()) {
                        layoutPersonInfo1.setVisibility(View.GONE);
                        tvTimeBottom1.setVisibility(View.VISIBLE);
                    } else {
                        layoutPersonInfo1.setVisibility(View.VISIBLE);
                        tvTimeBottom1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detail.getResponseOpinion())) {
                        layoutPersonDetail4.setVisibility(View.VISIBLE);
                    }
                    layoutPersonInfo4.setVisibility(View.GONE);
                    tvCommentNoBg4.setVisibility(View.VISIBLE);
                    ivLine4.setVisibility(View.VISIBLE);
                    tvTimeBottom4.setVisibility(View.VISIBLE);
                    tvCommentBg4.setVisibility(View.GONE);
                    /**处理情况为空时，受访人有权限填写*/
                    if (TextUtils.isEmpty(detail.getResponseOpinion())) {
                        edit_Visit_reason_layout.setVisibility(View.VISIBLE);
                    } else {
                        edit_Visit_reason_layout.setVisibility(View.GONE);
                    }
                }
                break;
            // The report has been evaluated. The rating, row 3 and the comment line are shown, no
            // title action is offered, and row 1 is always shown compact whatever the role.
            case 3:
                imageState.setImageResource(R.drawable.repair_appraise);
                tvTitleRight.setVisibility(View.GONE);
                layoutEvaluate.setVisibility(View.VISIBLE);
                layoutPersonDetail3.setVisibility(View.VISIBLE);
                iv_line_comment.setVisibility(View.VISIBLE);
                layoutPersonInfo1.setVisibility(View.GONE);
                tvTimeBottom1.setVisibility(View.VISIBLE);
                // Rows 2 and 3 swap styles by role. The applicant wrote the comment, so their row
                // 3 is plain and their row 2 shows the handler block. The handler sees the
                // reverse.
                if (detail.isIsApplyPerson()) {
                    layoutPersonInfo2.setVisibility(View.VISIBLE);
                    tvCommentNoBg2.setVisibility(View.VISIBLE);
                    ivLine2.setVisibility(View.GONE);
                    tvTimeBottom2.setVisibility(View.GONE);
                    tvCommentBg2.setVisibility(View.GONE);
                    layoutPersonInfo3.setVisibility(View.GONE);
                    tvCommentNoBg3.setVisibility(View.VISIBLE);
                    ivLine3.setVisibility(View.VISIBLE);
                    tvTimeBottom3.setVisibility(View.VISIBLE);
                    tvCommentBg3.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(detail.getResponseOpinion())) {
                        layoutPersonDetail4.setVisibility(View.VISIBLE);
                    }
                    layoutPersonInfo4.setVisibility(View.VISIBLE);
                    tvCommentNoBg4.setVisibility(View.GONE);
                    ivLine4.setVisibility(View.GONE);
                    tvTimeBottom4.setVisibility(View.GONE);
                    tvCommentBg4.setVisibility(View.VISIBLE);
                } else if (detail.isIsDealPerson()) {
                    layoutPersonInfo2.setVisibility(View.GONE);
                    tvCommentNoBg2.setVisibility(View.VISIBLE);
                    ivLine2.setVisibility(View.VISIBLE);
                    tvTimeBottom2.setVisibility(View.VISIBLE);
                    tvCommentBg2.setVisibility(View.GONE);
                    layoutPersonInfo3.setVisibility(View.VISIBLE);
                    tvCommentNoBg3.setVisibility(View.GONE);
                    ivLine3.setVisibility(View.GONE);
                    tvTimeBottom3.setVisibility(View.GONE);
                    tvCommentBg3.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(detail.getResponseOpinion())) {
                        layoutPersonDetail4.setVisibility(View.VISIBLE);
                    }
                    layoutPersonInfo4.setVisibility(View.VISIBLE);
                    tvCommentNoBg4.setVisibility(View.GONE);
                    ivLine4.setVisibility(View.GONE);
                    tvTimeBottom4.setVisibility(View.GONE);
                    tvCommentBg4.setVisibility(View.VISIBLE);
                }
                if (detail.isIsVisitPerson()) {
                    if (detail.isIsDealPerson()) {
                        layoutPersonInfo2.setVisibility(View.GONE);
                        tvCommentNoBg2.setVisibility(View.VISIBLE);
                        ivLine2.setVisibility(View.VISIBLE);
                        tvTimeBottom2.setVisibility(View.VISIBLE);
                        tvCommentBg2.setVisibility(View.GONE);
                    } else {
                        layoutPersonInfo2.setVisibility(View.VISIBLE);
                        tvCommentNoBg2.setVisibility(View.GONE);
                        ivLine2.setVisibility(View.GONE);
                        tvTimeBottom2.setVisibility(View.GONE);
                        tvCommentBg2.setVisibility(View.VISIBLE);
                    }
                    // Row 3 follows the same rule for a visitor: it is plain if the visitor is
                    // also the applicant, and shows the full applicant block otherwise.
                    if (detail.isIsApplyPerson()) {
                        layoutPersonInfo3.setVisibility(View.GONE);
                        tvCommentNoBg3.setVisibility(View.VISIBLE);
                        ivLine3.setVisibility(View.VISIBLE);
                        tvTimeBottom3.setVisibility(View.VISIBLE);
                        tvCommentBg3.setVisibility(View.GONE);
                    } else {
                        layoutPersonInfo3.setVisibility(View.VISIBLE);
                        tvCommentNoBg3.setVisibility(View.GONE);
                        ivLine3.setVisibility(View.GONE);
                        tvTimeBottom3.setVisibility(View.GONE);
                        tvCommentBg3.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(detail.getResponseOpinion())) {
                        layoutPersonDetail4.setVisibility(View.VISIBLE);
                    }
                    layoutPersonInfo4.setVisibility(View.GONE);
                    tvCommentNoBg4.setVisibility(View.VISIBLE);
                    ivLine4.setVisibility(View.VISIBLE);
                    tvTimeBottom4.setVisibility(View.VISIBLE);
                    tvCommentBg4.setVisibility(View.GONE);
                    /**处理情况为空时，受访人有权限填写*/
                    if (TextUtils.isEmpty(detail.getResponseOpinion())) {
                        edit_Visit_reason_layout.setVisibility(View.VISIBLE);
                    } else {
                        edit_Visit_reason_layout.setVisibility(View.GONE);
                    }
                }
                break;
        }

    }

    /**
     * One random background is drawn per call and shared by all four head images, unlike the
     * carousel, which draws one per page.
     */
    private void fillDetail(RepairPersonDetail detail) {
        Drawable drawable = ColorPalette.lightColorDrawables[new Random().nextInt(12)];

        // These values are kept for the call and message buttons, which run after this method
        // returns.
        applyMobile = detail.getApplyMobile();
        applyPerson = detail.getApplyPerson();
        applyPortrait = detail.getApplyPortrait();
        applyRUserId = detail.getApplyRUserId();

        dealMobile = detail.getDealMobile();
        dealPerson = detail.getDealPerson();
        dealPortrait = detail.getDealPortrait();
        dealRUserId = detail.getDealRUserId();

        responseMobile = detail.getResponseMobile();
        responsePerson = detail.getResponsePerson();
        responsePortrait = detail.getResponsePortrait();
        responseRUserId = detail.getResponseRUserId();

        tvRepairType.setText(detail.getTypeName());
        tvRepairAddress.setText(detail.getAddress());
        tvRepairReason.setText(detail.getDescription());

        // A single-row horizontal staggered grid, so the report pictures scroll sideways.
        recyclerView.setVisibility(View.VISIBLE);
        picAdapter = new GridPicAdapter(this);
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(picAdapter);
        picAdapter.setPhotos(detail.getImgs());
        // The picture section is hidden for a null or empty list. Nothing in this method makes it
        // visible again.
        if (detail.getImgs() == null || detail.getImgs().isEmpty()) {
            layoutPic.setVisibility(View.GONE);
        }

        tvTime1.setText(detail.getCreateTime());
        tvTime2.setText(detail.getDealTime());
        tvTime3.setText(detail.getCommentTime());
        tvTime4.setText(detail.getResponseTime());

        // The bottom time lines repeat the row times for the compact row style, which hides the
        // person block but keeps the time.
        tvTimeBottom1.setText("" + detail.getCreateTime());
        tvTimeBottom2.setText("" + detail.getDealTime());
        tvTimeBottom3.setText("" + detail.getCommentTime());
        tvTimeBottom4.setText("" + detail.getResponseTime());

        tvUserHeadName1.setText(detail.getApplyPerson());
        tvUserHeadName2.setText(detail.getDealPerson());
        // Row 3 is the applicant's comment, so it reuses the applicant's name and, below, the
        // applicant's portrait.
        tvUserHeadName3.setText(detail.getApplyPerson());
        tvUserHeadName4.setText(detail.getResponsePerson());

        tvUserName1.setText(detail.getApplyPerson());
        tvUserName2.setText(detail.getDealPerson());
        tvUserName3.setText(detail.getApplyPerson());
        tvUserName4.setText(detail.getResponsePerson());

        ivUserHeadBg1.setImageDrawable(drawable);
        ivUserHeadBg2.setImageDrawable(drawable);
        ivUserHeadBg3.setImageDrawable(drawable);
        ivUserHeadBg4.setImageDrawable(drawable);

        Glide.with(this)
                .asBitmap()
                .load(detail.getApplyPortrait())
                .into(ivUserHead1);

        Glide.with(this)
                .asBitmap()
                .load(detail.getDealPortrait())
                .into(ivUserHead2);

        Glide.with(this)
                .asBitmap()
                .load(detail.getApplyPortrait())
                .into(ivUserHead3);

        Glide.with(this)
                .asBitmap()
                .load(detail.getResponsePortrait())
                .into(ivUserHead4);

        tvCommentBg2.setText(detail.getDealReply());
        tvCommentBg3.setText(detail.getComment());
        tvCommentBg4.setText(detail.getResponseOpinion());

        tvCommentNoBg2.setText(detail.getDealReply());
        tvCommentNoBg3.setText(detail.getComment());
        tvCommentNoBg4.setText(detail.getResponseOpinion());

        // The stored score is shown in the rating bar. updateStatusLayout shows that bar only for
        // status 3.
        repairEvaluateRatingBar.setCountSelected(detail.getScore());

        // The handler carousel is only for the applicant, only while the status is 1, and only
        // when at least one handler is listed. In every other case it is hidden.
        if (detail.isIsApplyPerson()) {
            if (detail.getDealPersons() != null && detail.getDealPersons().size() > 0 && detail.getStatus() == 1) {
                layout_dealperson_banner.setdataList(detail.getDealPersons());//加载多个数据
                layout_dealperson_banner.setVisibility(View.VISIBLE);
            } else {
                layout_dealperson_banner.setVisibility(View.GONE);
            }
        } else {
            layout_dealperson_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Only the title text and visibility are set here. The right button's text and visibility are
     * left to updateStatusLayout.
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleMid.setText(getString(R.string.repair_report));
        tvTitleRight.setTextSize(14);
    }

    /**
     * Every branch passes the double-click throttle first. Call and message buttons 1 and 3 both
     * reach the applicant, because rows 1 and 3 both belong to the applicant.
     */
    @OnClick({
            R.id.back_content,
            R.id.repair_call1,
            R.id.repair_call2,
            R.id.repair_call3,
            R.id.repair_call4,
            R.id.repair_message1,
            R.id.repair_message2,
            R.id.repair_message3,
            R.id.repair_message4,
            R.id.tv_title_right,
            R.id.edit_Visit_reason_submit

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            case R.id.repair_call1:
                //拨打示例
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                callPhone(applyMobile);
                break;
            case R.id.repair_call2:
                //拨打示例
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                callPhone(dealMobile);
                break;
            case R.id.repair_call3:
                //拨打示例
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                callPhone(applyMobile);
                break;
            case R.id.repair_call4:
                //拨打示例
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                callPhone(responseMobile);
                break;
            case R.id.repair_message1:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                startPrivateChat(applyPerson, applyPortrait, applyRUserId);
                break;
            case R.id.repair_message2:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                startPrivateChat(dealPerson, dealPortrait, dealRUserId);
                break;
            case R.id.repair_message3:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                startPrivateChat(applyPerson, applyPortrait, applyRUserId);
                break;
            case R.id.repair_message4:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                startPrivateChat(responsePerson, responsePortrait, responseRUserId);
                break;
            case R.id.tv_title_right:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                // With action 2 the evaluation screen is started for request code 8, which
                // onActivityResult checks before reloading. FLAG_ACTIVITY_NO_HISTORY keeps that
                // screen off the back stack once the user leaves it.
                if (rightButtonAction == 1) {
                    submitDealReply();
                } else if (rightButtonAction == 2) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.putExtra("entity", repairEntity);
                    intent.setClass(RepairPersonDetailActivity.this, RepairReportEvaluateActivity.class);
                    startActivityForResult(intent, 8);
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                }
                break;
            case R.id.edit_Visit_reason_submit:
                if (ClickThrottle.isDoubleClick()) {
                    return;
                }
                submitVisitOpinion();
                break;
        }
    }

    /**
     * An empty chat ID shows a missing-user toast and opens nothing. Otherwise any cached contact
     * with that ID is deleted and a fresh one inserted, so the cache holds the latest name and
     * portrait. The name falls back to the ID and the portrait to a default image. A failure in
     * the cache step is only printed, and the chat still opens.
     */
    private void startPrivateChat(String name, String portrait, String rUserId) {
        if (!TextUtils.isEmpty(rUserId)) {
            try {
                if (contactManager != null && contactManager.findByKey(rUserId) != null) {
                    contactManager.deleteByKey(rUserId);
                }
                contactManager.insert(new ContactBaseInfo(
                        rUserId, TextUtils.isEmpty(name) ? rUserId : name,
                        TextUtils.isEmpty(portrait) ? "http://static.example/default_portrait.png" : portrait,
                        TextUtils.isEmpty(UserStore.getInstance(this).getUserInfo().getName()) ? "" : UserStore.getInstance(this).getUserInfo().getName()
                ));
                // A sticky post stays with EventBus, so a subscriber that registers after this
                // call still receives the message.
                EventBus.getDefault().postSticky(new EventBusMsg("ConversationActivity", true));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The chat library's user cache is refreshed before the chat opens, so the
            // conversation shows the same fallback name and portrait as the local cache.
            RongIM.getInstance().refreshUserInfoCache(
                    new UserInfo(
                            rUserId,
                            TextUtils.isEmpty(name) ? rUserId : name,
                            Uri.parse(TextUtils.isEmpty(portrait) ? "http://static.example/default_portrait.png" : portrait)));
            RongIM.getInstance().startPrivateChat(this, rUserId, TextUtils.isEmpty(name) ? rUserId : name);
        } else {
            ToastHelper.getInstance(this).showBottomToast("此用户不存在");
        }
    }

    /**
     * Blank text is rejected before the emoji check. The text is trimmed only when it is sent. On
     * success the screen finishes with RESULT_OK so the caller can refresh; failures keep the
     * screen open for another try.
     */
    private void submitDealReply() {
        if (TextUtils.isEmpty(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("");
            return;
        }
        if (NavigationUtil.containsIllegalChar(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("内容不能包括表情哦！！");
            return;
        }
        // The handler reply is sent with the report id and the current card id, the same pair used
        // to load the detail.
        Call<Result<String>> getReportType = RetrofitClients.authService.submitDeal(repairEntity.getId(), editReason.getText().toString().trim(), UserStore.getInstance(this).getCurrentCardId());
        showProgress(getString(R.string.common_loading), getReportType);
        getReportType.enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                ToastHelper.getInstance(RepairPersonDetailActivity.this).showBottomToast("");
                setResult(RESULT_OK);
                finish();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    /**
     * Works like submitDealReply, but sends the visited person's opinion through submitVisit. It
     * finishes with RESULT_OK on success.
     */
    private void submitVisitOpinion() {
        if (TextUtils.isEmpty(edit_Visit_reason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请填写意见内容");
            return;
        }
        if (NavigationUtil.containsIllegalChar(edit_Visit_reason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("内容不能包括表情哦!!");
            return;
        }
        Call<Result<String>> getReportType = RetrofitClients.authService.submitVisit(repairEntity.getId(), edit_Visit_reason.getText().toString().trim(), UserStore.getInstance(this).getCurrentCardId());
        showProgress(getString(R.string.common_loading), getReportType);
        getReportType.enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                ToastHelper.getInstance(RepairPersonDetailActivity.this).showBottomToast("提交意见成功");
                setResult(RESULT_OK);
                finish();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
            }
        });
    }

    /**
     * @param phone
     * @Description 一键拨号
     */
    private void callPhone(String phone) {
        // Only null is caught here. Any other value, including an empty string, goes on to the
        // dial step.
        if (phone == null) {//无该联系人电话信息
            ToastHelper.getInstance(this).showBottomToast("无该联系人电话信息！");
            return;
        }
        // From API 23 (M) CALL_PHONE is a runtime permission. Without it the number is parked in
        // pendingMobile and request code 100 is used, which onRequestPermissionsResult matches.
        // Older versions dial straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前系统的SDK版本是否大于等于23
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {//检查是否拥有权限
                //进行权限请求
                pendingMobile = phone;
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CALL_PHONE
                }, 100);
            } else {
                dialNumber(phone);//调用拨号方法
            }
        } else {
            dialNumber(phone);//调用拨号方法
        }
    }

    /**
     * @Description 请求权限结果对应的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 100 is handled here. Other codes go to the base class. grantResults
        // can be empty if the request was interrupted, so the length is checked before the first
        // entry is read.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果用户授予该权限，就调用拨号方法
                    dialNumber(pendingMobile);
                } else {
                    Toast.makeText(this, "请您开启打电话的权限，才能使用拨号功能哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * @param phone
     * @Description 调用系统自带拨号服务拨打电话
     */
    private void dialNumber(String phone) {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE must be granted first.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);//设置Action
        intent.setData(Uri.parse("tel:" + phone));//设置拨打的电话
        startActivity(intent);//启动Activity，拨打电话
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 comes from the evaluation screen. Reloading after RESULT_OK fetches the
        // new status, so the screen moves to the evaluated layout.
        if (resultCode == Activity.RESULT_OK && requestCode == 8) {
            //当点击提交成功后，重新调用loadDetail()方法，更新视图数据
            loadDetail();
        }
    }
}
