package com.company.lepayTeacher.ui.activity.generalOA;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.generalOA.contract.SubmitFormContract;
import com.company.lepayTeacher.ui.activity.generalOA.presenter.SubmitFormPresenterImpl;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * *************
 *
 * @desc 通用OA 审批：选择审批结果，填写意见，附加图片
 * **************
 */

public class generalOAApprobalActivity extends BaseBackActivity<SubmitFormPresenterImpl> implements SubmitFormContract.SubmitFormView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.generaloaapprobal_statuschoose)
    TextView generaloaapprobal_statuschoose;
    @BindView(R.id.generaloaapprobal_info)
    EditText generaloaapprobal_info;
    @BindView(R.id.generaloaapprobal_imgslist)
    RecyclerView generaloaapprobal_imgslist;

    private PhotoUploader photoHelper;
    private StylePicAdapter picAdapter;
    private WheelDialog statusDialog;
    private int maxPicCount = 3;
    private String statusText = "";
    private int recordId = -1;
    private List<String> uploadIds = new ArrayList<>();

    @Override
    protected void initInject() {
        mPresenter = new SubmitFormPresenterImpl();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        recordId = bundle.getInt("recordId", -1);
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.generaloa_approbal_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("审批");
        photoHelper = PhotoUploader.getInstance(this);
        photoHelper.setPickListener(this);
        photoHelper.setUploadListener(this);
        picAdapter = new StylePicAdapter(this, true);
        picAdapter.setMaxCount(maxPicCount);
        generaloaapprobal_imgslist.setLayoutManager(new GridLayoutManager(this, 3));
        generaloaapprobal_imgslist.setNestedScrollingEnabled(false);
        picAdapter.setPhotos(new ArrayList<>());
        final List<CharSequence> statusOptions = new ArrayList<>();
        statusOptions.add("通过");
        statusOptions.add("驳回");
        statusDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        statusDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence item) {
                if (index >= 0 && index < statusOptions.size()) {
                    statusText = statusOptions.get(index).toString();
                    generaloaapprobal_statuschoose.setText(statusOptions.get(index));
                }
            }
        });
        statusDialog.setEntries(statusOptions);
    }

    @Override
    protected void initListener() {
        super.initListener();
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View view, int position) {
                // only the last cell, the add button, opens the picker
                if (position == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == maxPicCount) {
                        ToastUtils.show("最多只能添加" + maxPicCount + "张图片");
                        return;
                    }
                    photoHelper.showMultiPickDialog(maxPicCount, picAdapter.getPhotos().size());
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // the removed photo's upload id is dropped from what is sent
                String path = picAdapter.getPhotos().get(position);
                Map<String, String> idToPath = photoHelper.getIdToPath();
                for (String id : idToPath.keySet()) {
                    if (path.equals(idToPath.get(id))) {
                        uploadIds.remove(id);
                        break;
                    }
                }
            }
        });
        generaloaapprobal_imgslist.setAdapter(picAdapter);
    }

    @OnClick({R.id.generaloaapprobal_chooselayout, R.id.generaloaapprobal_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generaloaapprobal_chooselayout://审批结果选择
                if (statusDialog != null) {
                    statusDialog.show();
                }
                break;
            case R.id.generaloaapprobal_submit://提交
                if (TextUtils.isEmpty(statusText)) {
                    ToastUtils.show("请选择一个审批类型");
                    return;
                }
                String info = generaloaapprobal_info.getText().toString();
                if (NavigationUtil.containsIllegalChar(info)) {
                    ToastHelper.getInstance(getApplicationContext()).showBottomToast("不能使用表情哦！！");
                    return;
                }
                if (info.length() > 100) {
                    ToastUtils.show("审批意见最多100个字");
                    return;
                }
                // status 3 passes the record, 4 turns it back to the applicant (the codes the OA lists show)
                mPresenter.submitForm(this, UserStore.getInstance(this).getCurrentCardId(), recordId + "",
                        statusText.equals("通过") ? "3" : "4", info.trim(), uploadIds);
                break;
        }
    }

    @Override
    public void showSubmitSuccess() {
        hideLoading();
        EventBus.getDefault().post(new EventBusMsg("event_bus_generaloahomefragment_myapply_refresh", -1));
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void showSubmitError() {
        hideLoading();
    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // only local paths are uploaded; ones already on the server are kept as they are
        List<String> paths = new ArrayList<>();
        List<String> photos = picAdapter.getPhotos();
        for (int i = 0; i < photos.size(); i++) {
            if (!photos.get(i).contains(UrlConfig.imageBaseUrl)) {
                paths.add(photos.get(i));
            }
        }
        if (paths.size() > 0) {
            photoHelper.uploadImages(paths, "", token.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        if (photoHelper.getUploadIds() != null && photoHelper.getUploadIds().size() > 0) {
            uploadIds = photoHelper.getUploadIds();
        }
    }

    @Override
    public void onUploadError(String error) {
        picAdapter.setPhotos(new ArrayList<>());
        Log.i("qiniu", "======上传图片失败：" + error);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        String[] paths = imagePath.split(",");
        List<String> photos = new ArrayList<>();
        photos.addAll(picAdapter.getPhotos());
        photos.addAll(Arrays.asList(paths));
        picAdapter.setPhotos(photos);
        photoHelper.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoHelper != null) {
            photoHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoHelper != null) {
            photoHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        if (photoHelper != null) {
            photoHelper.release();
        }
        super.onDestroy();
    }
}
