/*
 * Lets an activity take or pick images (camera, gallery, cropped, multiple or high resolution),
 * compress them through the TakePhoto library, and upload them with the Qiniu UploadManager using
 * a token fetched from the server. TakePhoto reports to takeSuccess, takeFail and takeCancel, and
 * uploads report through UploadCompletionHandler. Both post codes to one main-looper Handler,
 * which calls the PickResultListener or the UploadResultListener. A static instance tied to one
 * activity holds the shared state: uploadIds (aligned by position with the current batch's paths),
 * idToPath and completedCount. The host activity forwards onActivityResult and permission results
 * here, and uploadImages takes a token such as the one fetchUploadToken delivers through
 * onTokenReceived.
 */
package com.company.lepayTeacher.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.util.RomUtil;
import com.company.lepayTeacher.util.StorageUtils;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.PermissionManager.TPermissionType;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Serves as TakePhoto's result listener and as the InvokeListener that the permission proxy
 * consults before each TakePhoto call.
 */
public class PhotoUploader implements TakePhoto.TakeResultListener, InvokeListener {

   /**
    * getInstance replaces this when it is called from a different activity, getOrCreateInstance
    * keeps whatever already exists, and release sets it back to null.
    */
   private static PhotoUploader instance;
   private Activity activity;
   private TakePhoto takePhoto;
   private Handler handler;
   /**
    * Holds a TakePhoto call that was paused while permission was requested (WAIT), so
    * handlePermissionResult can resume it.
    */
   private InvokeParam invokeParam;
   /**
    * Has one slot per path of the current uploadImages call, in the same order; an empty string
    * marks a file that has no id yet.
    */
   private List<String> uploadIds;//七牛转移到的id
   /**
    * Counts successful uploads only and is reset to 0 at the start of each uploadImages call.
    */
   private int completedCount = 0;//已完成的数量
   /**
    * Maps each returned non-empty id to the local path it was uploaded from; it is cleared at the
    * start of every batch and on release.
    */
   private Map<String, String> idToPath = new HashMap<>();
   /**
    * Chooses how takeSuccess reads the TResult: true joins every image's compressed path with
    * commas, and false takes only the single image.
    */
   private boolean multiple = false;
   private ProgressDialog progressDialog;
   private UploadManager uploadManager;
   private UploadResultListener uploadListener;
   private PickResultListener pickListener;
   /**
    * Target file for the current camera capture; each capture method generates a new one.
    */
   private String imagePath;
   private Uri imageUri;
   /**
    * Holds at most one entry: the last string sent to onSuccess, which for a multi-pick is the
    * whole comma-joined list.
    */
   private List<String> resultPaths;
   public Map<String, String> getIdToPath(){
      return idToPath;
   }
   /**
    * Reuses the single non-cancelable dialog built in the constructor, so calling this while it is
    * showing only changes the message.
    */
   protected void showProgress(String text) {
      progressDialog.setMessage(text);
      progressDialog.show();
   }

   /**
    * Compares by reference, so any other Activity object, including a recreated one, discards the
    * old instance and builds a new one with its own TakePhoto, handler and dialog.
    */
   public static PhotoUploader getInstance(Activity activity) {
      synchronized (PhotoUploader.class) {
         if (instance != null && activity != instance.activity) {
            // activity has changed, create a new instance
            instance = null;
         }
         if (instance == null) {
            instance = new PhotoUploader(activity);
         }
      }
      Logger.logError("photoManager==========getInstance==AA==" + instance + "====context===" + activity + "==this.context===" + instance.activity);
      return instance;
   }

   /**
    * Unlike getInstance, returns an existing instance even if it was built for another activity,
    * so the context is used only when none exists yet.
    */
   public static PhotoUploader getOrCreateInstance(Activity context) {
      synchronized (PhotoUploader.class) {
         if (instance == null) {
            instance = new PhotoUploader(context);
         }
      }
      return instance;
   }

