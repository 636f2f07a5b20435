/*
 * Returns a path for a new timestamped JPEG in the app's external pictures folder, falling back to
 * a "pictures" folder in internal storage when that folder is unavailable. The directory is
 * created if needed, but the file itself is not.
 */
package com.company.lepayTeacher.util;

import android.os.Environment;

import com.company.lepayTeacher.app.AppController;

import java.io.File;

/**
 * Where the app keeps the photos it takes.
 */
public class StorageUtils {

    /**
     * A new file path, named by the current time, in the app's pictures folder.
     */
    public static String generateImagePath() {
        File dir = AppController.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(AppController.getInstance().getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names come from the millisecond clock, so two calls in the same millisecond return the
        // same path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
