// Stand-in for PictureSelector: lets the system picker choose the files and returns them as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "mime_type";
    static final String EXTRA_MAX_SELECT_NUM = "max_select_num";

    private boolean video;
    private int maxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1);
        if (savedInstanceState == null) {
            // Picking is handed to the system ACTION_GET_CONTENT picker here, whereas
            // PictureSelector's own activity shows its gallery grid of local media.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<LocalMedia> medias = new ArrayList<>();
        try {
            // The system picker cannot cap how many files are chosen, so any beyond maxSelectNum
            // are silently dropped here; PictureSelector's gallery stops selection at the limit
            // instead.
            for (int i = 0; i < uris.size() && i < maxSelectNum; i++) {
                String type = getContentResolver().getType(uris.get(i));
                if (type == null) {
                    type = video ? "video/mp4" : "image/jpeg";
                }
                String path = localPath(uris.get(i));
                long duration = video ? PictureMimeType.getLocalVideoDuration(path) : 0;
                medias.add(new LocalMedia(path, duration, (String) null, type));
            }
        } catch (IOException e) {
            e.printStackTrace();
            medias.clear();
        }
        setResult(medias.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, medias));
        finish();
    }

    private String localPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(getCacheDir(), "picture_" + System.nanoTime() + (video ? ".mp4" : ".jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }
}
