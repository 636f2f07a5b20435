/*
 * Form for adding or editing an outside-training record. The Intent supplies a title, an optional
 * OutTrainingDetail used to prefill the form, and a state of 0 (add) or 1 (edit) that decides the
 * bottom buttons. In add state the left button saves a draft (submitType 0) after checking only
 * the name and topic; the right button always runs validateForm and submits (submitType 1).
 * Pictures live in PicAdapter, where an empty id marks a picture not yet uploaded. Any such
 * picture sends submission through PhotoUploader's token, upload and onAllUploaded path; otherwise
 * the existing ids are submitted at once. On success an EventBusMsg is posted and the form closes.
 */
package com.company.lepayTeacher.ui.activity.outTraining;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.OutTrainingDetail;
import com.company.lepayTeacher.model.entity.Pic;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.mvp.contract.CommitContract;
import com.company.lepayTeacher.presenter.CommitFormPresenter;
import com.company.lepayTeacher.ui.adapter.PicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 外出培训新增/编辑
 */
public class OutTrainingAddActivity extends BaseBackActivity<CommitFormPresenter> implements CommitContract.CommitFormView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener, OnDateSetListener {

    private String title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_situation)
    EditText etSituation;
    @BindView(R.id.et_organizer)
    EditText etOrganizer;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel_limit)
    Button btnCancelLimit;
    @BindView(R.id.btn_confirm_limit)
    Button btnConfirmLimit;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    private PhotoUploader uploader;
    private PicAdapter picAdapter;
    private TimePickerDialog timePicker;
    /**
     * Set when any picture still has an empty id, which sends submission through the upload flow
     * instead of submitting directly.
     */
    private boolean needsUpload = false;
    private int maxLength = 1000;
    /**
     * Order matters: position i here stands for level code i + 1, both when prefilling and when
     * picking.
     */
    private String[] levelNames = {"国家级", "省级", "市级", "区县级", "校级", "其他"};
    /**
     * "0" means no level has been chosen, and submitRecord then sends 0.
     */
    private String levelCode = "0";
    private OutTrainingDetail detail;
    private int editState;//0 新增  1编辑
    /**
     * Read again in onAllUploaded, so it must be set before an upload starts.
     */
    private int submitType;//0 保存草稿 1保存

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mPresenter = new CommitFormPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        detail = getIntent().getParcelableExtra("detail");
        // Defaults to 0, the add state, when the extra is absent.
        editState = getIntent().getIntExtra("state", 0);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // A missing or empty title falls back to the default heading.
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "外出培训" : title);
        mToolbar.setNormalRightText("");
        mToolbar.showRightNav(2);

        if (editState == 0) {
            btnCancelLimit.setText("存草稿");
            btnConfirmLimit.setText("提交");
        } else if (editState == 1) {
            btnCancelLimit.setText("取消");
            btnConfirmLimit.setText("保存");
        }
        NavigationUtil.limitDecimal(etDay, 1);
        TextCounter.bindTextCounter(maxLength, tvCount, editReason);
        // The uploader reports picks and uploads back through the two listeners registered here,
        // and onDestroy releases it.
        uploader = PhotoUploader.getOrCreateInstance(this);
        uploader.setPickListener(this);
        uploader.setUploadListener(this);
        picAdapter = new PicAdapter(this);
        // Pictures are laid out in a single horizontal row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picAdapter);
        initPicListener();
        // Date-only picker; onDateSet receives the chosen time and writes it into tvTime.
        timePicker = new TimePickerDialog.Builder()
                .setTitleStringId("").setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.title_blue))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .setCallBack(this)
                .build();
    }

    @Override
    protected void initData() {
        super.initData();
        // The participant name comes from the current card even when a detail is being edited.
        tvName.setText(UserStore.getInstance(this).getCurrentCard().getName());
        if (detail != null) {
            etTopic.setText(detail.getTrainTopic());
            tvTime.setText(detail.getStartTime());
            // A stored day count of 0 shows an empty box rather than "0".
            if (detail.getTrainDays() != 0) {
                etDay.setText(String.valueOf(detail.getTrainDays()));
            } else {
                etDay.setText("");
            }
            // Levels are 1-based: trainLevel 2 shows levelNames[1] and sets levelCode to "2". A
            // level of 0 keeps the default "0" and leaves tvLevel empty.
            if (detail.getTrainLevel() != 0) {
                tvLevel.setText(levelNames[detail.getTrainLevel() - 1]);
                levelCode = "" + detail.getTrainLevel();
            }
            etAddress.setText(detail.getTrainPlace());
            etSituation.setText(detail.getTrainTrainStyle());
            etOrganizer.setText(detail.getOrganizer());
            editReason.setText(detail.getTrainFeelings());
            // The adapter always receives a list, which is empty when there is no detail or the
            // detail has no pictures.
            if (detail.getPictures() != null && detail.getPictures().size() > 0) {
                picAdapter.setData(detail.getPictures());
            } else {
                picAdapter.setData(new ArrayList<Pic>());
            }
        } else {
            picAdapter.setData(new ArrayList<Pic>());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_out_training_add;
    }

    @Override
    public void onSaveSuccess() {
        ToastHelper.getInstance(this).showBottomToast("保存成功");
        // The message carries submitType, 0 for a draft and 1 for a full save.
        EventBus.getDefault().post(new EventBusMsg("OutTrainingListActivity", true, submitType));
        finish();
    }

    @Override
    public void onSaveFailed() {
        ToastHelper.getInstance(this).showBottomToast("保存失败");
    }

    @OnClick({R.id.layout_time, R.id.layout_level, R.id.btn_cancel_limit, R.id.btn_confirm_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                // Repeated quick taps open the date picker only once.
                if (!ClickThrottle.isDoubleClick()) {
                    showTimePicker();
                }
                break;
            case R.id.layout_level:
                showLevelPicker();
                break;
            case R.id.btn_cancel_limit:
                if (editState == 1) {//编辑状态  直接关闭
                    navigateFinish(OutTrainingAddActivity.this);
                } else {
                    // Draft path: only the name and topic are required. Other fields may be empty
                    // and go out with submitRecord's defaults.
                    submitType = 0;
                    if (TextUtils.isEmpty(tvName.getText().toString())) {
                        ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("未获取到参培者");
                        return;
                    }
                    if (TextUtils.isEmpty(etTopic.getText().toString())) {
                        ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请输入培训主题");
                        return;
                    }
                    // Any picture with an empty id is still a local file, so the draft has to go
                    // through the upload flow.
                    for (Pic pic : picAdapter.getData()) {
                        if ("".equals(pic.getId())) {
                            needsUpload = true;
                        }
                    }
                    if ((picAdapter.getData() != null) && (picAdapter.getData().size() > 0) && needsUpload) {
                        // Submission continues asynchronously in onTokenReceived and then
                        // onAllUploaded.
                        uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
                    } else {//没有图片直接提交 或者图片为已存在网络状态
                        List<String> picStrs = new ArrayList<>();
                        // Here every picture already has a server id, which is sent as it is.
                        for (Pic pic : picAdapter.getData()) {
                            picStrs.add(pic.getId());
                        }
                        submitRecord(picStrs, submitType);
                    }

                }
                break;
            case R.id.btn_confirm_limit:
                submitType = 1;
                if (validateForm()) {//非空验证
                    for (Pic pic : picAdapter.getData()) {
                        if ("".equals(pic.getId())) {
                            needsUpload = true;
                        }
                    }
                    if ((picAdapter.getData() != null) && (picAdapter.getData().size() > 0) && needsUpload) {
                        uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
                    } else {//没有图片直接提交 或者图片为已存在网络状态
                        List<String> picStrs = new ArrayList<>();
                        for (Pic pic : picAdapter.getData()) {
                            picStrs.add(pic.getId());
                        }
                        submitRecord(picStrs, submitType);
                    }
                    // Reset after the path is chosen, so the next tap on this button rechecks the
                    // pictures.
                    needsUpload = false;
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void submitRecord(List<String> picStrs, int type) {
        // 0 is sent when there is no detail or it has no record id; otherwise the record id string
        // is parsed to an int.
        int recordId = 0;
        if (detail != null && !TextUtils.isEmpty(detail.getRecordId())) {
            recordId = Integer.valueOf(detail.getRecordId());
        }
        // tvTime is parsed with the same yyyy-MM-dd pattern that onDateSet writes, and the result
        // is divided by 1000. An empty levelCode or day box becomes 0, and day text such as "1.5"
        // is sent as 1.5.
        mPresenter.commitForm(UserStore.getInstance(OutTrainingAddActivity.this).getCurrentCardId(),
                DateUtils2.parseDateWithPattern(tvTime.getText().toString(), "yyyy-MM-dd") / 1000L,
                TextUtils.isEmpty(levelCode) ? 0 : Integer.valueOf(levelCode),
                etAddress.getText().toString(),
                TextUtils.isEmpty(etDay.getText().toString()) ? 0 : Double.parseDouble(etDay.getText().toString()),
                etSituation.getText().toString(),
                etOrganizer.getText().toString(),
                editReason.getText().toString(),
                recordId,
                picStrs,
                type,
                etTopic.getText().toString()
        );
    }

    /**
     * 非空验证
     */
    private boolean validateForm() {
        // Checks run in screen order and stop at the first failure, so the user sees one toast at
        // a time.
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("未获取到参培者");
            return false;
        }

        if (TextUtils.isEmpty(etTopic.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请输入培训主题");
            return false;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请选择培训日期");
            return false;
        }

        if (TextUtils.isEmpty(etDay.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请输入培训时长");
            return false;
        }
        // The day count must be at least 0.5: "0.4" is rejected and "0.5" passes.
        if (!TextUtils.isEmpty(etDay.getText().toString()) && Double.parseDouble(etDay.getText().toString()) < 0.5) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("培训时长最少0.5天");
            return false;
        }

        if (TextUtils.isEmpty(tvLevel.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请选择培训等级");
            return false;
        }


        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请输入培训地点");
            return false;
        }
        if (TextUtils.isEmpty(etSituation.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请输入培训形式");
            return false;
        }
        if (TextUtils.isEmpty(etOrganizer.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请输入主办单位");
            return false;
        }
        if (TextUtils.isEmpty(editReason.getText().toString())) {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("请输入培训心得");
            return false;
        }
        // The emoji check runs last, after every field is known to be filled. It covers only the
        // typed fields, not the name, date or level.
        if (NavigationUtil.containsIllegalChar(etTopic.getText().toString()) ||
                NavigationUtil.containsIllegalChar(etSituation.getText().toString()) ||
                NavigationUtil.containsIllegalChar(etAddress.getText().toString()) ||
                NavigationUtil.containsIllegalChar(etDay.getText().toString()) ||
                NavigationUtil.containsIllegalChar(etOrganizer.getText().toString()) ||
                NavigationUtil.containsIllegalChar(editReason.getText().toString()))
        {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("输入内容不能使用表情哦！！");
            return false;
        }

        return true;
    }

    private void showTimePicker() {
        timePicker.show(getSupportFragmentManager(), "month_day_hour_minute");
    }

    private void showLevelPicker() {
        if (levelNames != null) {
            List<CharSequence> entries = new ArrayList<>();
            entries.addAll(Arrays.asList(levelNames));
            WheelDialog wheelDialog = new WheelDialog(OutTrainingAddActivity.this).build()
                    .setCanceledOnTouchOutside(true);
            wheelDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int which, CharSequence name) {
                    // Positions outside levelNames are ignored; choosing index 0 sets levelCode to
                    // "1".
                    if (which >= 0 && which < levelNames.length) {
                        tvLevel.setText(levelNames[which]);
                        levelCode = ("" + (which + 1));
                    }
                }
            });
            wheelDialog.setEntries(entries);
            // Stays -1 when levelCode is "0" or matches no entry, for example before any level has
            // been picked.
            int selectedIndex = -1;
            for (int i = 0; i < levelNames.length; i++) {
                // levelCode holds the 1-based position of the chosen level
                if (levelCode != null && levelCode.equals(String.valueOf(i + 1))) {
                    selectedIndex = i;
                    break;
                }
            }
            wheelDialog.setSelectedIndex(selectedIndex);
            wheelDialog.show();
        } else {
            ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("没有可供选择的培训等级");
        }
    }


    /**
     * 图片添加、删除事件监听
     */
    private void initPicListener() {
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //添加
                if (position == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getItemCount() == 6) {
                        ToastHelper.getInstance(OutTrainingAddActivity.this).showBottomToast("最多只能添加5张图片");
                    } else {
                        uploader.showPickDialog();
                    }
                }
                //删除
                if (view.getId() == R.id.iv_delete) {
                    picAdapter.removeItem(position);
                }
            }
        });
    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // Only pictures with an empty id are uploaded, each by its local url, and all of them
        // share the one token.
        if ((picAdapter.getData() != null) && (picAdapter.getData().size() > 0)) {
            List<String> newUploadImgStr = new ArrayList<>();
            for (Pic pic : picAdapter.getData()) {
                if ("".equals(pic.getId())) {
                    newUploadImgStr.add(pic.getUrl());
                }

            }
            uploader.uploadImages(newUploadImgStr, "", token.getToken());
        }
    }

    @Override
    public void onSuccess(String picId) {
        // Each finished upload is added to the adapter as a Pic holding the new id.
        picAdapter.addItem(new Pic(picId));
    }

    @Override
    public void onAllUploaded() {
        // Submits only when the uploader returns at least one new id. Ids already held by pictures
        // come first, followed by the uploaded ones.
        List<String> newUploadImgStr = uploader.getUploadIds();
        if (newUploadImgStr != null && newUploadImgStr.size() > 0) {
            List<String> picStrs = new ArrayList<>();
            for (Pic pic : picAdapter.getData()) {
                if (!"".equals(pic.getId())) {
                    picStrs.add(pic.getId());
                }
            }
            picStrs.addAll(newUploadImgStr);
            submitRecord(picStrs, submitType);
        }
    }

    @Override
    public void onUploadError(String errMsg) {
        // Nothing is submitted after this failure, and the form stays open for another attempt.
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String errMsg) {

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        final String dateStr;
        // Written as yyyy-MM-dd, the pattern that submitRecord parses back.
        dateStr = DateUtils2.formatDateWithPattern(millseconds, "yyyy-MM-dd");
        tvTime.setText(dateStr);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, permission and activity results are passed on to the
        // uploader.
        uploader.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uploader.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the uploader that was obtained in initWidget.
        uploader.release();
    }
}
