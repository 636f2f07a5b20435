/*
 * Shows one student's profile fields and portrait, refreshes them from the server, and lets the
 * user replace the portrait. initBundle reads the parcelable "entity" extra first, initWidget
 * draws it, and initData then fetches the full record by student id and draws it again. Tapping
 * the head area opens the uploader's pick-and-crop dialog. The picked image is previewed at once;
 * then an upload token is fetched, the file is uploaded, and the first returned id is saved as the
 * student's picture. A successful save posts a refresh event that StudentInfoListActivity listens
 * for.
 */
package com.company.lepayTeacher.ui.activity.studentInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentInfo.MasterStudentInfoEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Acts as both pick and upload listener, so every PhotoUploader callback in the avatar chain lands
 * back in this activity.
 */
public class StudentInfoActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract,
        PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.image_head)
    CircleImageView imageHead;

    @BindView(R.id.info_class_name_tx)
    TextView info_class_name_tx;

    @BindView(R.id.info_grade_tx)
    TextView info_grade_tx;

    @BindView(R.id.info_academic_stage_tx)
    TextView info_academic_stage_tx;

    @BindView(R.id.info_reading_form_tx)
    TextView info_reading_form_tx;

    @BindView(R.id.info_student_name_tx)
    TextView info_student_name_tx;

    /**
     * Filled from the intent in initBundle; its student id is the key for both the detail request
     * and the picture update.
     */
    private MasterStudentInfoEntity studentInfoEntity;

    /**
     * Obtained in initWidget and released in onDestroy; it also holds the picked paths and
     * uploaded ids between callbacks.
     */
    private PhotoUploader uploader ;
    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");

        // Both listeners are attached here, before any click can open the dialog, so pick and
        // upload results reach this activity.
        uploader = PhotoUploader.getOrCreateInstance(this);
        uploader.setPickListener(this);
        uploader.setUploadListener(this);

        if(studentInfoEntity==null){
            finish();
        }
        showStudentInfo(studentInfoEntity);
    }

    /**
     * Maps school-stage codes 1 to 5 to their display labels; any other code, including 0, yields
     * an empty string, which leaves the field blank.
     */
    private  String getGradeTypeText(int gradeType){
        switch (gradeType){
            case 1:
                return "幼儿园";
            case 2:
                return "小学";
            case 3:
                return "初中";
            case 4:
                return "高中";
            case 5:
                return "大学";
        }
        return "";
    }

    /**
     * Code 1 and code 2 map to the two residence labels; any other value shows an empty string.
     */
    private String getInResidenceText(int inResidence){
        switch (inResidence){
            case 1:
                return "住读";
            case 2:
                return "走读";
        }
        return "";
    }

    /**
     * Used for both the intent copy and the server reply, so whichever arrives last wins. A null
     * or empty pic shows the default portrait. Otherwise the relative path is appended to
     * imageBaseUrl, so a pic of "a/b.jpg" loads imageBaseUrl + "a/b.jpg", and the default portrait
     * stays visible while loading and when loading fails.
     */
    private void showStudentInfo(MasterStudentInfoEntity masterStudentInfoEntity){
        info_class_name_tx.setText(masterStudentInfoEntity.getClassName());

        info_grade_tx.setText(masterStudentInfoEntity.getGradeName());
        info_student_name_tx.setText(masterStudentInfoEntity.getStudentName());

        info_academic_stage_tx.setText(getGradeTypeText(masterStudentInfoEntity.getGradeType()));

        info_reading_form_tx.setText(getInResidenceText(masterStudentInfoEntity.getInResidence()));

        if(TextUtils.isEmpty(masterStudentInfoEntity.getPic())){
            imageHead.setImageResource(R.drawable.studenthonour_default_portrait);
        }
        else{
            Glide.with(this)
                    .load(UrlConfig.imageBaseUrl+masterStudentInfoEntity.getPic())
                    .apply(new RequestOptions()
                            .error(R.drawable.studenthonour_default_portrait)
                            .placeholder(R.drawable.studenthonour_default_portrait))
                    .into(imageHead);
        }
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if(intent!=null){
            // The key "entity" matches the extra that both list screens put when a row is tapped.
            studentInfoEntity = (MasterStudentInfoEntity)intent.getParcelableExtra("entity");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        loadStudentInfo();
    }

    /**
     * Fetches the current record for this student and redraws the fields from it. The loading
     * indicator shown before the call is hidden in the onUnhandled and onCancelled overrides.
     */
    private void loadStudentInfo(){
        String sessionId = UserStore.getInstance(this).getCurrentCardId();
        // The id is held as a string; Long.parseLong throws NumberFormatException if it is not a
        // plain number.
        Call<Result<MasterStudentInfoEntity>> resultCall = RetrofitClients.apiService.getMasterStudentInfo(sessionId,Long.parseLong(studentInfoEntity.getStudentId()));
        showLoading(getResources().getString(R.string.common_loading));
        resultCall.enqueue(new ErrorCallback<Result<MasterStudentInfoEntity>>(this){
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<MasterStudentInfoEntity> result) {
                // The reply's detail object is drawn as-is, replacing the values taken from the
                // intent.
                MasterStudentInfoEntity masterStudentInfoEntity = result.getDetail();
                showStudentInfo(masterStudentInfoEntity);
                return false;
            }

            @Override
            public boolean handleGeneralError(final int code, final Headers response,final Result.Error error) {
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                hideLoading();
            }

            @Override
            public boolean onCancelled() {
                hideLoading();
                return super.onCancelled();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_info_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    ////////////////以下为上传头像代码

    @OnClick
    void OnHeadClick(){
        // Reached through the debounced click listener that the generated binding attaches to
        // layout_head.
        uploader.showCropPickDialog();
    }

    /**
     * Forwarded so the uploader can receive the camera, gallery and crop results it started; super
     * runs first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uploader.handleActivityResult(requestCode,resultCode,data);
    }

    /**
     * Forwarded so the uploader can continue its pick flow once the user answers its permission
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        uploader.handlePermissionResult(requestCode,permissions,grantResults);
    }

    /**
     * Last step of the avatar chain: saves the uploaded image id as this student's picture. On
     * success it shows a toast and posts "event_bus_daily_record_refresh", which
     * StudentInfoListActivity handles by reloading its first page.
     */
    private void uploadHeadImage(String userImage){
        String sessionId = UserStore.getInstance(this).getCurrentCardId();
        Call<Result<String>> resultCall = RetrofitClients.apiService.updateStudentPic(sessionId, Long.parseLong(studentInfoEntity.getStudentId()),userImage);
        showLoading(getResources().getString(R.string.common_loading));
        resultCall.enqueue(new ErrorCallback<Result<String>>(this){
            @Override
            public boolean onResultSuccess(int code, Headers response,final  Result<String> result) {

                ToastHelper.getInstance(StudentInfoActivity.this).showBottomToast("上传头像成功");
                EventBus.getDefault().post(new EventBusMsg("event_bus_daily_record_refresh"));
                return false;
            }

            @Override
            public boolean handleGeneralError(final int code, final Headers response,final Result.Error error) {
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                hideLoading();
            }

            @Override
            public boolean onCancelled() {
                hideLoading();
                return super.onCancelled();
            }
        });
    }

    /**
     * Cancelling the pick leaves the current portrait and the server untouched.
     */
    @Override
    public void onCancel() {
    }

    /**
     * A failed pick changes nothing on screen; the reason is dropped.
     */
    @Override
    public void onFail(String reason) {

    }

    /**
     * Receives the local picked image, previews it with a 200 ms cross-fade before anything is
     * uploaded, and then starts the token fetch that continues the chain.
     */
    @Override
    public void onSuccess(String userImage) {
        Glide.with(this)
                .load(userImage)
                .apply(new RequestOptions().dontAnimate())
                .transition(new DrawableTransitionOptions().crossFade(200))
                .into(imageHead);

        uploader.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onTokenReceived(QiUpToken qiUpToken) {
        // Uploads every picked path with the fresh token; the prefix argument is an empty string.
        uploader.uploadImages(uploader.getResultPaths(),"",qiUpToken.getToken());
    }

    /**
     * Only the first uploaded id is saved; a null or empty id list ends the chain without a server
     * call.
     */
    @Override
    public void onAllUploaded() {
        Log.i("qiniu", "======上传图片成功");
        List<String> ids = uploader.getUploadIds();
        if (ids != null && ids.size() > 0) {
            uploadHeadImage(ids.get(0));
        }
    }

    /**
     * An upload failure logs the reason and shows a toast; the local preview stays and nothing is
     * retried.
     */
    @Override
    public void onUploadError(String error) {
        Log.i("qiniu", "======上传图片失败：" + error);
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    /**
     * Releases the shared uploader after the base teardown, so its listeners no longer point at
     * this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(uploader!=null){
            uploader.release();
        }
    }
}
