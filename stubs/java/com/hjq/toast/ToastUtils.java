// Stand-in for ToastUtils (com.hjq.toast): shows the text as an android.widget.Toast at the gravity last set.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {

    private static Context context;
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /**
     * A missing resource id throws here, while hjq's ToastUtils shows the number itself instead.
     */
    public static void show(int id) {
        Context c = context();
        if (c != null) {
            show(c.getString(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(final CharSequence text) {
        final Context c = context();
        if (c == null || text == null || text.length() == 0) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(c, text, Toast.LENGTH_SHORT);
                toast.setGravity(gravity, xOffset, yOffset);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static Context context() {
        if (context == null) {
            try {
                // Before init(...) the running application is used.
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return context;
    }
}