   /**
    * Bound to the activity's main looper so listener calls run on the UI thread, whatever thread
    * TakePhoto or the upload manager reports from. Codes 0, 1 and 3 go to pickListener and 4 and 5
    * go to uploadListener, so the matching listener must be set before picking or uploading, or
    * dispatch throws NullPointerException.
    */
   private void initHandler() {
      handler = new Handler(activity.getMainLooper()) {
         @Override
         public void handleMessage(Message msg) {
            switch (msg.what) {
               case 0:
                  //选图完成
                  String resultPath = (String) msg.obj;

                  // Cleared rather than appended, so getResultPaths reflects only the latest pick.
                  if (resultPaths != null) {
                     resultPaths.clear();
                  } else {
                     resultPaths = new ArrayList<>();
                  }
                  resultPaths.add(resultPath);

                  pickListener.onSuccess(resultPath);
                  break;
               case 1://选图失败
                  // When no reason text was attached, the Message's own toString is passed
                  // instead.
                  pickListener.onFail(msg.obj == null ? msg.toString() : msg.obj.toString());
                  break;
               case 3://取消选择
                  pickListener.onCancel();
                  break;
               case 4://上传全部完成
                  uploadListener.onAllUploaded();
                  break;
               case 5://上传失败
                  // onUploadSuccess can send code 5 with no obj, and this branch then passes the
                  // Message's toString.
                  uploadListener.onUploadError(msg.obj == null ? msg.toString() : msg.obj.toString());
                  break;
               default:
                  break;
            }
         }
      };
   }

   /**
    * A null argument is ignored and the earlier listener stays in place, so a listener can't be
    * cleared this way.
    */
   public void setPickListener(PickResultListener listener) {
      if (listener != null) {
         this.pickListener = listener;
      }
   }

   public void setUploadListener(UploadResultListener listener) {
      if (listener != null) {
         this.uploadListener = listener;
      }
   }

   /**
    * onSuccess receives one compressed path, or for a multi-pick a comma-separated list of them.
    */
   public interface PickResultListener {
      void onSuccess(String result);

      void onFail(String result);

      void onCancel();
   }

   /**
    * onUploadError can fire once per failed file; onAllUploaded fires after the success that fills
    * the last empty slot in uploadIds.
    */
   public interface UploadResultListener {
      void onTokenReceived(QiUpToken upToken);

      void onUploadError(String errorMsg);

      void onAllUploaded();
   }


   /*******************************选图框部分**********************************************/

