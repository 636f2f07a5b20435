// Stand-in for MobSDK: gives the application context and accepts the privacy consent.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Does nothing and never calls the callback here, whereas MobSDK records the user's consent.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
