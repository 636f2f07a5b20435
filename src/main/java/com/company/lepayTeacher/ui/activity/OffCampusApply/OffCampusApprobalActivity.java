/*
 * Lets the user approve or reject one record by choosing a status from a wheel dialog, writing an
 * optional remark and attaching up to three images, then submitting through
 * SpecialApplySubmitPresenter. Images move through PhotoUploader in a chain. The picker returns
 * local paths to onSuccess, which appends them to the grid and fetches an upload token.
 * onTokenReceived then uploads only the paths that are not already remote, and onAllUploaded
 * stores the returned ids in uploadedImageUrls, which submit sends. When submit succeeds, a
 * refresh event is posted and the screen closes. onActivityResult forwards to the picker, and
 * onDestroy releases it.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply;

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
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialApplySubmitContract;
import com.company.lepayTeacher.ui.activity.OffCampusApply.presenter.SpecialApplySubmitPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//特殊申请审批
public class OffCampusApprobalActivity extends BaseBackActivity<SpecialApplySubmitPresenter> implements SpecialApplySubmitContract.SubmitPresenter, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {
    @BindView(R.id.generaloaapprobal_statuschoose)
    TextView generaloaapprobal_statuschoose;
    @BindView(R.id.generaloaapprobal_info)
    EditText generaloaapprobal_info;
    @BindView(R.id.generaloaapprobal_imgslist)
    RecyclerView generaloaapprobal_imgslist;
    private PhotoUploader imagePicker;
    private StylePicAdapter picAdapter;
    private WheelDialog statusDialog;
    /**
     * The single cap shared by the adapter, the add-cell check and the picker call.
     */
    private int maxImageCount = 3;
    /**
     * Empty means no status has been chosen yet, and submit refuses to proceed in that state.
     */
    private String statusType = "";
    /**
     * Stays -1 when the bundle has no "recordId", and is then sent as the string "-1".
     */
    private long recordId = -1;
    /**
     * Replaced wholesale in onAllUploaded; onDeleteClick removes single ids from it.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();

    @Override
    protected void initInject() {
        mPresenter = new SpecialApplySubmitPresenter();
    }

    @Override
    protected boolean initBundle(Bundle b) {
        recordId = b.getLong("recordId", -1);
        return super.initBundle(b);
    }

    @Override
    protected int getContentView() {
        return R.layout.generaloa_approbal_layout;
    }

    @Override
    protected void initWidget() {
        mToolbar.setTitleText("");
        super.initWidget();
        this.imagePicker = PhotoUploader.getInstance(this);
        this.imagePicker.setPickListener(this);
        this.imagePicker.setUploadListener(this);
        picAdapter = new StylePicAdapter(this, true);
        picAdapter.setMaxCount(maxImageCount);
        // A three-column grid matches the three-image cap, so a full set fits on one row.
        generaloaapprobal_imgslist.setLayoutManager(new GridLayoutManager(this, 3));
        generaloaapprobal_imgslist.setNestedScrollingEnabled(false);
        List<String> data = new ArrayList<>();
        // The grid starts with no photos.
        picAdapter.setPhotos(data);
        final List<CharSequence> statusOptions = new ArrayList<>();
        statusOptions.add("通过");
        statusOptions.add("拒绝");
        statusDialog = new WheelDialog(this, 0).build().setCanceledOnTouchOutside(true);
        statusDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence str) {
                // The bounds check means an out-of-range selection leaves the previous choice in
                // place.
                if (index >= 0 && index < statusOptions.size()) {
                    // The stored text is compared at submit time to choose the status code, so it
                    // must match the option literals exactly.
                    statusType = statusOptions.get(index).toString();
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
            public void onAddClick(View view, int index) {
                // Only a tap on the last cell opens the picker.
                if (index == picAdapter.getItemCount() - 1) {
                    // When the photo count already equals the cap (3 of 3), a toast is shown and
                    // no picker opens.
                    if (picAdapter.getPhotos().size() == maxImageCount) {
                        ToastUtils.show("\u6700\u591a\u53ea\u80fd\u6dfb\u52a0" + maxImageCount + "");
                        return;
                    }
                    // The picker receives both the cap and the current count, for example 3 and 1
                    // when one photo is already attached.
                    imagePicker.pickMultiple(maxImageCount, picAdapter.getPhotos().size());
                }
            }

            @Override
            public void onDeleteClick(int index) {
                // Finds the upload id for the deleted photo by scanning the picker's id-to-path
                // map for the first entry whose path equals this photo's path.
                String deletePath = picAdapter.getPhotos().get(index);
                Map<String, String> map = imagePicker.getIdToPath();
                String deleteId = "";
                Iterator iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (deletePath.equals(map.get(key))) {
                        deleteId = key;
                        break;
                    }
                }
                // When no entry maps to this path, for example because the photo was never
                // uploaded, nothing is removed.
                if (!TextUtils.isEmpty(deleteId)) {
                    uploadedImageUrls.remove(deleteId);
                }
            }
        });
        generaloaapprobal_imgslist.setAdapter(picAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.generaloaapprobal_chooselayout, R.id.generaloaapprobal_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generaloaapprobal_chooselayout://审批类型选择
                if (statusDialog != null) {
                    statusDialog.show();
                }
                break;
            case R.id.generaloaapprobal_submit://提交
                // Checks run in order: a status must be chosen, the remark must contain no illegal
                // characters, and the remark must be at most 100 characters.
                if (TextUtils.isEmpty(statusType)) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u4e00\u4e2a\u5ba1\u6279\u7c7b\u578b");
                    return;
                }
                String strInfo= generaloaapprobal_info.getText().toString();
                if (NavigationUtil.containsIllegalChar(strInfo)) {
                    ToastHelper.getInstance(getApplicationContext()).showBottomToast("\u4e0d\u80fd\u4f7f\u7528\u8868\u60c5\u54e6\uff01\uff01");
                    return;
                }
                if (!TextUtils.isEmpty(strInfo)) {
                    // The limit applies to the untrimmed text, so 95 letters plus 6 spaces (101
                    // characters) is rejected even though the trimmed remark is shorter.
                    if (strInfo.length() > 100) {
                        ToastUtils.show("");
                        return;
                    }
                }
                // "通过" is sent as "1" and any other choice ("拒绝") as "3". The remark is sent
                // trimmed, and recordId is turned into a string.
                mPresenter.submitApply(this, UserStore.getInstance(this).getCurrentCardId(), recordId + "", statusType.equals("通过") ? "1" : "3", generaloaapprobal_info.getText().toString().trim(), uploadedImageUrls);
                break;
        }
    }

    @Override
    public void onSubmitSuccess() {
        //更新申请列表数据
        EventBus.getDefault().post(new EventBusMsg("event_bus_generaloahomefragment_myapply_refresh", -1));
        ToastUtils.show("");
        this.finish();
    }

    @Override
    public void onSubmitFailure() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String errmsg) {

    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        //构造要上传的文件
        List<String> data = picAdapter.getPhotos();
        List<String> files = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).contains(UrlConfig.imageBaseUrl)) {
                files.add(data.get(i));
            }
        }
        // When every photo is already remote, no upload call is made.
        if (files.size() > 0) {
            imagePicker.uploadImages(files, "", token.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // A null or empty id list leaves the previous uploadedImageUrls in place.
        if (imagePicker.getUploadIds() != null && imagePicker.getUploadIds().size() > 0) {
            uploadedImageUrls = imagePicker.getUploadIds();
        }
    }

    @Override
    public void onUploadError(String error) {
        // Clearing the grid drops every chosen photo, so the user has to pick the images again
        // after a failure.
        List<String> data = new ArrayList<>();
        picAdapter.setPhotos(data);
        Log.i("", "======\u4e0a\u4f20\u56fe\u7247\u5931\u8d25\uff1a" + error);
        ToastUtils.show("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
    }

    @Override
    public void onSuccess(String retResult) {
        // retResult holds comma-separated paths, which are appended after the photos already
        // shown.
        String strs[] = retResult.split(",");
        Log.e("imagePath", "imagePath==" + retResult);
        List<String> data = new ArrayList<>();
        data.addAll(picAdapter.getPhotos());
        data.addAll(Arrays.asList(strs));
        Log.e("imagePath", "imagePath==data===" + data);
        picAdapter.setPhotos(data);

        // Fetching the token continues the chain in onTokenReceived, which uploads the new local
        // files.
        imagePicker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker handles its own request codes, so every result is passed on to it.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (imagePicker != null) {
            // The picker is released before super.onDestroy so it stops calling back into this
            // activity.
            imagePicker.release();
        }
        super.onDestroy();
    }

}
