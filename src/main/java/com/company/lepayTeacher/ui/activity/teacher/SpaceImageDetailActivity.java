/*
 * Shows a full-screen, swipeable preview of the image addresses passed in the launching intent,
 * with a page counter and a save button that downloads the current remote image to external
 * storage. onCreate sets up the pager, counter and save button. The save button checks the storage
 * permission and then calls saveImage, which fetches the bytes with OkHttp on a background thread
 * and posts every UI update back through mainHandler. A saved file is named by the md5 of its
 * address, so saving the same address again finds the existing file and stops early. Back presses
 * do not close the screen at once: they schedule a message that mainHandler turns into finish()
 * after half a second.
 */
package com.company.lepayTeacher.ui.activity.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.TipInfo;
import com.company.lepayTeacher.ui.adapter.ImagePreviewAdapter;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.util.ActivityStack;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.ImageViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpaceImageDetailActivity extends AppCompatActivity {
    /**
     * Held so the anonymous listeners and the permission helpers can pass this activity as a
     * context.
     */
    private Activity activity = SpaceImageDetailActivity.this;
    @BindView(R.id.viewPager)
    ImageViewPager viewPager;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvSave)
    TextView tvSave;
    /**
     * Index of the page now shown; the page listener keeps it current, and the save button reads
     * it to pick which address to save.
     */
    private int currentIndex = 0;

    /**
     * 所要申请的权限
     */
    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched by index to storagePermissions: onRequestPermissionsResult reads this array at each
     * grant result's position, so both arrays must keep the same length.
     */
    private static final String[] storagePermissionLabels = new String[]{"读写手机存储"};
    /**
     * Bound to the main looper in initHandler. OkHttp callbacks run off the main thread, so their
     * toasts are posted through this handler, which also carries the delayed close message.
     */
    private Handler mainHandler;
    private final String logTag = "DownLoadFile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_image);
        ButterKnife.bind(this);
        // The caller must supply the images list; position defaults to 0 when the extra is absent.
        List<String> images = (ArrayList<String>) getIntent().getSerializableExtra("images");
        Integer curItem = getIntent().getIntExtra("position", 0);
        overridePendingTransition(R.anim.pic_fade_in, R.anim.pic_fade_out);
        // initHandler must run before anything posts to mainHandler, including a save started from
        // the button below.
        initHandler();
        // Keeps every page alive, so swiping back does not reload images; with 5 images the pager
        // retains all 5 pages.
        viewPager.setOffscreenPageLimit(images.size());
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(this, images);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(curItem);
        currentIndex = curItem;
        // The counter is one-based: curItem 2 with 5 images reads 3/5.
        tvCount.setText((curItem + 1) + "/" + images.size());
        // A counter only matters with more than one image, so the page listener is registered only
        // in that case.
        if (images.size() > 1) {
            tvCount.setVisibility(View.VISIBLE);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentIndex = position;
                    tvCount.setText((position + 1) + "/" + images.size());
                    // The save button is shown only for addresses containing http; local paths
                    // hide it because there is nothing to download.
                    if (images.size() > currentIndex && currentIndex >= 0 && !images.get(currentIndex).contains("http")) {
                        tvSave.setVisibility(View.GONE);
                    } else {
                        tvSave.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Sets the save button's state before any swipe, since the listener runs only on later
            // page changes.
            if (images.size() >= 1 && !images.get(0).contains("http")) {
                tvSave.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }
        } else {
            tvCount.setVisibility(View.GONE);
            // With a single image the index is forced to 0 whatever position was passed, so the
            // save button acts on that one image.
            currentIndex = 0;
            if (images.size() >= 1 && !images.get(currentIndex).contains("http")) {
                tvSave.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores an index past the end of the list; addresses without http fall through
                // with no action.
                if (images.size() > currentIndex) {
                    if (images.get(currentIndex).contains("http")) {
                        // When the permission is missing, this tap only makes the request and
                        // ends. The user must tap save again after granting, because
                        // onRequestPermissionsResult does not resume the save.
                        if (!hasPermissions(storagePermissions)) {
                            requestPermissionsIfNeeded(storagePermissions);
                            return;
                        }
                        String url = images.get(currentIndex);
                        if (!TextUtils.isEmpty(url)) {
                            String Environ = "";
                            String state = Environment.getExternalStorageState();
                            // getExternalStorageState returns "mounted" when storage is available;
                            // otherwise a fixed fallback root is used.
                            if (state.equalsIgnoreCase("mounted")) {
                                Environ = Environment.getExternalStorageDirectory().getAbsolutePath();
                            } else {
                                Environ = "/mnt/sdcard";
                            }
                            // Every saved image goes into a savePic folder under that root.
                            String path = Environ + "/savePic";
                            saveImage(url, path);
                        } else {
                            ToastHelper.getInstance(SpaceImageDetailActivity.this).showBottomToast("地址为空");
                        }
                    }
                }
            }
        });
    }

    /**
     * The handler acts only on the close code sent by onBackPressed: it clears pending work and
     * finishes the activity.
     */
    private void initHandler() {
        mainHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0x4b0) {
                    // Drops anything still queued, such as a late toast runnable, before
                    // finishing.
                    mainHandler.removeCallbacksAndMessages(null);
                    finish();
                }
            }
        };
    }

    /**
     * Replaces the default back behaviour with a delayed close. Queued messages and runnables are
     * dropped first, so repeated presses within 500 ms restart the delay instead of queueing
     * several finishes.
     */
    @Override
    public void onBackPressed() {
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.sendEmptyMessageDelayed(0x4b0, 500);
        overridePendingTransition(R.anim.pic_fade_in, R.anim.pic_fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The fade transition is applied only when the activity is really closing, not when
        // another screen merely covers it.
        if (isFinishing()) {
            overridePendingTransition(R.anim.pic_fade_in, R.anim.pic_fade_out);
        }
    }

    /**
     * 地址，路径
     *
     * @param address
     * @param path
     */
    public void saveImage(final String address, final String path) {
        // The name is the 32-character hex md5 of the address plus .jpg, so one address always
        // maps to one file and a repeat save is detected below.
        final String fileName = md5(address) + ".jpg";
        // 目标文件
        final File targetFile = new File(path, fileName);
        // 创建目录
        File dirFile = new File(path);
        // If the folder cannot be created, opening the FileOutputStream later throws and the
        // failure path runs.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // 判断文件是否已经保存
        if (targetFile.exists()) {
            // An existing file counts as already saved, so success is reported without any network
            // call.
            ToastHelper.getInstance(SpaceImageDetailActivity.this).showBottomToast("保存图片成功");
            return;
        }
        // enqueue runs the request on OkHttp's own threads, so both callbacks below post to
        // mainHandler before touching the UI.
        Request request = new Request.Builder().url(address).build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            // Network errors arrive here before any file is opened, so there is nothing to delete.
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.getInstance(SpaceImageDetailActivity.this).showBottomToast("保存图片失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //下载的内容
                InputStream in = null;
                //本地文件
                FileOutputStream fos = null;
                //每次读取的字节
                int len = 0;
                //缓存
                byte[] buf = new byte[2048];
                //文件总长度
                long total = response.body().contentLength();
                // contentLength is -1 when the server sends no length; the value is only logged
                // and is not used to check the copy.
                Log.e(logTag, "total------>" + total);

                try {
                    // A non-2xx status becomes an IOException, so it takes the same failure path
                    // as a broken read.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    in = response.body().byteStream();
                    // Writes straight into the target file; an interrupted copy is removed in the
                    // catch below.
                    fos = new FileOutputStream(targetFile);
                    // Copies in 2048-byte chunks until read returns -1 at end of stream; len is
                    // the count actually read, which can be smaller than the buffer.
                    while ((len = in.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Gallery registration and the success toast run on the main thread, only
                    // after the file is fully written and flushed.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // insertImage adds a copy of the file to the media store under
                                // fileName; the scan broadcast that follows asks the media scanner
                                // to index the file at its own path.
                                MediaStore.Images.Media.insertImage(getBaseContext().getContentResolver(), targetFile.getAbsolutePath(), fileName, null);
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.fromFile(targetFile));
                                getBaseContext().sendBroadcast(intent);
                                ToastHelper.getInstance(SpaceImageDetailActivity.this).showBottomToast("保存图片成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastHelper.getInstance(SpaceImageDetailActivity.this).showBottomToast("保存图片失败");
                            }
                        }
                    });
                } catch (IOException e) {
                    Log.e(logTag, e.toString());
                    // fos is non-null only once the target file has been opened, so deletion
                    // happens only when a partial file can exist.
                    if (fos != null) {
                        targetFile.delete();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.getInstance(SpaceImageDetailActivity.this).showBottomToast("保存图片失败");
                        }
                    });
                } finally {
                    // Both streams are closed whether the copy succeeded or failed; a close error
                    // is only logged.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        Log.e(logTag, e.toString());
                    }
                }
            }
        });
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes. Null or empty input, or MD5 being
     * unavailable, gives an empty string.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0–255, and single digits are left-padded, so
                // 0x0a becomes "0a" and each byte always adds two characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Requests the given permissions on Android 6.0 and above.
     */
    private void requestPermissionsIfNeeded(String[] permissions) {
        // Below Android 6.0 permissions are granted at install time, so no runtime request is
        // made; an empty array also skips the request.
        boolean readyForTesting = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        if (readyForTesting || permissions.length == 0) return;
        // Request code 1 is the code that onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    /**
     * For request code 1, this stops at the first denied permission. If the user has also blocked
     * further prompts, a dialog names the permission, and its click listener finishes the
     * activity. Granted results lead to nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                // shouldShowRequestPermissionRationale returns false after a denial with
                // do-not-ask-again; the check below relies on this to tell a lasting denial from a
                // one-time one.
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!showRationale) {
                        TipInfo tipInfo = TipInfo.createTipInfo("重要提示", String.format("请开启【%s】权限", storagePermissionLabels[i]));
                        tipInfo.setSureBtnText("去设置");
                        androidx.appcompat.app.AlertDialog dialog = ActivityStack.createTipDialog(activity, tipInfo,
                                new DialogClickListener() {
                                    @Override
                                    protected void onDialogClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        // The dialog cannot be cancelled, so the user can leave only through its
                        // button, which finishes the activity.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                    return;
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * True only when every permission is granted; an empty array also returns true.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
