/*
 * Lets a user file a repair report: pick a type from a wheel dialog, enter an address and a
 * description, and attach up to ten photos through PhotoUploader. Types arrive asynchronously from
 * RepairSubmitPresenter via showRepairTypes, and the dialog cannot open until they are present.
 * The toolbar's right action validates the form. It then either submits straight away or first
 * fetches an upload token, uploads the photos and submits the IDs that PhotoUploader reports.
 * Result callbacks show a toast and, on success, finish with RESULT_OK.
 */
package com.company.lepayTeacher.ui.activity.repair;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.RepairTypeContract;
import com.company.lepayTeacher.presenter.RepairSubmitPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.RepairReportType;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.adapter.CardListAdapter;
import com.company.lepayTeacher.ui.adapter.teacher.AddPhotoAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.MyGridView;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;

import java.util.ArrayList;
import java.util.List;

public class RepairReportPublishActivity extends BaseBackActivity<RepairSubmitPresenter> implements RepairTypeContract.RepairTypeView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.repair_select_type)
    TextView repairSelectType;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.select_class)
    RelativeLayout selectClass;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.repair_detail_address)
    TextView repairDetailAddress;
    @BindView(R.id.tv_course_name)
    EditText tvCourseName;
    @BindView(R.id.select_course)
    RelativeLayout selectCourse;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.listView)
    MyGridView listView;
    /**
     * Passed to TextCounter together with the counter view and the reason field.
     */
    private int maxLength = 100;
    /**
     * Stays null until the presenter calls showRepairTypes, and showTypeDialog refuses to open
     * while it is null or empty.
     */
    List<RepairReportType> repairTypes = null;
    private PhotoUploader imagePicker;
    AddPhotoAdapter imageAdapter;

    /**
     * Local paths of picked photos, kept in the same order as the adapter's entries so a delete
     * index removes the same photo from both.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Id of the chosen repair type, where -1 means none is chosen: validation then blocks
     * submission and the dialog opens with no row preselected.
     */
    private int selectedTypeId = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_repair_deal;
    }

    @Override
    protected void initInject() {
        // Keeps the keyboard hidden on entry even though the form starts with edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mPresenter = new RepairSubmitPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("报事报修");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("提交");
        TextCounter.bindTextCounter(maxLength, tvCount, editReason);

        // The picker is shared through getOrCreateInstance, so this activity registers itself for
        // both pick and upload results and releases it in onDestroy.
        imagePicker = PhotoUploader.getOrCreateInstance(this);
        imagePicker.setPickListener(this);
        imagePicker.setUploadListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        imageAdapter = new AddPhotoAdapter(this);
        listView.setAdapter(imageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the last cell is the "add picture" button
                if (position == imageAdapter.getCount() - 1) {
                    // The grid holds the photos plus the trailing add cell, so a count of 11 means
                    // ten photos are already attached and the picker is not offered.
                    if (imageAdapter.getCount() == 11) {
                        ToastHelper.getInstance(RepairReportPublishActivity.this).showBottomToast("最多只能添加10张图片");
                    } else {
                        imagePicker.showPickDialog();
                    }
                }
            }
        });

        imageAdapter.setOnItemClickListener(new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, List<String> list) {
                if (view.getId() == R.id.iv_delete) {
                    // The callback's viewType argument carries the position of the tapped photo,
                    // and removing it from both lists keeps them aligned.
                    imagePaths.remove(viewType);
                    imageAdapter.removePath(viewType);
                }
            }
        });

        // Types load asynchronously, and until showRepairTypes arrives the type dialog only shows
        // an empty-list toast.
        mPresenter.loadRepairTypes(this);
    }

    @OnClick({R.id.select_class, R.id.select_course})
    public void onViewClicked(View view) {
        // Both rows are bound to this handler, but only the type row acts, so taps on the other
        // row fall through the switch.
        switch (view.getId()) {
            case R.id.select_class:
                showTypeDialog();
                break;
        }
    }

    private void showTypeDialog() {
        if (repairTypes == null || repairTypes.size() <= 0) {
            ToastHelper.getInstance(this).showBottomToast("没有可供选择的报事报修类型");
            return;
        }

        List<CharSequence> fromList = new ArrayList<>();
        for (RepairReportType item : repairTypes) {
            fromList.add(item.getTypeName());
        }

        WheelDialog dialog = new WheelDialog(this)
                .build()
                .setCanceledOnTouchOutside(true);
        dialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos, CharSequence text) {
                // An out-of-range position clears the selection to -1 instead of indexing past the
                // list, while the label still shows the picked text.
                if (pos >= 0 && pos < repairTypes.size()) {
                    selectedTypeId = repairTypes.get(pos).getId();
                } else {
                    selectedTypeId = -1;
                }
                tvClassName.setText(text);
            }
        });

        dialog.setEntries(fromList);
        // Preselects the row whose id matches the current choice: if selectedTypeId equals the id
        // at index 2, the wheel opens on 2, and with no match it opens at -1.
        int defaultIndex = -1;
        for (int index = 0; index < repairTypes.size(); index++) {
            if (selectedTypeId == repairTypes.get(index).getId()) {
                defaultIndex = index;
                break;
            }
        }
        dialog.showAt(defaultIndex);
    }

    @Override
    public void showRepairTypes(List<RepairReportType> repairTypes) {
        this.repairTypes = repairTypes;
    }

    @OnClick(R.id.tv_course_name)
    public void addressClick(View view) {
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        if (validateInput() == false) {
            return;
        }
        // With photos attached, submission continues asynchronously, with onTokenReceived starting
        // the upload and onAllUploaded submitting. Otherwise the empty list is submitted directly.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePicker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
        } else {
            mPresenter.submitRepair(this, selectedTypeId, editReason.getText().toString(), tvCourseName.getText().toString(), imagePaths);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showTypeLoading() {
        // Shows a success toast, returns RESULT_OK to the caller and closes the screen.
        ToastHelper.getInstance(this).showBottomToast("提交报修成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideTypeLoading() {
        ToastHelper.getInstance(this).showBottomToast("提交报修失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // Adds the picked photo to both the path list and the grid so their indexes stay aligned.
        imagePaths.add(imagePath);
        imageAdapter.addPath(imagePath);
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // The local paths are uploaded, with the address text passed along with the token.
        imagePicker.uploadImages(imagePaths, tvCourseName.getText().toString(), token.getToken());
    }

    @Override
    public void onAllUploaded() {
        Log.i("qiniu", "======上传图片成功");
        // Submits the IDs the uploader collected, not the local paths. If it reports none, nothing
        // is submitted.
        List<String> images = imagePicker.getUploadIds();
        if (images != null && images.size() > 0) {
            mPresenter.submitRepair(this, selectedTypeId, editReason.getText().toString(), tvCourseName.getText().toString(), images);

        }
    }

    @Override
    public void onUploadError(String errorInfo) {
        Log.i("qiniu", "======上传图片失败：" + errorInfo);
        // Only a toast is shown and the form is left as is, so the user can press submit again.
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker can act on permission results delivered to this activity.
        imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker receives activity results delivered to this activity.
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    private boolean validateInput() {
        // The throttle check comes first, so a rapid second tap is dropped silently without any
        // toast.
        if (ClickThrottle.isDoubleClick()) {
            return false;
        }
        if (selectedTypeId == -1) {
            ToastHelper.getInstance(this).showBottomToast("请选择类型");
            return false;
        }

        // Address checks run in order: non-empty, at most 100 characters, then
        // NavigationUtil.containsIllegalChar. The first failure shows its own toast and stops.
        if (TextUtils.isEmpty(tvCourseName.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请输入详细地址");
            return false;
        }
        if (!TextUtils.isEmpty(tvCourseName.getText().toString())) {
            if(tvCourseName.getText().length()>100){
                ToastHelper.getInstance(this).showBottomToast("详细地址超出限制100字");
                return false;
            }
        }
        if(NavigationUtil.containsIllegalChar(tvCourseName.getText().toString())){
            ToastHelper.getInstance(this).showBottomToast("地址不能包括表情哦！！");
            return false;
        }
        // The description must be non-empty and pass the same character check as the address.
        if (TextUtils.isEmpty(editReason.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请输入报事报修详情");
            return false;
        }
        if(NavigationUtil.containsIllegalChar(editReason.getText().toString())){
            ToastHelper.getInstance(this).showBottomToast("填写内容不能包括表情哦！！");
            return false;
        }
        if (imagePaths != null && imagePaths.size() <= 0) {
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because it is only assigned in initWidget.
        if (imagePicker != null) {
            imagePicker.release();
        }
    }

}
