/*
 * Lets a teacher edit an existing class notice: the NoticeV2 passed in the intent extra "item"
 * supplies the id, the presenter loads the full detail, and showNotice fills the title, content,
 * picture grid, class list and read-receipt label. On save the text is checked first. With no
 * pictures the presenter submits at once. Otherwise the uploader fetches a token, uploads only the
 * local pictures, and the merged list of server paths and upload ids is submitted. Server pictures
 * are shown with UrlConfig.imageBaseUrl prefixed and stripped again before submit, and that prefix
 * is the only test used to tell them from local files. Presenter success callbacks post a
 * NoticeRefreshEvent and close the screen, and deleting goes through a confirm dialog.
 */
package com.company.lepayTeacher.ui.activity.classNotice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.WbOrderItem;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;
import com.company.lepayTeacher.model.entity.cn.CnStudentEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classNotice.contract.ModifyContract;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.CnDetailClassListAdapter;
import com.company.lepayTeacher.ui.activity.classNotice.presenter.NoticeEditPresenter;
import com.company.lepayTeacher.ui.activity.classNotice.entity.CLassAndStudentItem;
import com.company.lepayTeacher.ui.activity.classNotice.entity.NoticeRefreshEvent;
import com.company.lepayTeacher.ui.activity.wristbands.order.WristBandsAlertDialog;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.LabelLayout;
import com.company.lepayTeacher.util.NavigationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑班级通知
 */
