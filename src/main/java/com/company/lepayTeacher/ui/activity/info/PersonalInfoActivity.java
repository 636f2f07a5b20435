/*
 * Shows the signed-in user's name, masked phone number and portrait from UserStore, and lets the
 * user replace the portrait or open the name editor and further info. A portrait change runs as a
 * chain of callbacks. The head row opens PhotoUploader's pick dialog, then onSuccess previews the
 * picked image and asks for an upload token for the current card id. onTokenReceived uploads the
 * picked files with that token, and onAllUploaded sends the first upload id to the server in
 * uploadAvatar. On server success, the new portrait is saved into the stored user and pushed to
 * the chat library as the current user's info.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.ui.util.PhotoUploader;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class PersonalInfoActivity extends BaseBackActivity<DefaultPresenter> implements PageViewContract, PhotoUploader.PickResultListener, PhotoUploader.UploadResultListener {

    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.info_phone_number)
    TextView mPhoneNumberTx;
    @BindView(R.id.info_name_tx)
    TextView mUserNameTx;
    /**
     * Shared by the pick and upload listeners registered in initWidget, by the forwarded activity
     * and permission results, and by release in onDestroy.
     */
    private PhotoUploader photoHelper;

    @Override
    protected void initInject() {
        mPresenter = new DefaultPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("");
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        photoHelper = PhotoUploader.getOrCreateInstance(this);
        photoHelper.setPickListener(this);
        photoHelper.setUploadListener(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        if (UserStore.getInstance(this).getUser() != null) {
            // The user's username is shown as the phone number, in masked form.
            mPhoneNumberTx.setText(DateUtils2.maskPhone(UserStore.getInstance(this).getUser().getUsername()));
            Glide.with(this).asBitmap().load(UserStore.getInstance(this).getUser().getPortrait()).into(imageHead).onLoadFailed(null);
            mUserNameTx.setText(UserStore.getInstance(this).getUser().getReal_name());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.layout_head)
    void OnHeadClick() {
        photoHelper.showPickDialog();
    }

    @OnClick(R.id.info_more)
    void lunchMore() {
        navigateTo(PersonalMoreInfoActivity.class.getName(), new Intent());
    }

    @OnClick(R.id.info_name_layout)
    void editName() {
        // Request code 10001 is matched in onActivityResult to refresh the name label.
        startActivityForResult(new Intent(PersonalInfoActivity.this, PersonalInfoEditNameActivity.class), 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned name edit refreshes the label from UserStore and stops. Every other result,
        // including 10001 when no user is stored, goes to photoHelper for its own picker handling.
        if (UserStore.getInstance(this).getUser() != null) {
            if (requestCode == 10001 && resultCode == RESULT_OK) {
                mUserNameTx.setText(UserStore.getInstance(this).getUser().getReal_name());
                return;
            }
        }
        photoHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so photoHelper can act on the permission requests it makes itself.
        photoHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Loading is shown before the request is queued and hidden in onUnhandled and onCancelled.
     * result.getDetail() carries the new portrait address, which is stored in the user and given
     * to RongIM.
     */
    private void uploadAvatar(String portrait) {
        Call<Result<String>> call = RetrofitClients.apiService.updatePortrait(portrait);
        showLoading(getResources().getString(R.string.common_loading));
        call.enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                ToastHelper.getInstance(PersonalInfoActivity.this).showBottomToast("上传头像成功");
                UserStore userStore = UserStore.getInstance(PersonalInfoActivity.this);
                User user = userStore.getUser();
                user.setPortrait(result.getDetail());
                userStore.saveUser(user);
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.getrUserId() , user.getReal_name() , Uri.parse(result.getDetail())));
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error errorInfo) {
                return super.handleGeneralError(code, response, errorInfo);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                PersonalInfoActivity.this.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                PersonalInfoActivity.this.hideLoading();
                return super.onCancelled();
            }
        });
    }

    @Override
    public void onSuccess(String imagePath) {
        Glide.with(this)
                .load(imagePath)
                .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate())
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                .into(imageHead);
        // The upload step waits for onTokenReceived; the preview above is shown before anything
        // reaches the server.
        photoHelper.fetchUploadToken(UserStore.getInstance(this).getCurrentCardId());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onTokenReceived(QiUpToken token) {
        photoHelper.uploadImages(photoHelper.getResultPaths(), "", token.getToken());
    }

    @Override
    public void onAllUploaded() {
        Log.i("", "======上传图片成功");
        List<String> uploadIds = photoHelper.getUploadIds();
        // Only the first upload id is sent as the avatar; a null or empty list sends nothing.
        if (uploadIds != null && uploadIds.size() > 0) {
            uploadAvatar(uploadIds.get(0)); // 调用接口上传后台
        }
    }

    @Override
    public void onUploadError(String message) {
        Log.i("", "======上传图片失败：" + message);
        ToastHelper.getInstance(this).showBottomToast("图片上传失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because photoHelper is only assigned in initWidget.
        if (photoHelper != null) {
            photoHelper.release();
        }
    }
}
