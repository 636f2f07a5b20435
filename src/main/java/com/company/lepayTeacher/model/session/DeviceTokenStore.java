/*
 * Supplies a per-install device token. It is a random UUID made once, saved in private
 * SharedPreferences and then held in a volatile static field, so later calls skip storage.
 */
package com.company.lepayTeacher.model.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.company.lepayTeacher.util.Digest;

import java.util.UUID;

public final class DeviceTokenStore {

    private DeviceTokenStore() {

    }

    private volatile static String cachedToken;

    /**
     * The preferences file name is the Digest.MD5 hash of a fixed string, not the string itself.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Digest.MD5.hash("DeviceInfo"), Context.MODE_PRIVATE);
    }

    /**
     * Inside the lock the saved token is read first. Only when none is stored is a new UUID
     * generated and persisted, and apply() writes it asynchronously.
     */
    public static String getDeviceToken(Context context) {
        if (TextUtils.isEmpty(cachedToken)) {
            synchronized (DeviceTokenStore.class) {
                if (TextUtils.isEmpty(cachedToken)) {
                    cachedToken = getPreferences(context).getString("deviceToken", null);
                }
                if (TextUtils.isEmpty(cachedToken)) {
                    cachedToken = UUID.randomUUID().toString();
                    getPreferences(context).edit().putString("deviceToken", cachedToken).apply();
                }
            }
        }
        return cachedToken;
    }

}
