/*
 * Listens for the DownloadManager's completion broadcast, resolves the finished download's content
 * Uri and MIME type, and hands them to whichever app handles ACTION_VIEW. Broadcasts with another
 * action, no id or no Uri are ignored.
 */
package com.company.lepayTeacher.receiver;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a file once the DownloadManager reports its download complete.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the default given above, so it means the broadcast carried no download id.
        if (id == -1 || dm == null) {
            return;
        }
        Uri uri = dm.getUriForDownloadedFile(id);
        if (uri == null) {
            return;
        }
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setDataAndType(uri, dm.getMimeTypeForDownloadedFile(id));
        // NEW_TASK is needed because a receiver's context is not an activity; the read grant lets
        // the viewer open the content Uri.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(open);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