   public String bitmapToBase64(Bitmap bitmap, int quality) {
      // Encodes the bitmap as JPEG at the given quality (0 to 100) and returns it as Base64 with
      // the DEFAULT flags, which insert line breaks. The bitmap is recycled in every path, so the
      // caller must not use it afterwards.
      byte[] bytes = null;
      ByteArrayOutputStream baos = null;
      try {
         baos = new ByteArrayOutputStream();
         bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
         bytes = baos.toByteArray();
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            if (bitmap != null) {
               bitmap.recycle();
            }
            if (baos != null) {
               baos.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      return Base64.encodeToString(bytes, Base64.DEFAULT);
   }

   /**
    * Position 0 captures with the camera and any other position picks one gallery image; both are
    * compressed to at most 1000x1000 and about 100 KB. The activity must be a FragmentActivity,
    * because the cast used to get the fragment manager throws otherwise.
    */
   public void showPickDialog() {
      String[] items = {"拍照", "从相册选择"};
      new CircleDialog.Builder()
         .configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
            }
         })
         .setTitle("添加图片")
         .setTitleColor(Color.BLACK)
         .setItems(items, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (position == 0) {
                  takePhotoFromCamera();
               } else {
                  pickFromGallery();
               }
               return true;
            }
         })
         .setNegative("取消", (View.OnClickListener) null)
         .configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
               params.textColor = Color.RED;
            }
         })
         .show(((FragmentActivity) activity).getSupportFragmentManager());
   }

   /**
    * Same dialog, but both choices crop to a 1:1 aspect before the result is compressed.
    */
   public void showCropPickDialog() {
      String[] items = {"拍照", "从相册选择"};
      new CircleDialog.Builder()
         .configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
            }
         })
         .setTitle("添加图片")
         .setTitleColor(Color.BLACK)
         .setItems(items, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (position == 0) {
                  takeCroppedPhoto();
               } else {
                  pickCroppedFromGallery();
               }
               return true;
            }
         })
         .setNegative("取消", (View.OnClickListener) null)
         .configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
               params.textColor = Color.RED;
            }
         })
         .show(((FragmentActivity) activity).getSupportFragmentManager());
   }

   /**
    * The camera choice still returns one photo, while the gallery choice lets the user select
    * several, with limit and maxSize passed on to pickMultiple.
    */
   public void showMultiPickDialog(int limit,int maxSize) {
      String[] items = {"拍照", "从相册选择"};
      BaseCircleDialog dialg=   new CircleDialog.Builder()
         .configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
            }
         })
         .setTitle("添加图片")
         .setTitleColor(Color.BLACK)
         .setItems(items, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (position == 0) {
                  takePhotoFromCamera();
               } else {
                  pickMultiple(limit,maxSize);
               }
               return true;
            }
         })
         .setNegative("取消", (View.OnClickListener) null)
         .configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
               params.textColor = Color.RED;
            }
         })
         .show(((FragmentActivity) activity).getSupportFragmentManager());
      dialg.dismissAllowingStateLoss();
      dialg.show(((FragmentActivity) activity).getSupportFragmentManager());
   }
   /**
    * High-resolution variant: both choices allow up to 4000x4000 pixels and 4096 * 1024 = 4194304
    * bytes.
    */
   public void showMultiPickDialogHighRes(int limit,int maxSize) {
      String[] items = {"拍照", "从相册选择"};
      new CircleDialog.Builder()
         .configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
            }
         })
         .setTitle("添加图片")
         .setTitleColor(Color.BLACK)
         .setItems(items, new OnLvItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (position == 0) {
                  takePhotoHighRes();
               } else {
                  pickMultipleHighRes(limit,maxSize );
               }
               return true;
            }
         })
         .setNegative("取消", (View.OnClickListener) null)
         .configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
               params.textColor = Color.RED;
            }
         })
         .show(((FragmentActivity) activity).getSupportFragmentManager());
   }

   /**
    * Saves the capture at a fresh path from StorageUtils, creating parent folders when needed,
    * then opens the camera with Luban compression of at most 1000x1000 and 100 * 1024 = 102400
    * bytes. It leaves multiple as the previous pick set it, and takeSuccess reads that flag.
    */
   public void takePhotoFromCamera() {
      File file;
      imagePath = StorageUtils.generateImagePath();
      try {
         file = new File(imagePath);
      } catch (Exception e) {
         e.printStackTrace();
         file=null;
      }
      if (file != null &&!file.getParentFile().exists()){
         file.getParentFile().mkdirs();
      }
      imageUri = Uri.fromFile(file);
      int maxSize = 100;
      int height = 1000;
      int width = 1000;
      CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
         .setMaxHeight(height).setMaxWidth(width).setMaxSize(maxSize * 1024)
         .create());
      takePhoto.onEnableCompress(config,true);
      //纠正方向
      if (RomUtil.isSamsung()) {
         TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
         builder.setCorrectImage(true);
         takePhoto.setTakePhotoOptions(builder.create());
      }
      takePhoto.onPickFromCapture(imageUri);
   }

   /**
    * Same capture setup as takePhotoFromCamera, then the library's own cropper crops to 1:1 before
    * the compressed result reaches takeSuccess.
    */
   public void takeCroppedPhoto() {
      File file;
      imagePath = StorageUtils.generateImagePath();
      try {
         file = new File(imagePath);
      } catch (Exception e) {
         e.printStackTrace();
         file=null;
      }
      if (file != null &&!file.getParentFile().exists()){
         file.getParentFile().mkdirs();
      }
      imageUri = Uri.fromFile(file);
      int maxSize = 100;
      int height = 1000;
      int width = 1000;
      CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
         .setMaxHeight(height).setMaxWidth(width).setMaxSize(maxSize * 1024)
         .create());
      takePhoto.onEnableCompress(config,true);

      if (RomUtil.isSamsung()) {
         TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
         builder.setCorrectImage(true);
         takePhoto.setTakePhotoOptions(builder.create());
      }
      CropOptions cropOptions= new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
      takePhoto.onPickFromCaptureWithCrop(imageUri,cropOptions);
   }

   /**
    * Uses the multi-pick entry with a count of 1 so that the gallery image can be cropped to 1:1;
    * because multiple is false, takeSuccess reads result.getImage().
    */
   private void pickCroppedFromGallery() {
      int maxSize = 100;
      int height = 1000;
      int width = 1000;
      CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
         .setMaxHeight(height).setMaxWidth(width).setMaxSize(maxSize * 1024)
         .create());
      multiple=false;
      takePhoto.onEnableCompress(config,true);
      CropOptions cropOptions= new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
      takePhoto.onPickMultipleWithCrop(1,cropOptions);
   }
   /**
    * Camera capture with looser bounds: 4000x4000 pixels and 4194304 bytes.
    */
   private void takePhotoHighRes() {
      File file;
      imagePath = StorageUtils.generateImagePath();
      try {
         file = new File(imagePath);
      } catch (Exception e) {
         e.printStackTrace();
         file=null;
      }
      if (file != null &&!file.getParentFile().exists()){
         file.getParentFile().mkdirs();
      }
      imageUri = Uri.fromFile(file);
      int maxSize = 4096;
      int height = 4000;
      int width = 4000;
      CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
         .setMaxHeight(height).setMaxWidth(width).setMaxSize(maxSize * 1024)
         .create());
      takePhoto.onEnableCompress(config,true);
      //纠正方向
      if (RomUtil.isSamsung()) {
         TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
         builder.setCorrectImage(true);
         takePhoto.setTakePhotoOptions(builder.create());
      }
      takePhoto.onPickFromCapture(imageUri);
   }
   /**
    * Single gallery pick at 1000x1000 and 102400 bytes; setting multiple to false makes
    * takeSuccess use the single image's compressed path.
    */
   private void pickFromGallery() {
      int maxSize = 100;
      int height = 1000;
      int width = 1000;
      CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
         .setMaxHeight(height).setMaxWidth(width).setMaxSize(maxSize * 1024)
         .create());
      multiple=false;
      takePhoto.onEnableCompress(config,true);
      takePhoto.onPickFromGallery();
   }
   /**
    * The pick count is limit - maxSize, so limit 9 with maxSize 3 lets the user choose 6 images.
    * Compression is fixed at 4000x4000 and 4096 * 1024 bytes whatever maxSize is.
    */
   private void pickMultipleHighRes(int limit,int maxSize) {
         int height = 4000;
         int width = 4000;
         CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
            .setMaxHeight(height).setMaxWidth(width).setMaxSize(4096 * 1024)
            .create());
         multiple = true;
         takePhoto.onEnableCompress(config, true);
         takePhoto.onPickMultiple(limit - maxSize);
   }
   /**
    * Uses TakePhoto's default compression with the same limit - maxSize count; for example, 9 and
    * 0 allow 9 images.
    */
   public void pickMultiple(int limit,int maxSize) {
         CompressConfig config = CompressConfig.ofDefaultConfig();
         multiple = true;
         takePhoto.onEnableCompress(config, true);
         takePhoto.onPickMultiple(limit - maxSize);
   }

   private PhotoUploader(Activity context) {
      this.activity = context;
      if (uploadManager == null)
         uploadManager = new UploadManager();
      if (uploadIds == null)
         uploadIds = new ArrayList<>();
      idToPath.clear();
      if (progressDialog == null) {
         progressDialog = ProgressDialog.create(context);
         progressDialog.setCancelable(false);
      }
      Logger.logError("photoManager==========takePhoto====" + takePhoto);
      if (takePhoto == null) {
         // The proxy routes every TakePhoto call through invoke() below, which can hold the call
         // until permissions are granted.
         takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(context, this));
      }
      Logger.logError("photoManager==========takePhoto==AA==" + takePhoto);
      // Runs last, after activity is set, because the handler needs the activity's main looper.
      initHandler();
   }

   /**
    * Turns the picked images into one string and posts it as code 0, so pickListener.onSuccess
    * runs on the main thread. Three images in multi mode give "a,b,c" built from each compressed
    * path. A null result posts nothing.
    */
   @Override
   public void takeSuccess(TResult result) {
      if (result != null) {
         StringBuilder sb = new StringBuilder();
         if (multiple) {
            for (int i = 0; i < result.getImages().size(); i++) {
               sb.append(result.getImages().get(i).getCompressPath());
               if (i != (result.getImages().size() - 1))
                  sb.append(",");
            }
         } else {
            //单图时使用压缩文件
            //压缩之后图片存储路径 getCompressPath()
            sb.append(result.getImage().getCompressPath());
         }
         Message message = Message.obtain();
         message.what = 0;
         message.obj = sb.toString();
         handler.sendMessage(message);
      }
   }

   @Override
   public void takeFail(TResult result, String msg) {
      // Forwards only the library's message text as code 1; the TResult is not used.
      Message message = Message.obtain();

      message.what = 1;
      message.obj = msg;
      handler.sendMessage(message);
   }

   @Override
   public void takeCancel() {
      // Code 3 reaches pickListener.onCancel on the main thread.
      handler.sendEmptyMessage(3);
   }

   @Override
   public TPermissionType invoke(InvokeParam invokeParam) {
      // Called by the TakePhoto proxy before each operation. When the permission check answers
      // WAIT, the call is kept so that handlePermissionResult can resume it once the user answers.
      TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(activity), invokeParam.getMethod());
      if (TPermissionType.WAIT.equals(type)) {
         this.invokeParam = invokeParam;
      }
      return type;
   }

   /**
    * 处理权限申请回调
    */
   public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
      // Belongs in the activity's onRequestPermissionsResult, and relies on the invokeParam saved
      // by invoke() to continue the held TakePhoto call.
      TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
      PermissionManager.handlePermissionsResult(activity, type, invokeParam, this);
   }

   /**
    * 在Activity重写onActivityResult进行结果传递
    */
   public void handleActivityResult(int requestCode, int resultCode, Intent data) {
      // Without this forwarding, camera, gallery and crop results never reach takeSuccess,
      // takeFail or takeCancel.
      takePhoto.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Drops the shared instance, so the next getInstance or getOrCreateInstance builds a new one.
    * It also removes queued messages so no listener fires afterwards, and empties the id list and
    * the id-to-path map.
    */
   public void release() {
      if (instance != null)
         instance = null;
      if (handler != null)
         handler.removeCallbacksAndMessages(null);
      if (uploadIds != null) {
         uploadIds.clear();
         idToPath.clear();
      }
   }

   public void fetchUploadToken(String fileType) {
      // Cancels a token request still pending from an earlier call, so only the latest request
      // reports back. The token's detail then goes to uploadListener.onTokenReceived, which must
      // be set beforehand.
      if (uploadCall != null) {
         if (!uploadCall.isCanceled()) {
            uploadCall.cancel();
            uploadCall = null;
         }
      }
      // The progress dialog opened here is dismissed when the request fails.
      showProgress("连接服务器...");
      uploadCall = RetrofitClients.authService.getQiniuToken(fileType);
      uploadCall.enqueue(new ErrorCallback<Result<QiUpToken>>(activity) {
         @Override
         public boolean onResultSuccess(int code, okhttp3.Headers response, Result<QiUpToken> result) {
            uploadListener.onTokenReceived(result.getDetail());
            // Handled, so the upload dialog that onTokenReceived opens stays up.
            return true;
         }

         @Override
         public void onUnhandled() {
            dismissProgress();
            super.onUnhandled();
         }
      });
   }

   /**
    * Same flow against getQiniuTokenSecondary; both methods share uploadCall, so starting either
    * one cancels a pending request from the other.
    */
   public void fetchUploadTokenSecondary(String fileType) {
      if (uploadCall != null) {
         if (!uploadCall.isCanceled()) {
            uploadCall.cancel();
            uploadCall = null;
         }
      }
      showProgress("连接服务器...");
      uploadCall = RetrofitClients.authService.getQiniuTokenSecondary(fileType);
      uploadCall.enqueue(new ErrorCallback<Result<QiUpToken>>(activity) {
         @Override
         public boolean onResultSuccess(int code, okhttp3.Headers response, Result<QiUpToken> result) {
            uploadListener.onTokenReceived(result.getDetail());
            // Handled, so the upload dialog that onTokenReceived opens stays up.
            return true;
         }

         @Override
         public void onUnhandled() {
            dismissProgress();
            super.onUnhandled();
         }
      });
   }

   /**
    * 文件上传的方法。
    */
   public void uploadImages(List<String> paths, String fileType, String token) {
      // Starts every upload at once, one put per path in list order, with a null key and the given
      // token. uploadIds is first refilled with one empty string per path, so 3 paths give ["",
      // "", ""] and the batch completes when none is empty. The lists and counter are shared, so a
      // new call resets them even while handlers from an earlier batch may still report.
      completedCount = 0;
      if (uploadIds != null) {
         uploadIds.clear();
         idToPath.clear();
      }
      for (int i = 0; i < paths.size(); i++) {
         uploadIds.add("");
      }
      for (int i = 0; i < paths.size(); i++) {
         showUploadProgress(i);
         UploadCompletionHandler handler = new UploadCompletionHandler(paths, paths.get(i), i);
         uploadManager.put(paths.get(i), null, token, handler, new UploadOptions(null, null, false, null, null));
      }
   }

   /**
    * Remembers the path and index of one upload, so the shared handlers can place its id and tell
    * when the last-started file has returned.
    */
   class UploadCompletionHandler implements UpCompletionHandler {
      List<String> paths;
      String path;
      int index;

      UploadCompletionHandler(List<String> paths, String path, int index) {
         this.paths = paths;
         this.path = path;
         this.index = index;
      }

      @Override
      public void complete(String key, ResponseInfo info, JSONObject response) {
         if (info.isOK()) {
            onUploadSuccess(info, response, paths, path);
         } else {
            onUploadFailure(info, response);
         }
         // Runs after both success and failure, so the dialog closes when the file with the last
         // index returns, in whatever order the others finish.
         onUploadItemFinished(index, paths);
         Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
      }
   }

   public UploadManager getUploadManager() {
      return uploadManager;
   }

   /**
    * Only index 0 opens the progress dialog, so a batch shows it once.
    */
   private void showUploadProgress(int index) {
      if (index == 0)
         showProgress(activity.getString(R.string.uploading_picture));
   }

   // 上传文件失败的处理方法。
   private void onUploadFailure(ResponseInfo info, JSONObject response) {
      try {
         // Sends code 5 with the error text for each failed file, so onUploadError can fire
         // several times in one batch. The failed slot stays empty, so that batch never sends
         // onAllUploaded.
         Log.i("qiniu", info.id + "上传失败");
         Message message = Message.obtain();
         message.what = 5;
         message.obj = info.error;
         handler.sendMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   // 上传文件成功的处理方法。
   private void onUploadSuccess(ResponseInfo info, JSONObject response, List<String> paths, String addr) {
      // Finds the slot by the first equal path. With paths [a, b, a], both uploads of a write slot
      // 0 and slot 2 stays empty. After three successes completedCount is 3, which equals
      // paths.size() while a slot is still empty, so the duplicate-photo toast shows instead of
      // onAllUploaded.
      completedCount++;
      int pos = -1;
      try {
         for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals(addr)) {
               pos = i;
               break;
            }
         }
         if (pos != -1) {
            if (uploadIds == null || uploadIds.size() < 0) {
               Message message = Message.obtain();
               message.what = 5;
               handler.sendMessage(message);
               return;
            }
            // A response without "id" throws JSONException, which is caught below and skips the
            // rest, including the completion check.
            uploadIds.set(pos, String.valueOf(response.getString("id")));
            Logger.logError("response=====response======" + response + "===addr===" + addr);
            Logger.logError("response=====info======" + response + "===addr===" + addr);
            // Only non-empty ids enter idToPath, but an empty id still leaves "" in its slot and
            // so keeps the batch from completing.
            if (!TextUtils.isEmpty(response.getString("id"))) {
               idToPath.put(response.getString("id"), addr);
            }
         }
         Log.i("qiniu", info.id + "上传成功");

         if (!uploadIds.contains("")) {
            Message message = Message.obtain();
            message.what = 4;
            handler.sendMessage(message);
         } else {
            if (completedCount == paths.size()) {
               ToastUtils.show("当前选择照片重复,无法上传");
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   // 最后一个文件上传结束时关闭进度框
   private void onUploadItemFinished(int index, List<String> paths) {
      if (index == paths.size() - 1) {
         dismissProgress();
      }
   }

   /**
    * Returns the live list, not a copy, so it changes when a new batch starts or release runs;
    * entries follow the order of the paths given to uploadImages.
    */
   public List<String> getUploadIds() {
      if (uploadIds != null)
         return uploadIds;
      else
         return new ArrayList<>();
   }

   /**
    * Stays null until the first successful pick.
    */
   public List<String> getResultPaths() {
      return resultPaths;
   }

   public void dismissProgress() {
      // Does nothing when the dialog isn't showing, so both the failure path and the last-file
      // path may call it in one batch.
      if (progressDialog != null && progressDialog.isShowing()) {
         progressDialog.dismiss();
      }
   }

   /**
    * The token request in flight, shared by both fetch methods so that either can cancel the
    * other's pending call.
    */
   private Call<Result<QiUpToken>> uploadCall;


}
