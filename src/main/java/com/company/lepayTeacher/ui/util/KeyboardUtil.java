/*
 * Static keyboard and network helpers. Every hide variant ends in hideKeyboard(View), which hides
 * the soft keyboard through the InputMethodManager using the view's window token. showKeyboard
 * makes the EditText focusable, focuses it and asks for the keyboard. isKeyboardShowing estimates
 * whether the keyboard is shown from the visible frame. isNetworkAvailable checks the active
 * network through the application context from AppController.
 */
package com.company.lepayTeacher.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;

import com.company.lepayTeacher.app.AppController;

/**
 * Shows and hides the soft keyboard; also tells whether a network is connected.
 */
public class KeyboardUtil {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the focused window works, since the token identifies the window rather
            // than the view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(EditText editText, Context context) {
        hideKeyboard(editText);
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftKeyboard(EditText editText, Context context) {
        hideKeyboard(editText);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(Activity activity) {
        // With no focused view there is no window token to use, so nothing is hidden.
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public static void hideSoftInput(EditText editText, Context context) {
        hideKeyboard(editText);
    }

    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // The view is made focusable and focused first, because the keyboard is requested for the
        // view that holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(EditText editText, Context context) {
        showKeyboard(editText);
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window.
     */
    public static boolean isKeyboardShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = decorView.getRootView().getHeight();
        // Example: a root height of 2000 px with the visible frame ending at 1200 leaves 800 px
        // covered, more than the 500 px quarter, so the result is true; a 100 px bar alone stays
        // under it.
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable, as does a network that is not yet connected.
        return info != null && info.isConnected();
    }
}
