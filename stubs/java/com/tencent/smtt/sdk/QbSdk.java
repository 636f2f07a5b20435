// Stand-in for the X5 browser SDK (host service): loads no X5 core and contacts nothing, so the platform WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean success);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            // Never calls onCoreInitFinished, while the real SDK calls both.
            callback.onViewInitFinished(false);
        }
    }
}
