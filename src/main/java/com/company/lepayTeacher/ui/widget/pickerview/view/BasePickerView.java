/*
 * Builds a root FrameLayout that holds a content container at its bottom, or a Dialog that holds
 * the container when isDialog returns true. initViews must run before showing, because
 * showWithoutAnim returns early while rootView is null. The showing flag stops the root from being
 * added twice. It is cleared by dismiss, or in dialog mode by the dialog's dismiss listener. The
 * context must be an Activity, because the default container and the overlay check are both found
 * through it.
 */
package com.company.lepayTeacher.ui.widget.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a picker's content and shows it: inside a given container, over the activity's content
 * with a dimmed background, or in a dialog. A tap on the dimmed background dismisses it when the
 * picker is cancelable.
 */
public class BasePickerView {
    protected Context context;
    protected ViewGroup contentContainer;
    protected int pickerview_bg_topbar = 0xFFF5F5F5;
    protected int bgColor_default = Color.WHITE;

    private FrameLayout rootView;
    private Dialog mDialog;
    private boolean cancelable;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        // isDialog is read only here, so a subclass override fixes the mode for the picker's whole
        // life.
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.setContentView(contentContainer);
            // Clears showing however the dialog closes, not only through dismiss().
            mDialog.setOnDismissListener(dialog -> showing = false);
        } else {
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView.setOnClickListener(v -> {
                if (cancelable) {
                    dismiss();
                }
            });
        }
    }

    protected void init() {
    }

    protected void initEvents() {
    }

    public View findViewById(int id) {
        // Searches only inside the content container, so it needs initViews first.
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    /**
     * The container the picker is added to: the activity's content unless a subclass names
     * another one.
     */
    protected ViewGroup getDecorView() {
        return ((Activity) context).findViewById(android.R.id.content);
    }

    public BasePickerView setOutSideCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        // The dialog gets the setting only if it already exists, so in dialog mode call this after
        // initViews.
        if (mDialog != null) {
            mDialog.setCancelable(isCancelable);
        }
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
            showing = true;
            return;
        }
        showWithoutAnim();
    }

    public void showWithoutAnim() {
        if (showing || rootView == null) {
            return;
        }
        ViewGroup decorView = getDecorView();
        // Overlay mode means the picker covers the activity content. The root is then dimmed with
        // translucent black, full height, and clickable, so background taps reach the dismiss
        // listener and do not pass through. In any other container the root is transparent, wraps
        // its content, and is set non-clickable, so taps never dismiss it.
        boolean overlay = decorView == ((Activity) context).findViewById(android.R.id.content);
        rootView.setBackgroundColor(overlay ? 0x60000000 : Color.TRANSPARENT);
        rootView.setClickable(overlay);
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                overlay ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        showing = true;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Cleared in both modes, even when the root was not attached.
        showing = false;
    }
}
