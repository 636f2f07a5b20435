/*
 * Lets a teacher pick images or a video, optionally uploads the picked files to Qiniu storage, and
 * returns the resulting list through OnMediaResultListener. The host activity opens a picker with
 * pickImages or showAttachmentDialog. It then forwards onActivityResult to handleActivityResult,
 * which either hands the list back at once or calls uploadMedia. uploadMedia fetches an upload
 * token over Retrofit, starts one Qiniu upload per file, and collects each returned id into
 * hashIds. Success and failure toasts are posted through UploadHandler. A failure sets the static
 * uploadCancelled flag, which makes the other uploads in the batch stop.
 */
package com.company.lepayTeacher.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MediaUploader implements TakePhoto.TakeResultListener, InvokeListener {
    private Activity activity;
    private OnMediaResultListener listener;
    private UploadManager uploadManager;
    private Call<Result<QiUpToken>> tokenCall;
    private UploadHandler handler;
    /**
     * Holds one slot per file in the current batch, in list order. An empty string marks an upload
     * that has not yet reported an id.
     */
    private List hashIds = new ArrayList();
    private int duplicateCount;
    private static boolean uploadCancelled;
    private ProgressDialog progressDialog;
    /**
     * Kept only when the permission check returns WAIT, so that onPermissionsResult can resume the
     * call after the user answers.
     */
    private InvokeParam invokeParam;
    /**
     * Compared with -2 in handleActivityResult. Any other value sends the picked files to
     * uploadMedia.
     */
    private int resultMode;

    public  MediaUploader(Activity activity,OnMediaResultListener listener,int resultMode) {
        this.activity = activity;
        this.resultMode = resultMode;
        this.listener = listener;
        uploadManager = new UploadManager();
        // Handler's no-argument constructor binds to the Looper of the thread that builds this
        // object. Messages posted from Qiniu callbacks therefore run on that thread, usually the
        // main thread.
        handler = new UploadHandler(activity);

        if(progressDialog == null){
            // The dialog is not cancelable, so it stays up until an upload callback or the token
            // error path dismisses it.
            progressDialog = ProgressDialog.create(activity);
            progressDialog.setMessage("正在上传中...");
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Completion is detected by counting filled slots rather than by callback order. For example,
     * with three files finishing as 2, 0, 1, hashIds goes from ["","",""] through ["","",id2] and
     * [id0,"",id2] to [id0,id1,id2]. Only the last callback finds no empty slot and reports
     * success.
     */
    public void uploadMedia(final List<LocalMedia> mediaList, final int mediaType) {
        duplicateCount = 0;
        uploadCancelled = false;

        // The list is cleared and refilled here so that slot indexes match mediaList indexes for
        // this batch.
        if(hashIds != null){
            hashIds.clear();
        }
        for(int k = 0 ; k < mediaList.size(); k++) {
            hashIds.add("");
        }

        // Cancelling an earlier token request keeps a stale response from starting uploads for an
        // older list.
        if(tokenCall != null && !tokenCall.isCanceled()){
            tokenCall.cancel();
            tokenCall = null;
        }

        if(progressDialog != null){
            progressDialog.show();
        }

        // The token is requested for the current card id of the logged-in user.
        tokenCall = RetrofitClients.apiService.getQiUpToken(UserStore.getInstance(activity).getCurrentCardId());

        tokenCall.enqueue(new ErrorCallback<Result<QiUpToken>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<QiUpToken> result) {
                // One token from this response is reused for every file in the batch.
                final QiUpToken token = result.getDetail();
                for (int index = 0; index < mediaList.size(); index++) {
                    final LocalMedia media = mediaList.get(index);
                    // The compressed copy is preferred, and the original path is used when no
                    // compressed path was set.
                    String path = media.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = media.getPath();
                    }

                    // The loop index changes, so each callback captures its own final copy. That
                    // copy picks the slot in hashIds and the item for progress checks.
                    final int finalIndex = index;

                    UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                try {
                                    // The id is stored both in the slot and on the LocalMedia, so
                                    // the listener receives items that carry their hashes.
                                    hashIds.set(finalIndex, response.getString("id"));
                                    media.setHashId(response.getString("id"));
                                    Logger.logError("七牛文件上传成功后hashId返回 :" + " 第" + finalIndex + "个"+ "----" + response.getString("id"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!hashIds.contains("")) {
                                    Message message = Message.obtain();
                                    message.what = 0;
                                    if (handler != null) {
                                        handler.sendMessage(message);
                                    }

                                    if(progressDialog != null){
                                        progressDialog.dismiss();
                                    }
                                    if (listener != null) {
                                        // the video cover hands its hash to the first entry and is dropped from the list
                                        for(int i = 0 ; i < mediaList.size(); i++){
                                            // For a video batch built by handleActivityResult as
                                            // [video, cover], the cover sits at index 1. The video
                                            // then gets the cover's hash as coverPathHashId, and
                                            // the list becomes [video]. The break stops after the
                                            // first removal, because removing an item shifts the
                                            // indexes that follow.
                                            if(!TextUtils.isEmpty(mediaList.get(i).getCoverPath())){
                                                mediaList.get(0).setCoverPathHashId(mediaList.get(i).getHashId());
                                                mediaList.remove(i);
                                                break;
                                            }
                                        }
                                        listener.onResult(mediaList);
                                    }
                                }else if(duplicateCount == mediaList.size()){
                                    ToastUtils.show("当前选择文件重复,无法上传");
                                }
                            }else{
                                // A failed upload posts message 1 with the error text. The handler
                                // then sets uploadCancelled, and the remaining uploads check that
                                // flag through their cancellation signal. The listener is not
                                // called for a failed batch.
                                Message message = Message.obtain();
                                message.what = 1;
                                message.obj = info.error;
                                if (handler != null) {
                                    handler.sendMessage(message);
                                }
                                if(progressDialog != null){
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    };

                    uploadManager.put(path, null, token.getToken(), upCompletionHandler,
                            new UploadOptions(null, null, false,
                                    new UpProgressHandler() {
                                        public void progress(String key, double percent) {
                                            // A percentage is shown only when mediaType is 1002 or
                                            // 1003. For example, a percent of 0.427 shows as 42,
                                            // because the cast truncates. Progress from the cover
                                            // entry is ignored so it cannot overwrite the video's
                                            // figure.
                                            if(mediaType == 1002 || mediaType == 1003){
                                                if(!TextUtils.isEmpty(mediaList.get(finalIndex).getCoverPath())){
                                                    return;
                                                }
                                                progressDialog.setMessage("正在上传中..." + (int)(100.0 * percent) + "%");
                                            }else{
                                                progressDialog.setMessage("正在上传中...");
                                            }
                                        }
                                    }, new UpCancellationSignal() {
                                // uploadCancelled is static and is set to true by any failure
                                // message, so the rest of a failed batch stops; each new upload
                                // clears it.
                                public boolean isCancelled() {
                                    return uploadCancelled;
                                }
                            }));
                }

                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                Message message = Message.obtain();
                message.what = 1;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }

    /**
     * Opens the image gallery with only the remaining slots selectable. For example, with
     * maxSelect 9 and selectSize 4, up to 5 images can be picked. The result comes back with
     * request code 1001, which the activity must pass to handleActivityResult.
     */
    public void pickImages(int maxSelect, int selectSize) {
        if (selectSize >= maxSelect) {
            ToastUtils.show("最多只能添加" + maxSelect + "个图片");
            return;
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelect - selectSize)
                .previewEggs(true)
                .previewImage(true)
                .compress(true)
                .minimumCompressSize(4096)
                .synOrAsy(false)
                .forResult(1001);
    }

    /**
     * Position 0 opens the image gallery under request code 1001, and any other position opens the
     * video gallery under 1002. Each branch first checks its own limit against the count already
     * added.
     */
    public void showAttachmentDialog(int maxImage, int maxVideo, int yetImage, int yetVideo) {
        final String[] selection = {"图片", "视频"};
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                    }
                })
                .setTitle("添加附件")
                .setTitleColor(Color.BLACK)
                .setItems(selection, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    if (yetImage >= maxImage) {
                        ToastUtils.show("最多只能添加" + maxImage + "个图片");
                        return true;
                    }
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxImage - yetImage)
                            .previewEggs(true)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(4096)
                            .synOrAsy(false)
                            .forResult(1001);
                } else {
                    if (yetVideo >= maxVideo) {
                        ToastUtils.show("最多只能添加" + maxVideo + "个视频");
                        return true;
                    }
                    PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofVideo())
                            .maxSelectNum(maxVideo - yetVideo)
                            .previewEggs(true)
                            .previewVideo(true)
                            .videoMaxSecond(61)
                            .videoQuality(1)
                            .recordVideoSecond(60)

                            .forResult(1002);
                }
                // Returning true from every branch, including the limit toasts, is what the item
                // listener reports back to CircleDialog.
                return true;
            }
        }).setNegative("取消", (View.OnClickListener) null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.RED;
                    }
                })
                .show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    /**
     * Results with any code other than RESULT_OK are ignored, as are request codes other than 1001
     * and 1002.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // -2: hand the selection back without uploading
                if(resultMode == -2){
                    if(listener != null){
                        listener.onResult(selectList);
                    }
                }else{
                    uploadMedia(selectList, 1001);
                }
                break;
            case 1002:
                final List<LocalMedia> selectListA = PictureSelector.obtainMultipleResult(data);
                // A cover is taken from a frame of the first selected video and saved as a
                // timestamp-named JPEG. It is appended as an extra entry marked by setCoverPath,
                // which uploadMedia uses to pair the cover with the video.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(selectListA.size() > 0 ? selectListA.get(0).getPath() : "");
                Bitmap bitmap = media.getFrameAtTime();
                String temp = System.currentTimeMillis() + ".jpg";
                try {
                    String coverPath = saveBitmap(bitmap, temp).getPath();
                    LocalMedia localMedia = new LocalMedia(coverPath, 0, "", "image/png");
                    localMedia.setCoverPath(coverPath);
                    selectListA.add(localMedia);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if(resultMode == -2){
                    if(listener != null){
                        listener.onResult(selectListA);
                    }
                }else{
                    uploadMedia(selectListA, 1002);
                }
                break;
        }
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The check runs against the method named in invokeParam, with the activity as context.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(activity), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Must be called from the activity's onRequestPermissionsResult so that a call stored under
     * WAIT can go on.
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(activity, type, invokeParam, this);

    }

    public interface OnMediaResultListener {
        void onResult(List<LocalMedia> selectList);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only a failure shows feedback. takeSuccess and takeCancel do nothing, so results from
        // TakePhoto are not used.
        ToastUtils.show("获取文件失败,请重试");
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Any existing file with the same name is replaced. The stream is closed only when compress
     * succeeds; a failure to open or write the file is thrown to the caller.
     */
    private File saveBitmap(Bitmap bm, String picName) throws IOException {
        File file = null;
        // The file is written to the root of external storage under the given name.
        file = new File(Environment.getExternalStorageDirectory().getPath(), picName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            if (bm.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return file;
    }

    /**
     * Static with a weak reference, so queued messages do not keep the activity alive after it
     * finishes.
     */
    private static class UploadHandler extends Handler {
        WeakReference<Activity> activityRef;
        UploadHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            switch (msg.what) {
                case 0:
                    ToastUtils.show("上传成功");
                    break;
                case 1:
                    // Setting the shared static flag here, on the handler's thread, is what makes
                    // uploads still in flight report themselves cancelled.
                    uploadCancelled = true;
                    ToastUtils.show("上传失败,请重试");
                    Logger.logError("七牛文件上传错误返回 : " + (msg.obj == null ? msg.toString() : msg.obj.toString()));
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * After this call, handler is null and a late upload callback sends no message.
     */
    public void release() {
        if (handler != null) {
            // Removing queued messages also drops any pending failure message, so uploadCancelled
            // is not set by it.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