public class ClassNoticeModifyActivity
        extends BaseBackActivity<NoticeEditPresenter>
        implements ModifyContract.ModifyPresenter, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.notice_title_edit)
    EditText notice_title_edit;
    @BindView(R.id.notice_content_edit)
    EditText notice_content_edit;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.read_receipt)
    LabelLayout read_receipt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.classes_recycer)
    RecyclerView classes_recycer;

    //适配器
    private StylePicAdapter photoAdapter;
    private CnDetailClassListAdapter classAdapter;

    /**
     * Shared instance from getOrCreateInstance; this activity registers as both its pick and
     * upload listener and releases it in onDestroy.
     */
    private PhotoUploader uploader;

    /**
     * Summary handed in by the caller. Only its id is used for loading, submitting and deleting,
     * and it is forwarded as-is to the receipt screen; when it is null, initWidget finishes the
     * activity.
     */
    NoticeV2 notice = null;

    /**
     * Full detail set by showNotice; stays null until the load returns, which the read-receipt
     * click checks before navigating.
     */
    ClassNoticeDetailEntity noticeDetail;

    /**
     * One dialog instance is reused for every delete prompt; showDeleteAlert checks its state
     * before showing it again.
     */
    WristBandsAlertDialog alertDialog = new WristBandsAlertDialog();

    @Override
    protected void initInject() {
        mPresenter = new NoticeEditPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.class_notice_modify_activity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("班级通知");
        mToolbar.showRightNav(2);

        uploader = PhotoUploader.getOrCreateInstance(this);
        uploader.setPickListener(this);
        uploader.setUploadListener(this);

        photoAdapter = new StylePicAdapter(this, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(photoAdapter);
        // Starts with an empty list so the grid has data before the detail arrives; showNotice
        // later replaces it.
        photoAdapter.setPhotos(new ArrayList<>());


        Intent intent = getIntent();
        if (intent != null) {
            notice = intent.getParcelableExtra("item");
        }

        // Returning here leaves the listener and class adapter unset; initData still runs and
        // loads nothing.
        if (notice == null) {
            finish();
            return;
        }

        photoAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View view, int index) {
                // Acts only on a tap at the adapter's last position. Example: with 4 pictures the
                // picker opens with limit 9 and current count 4; with 9 pictures only the limit
                // toast appears.
                if (index == photoAdapter.getItemCount() - 1) {
                    if (photoAdapter.getPhotos().size() == 9) {
                        ToastHelper.getInstance(ClassNoticeModifyActivity.this).showBottomToast("最多只能添加9张图片");
                    } else {
                        uploader.showMultiPickDialog(9, photoAdapter.getPhotos().size());
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }

        });
        // Created only after the null-notice exit, so the class list exists whenever a detail can
        // be shown.
        classAdapter = new CnDetailClassListAdapter(this);
        classes_recycer.setLayoutManager(new LinearLayoutManager(this));
        classes_recycer.setAdapter(classAdapter);
    }
    
    @Override
    protected void initData() {
        super.initData();
        // Runs after initWidget; with a notice the form is filled asynchronously through showNotice.
        if (notice != null) {
            mPresenter.loadDetail(this, notice.getId());
        }
    }

    @Override
    public void showNotice(ClassNoticeDetailEntity item) {
        // Kept for the read-receipt click, which needs the receipt flag from the loaded detail.
        noticeDetail = item;
        notice_title_edit.setText(item.getTitle());
        notice_content_edit.setText(item.getContent().getContent());

        //设置光标在最后
        notice_title_edit.setSelection(notice_title_edit.getText().length());
        notice_content_edit.setSelection(notice_content_edit.getText().length());

        // Adds the base URL only where it is missing. Example: "a.jpg" becomes imageBaseUrl +
        // "a.jpg", while a path that already contains the base URL is kept unchanged.
        List<String> paths = new ArrayList<>();
        List<String> pics = item.getContent().getPics();
        for(int i = 0;i<pics.size();i++){
            if(!pics.get(i).contains(UrlConfig.imageBaseUrl)){
                paths.add(UrlConfig.imageBaseUrl+pics.get(i));
            } else {
                paths.add(pics.get(i));
            }
        }
        photoAdapter.setPhotos(paths);

        // Keeps only classes with at least one selected person and sums their counts. Example:
        // classes with 3, 0 and 5 selected leave two rows and a total of 8.
        List<ClassNoticeDetailEntity.ClassesEntity> classes = item.getClasses();
        List<ClassNoticeDetailEntity.ClassesEntity> temp = new ArrayList<>();
        int selectCount = 0;
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).getSelectedClassPersonNum() > 0) {
                selectCount += classes.get(i).getSelectedClassPersonNum();
                temp.add(classes.get(i));
            }
        }
        classAdapter.setData(temp);
        // A flag of 0 means no receipt was requested. Otherwise the label shows the read count
        // over the selected total, so 2 read out of 8 gives 已读2人/8人.
        if (item.getIsReadingReceipt() == 0) {
            read_receipt.setLabelValue("不需要");
        } else {
            read_receipt.setLabelValue("已读" + item.getReadPersonNum() + "人/" + selectCount + "人");
        }

    }

    @Override
    public void sendNotice() {

    }

    @Override
    public void loadNotice() {
        // Success path for the edit: toast, post a NoticeRefreshEvent on the default EventBus for
        // any subscribers, then close.
        ToastHelper.getInstance(getApplicationContext())
                .showBottomToast("编辑成功");
        EventBus.getDefault().post(new NoticeRefreshEvent());
        finish();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(String url) {
        //选中的图片路径以逗号分隔
        String[] urls = url.split(",");
        List<String> imgUrls = new ArrayList<>();
        imgUrls.addAll(photoAdapter.getPhotos());
        imgUrls.addAll(Arrays.asList(urls));
        photoAdapter.setPhotos(imgUrls);
    }

    @Override
    public void onFail(String msg) {
        // Shows the failure message from the picker in a toast; the picture list is left as it
        // was.
        ToastHelper.getInstance(ClassNoticeModifyActivity.this)
                .showBottomToast("获取图面失败：" + msg);
    }

    @Override
    public void onTokenReceived(QiUpToken token) {

        // A path that lacks the image base URL counts as local. Example: [imageBaseUrl + "x.jpg",
        // "/sdcard/y.jpg"] uploads only the second.
        List<String> paths = photoAdapter.getPhotos();
        List<String> path = new ArrayList<>();
        for(int i = 0;i<paths.size();i++){
            if(!paths.get(i).contains(UrlConfig.imageBaseUrl)){
                path.add(paths.get(i));
            }
        }

        //只上传尚未在服务器上的本地图片
        if (path.size() > 0) {
            uploader.uploadImages(path, "", token.getToken());
        } else {
            //没有新图片需要上传 直接提交
            String title = notice_title_edit.getText().toString();
            String contenetStr = notice_content_edit.getText().toString();
            // Removes the base URL so server pictures are sent as relative paths, undoing the
            // prefix added in showNotice.
            List<String> list = new ArrayList<>();
            for(int i = 0; i < photoAdapter.getPhotos().size(); i++){
                if(photoAdapter.getPhotos().get(i).contains(UrlConfig.imageBaseUrl)){
                    list.add(photoAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl,""));
                }
            }

            mPresenter.submit(ClassNoticeModifyActivity.this, notice.getId(), title, contenetStr, list);
        }
    }

    @Override
    public void onAllUploaded() {
        //批量图片上传成功 提交后台
        if (uploader.getUploadIds() != null && uploader.getUploadIds().size() > 0) {
            List<String> ids = uploader.getUploadIds();
            List<String> list = new ArrayList<>();
            for(int i = 0; i < photoAdapter.getPhotos().size(); i++){
                if(photoAdapter.getPhotos().get(i).contains(UrlConfig.imageBaseUrl)){
                    list.add(photoAdapter.getPhotos().get(i).replace(UrlConfig.imageBaseUrl,""));
                }
            }

            for(int i = 0; i < ids.size(); i++){
                list.add(ids.get(i));
            }
            String title = notice_title_edit.getText().toString();
            String contenetStr = notice_content_edit.getText().toString();
            mPresenter.submit(ClassNoticeModifyActivity.this, notice.getId(), title, contenetStr, list);
        }
    }

    @Override
    public void onUploadError(String msg) {
        // Only a toast is shown; nothing is submitted and the picture list is kept, so the user
        // can press save again.
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the uploader after the default handling, so picker results
        // reach this activity's listener methods.
        uploader.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the uploader in the same way as activity results.
        uploader.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Guarded because the field is assigned only in initWidget.
        if (uploader != null) {
            uploader.release();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_modify, R.id.ll_choose_class, R.id.read_receipt, R.id.btn_delete})
    public void onClick(View view) {
        // Checks run in this order: empty title, illegal characters in the title, empty content,
        // illegal characters in the content. The first failure shows a toast and stops the save.
        if (view.getId() == R.id.btn_modify) {
            String title = notice_title_edit.getText().toString();
            String contenetStr = notice_content_edit.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastHelper.getInstance(getApplicationContext())
                        .showBottomToast("标题不能为空");
                return;
            }
            if (NavigationUtil.containsIllegalChar(title)) {
                ToastHelper.getInstance(getApplicationContext())
                        .showBottomToast("标题不能使用表情哦！！");
                return;
            }
            if (TextUtils.isEmpty(contenetStr)) {
                ToastHelper.getInstance(getApplicationContext())
                        .showBottomToast("内容不能为空");
                return;
            }
            if (NavigationUtil.containsIllegalChar(contenetStr)) {
                ToastHelper.getInstance(getApplicationContext())
                        .showBottomToast("内容不能使用表情哦！！");
                return;
            }
            // Any picture, local or already on the server, takes the token route; onTokenReceived
            // then decides whether an upload is needed.
            if (photoAdapter.getPhotos().size() > 0) {
                //先获取上传token，再上传图片
                uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
            } else {
                //无图片 直接提交
                mPresenter.submit(ClassNoticeModifyActivity.this, notice.getId(), title, contenetStr, photoAdapter.getPhotos());
            }



        } else if (view.getId() == R.id.ll_choose_class) {
            Intent intent = new Intent(this, ClassSelectorActivity.class);
            // Turns the shown classes back into selector items, one per class, carrying that
            // class's students.
            List<ClassNoticeDetailEntity.ClassesEntity> data = classAdapter.getData();
            List<CLassAndStudentItem> items = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); ++i) {
                    ClassNoticeDetailEntity.ClassesEntity item = data.get(i);
                    CLassAndStudentItem cLassAndStudentItem = new CLassAndStudentItem();
                    cLassAndStudentItem.setClassId(item.getClassId());
                    List<CLassAndStudentItem.PersonId> pids = new ArrayList<>();
                    for (int j = 0; j < item.getStudents().size(); ++j) {
                        CnStudentEntity student = item.getStudents().get(j);
                        // Only students with a right flag of 1 are passed on. Example: flags 1, 0,
                        // 1 give two person ids.
                        if (student.getHasRight() == 1) {
                            CLassAndStudentItem.PersonId personId = new CLassAndStudentItem.PersonId();
                            personId.setPersonId(student.getPersonId());
                            pids.add(personId);
                        }
                    }
                    cLassAndStudentItem.setPersonIds(pids);
                    items.add(cLassAndStudentItem);
                }
            }
            // The selector is opened with "enable" false. The "items" extra is added only when at
            // least one class exists, so an empty list sends no "items" key.
            intent.putExtra("enable", false);
            if (items.size() > 0) {
                Bundle bundle = new Bundle();
                // The cast holds because items was created as an ArrayList.
                bundle.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) items);
                intent.putExtras(bundle);
            }
            navigateTo(intent);
        } else if (view.getId() == R.id.read_receipt) {
            // Does nothing until the detail has loaded, or when the notice has no read receipt.
            if (noticeDetail == null || noticeDetail.getIsReadingReceipt() == 0) {
                return;
            }
            Intent intent = new Intent(this, ClassNoticeReceiptActivity.class);
            // Passes the original NoticeV2 summary, not the loaded detail.
            intent.putExtra("item", notice);
            navigateTo(intent);

        }else if(view.getId() == R.id.btn_delete){
            String entrustAlert = "是否确定删除?";
            showDeleteAlert(entrustAlert,null);
        }
    }

    @Override
    public void submitNotice(String msg) {
        // Success path after the delete confirmation: toast, post a NoticeRefreshEvent, then
        // close.
        ToastHelper.getInstance(getApplicationContext())
                .showBottomToast("删除成功");
        EventBus.getDefault().post(new NoticeRefreshEvent());
        finish();
    }
    
    private void showDeleteAlert(String alertString, WbOrderItem mInfo){
        // Prevents showing the shared dialog twice. Its arguments and listener are set again on
        // every show, and the order info passed here is always null.
        if(!alertDialog.isVisible() && !alertDialog.isResumed()) {
            Bundle bundle = new Bundle();
            bundle.putString("Alert", alertString);
            bundle.putParcelable("wbOrderInfo",mInfo);
            alertDialog.setArguments(bundle);
            alertDialog.setListener(new WristBandsAlertDialog.DeleteListener() {
                @Override
                public void onDelete(WbOrderItem info) {
                    // Confirming calls the presenter's markRead with this notice's id, then
                    // dismisses the dialog.
                    mPresenter.markRead(ClassNoticeModifyActivity.this, notice.getId());
                    alertDialog.dismiss();
                }
            });
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            alertDialog.show(getSupportFragmentManager(), "Alert");
        }
    }
}
