/*
 * Shows one general OA form, either blank for a new application or filled from a saved record, and
 * lets the user fill it in, pick pictures and dates, choose approvers and viewers, and submit.
 * Loading runs as a chain through the presenter. initData asks for the teacher list.
 * showTeacherList then asks for the form by addId when recordId is -1, or by recordId otherwise.
 * showDetail attaches the adapter and its data. The type extra picks the toolbar title, the button
 * labels and whether rows are editable. Pictures go through PhotoUploader in three steps: pick,
 * fetch an upload token, then upload, after which the tapped field's answer is rewritten; approver
 * and viewer choices come back as EventBus messages.
 */
package com.company.lepayTeacher.ui.activity.generalOA;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.generalDeatilModel;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.generalOAAddDetailAdapter;
import com.company.lepayTeacher.ui.activity.generalOA.contract.GeneralOADetailContract;
import com.company.lepayTeacher.ui.activity.generalOA.presenter.GeneralOADetailPresenterImpl;
import com.company.lepayTeacher.ui.activity.generalOA.view.MyRecyclerView;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.DateUtils2;
import com.hjq.toast.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for photo picking, photo uploading and the date
 * picker, so all their results land in methods of this class and share its fields.
 */
public class generalOAAddDetailActivity extends BaseBackActivity<GeneralOADetailPresenterImpl> implements GeneralOADetailContract.GeneralOADetailView
    , PhotoUploader.PickResultListener
    , PhotoUploader.UploadResultListener
    , OnDateSetListener {


    /**
     * A recordId of -1 means a new application, loaded by addId; any other value loads the saved
     * record by id and is also sent to the progress and approval screens and with the submission.
     */
    private int recordId = -1;
    /**
     * Screen mode from the intent, per the labels set below: -1 new application, 0 an application
     * that can be modified, 1 waiting for approval, 2 already approved; other values keep the
     * default title and buttons.
     */
    private int type = -1;
    private generalOAAddDetailAdapter adapter;
    @BindView(R.id.generaloaadd_detailactivity_list)
    MyRecyclerView generaloaadd_detailactivity_list;
    @BindView(R.id.generaloaadd_emptylayout)
    EmptyLayout generaloaadd_emptylayout;
    @BindView(R.id.generaloaadd_leftsubmit)
    Button generaloaadd_leftsubmit;
    @BindView(R.id.generaloaadd_rightsubmit)
    Button generaloaadd_rightsubmit;
    private LinearLayoutManager layoutManager;
    private String addId = "";
    private String title = "";
    private String remark;
    private List<teacherListModel> approvalers;
    private List<teacherListModel> viewers;
    private generalDeatilModel detail;
    /**
     * Person ids from the chooser screens; null until the first choice arrives, which the footer
     * click handlers use to tell that there is no earlier choice to mark as checked.
     */
    private ArrayList<Integer> approvalerIds;
    private ArrayList<Integer> viewerIds;
    /**
     * Sent with the submission; for a saved record it is replaced by the value in the loaded
     * detail.
     */
    private String md5 = "";
    private Activity activity = this;
    private PhotoUploader photoHelper;
    private StylePicAdapter picAdapter;
    /**
     * Picture field whose answer the upload callbacks rewrite; it is replaced on every picture
     * tap, so results always go to the last tapped field.
     */
    private generalDeatilModel.ContentsBean currentPicBean;
    private TimePickerDialog timePickerDialog;
    private TimePickerDialog.Builder timePickerBuilder;
    /**
     * Date field that the next onDateSet writes into, set on each date tap.
     */
    private generalDeatilModel.ContentsBean currentTimeBean;
    /**
     * Last picked time text, shared by all date fields, so the picker opens at the time last
     * picked in any field, or at now when nothing has been picked yet.
     */
    private String selectedTime = "";

    @Override
    protected void initInject() {
        // Registering here pairs with the unregister in onDestroy; chooser results reach
        // onEventMainThread only while registered.
        EventBus.getDefault().register(this);
        mPresenter = new GeneralOADetailPresenterImpl(generaloaadd_emptylayout);
    }

    @Override
    protected int getContentView() {
        return R.layout.generaloaadd_detailactivity_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // photoHelper stays null until the first onResume, which is why the activity-result,
        // permission and destroy handlers check it; the listeners are set again on each resume.
        photoHelper = PhotoUploader.getInstance(this);
        photoHelper.setPickListener(this);
        photoHelper.setUploadListener(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing int extras fall back to -1; position is only read back when the refresh
            // event is posted after a successful submit.
            type = intent.getIntExtra("type", -1);
            recordId = intent.getIntExtra("recordId", -1);
            addId = intent.getStringExtra("add_id");
            title = intent.getStringExtra("title");
            md5 = intent.getStringExtra("md5");
            remark = intent.getStringExtra("remark");
            position = intent.getIntExtra("position", -1);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        adapter = new generalOAAddDetailAdapter(activity);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        generaloaadd_detailactivity_list.setLayoutManager(layoutManager);
        // Only labels and editability are set here; for a saved record showDetail sets them again,
        // together with visibility, once the record and its status are loaded.
        switch (type) {
            case -1:
                mToolbar.setTitleText("提交申请");
                adapter.setEditable(true);
                break;
            case 0:
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("修改申请");
                adapter.setEditable(false);
                break;
            case 1:
                //待审批
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("审批");
                adapter.setEditable(false);
                break;
            case 2:
                //已审批
                mToolbar.setTitleText("申请详情");
                generaloaadd_leftsubmit.setText("审批进度");
                generaloaadd_rightsubmit.setText("");
                adapter.setEditable(false);
                break;
            default:
                break;
        }
        //时间选择器，最晚可选到十年后
        timePickerBuilder = new TimePickerDialog.Builder()
                .setTitleStringId("")
                .setType(Type.ALL)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.TextB_777777))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_accent))
                .setWheelItemTextSize(14)
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCallBack(this);
    }

    /**
     * The picker that calls back here is built in initWidget with an upper bound of now plus
     * 315,360,000,000 ms, which is 3,650 days of 86,400,000 ms each.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        // Stored at minute precision in the same pattern onDateClick parses, so the next picker
        // opens at this time.
        selectedTime = DateUtils2.formatDateWithPattern(millis, "yyyy-MM-dd HH:mm");
        currentTimeBean.setAnswer(selectedTime);
        // The position was stored on the bean by onDateClick, so only that one row is redrawn.
        adapter.notifyItemChanged(currentTimeBean.getPosition());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Retry after an error: restarts the whole load chain from the teacher list and shows the
        // loading state.
        generaloaadd_emptylayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                generaloaadd_emptylayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        });
        //标题
        adapter.setHeaderProvider(new BaseRecyclerAdapter.TitleHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                // The header row shows the title and remark taken from the intent.
                return adapter.new ViewHolderTitle(View.inflate(activity, R.layout.addoa_detail_titlet, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((generalOAAddDetailAdapter.ViewHolderTitle) holder).bind(title, remark);
            }
        });
        adapter.setPicClickListener(new generalOAAddDetailAdapter.PicClickListener() {
            @Override
            public void onPicClick(StylePicAdapter adapter, int pos, generalDeatilModel.ContentsBean bean, int limit) {
                picAdapter = adapter;
                currentPicBean = bean;
                // Only a tap on the last cell of the picture grid does anything; when the photo
                // count already equals the limit, a toast is shown instead of the picker (for
                // example, limit 3 with 3 photos).
                if (pos == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == limit) {
                        ToastUtils.show("最多只能添加" + limit + "张图片");
                    } else {
                        // Passes both the limit and the current photo count to the multi-pick
                        // dialog.
                        photoHelper.showMultiPickDialogHighRes(limit, picAdapter.getPhotos().size());
                    }
                }
            }
        });
        adapter.setDateClickListener(new generalOAAddDetailAdapter.DateClickListener() {
            @Override
            public void onDateClick(generalDeatilModel.ContentsBean bean, int positon) {
                // The row position is stored on the bean so onDateSet can redraw just that row.
                bean.setPosition(positon);
                currentTimeBean = bean;
                timePickerBuilder.setCurrentMillseconds(TextUtils.isEmpty(selectedTime) ? System.currentTimeMillis() :
                        DateUtils2.parseDateWithPattern(selectedTime, "yyyy-MM-dd HH:mm"));
                // A new dialog is built on each tap from the shared builder, so it picks up the
                // start time just set.
                timePickerDialog = timePickerBuilder.build();
                timePickerDialog.show(getSupportFragmentManager(), "ALL");
            }
        });
        adapter.setFooterListener(new generalOAAddDetailAdapter.FooterListener() {
            @Override
            public void onApproverClick(generalDeatilModel remark) {
                // When earlier choices exist, each teacher's checked flag is rewritten to match
                // them before the list goes to the chooser; approvalers and viewers refer to the
                // same list, so this also overwrites flags left by the viewer write-back.
                if (approvalerIds != null) {
                    for (int i = 0; i < approvalers.size(); i++) {
                        //默认都不选中
                        approvalers.get(i).setChecked(false);
                        //遍历回写
                        for (int j = 0; j < approvalerIds.size(); j++) {
                            if (Integer.valueOf(approvalers.get(i).getPersonId()).equals(approvalerIds.get(j))) {
                                approvalers.get(i).setChecked(true);
                            }
                        }
                    }
                }
                navigateTo(generalOAddChooseListActivity.class.getName(), new Intent()
                        .putExtra("Approvaler", (Serializable) approvalers).putExtra("title", "选择审核人"));
            }

            @Override
            public void onViewerClick(generalDeatilModel remark) {
                // Same write-back as for approvers, using viewerIds; the ids are also sent as a
                // separate extra.
                if (viewerIds != null) {
                    for (int i = 0; i < viewers.size(); i++) {
                        //默认都不选中
                        viewers.get(i).setChecked(false);
                        //遍历回写
                        for (int j = 0; j < viewerIds.size(); j++) {
                            if (Integer.valueOf(viewers.get(i).getPersonId()).equals(viewerIds.get(j))) {
                                viewers.get(i).setChecked(true);
                            }
                        }
                    }
                }
                navigateTo(generalOAddChooseListActivity.class.getName(), new Intent()
                        .putIntegerArrayListExtra("viewersSelectedData", viewerIds)
                        .putExtra("Approvaler", (Serializable) viewers)
                        .putExtra("title", "选择查看人"));
            }

            @Override
            public void onSubmitClick() {
                // Walks every form field and stops at the first invalid one: it gets a red tag,
                // the list scrolls to it, a toast explains the problem, and nothing is submitted.
                // Index i + 1 is used both to read the field and to scroll, matching the title
                // header at position 0.
                List<generalDeatilModel.ContentsBean> submitdata = adapter.getData();
                // When the loop ends with no failure, the whole list is submitted with only the
                // first chosen approver id (0 when none was chosen) and the viewer ids (an empty
                // list when none were chosen).
                for (int i = 0; i < submitdata.size(); i++) {
                    generalDeatilModel.ContentsBean bean = adapter.getItem(i + 1);
                    //必填没填
                    if (bean.isIsMust() && (TextUtils.isEmpty(bean.getAnswer()) || (bean.getQuestionType() == 3 && bean.getAnswer().length() < 11) || bean.getQuestionType() == 8 && bean.getAnswer().length() <= 0)) {
                        bean.setHasredtag(true);
                        adapter.notifyDataSetChanged();
                        ((LinearLayoutManager) generaloaadd_detailactivity_list.getLayoutManager()).scrollToPosition(i + 1);
                        if (bean.getQuestionType() == 3 && (TextUtils.isEmpty(bean.getAnswer()) || bean.getAnswer().length() <= 11)) {
                            ToastUtils.show("手机号码输入不正确");
                        } else if (bean.getQuestionType() == 8 && TextUtils.isEmpty(bean.getAnswer())) {
                            ToastUtils.show("身份证号码输入不正确");
                        }
                        return;
                    } else if (!TextUtils.isEmpty(bean.getAnswer()) &&
                            (bean.getQuestionType() == 3 && bean.getAnswer().length() < 11
                                || bean.getQuestionType() == 8 && NavigationUtil.containsIllegalChar(bean.getAnswer())
                                || bean.getQuestionType() == 1 && NavigationUtil.containsIllegalChar(bean.getAnswer())
                                || bean.getQuestionType() == 2 && NavigationUtil.containsIllegalChar(bean.getAnswer()))) {
                        // Optional fields are checked only when they have an answer: type 3 for
                        // length, and types 1, 2 and 8 for characters rejected by
                        // containsIllegalChar, which the toast calls emoji.
                        bean.setHasredtag(true);
                        adapter.notifyDataSetChanged();
                        ((LinearLayoutManager) generaloaadd_detailactivity_list.getLayoutManager()).scrollToPosition(i + 1);
                        if (bean.getQuestionType() == 3 && bean.getAnswer().length() <= 11) {
                            ToastUtils.show("手机号码输入不正确");
                        } else if (bean.getQuestionType() == 8 && bean.getAnswer().length() <= 0) {
                            ToastUtils.show("身份证号码输入不正确");
                        } else if (bean.getQuestionType() == 8 && NavigationUtil.containsIllegalChar(bean.getAnswer())) {
                            ToastUtils.show("不能使用表情哦！！");
                        } else if (bean.getQuestionType() == 1 && NavigationUtil.containsIllegalChar(bean.getAnswer())) {
                            ToastUtils.show("不能使用表情哦！！");
                        } else if (bean.getQuestionType() == 2 && NavigationUtil.containsIllegalChar(bean.getAnswer())) {
                            ToastUtils.show("不能使用表情哦！！");
                        }
                        return;
                    }
                }
                //一般OA 提交申请
                mPresenter.submitApproval(UserStore.getInstance(activity).getCurrentCardId(), addId, recordId, md5, submitdata, activity,
                        approvalerIds != null && approvalerIds.size() > 0 ? approvalerIds.get(0) : 0, (viewerIds == null ? new ArrayList<>() : viewerIds)
                );
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First step of the load chain; the result arrives in showTeacherList or
        // showTeacherListError.
        mPresenter.loadTeacherList(this, UserStore.getInstance(this).getCurrentCardId());
    }

    /**
     * The left button always opens the approval progress screen for recordId; what the right
     * button does depends on type.
     */
    @OnClick({R.id.generaloaadd_leftsubmit, R.id.generaloaadd_rightsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generaloaadd_leftsubmit:
                navigateTo(new Intent(activity, generalOAApprovalDeatilActivity.class).putExtra("recordId", recordId));
                break;
            case R.id.generaloaadd_rightsubmit:
                switch (type) {
                    case 0:
                        mToolbar.setTitleText("修改申请");
                        // Edit mode for type 0: the bottom bar is hidden and every row is redrawn
                        // as editable; the title changes, but type stays 0.
                        generaloaadd_submitlayout.setVisibility(View.GONE);
                        adapter.setEditable(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        // Type 1 opens the approval screen for this record; type 2 gets no action
                        // here, and showDetail hides that button for it.
                        navigateTo(new Intent(activity, generalOAApprobalActivity.class).putExtra("recordId", recordId));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @BindView(R.id.generaloaadd_submitlayout)
    LinearLayout generaloaadd_submitlayout;

    @Override
    public void showTeacherList(List<teacherListModel> data) {
        // Both fields refer to the same list object, so checked flags set for one selection are
        // seen by the other.
        approvalers = data;
        viewers = data;
        // Second step of the load chain: load the form template by addId for a new application, or
        // the saved one by recordId; either result ends in showDetail.
        if (recordId == -1) {
            mPresenter.loadDetail(UserStore.getInstance(this).getCurrentCardId(), addId, this);
        } else {
            mPresenter.loadReviewDetail(UserStore.getInstance(this).getCurrentCardId(), recordId + "", this);
        }
    }

    @Override
    public void showTeacherListError() {
        generaloaadd_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showDetail(generalDeatilModel data) {
        // Kept so the chooser results can write the chosen names into it for the footer to show.
        detail = data;
        // For a saved record, addId and md5 are taken from the loaded detail so a later submit
        // uses them; for a new one they stay as the intent set them.
        if (recordId != -1) {
            addId = "" + data.getProcessId();
            md5 = data.getMd5();
            switch (type) {
                case -1:
                    mToolbar.setTitleText("提交申请");
                    generaloaadd_submitlayout.setVisibility(View.GONE);
                    break;
                case 0:
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setText("修改申请");
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    int state = -1;
                    // Maps the server status text to a local state: "1" to 0, "4" to 1, "2" to 2,
                    // "3" to 3, "5" to 4. States 0 and 1 show the modify button and 2 to 4 hide
                    // it; any other status leaves state at -1 and the button unchanged. Example:
                    // status "4" gives state 1, so the button shows.
                    switch (data.getStatus()) {
                        case "1": {
                            state = 0;
                            break;
                        }
                        case "2": {
                            state = 2;
                            break;
                        }
                        case "3": {
                            state = 3;
                            break;
                        }
                        case "4": {
                            state = 1;
                            break;
                        }
                        case "5": {
                            state = 4;
                            break;
                        }
                    }
                    switch (state) {
                        case 0:
                        case 1:
                            generaloaadd_rightsubmit.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            generaloaadd_rightsubmit.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 1:
                    //待审批
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setText("审批");
                    // The approve button shows only when the detail reports that this user can
                    // examine the record.
                    generaloaadd_rightsubmit.setVisibility(data.isCanExamine() ? View.VISIBLE : View.GONE);
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    //已审批
                    mToolbar.setTitleText("申请详情");
                    generaloaadd_leftsubmit.setText("审批进度");
                    generaloaadd_rightsubmit.setVisibility(View.GONE);
                    generaloaadd_submitlayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }

        }
        //底部
        adapter.setFooterProvider(new BaseRecyclerAdapter.FooterHolderFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                return adapter.new ViewHolderFooter(View.inflate(activity, R.layout.addoa_detail_footer, null));
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((generalOAAddDetailAdapter.ViewHolderFooter) holder).bind(data);
            }
        });
        // The adapter is attached only here, after the footer provider is set, so the list shows
        // nothing until the detail has loaded.
        generaloaadd_detailactivity_list.setAdapter(adapter);
        adapter.setData(data.getContents());
        // Hides the empty layout that initInject handed to the presenter.
        generaloaadd_emptylayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showDetailError() {
        generaloaadd_emptylayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showSubmitSuccess() {
        // Carries the position from the intent with the refresh message.
        EventBus.getDefault().post(new EventBusMsg("event_bus_generaloahomefragment_myapply_refresh", position));
        ToastUtils.show("提交成功");
        // Brings the open OA home screen back to the front (singleTask closes the screens above it)
        // and closes this one, so pressing back does not return to the submitted form.
        navigateTo(generalOAHomeActivity.class.getName(), new Intent().putExtra("title", "通用OA"));
        finish();
    }

    @Override
    public void showSubmitError() {

    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // Photos already on the server contain imageBaseUrl and are skipped, so only the rest are
        // uploaded; if none are new, no upload starts and the field's answer is left as it was.
        List<String> info = picAdapter.getPhotos();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            if (!info.get(i).contains(UrlConfig.imageBaseUrl)) {
                paths.add(info.get(i));
            }
        }
        if (paths.size() > 0) {
            photoHelper.uploadImages(paths, "", token.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // Rebuilds the field's answer as comma-separated keys: earlier photos with imageBaseUrl
        // stripped, then the ids from this upload. Example: photos [imageBaseUrl + "a.jpg", a
        // local path] with ids ["k1"] give "a.jpg,k1".
        if (photoHelper.getUploadIds() != null && photoHelper.getUploadIds().size() > 0) {
            List<String> ids = photoHelper.getUploadIds();
            StringBuilder stringBuffer = new StringBuilder();
            //过去已上传
            for (int i = 0; i < picAdapter.getPhotos().size(); i++) {
                if (picAdapter.getPhotos().get(i).contains(UrlConfig.imageBaseUrl)) {
                    if (i == 0 && TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    } else {
                        stringBuffer.append(",").append(picAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    }
                }
            }
            //本次已上传
            for (int i = 0; i < ids.size(); i++) {
                if (i == 0 && TextUtils.isEmpty(stringBuffer.toString())) {
                    stringBuffer.append(ids.get(i));
                } else {
                    stringBuffer.append(",").append(ids.get(i));
                }
            }
            // Clears any red tag that a failed submit set, now that the field has an answer.
            currentPicBean.setAnswer(stringBuffer.toString());
            currentPicBean.setHasredtag(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUploadError(String error) {
        // On failure the grid is emptied, dropping both the new picks and the photos that were
        // already there.
        List<String> photos = new ArrayList<>();
        picAdapter.setPhotos(photos);
        Log.i("qiniu", "======上传图片失败：" + error);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // imagePath is a comma-separated list of picked paths. They are appended after the current
        // photos, then a token is requested, which leads to onTokenReceived and the upload.
        String[] split = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> photos = new ArrayList<>();
        photos.addAll(picAdapter.getPhotos());
        photos.addAll(Arrays.asList(split));
        Log.e("imagePath", "imagePath==data===" + photos);
        picAdapter.setPhotos(photos);
        photoHelper.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onFail(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        switch (eventBusMsg.getMsg()) {
            case "event_bus_generaloaadd_activity_approvalersschoose_result": {
                // The chosen list replaces any earlier choice, and the names are joined with a
                // trailing space: two teachers A and B give "A B ".
                List<teacherListModel> models = (List<teacherListModel>) eventBusMsg.getMobject();
                StringBuilder stringBuffer = new StringBuilder();
                approvalerIds = new ArrayList<>();
                for (int i = 0; i < models.size(); i++) {
                    approvalerIds.add(Integer.valueOf(models.get(i).getPersonId()));
                    stringBuffer.append(models.get(i).getName() + " ");
                }
                // Written into detail, which the footer binds, then every row is redrawn so the
                // footer shows the names.
                detail.setApprovalers(stringBuffer.toString());
                adapter.notifyDataSetChanged();

                break;
            }
            case "event_bus_generaloaadd_activity_viewerschoose_result": {
                List<teacherListModel> models = (List<teacherListModel>) eventBusMsg.getMobject();
                StringBuilder stringBuffer = new StringBuilder();
                // Same handling as for approvers, filling viewerIds and the viewer names.
                viewerIds = new ArrayList<>();
                for (int i = 0; i < models.size(); i++) {
                    viewerIds.add(Integer.valueOf(models.get(i).getPersonId()));
                    stringBuffer.append(models.get(i).getName() + " ");
                }
                detail.setViewers(stringBuffer.toString());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Item position from the intent, sent back with the refresh event after a successful submit.
     */
    private int position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoHelper != null) photoHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoHelper != null) photoHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCancel() {
    }

    @Override
    protected void onDestroy() {
        // Releases the uploader and unregisters from EventBus before the base class tears down.
        if (photoHelper != null) photoHelper.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
