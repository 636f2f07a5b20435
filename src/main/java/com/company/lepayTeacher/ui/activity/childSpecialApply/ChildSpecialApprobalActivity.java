/*
 * Lets an approver choose pass or reject for one record, add an optional remark of up to 100
 * characters and attach up to three photos, then submits all of it through SubmitPresenter. Photos
 * go through a loop of PhotoUploader callbacks. A pick lands in onSuccess, which appends the paths
 * to the grid and asks for an upload token. onTokenReceived uploads the photos that are not yet
 * remote, and onAllUploaded stores the returned ids in uploadedUrls. The wheel dialog, the photo
 * callbacks and the submit click share approvalType and uploadedUrls. Activity results, permission
 * results and destruction are passed on to the uploader.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply;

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
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.SubmitContract;
import com.company.lepayTeacher.ui.activity.childSpecialApply.c.SubmitPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.dialog.WheelDialog;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.NavigationUtil;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ChildSpecialApprobalActivity extends BaseBackActivity<SubmitPresenter> implements SubmitContract.SubmitView, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.generaloaapprobal_statuschoose)
    TextView generaloaapprobal_statuschoose;
    @BindView(R.id.generaloaapprobal_info)
    EditText generaloaapprobal_info;
    @BindView(R.id.generaloaapprobal_imgslist)
    RecyclerView generaloaapprobal_imgslist;


    @Override
    protected int getContentView() {
        return R.layout.generaloa_approbal_layout;
    }

    /**
     * Grid adapter holding local and remote photo paths; its list is what onTokenReceived scans
     * for upload.
     */
    private StylePicAdapter picAdapter;
    private WheelDialog optionDialog;
    /**
     * Cap on attached photos, shared by the adapter, the add-click check and the multi-pick
     * dialog.
     */
    private int maxPicCount = 3;
    /**
     * Holds the chosen option text, "通过" or "拒绝". Empty means nothing was chosen yet, which blocks
     * submission.
     */
    private String approvalType = "";
    /**
     * Record being approved, read from the "recordId" extra. It stays -1 when the extra is absent,
     * and is then sent as "-1".
     */
    private long recordId = -1;
    /**
     * Upload ids sent with the submission. onAllUploaded replaces the whole list, and
     * onDeleteClick removes single entries from it.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected void initInject() {
        mPresenter = new SubmitPresenter();
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        // Runs before initWidget, so recordId is set before any click can submit it.
        recordId = bundle.getLong("recordId", -1);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        picAdapter = new StylePicAdapter(this, true);
        picAdapter.setMaxCount(maxPicCount);
        // Three columns, matching maxPicCount, so a full set of photos fits on one row.
        generaloaapprobal_imgslist.setLayoutManager(new GridLayoutManager(this, 3));
        generaloaapprobal_imgslist.setNestedScrollingEnabled(false);
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {

            @Override
            public void onAddClick(View view, int position) {
                // Only a click on the last cell is treated as "add". Example: with 1 photo and
                // maxPicCount 3, the dialog is opened with limit 3 and current count 1, so at most
                // 2 more can be picked.
                if (position == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == maxPicCount) {
                        ToastUtils.show("最多只能添加" + maxPicCount + "");
                    } else {
                        photoManager.showMultiPickDialog(maxPicCount, picAdapter.getPhotos().size());
                    }
                }

            }

            @Override
            public void onDeleteClick(int postion) {
                // Maps the deleted photo's path back to its id through the uploader's id-to-path
                // map, then drops that id from uploadedUrls. If no map entry matches, key stays
                // empty and nothing is removed.
                String _path = picAdapter.getPhotos().get(postion);
                Map<String, String> map = photoManager.getIdToPath();
                String key = "";
                for (String id : map.keySet()) {
                    String value = map.get(id);
                    if (_path.equals(value)) {
                        key = id;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(key)) {
                    uploadedUrls.remove(key);
                }
            }
        });
        generaloaapprobal_imgslist.setAdapter(picAdapter);
        List<String> lists = new ArrayList<>();
        picAdapter.setPhotos(lists);
        // The uploader is obtained after the adapter listener is set, but it is only used when a
        // click happens.
        photoManager = PhotoUploader.getInstance(this);
        photoManager.setPickListener(this);
        photoManager.setUploadListener(this);
        Logger.logError("photoManager==========AA====" + photoManager);
        List<CharSequence> options = new ArrayList<>();
        options.add("通过");
        options.add("拒绝");
        optionDialog = new WheelDialog(this, 0)
                .build()
                .setCanceledOnTouchOutside(true);
        optionDialog.setOnSelectListener(new WheelDialog.OnSelectListener() {
            @Override
            public void onSelect(int index, CharSequence item) {
                // The range check guards against an index outside the two options; out-of-range
                // selections are ignored.
                if (index >= 0 && index < options.size()) {
                    approvalType = options.get(index).toString();
                    generaloaapprobal_statuschoose.setText(options.get(index));
                }

            }
        });
        optionDialog.setEntries(options);

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.generaloaapprobal_chooselayout, R.id.generaloaapprobal_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generaloaapprobal_chooselayout:
                if (optionDialog != null) {
                    optionDialog.show();
                }
                break;
            case R.id.generaloaapprobal_submit:

                // Checks run in this order: an option is chosen, the remark contains no illegal
                // characters such as emoji, and the remark is at most 100 characters (a
                // 101-character remark is rejected).
                if (TextUtils.isEmpty(approvalType)) {
                    ToastUtils.show("请选择一个审批类型");
                    return;
                }
                String info = generaloaapprobal_info.getText().toString();
                if (NavigationUtil.containsIllegalChar(info)) {
                    ToastHelper.getInstance(getApplicationContext()).showBottomToast("不能使用表情哦！！");
                    return;
                }
                if (!TextUtils.isEmpty(info) && info.length() > 100) {
                    ToastUtils.show("");
                    return;
                }
                // Status is "1" when "通过" was chosen and "3" otherwise. The remark is trimmed only
                // here, after the length check on the untrimmed text.
                mPresenter.submitApply(this, UserStore.getInstance(this).getCurrentCardId(), recordId + "", approvalType.equals("通过") ? "1" : "3", generaloaapprobal_info.getText().toString().trim(), uploadedUrls);
                break;
        }
    }


    @Override
    public void showSuccess() {
        // Tells the home fragment's apply list to refresh before this screen closes.
        EventBus.getDefault().post(new EventBusMsg("event_bus_generaloahomefragment_myapply_refresh", -1));
        ToastUtils.show("");
        finish();
    }


    @Override
    public void showError() {
    }


    @Override
    public void onTokenReceived(QiUpToken token) {
        List<String> imageUrls = new ArrayList<>();
        List<String> data = picAdapter.getPhotos();
        for (int k = 0; k < data.size(); k++) {
            // Paths that already contain the image base URL are treated as uploaded and skipped.
            // If all are remote, no upload starts and uploadedUrls keeps its current value.
            if (!data.get(k).contains(UrlConfig.imageBaseUrl)) {
                imageUrls.add(data.get(k));
            }
        }
        if (imageUrls.size() > 0) {
            photoManager.uploadImages(imageUrls, "", token.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // A null or empty id list leaves uploadedUrls as it was rather than clearing it.
        if (photoManager.getUploadIds() != null && photoManager.getUploadIds().size() > 0) {
            uploadedUrls = photoManager.getUploadIds();
        }
    }

    @Override
    public void onUploadError(String error) {
        // Any upload failure clears every photo from the grid, including ones that had uploaded
        // earlier.
        List<String> lists = new ArrayList<>();
        picAdapter.setPhotos(lists);
        Log.i("", "======上传图片失败：" + error);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // The pick result is a comma-separated path string. For example, "a.jpg,b.jpg" appended to
        // one existing photo gives three entries.
        String[] fileUrl = imagePath.split(",");
        Log.e("imagePath", "imagePath==" + imagePath);
        List<String> list = new ArrayList<>();
        list.addAll(picAdapter.getPhotos());
        list.addAll(Arrays.asList(fileUrl));
        Log.e("imagePath", "imagePath==data===" + list);
        picAdapter.setPhotos(list);
        // Fetching the token after each pick drives onTokenReceived, which uploads the new local
        // paths.
        photoManager.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String error) {

    }

    private PhotoUploader photoManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logError("photoManager==========CC====" + photoManager);
        // The uploader reads the camera and gallery results that it started itself.
        if (photoManager != null) {
            photoManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoManager != null) {
            photoManager.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        if (photoManager != null) {
            // Releases the uploader before the activity is torn down.
            photoManager.release();
        }
        super.onDestroy();
    }
}
