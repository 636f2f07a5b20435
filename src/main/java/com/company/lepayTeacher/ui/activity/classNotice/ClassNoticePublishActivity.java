/*
 * Form for publishing a class notice with a title, content, a read-receipt switch, up to nine
 * photos and the classes picked in ClassSelectorActivity, whose result arrives as an EventBus list
 * in showClasses. Publishing checks the fields, then either submits at once or goes through the
 * photo uploader: fetchUploadToken, onTokenReceived, uploadImages, onAllUploaded, then submit with
 * the upload ids. The presenter reports back through deleteNotice on success and refreshList on
 * failure. EventBus registration in initWidget and the uploader's listeners are undone in
 * onDestroy.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.ClassesListAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.contract.DeleteContract;
import com.company.lepayTeacher.ui.activity.classNotice.entity.NoticeRefreshEvent;
import com.company.lepayTeacher.ui.activity.classNotice.presenter.NoticePublishPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelLayout;
import com.company.lepayTeacher.util.NavigationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布班级通知
 */
public class ClassNoticePublishActivity extends BaseBackActivity<NoticePublishPresenter>
        implements DeleteContract.DeletePresenter, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener, View.OnClickListener {

    EditText notice_title_edit;
    EditText notice_content_edit;
    TextView tv_count;
    LabelLayout read_receipt;
    RecyclerView recyclerView;
    RecyclerView classes_recycer;

    private StylePicAdapter photoAdapter;
    private ClassesListAdapter classAdapter;
    private PhotoUploader uploader;

    /**
     * 1 asks the parents for a read receipt, 0 does not.
     */
    private int isReadingReceipt = 1;

    /**
     * Classes handed back by ClassSelectorActivity, each with the check flag on its students.
     */
    private List<ClassStudentEntity> selectedClasses = new ArrayList<>();

    @Override
    protected void initInject() {
        mPresenter = new NoticePublishPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.class_notice_modify_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("发布班级通知");
        mToolbar.showRightNav(2);
        // Registration lets showClasses receive the list posted by the class selector; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        notice_title_edit = findViewById(R.id.notice_title_edit);
        notice_content_edit = findViewById(R.id.notice_content_edit);
        tv_count = findViewById(R.id.tv_count);
        read_receipt = findViewById(R.id.read_receipt);
        recyclerView = findViewById(R.id.recycler_view);
        classes_recycer = findViewById(R.id.classes_recycer);
        // The layout also holds a delete button, hidden here; btn_modify serves as the publish
        // button.
        findViewById(R.id.btn_delete).setVisibility(View.GONE);
        findViewById(R.id.btn_modify).setOnClickListener(this);
        findViewById(R.id.ll_choose_class).setOnClickListener(this);
        read_receipt.setOnClickListener(this);
        // Matches the starting isReadingReceipt value of 1.
        read_receipt.setLabelValue("需要");

        // The uploader is shared, and both listeners point at this activity, so pick and upload
        // results come back to the callbacks below.
        uploader = PhotoUploader.getOrCreateInstance(this);
        uploader.setPickListener(this);
        uploader.setUploadListener(this);

        photoAdapter = new StylePicAdapter(this, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setPhotos(new ArrayList<>());
        photoAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View view, int index) {
                // Only the last cell, the add tile, opens the picker; nine photos is the limit.
                if (index == photoAdapter.getItemCount() - 1) {
                    // Nine photos is the limit, so a ninth photo stops the picker from opening.
                    if (photoAdapter.getPhotos().size() == 9) {
                        ToastHelper.getInstance(ClassNoticePublishActivity.this).showBottomToast("最多只能添加9张图片");
                    } else {
                        // The picker is given the limit of nine and the number already chosen.
                        uploader.showMultiPickDialog(9, photoAdapter.getPhotos().size());
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });

        classAdapter = new ClassesListAdapter(this);
        classes_recycer.setLayoutManager(new LinearLayoutManager(this));
        classes_recycer.setAdapter(classAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_modify) {
            String title = notice_title_edit.getText().toString();
            String content = notice_content_edit.getText().toString();
            // Checks run in order (title, emoji in title, content, emoji in content, classes), and
            // the first failure shows a toast and stops.
            if (TextUtils.isEmpty(title)) {
                ToastHelper.getInstance(getApplicationContext()).showBottomToast("标题不能为空");
                return;
            }
            if (NavigationUtil.containsIllegalChar(title)) {
                ToastHelper.getInstance(getApplicationContext()).showBottomToast("标题不能使用表情哦！！");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastHelper.getInstance(getApplicationContext()).showBottomToast("内容不能为空");
                return;
            }
            if (NavigationUtil.containsIllegalChar(content)) {
                ToastHelper.getInstance(getApplicationContext()).showBottomToast("内容不能使用表情哦！！");
                return;
            }
            // Counts checked students across all classes, not classes, so a class with nobody
            // checked does not count.
            if (selectedCount() <= 0) {
                ToastHelper.getInstance(getApplicationContext()).showBottomToast("请选择班级");
                return;
            }
            // With photos the token is fetched first and the form goes out once they are uploaded.
            if (photoAdapter.getPhotos().size() > 0) {
                // The token arrives in onTokenReceived, which starts the upload; submit runs only
                // after onAllUploaded.
                uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
            } else {
                submit(new ArrayList<String>());
            }
        } else if (view.getId() == R.id.ll_choose_class) {
            Intent intent = new Intent(this, ClassSelectorActivity.class);
            intent.putExtra("enable", true);
            navigateTo(intent);
        } else if (view.getId() == R.id.read_receipt) {
            // Toggles between 1 and 0 and updates the label to match.
            isReadingReceipt = isReadingReceipt == 1 ? 0 : 1;
            read_receipt.setLabelValue(isReadingReceipt == 1 ? "需要" : "不需要");
        }
    }

    private int selectedCount() {
        int count = 0;
        for (int i = 0; i < selectedClasses.size(); i++) {
            // Adds up checked students per class, for example 3 and 5 give 8.
            count += selectedClasses.get(i).getSelectDataNum();
        }
        return count;
    }

    private void submit(List<String> pics) {
        // Title and content are read again at send time, so edits made while photos upload are
        // included.
        mPresenter.submit(this, notice_title_edit.getText().toString(), isReadingReceipt,
                notice_content_edit.getText().toString(), pics, selectedClasses);
    }

    /**
     * The class selector posts every class with its students' check flags; only classes with a
     * checked student are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(List<ClassStudentEntity> classes) {
        // Each posted list replaces the previous selection; the same list object stays bound to
        // classAdapter.
        selectedClasses.clear();
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).getSelectDataNum() > 0) {
                selectedClasses.add(classes.get(i));
            }
        }
        classAdapter.setData(selectedClasses);
        // Shows the checked-student total, for example "已选8人".
        tv_count.setText("已选" + selectedCount() + "人");
    }

    /**
     * Called when the notice was published.
     */
    @Override
    public void deleteNotice() {
        ToastHelper.getInstance(getApplicationContext()).showBottomToast("发布成功");
        // Other screens are told to refresh their notice lists before this one closes.
        EventBus.getDefault().post(new NoticeRefreshEvent());
        finish();
    }

    /**
     * Called when the server refused the notice.
     */
    @Override
    public void refreshList() {
        ToastHelper.getInstance(getApplicationContext()).showBottomToast("发布失败");
    }

    @Override
    public void onSuccess(String url) {
        //选中的图片路径以逗号分隔
        List<String> imgUrls = new ArrayList<>(photoAdapter.getPhotos());
        // New paths are appended after the photos already chosen, for example "a.jpg,b.jpg" adds
        // two entries in that order.
        imgUrls.addAll(Arrays.asList(url.split(",")));
        photoAdapter.setPhotos(imgUrls);
    }

    @Override
    public void onFail(String msg) {
        ToastHelper.getInstance(this).showBottomToast("获取图面失败：" + msg);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // Every photo currently in the adapter is uploaded with the fetched token.
        uploader.uploadImages(photoAdapter.getPhotos(), "", token.getToken());
    }

    @Override
    public void onAllUploaded() {
        // The notice is submitted only when upload ids exist; with none, nothing is sent and no
        // message is shown.
        if (uploader.getUploadIds() != null && uploader.getUploadIds().size() > 0) {
            submit(new ArrayList<>(uploader.getUploadIds()));
        }
    }

    @Override
    public void onUploadError(String msg) {
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the picker or camera launched by the uploader return to this activity, so
        // they are passed on to it.
        uploader.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers for the uploader's requests are also passed on.
        uploader.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (uploader != null) {
            // Releases the shared uploader so it no longer calls this closed activity.
            uploader.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
