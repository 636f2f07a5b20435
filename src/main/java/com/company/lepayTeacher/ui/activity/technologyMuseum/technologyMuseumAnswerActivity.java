/*
 * Screen for writing a text answer, optionally with up to three pictures, and submitting it for
 * the activity id and type passed in the launch bundle. Tapping the toolbar's right button checks
 * that the text is not empty. With no pictures it submits at once with an empty id list. With
 * pictures it first fetches an upload token, uploads every picture through the picker, and submits
 * with the returned upload ids once all uploads finish. start() posts a refresh event, shows a
 * toast and closes the screen. The picker gets activity and permission results forwarded to it and
 * is released in onDestroy.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.AnswerContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumSubmitPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.TextValidator;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class technologyMuseumAnswerActivity extends BaseBackActivity<TechnologyMuseumSubmitPresenter> implements AnswerContract.Presenter, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {
    /**
     * Bundle keys read in initBundle, so whoever opens this screen must put the activity id and
     * type under these exact names.
     */
    private final String activityIdKey = "activity_id";
    private final String typeKey = "type";

    private Activity activity = this;

    private StylePicAdapter picAdapter;
    @BindView(R.id.tehnologymuseum_answer_edittext)
    EditText tehnologymuseum_answer_edittext;
    @BindView(R.id.tehnologymuseum_answer_imglist)
    RecyclerView tehnologymuseum_answer_imglist;

    private PhotoUploader picker;

    /**
     * Stays -1 only when no bundle arrives; if a bundle lacks the key, Bundle.getInt gives 0
     * instead.
     */
    private int activityId = -1;
    /**
     * Picture cap, used both for the "too many" toast and as the limit handed to the pick dialog.
     */
    private int maxPicCount = 3;
    private int type = -1;


    @Override
    protected int getContentView() {
        return R.layout.tehnologymuseum_answer_layout;
    }

    @Override
    protected void initInject() {
        mPresenter = new TechnologyMuseumSubmitPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            activityId = bundle.getInt(activityIdKey);
            type = bundle.getInt(typeKey);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("添加回答");
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("提交");

        // This activity receives both the pick callbacks and the upload callbacks, so the submit
        // flow continues in onTokenReceived and onAllUploaded.
        picker = PhotoUploader.getOrCreateInstance(this);
        picker.setPickListener(this);
        picker.setUploadListener(this);
        picAdapter = new StylePicAdapter(activity,true,93);
        tehnologymuseum_answer_imglist.setLayoutManager(new GridLayoutManager(activity, 3));
        tehnologymuseum_answer_imglist.setNestedScrollingEnabled(false);
        tehnologymuseum_answer_imglist.setAdapter(picAdapter);
        // Seeded with an empty list so the size checks in onClickRight and onAddClick start from
        // zero before any picture is picked.
        picAdapter.setPhotos(new ArrayList<String>());

    }

    @Override
    protected void onClickRight() {
        super.onClickRight();

        // The validator shows the toast itself when the field is empty; this only stops the
        // submit.
        if (!TextValidator.create(tehnologymuseum_answer_edittext)
                .setToastMessage("回答内容不能为空")
                .validate()
                .isValid()) {
            return;
        }
        // A non-empty picture list takes the upload path, and submission is left to onAllUploaded;
        // otherwise the answer goes out directly with no image ids.
        if (picAdapter != null && picAdapter.getPhotos().size() > 0) {
            picker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
        } else {
            // type is sent as text, so a type of 2 goes out as "2".
            mPresenter.submit(activity,
                    UserStore.getInstance(activity).getCurrentCardId(),
                    ""+type,
                    activityId,
                    new ArrayList<>(),
                    tehnologymuseum_answer_edittext.getText().toString());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View view, int position) {
                // Picking is refused once the cap is reached; otherwise the dialog gets the cap
                // and the current count, so with one picture already it is told 3 and 1.
                if (picAdapter.getPhotos().size() == maxPicCount) {
                    ToastUtils.show("最多只能添加" + maxPicCount + "张图片");
                } else {
                    picker.showMultiPickDialog(maxPicCount, picAdapter.getPhotos().size());
                }
            }

            @Override
            public void onDeleteClick(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void start() {
        // Other screens subscribed to this exact message string can refresh; after that the answer
        // screen closes.
        EventBus.getDefault().post(new EventBusMsg("technologymuseumredetail_refresh"));
        ToastUtils.show("提交成功");
        finish();
    }

    @Override
    public void stop() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        // The token fetched in onClickRight is used for every picture currently in the adapter.
        List<String> mPhotoPaths = picAdapter.getPhotos();
        if (null!=mPhotoPaths&&mPhotoPaths.size()>0){
            picker.uploadImages(mPhotoPaths, "", token.getToken());
        }
    }

    @Override
    public void onAllUploaded() {
        // Submits only when the picker reports at least one upload id, sending those ids with the
        // typed text.
        if (picker.getUploadIds()!=null&&picker.getUploadIds().size()>0){
            mPresenter.submit(activity,
                    UserStore.getInstance(activity).getCurrentCardId(),
                    ""+type,
                    activityId,
                    picker.getUploadIds(),
                    tehnologymuseum_answer_edittext.getText().toString());
        }
    }

    @Override
    public void onUploadError(String key) {
        Log.i("qiniu", "======上传图片失败：" + key);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(String imagePath) {
        // The picked paths come as one comma-joined string. For example, "a.jpg,b.jpg" with one
        // existing picture gives a list of three, and that list replaces the adapter's photos.
        String[] imgs = imagePath.split(",");
        Log.e("imagePath","imagePath=="+imagePath);
        List<String> data = new ArrayList<>();
        data.addAll(picAdapter.getPhotos());
        data.addAll(Arrays.asList(imgs));
        Log.e("imagePath","imagePath==data==="+data);

        picAdapter.setPhotos(data);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets the picker receive camera or gallery results it started from this
        // activity.
        super.onActivityResult(requestCode, resultCode, data);
        //请注意需要重载您 Activity 或者 Fragment 的 onActivityResult() 把请求转发
        if (picker != null)
            picker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (picker != null)
            picker.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The picker is released before the activity tears down, so it holds no listener reference
        // to this screen.
        if (picker != null)
            picker.release();
        super.onDestroy();
    }
}
