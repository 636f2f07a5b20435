/*
 * Lets a teacher compose an album post of photos and up to 100 characters of text for one student
 * or a batch of students, then uploads and publishes it. Publishing runs in steps: onClick
 * validates and asks PhotoUploader for an upload token, onTokenReceived uploads every shown photo,
 * and onAllUploaded sends the upload ids and text to the presenter. It calls publishToStudents
 * when isBatch is 1 and publishToClass with the single studentId otherwise. Presenter results come
 * back through showResult or showError, which post the release event the list screen listens for
 * and close this screen. PhotoUploader also handles picking photos, reporting through onSuccess,
 * onFail and onCancel.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.StyleAuth;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract.ObjectContract;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.presenter.StylePublishPresenter;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.NavigationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentPhotoAlbumReleasedActivity extends BaseBackActivity<StylePublishPresenter> implements TextWatcher,
        ObjectContract.View2, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.et_aspar)
    EditText etAspar;
    @BindView(R.id.rv_aspar)
    RecyclerView rvAspar;
    @BindView(R.id.tv_aspar)
    TextView tvAspar;

    @BindView(R.id.base_toolbar)
    FamiliarToolbar baseToolbar;

    private StylePicAdapter picAdapter;
    private PhotoUploader picker;

    //授权信息
    private StyleAuth styleAuth = new StyleAuth();


    /**
     * Each pick's returned paths are appended here; publishing reads the ids from
     * picker.getUploadIds instead.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private int studentId;
    private String titleName;

    /**
     * Filled only by the list screen's multi-select confirm, together with isBatch 1; the
     * single-student path sends studentId instead.
     */
    private List<String> studentIds;
    private int isBatch;

    private String content;

    @Override
    protected void initInject() {
        mPresenter = new StylePublishPresenter(this);
        studentIds = new ArrayList<>();
        Intent intent = getIntent();
        // Defaults to 0 when the screen is opened without a studentId extra, as on the batch path.
        studentId = intent.getIntExtra("studentId", 0);
        titleName = intent.getStringExtra("titleName");

        // Replaces the empty list created above; it is null when the extra is absent.
        studentIds = intent.getStringArrayListExtra("studentIds");
        isBatch = intent.getIntExtra("isBatch", 0);


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_photo_album_released;
    }


    @Override
    protected void initWidget() {
        super.initWidget();


        if (TextUtils.isEmpty(titleName)) {
            mToolbar.setTitleText("发布相册");
        } else {
            // The title becomes the student's name followed by "的相册" (someone's album).
            mToolbar.setTitleText(titleName + "的相册");
        }

        // The picker is shared through getOrCreateInstance, so this screen sets itself as both
        // listeners and calls release in onDestroy.
        picker = PhotoUploader.getOrCreateInstance(this);
        picker.setPickListener(this);
        picker.setUploadListener(this);





        picAdapter = new StylePicAdapter(this, true);
        rvAspar.setLayoutManager(new GridLayoutManager(this, 3));
        rvAspar.setNestedScrollingEnabled(false);
        rvAspar.setAdapter(picAdapter);

        etAspar.addTextChangedListener(this);
        // An empty filter array removes any length filter, so the 100-character cap is enforced
        // only in onTextChanged.
        etAspar.setFilters(new InputFilter[0]);

        picAdapter.setPhotos(new ArrayList<String>());
        picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
            @Override
            public void onAddClick(View v, int index) {
                // Only the last cell reacts to the add tap; at nine photos a toast is shown
                // instead of the picker.
                if (index == picAdapter.getItemCount() - 1) {
                    if (picAdapter.getPhotos().size() == 9) {
                        ToastHelper.getInstance(StudentPhotoAlbumReleasedActivity.this).showBottomToast("最多只能添加9张图片");
                    } else {
                        // The picker gets the nine-photo limit together with the count already
                        // chosen.
                        picker.showMultiPickDialog(9, picAdapter.getPhotos().size());
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });


        styleAuth.setViewAuth(1);


    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showResult(Object object) {
        //发布成功
        EventBus.getDefault().post(new EventBusMsg("event_bus_student_photo_album_released", true));

        ToastHelper.getInstance(this).showBottomToast("上传成功");
        navigateFinish(this);
    }

    @Override
    public void showError(Object errorMsg) {
        EventBus.getDefault().post(new EventBusMsg("event_bus_student_photo_album_released", true));

        ToastHelper.getInstance(this).showBottomToast("上传成功");
        startActivity(new Intent(this, StudentPhotoAlbumListActivity.class));
        navigateFinish(this);



    }


    @Override
    public void hideProgress() {

    }


    @OnClick(value = {R.id.tv_aspar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_aspar:
                //发布
                if (!validateInput()) {
                    return;
                }
                // Publishing starts by fetching an upload token for the current card id; the token
                // arrives in onTokenReceived.
                picker.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());

                break;
        }
    }

    /**
     * The text may be empty, but text containing characters rejected by containsIllegalChar
     * (emoji, per the toast) blocks publishing, as does having no photos.
     */
    private boolean validateInput() {
        if (NavigationUtil.containsIllegalChar(etAspar.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("填写内容不能包括表情哦！！");
            return false;
        }
        if (picAdapter.getPhotos().isEmpty()) {
            ToastHelper.getInstance(this).showBottomToast("请至少上传一张图片");
            return false;
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Pasting text that reaches 105 characters keeps the first 100 and clamps a cursor at 105 to
     * 100; setText calls this method again, but with 100 characters the cap check fails, so it
     * does not loop.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Editable editable = etAspar.getText();
        int len = editable.length();
        int summitTextMax = 100;
        if (len > summitTextMax) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            ToastHelper.getInstance(this).showBottomToast("最多输入100字");
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, summitTextMax);
            etAspar.setText(newStr);
            editable = etAspar.getText();

            int newLen = editable.length();
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public void onCancel() {
        return;
    }



    @Override
    public void onSuccess(String requestBackStr) {
        // The comma-separated result is appended after the photos already shown; "a,b" adds two
        // entries, and an empty string adds one empty entry.
        String[] urls = requestBackStr.split(",");
        List<String> data = new ArrayList<>();
        data.addAll(picAdapter.getPhotos());
        data.addAll(Arrays.asList(urls));
        uploadedUrls.addAll(Arrays.asList(urls));
        picAdapter.setPhotos(data);
    }

    @Override
    public void onFail(String errorMsg) {
        ToastHelper.getInstance(this).showBottomToast("获取图片失败：" + errorMsg);
    }

    // 拿到上传凭证后上传图片
    @Override
    public void onTokenReceived(QiUpToken qiNiuToken) {
        // Uploads every photo currently in the adapter using the token just received; completion
        // is reported to onAllUploaded or onUploadError.
        picker.uploadImages(
                picAdapter.getPhotos(),
                "",
                qiNiuToken.getToken());
    }

    @Override
    public void onAllUploaded() {
        List<String> uploadIds = picker.getUploadIds();
        // With no upload ids the method returns without publishing and without any message.
        if(uploadIds==null||(uploadIds.size()<=0)){
            return;
        }
        // The text is trimmed, so input made only of spaces is sent as an empty string.
        if (etAspar.getText().toString().trim().equals("")){
            this.content = "";
        }else{
            this.content = etAspar.getText().toString().trim();
        }
        // A second completion within the 1000 window of ClickThrottle is dropped, which keeps one
        // post per upload run.
        if(ClickThrottle.isRepeatWithin(1000)){return;}
        if (isBatch == 1) {
            mPresenter.publishToStudents(
                    studentIds,
                    uploadIds,
                    this.content);

        } else {
            mPresenter.publishToClass(studentId,
                    uploadIds,
                    this.content);
        }
    }

    @Override
    public void onUploadError(String errorMsg) {
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker can receive the results of the pick screens it launched.
        picker.handleActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        if (picker != null) {
            picker.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
