/*
 * Wraps the AndroidX permission calls. getDeniedPermissions narrows a list to what is still
 * missing, and requestPermissions asks for those; the answer arrives in the activity's permission
 * callback under the given request code.
 */
package com.company.lepayTeacher.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests.
 */
public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the permissions of the list that are not granted yet, in the same order.
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // A null array throws here, and an empty one gives an empty result.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Returning early on an empty array lets callers pass the output of getDeniedPermissions
        // straight in, so no request is made when everything is already granted.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
