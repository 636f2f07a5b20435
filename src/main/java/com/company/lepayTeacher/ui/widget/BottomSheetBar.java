/*
 * Shows a bottom popup with a comment box and cancel and send buttons, and passes the typed text
 * to a callback on send. The popup and its view live in static fields shared by all callers, so
 * one comment input exists at a time, and clearText empties that shared box. liveCommentEdit
 * builds or reuses them, rebinds the buttons on every call, shows the popup at the bottom of the
 * given view's window and then raises the keyboard.
 */
package com.company.lepayTeacher.ui.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.KeyboardUtil;

public class BottomSheetBar {

    private View mRootView;

    public static PopupWindow commentPopup;
    public static String result = "";
    public static View commentView;

    public static void liveCommentEdit(Activity activity, View view, final CommitCommentCallBack callBack) {
        // Inflated once per screen and kept, so typed text survives between shows on that screen
        // until clearText is called.
        if (null == BottomSheetBar.commentView || BottomSheetBar.commentView.getContext() != activity) {
            BottomSheetBar.commentView = activity.getLayoutInflater().inflate(R.layout.layout_bottom_comment_input, null);
            // The old popup wraps the previous view, so it is dropped and rebuilt around the new
            // one.
            BottomSheetBar.commentPopup = null;
        }
        if (null == BottomSheetBar.commentPopup) {
            BottomSheetBar.commentPopup = new PopupWindow(BottomSheetBar.commentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 设置动画
        commentPopup.setAnimationStyle(R.style.popWindow_animation_in2out);
        // 设置可以获得焦点
        commentPopup.setFocusable(true);
        // 设置弹窗外可点击
        commentPopup.setOutsideTouchable(true);
        //设置背景
        commentPopup.setBackgroundDrawable(new BitmapDrawable());
        //需要输入法
        commentPopup.setInputMethodMode(1);
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹窗位置
        commentPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        final EditText popup_live_comment_edit = (EditText) commentView.findViewById(R.id.et_comment);
        Button btn_cancel = (Button) commentView.findViewById(R.id.btn_cancel);
        Button btn_comment = (Button) commentView.findViewById(R.id.btn_comment);

        // The keyboard is hidden however the popup closes, including by an outside touch.
        BottomSheetBar.commentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                KeyboardUtil.hideKeyboard(popup_live_comment_edit);
            }
        });

        // Listeners are replaced on each call, so only the callback from the most recent call
        // receives the text.
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                KeyboardUtil.hideKeyboard(popup_live_comment_edit);
                // The text is read before dismiss and is not cleared, so it remains for the next
                // show on this screen.
                callBack.commit(popup_live_comment_edit.getText().toString());
                BottomSheetBar.commentPopup.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                KeyboardUtil.hideKeyboard(popup_live_comment_edit);
                BottomSheetBar.commentPopup.dismiss();
            }
        });
        //定时任务 用于 弹出键盘
        popup_live_comment_edit.postDelayed(new Runnable() {
            @Override
            public void run() {

                // This runs 50 ms later, so the keyboard request comes after the popup has been
                // shown.
                KeyboardUtil.showKeyboard(popup_live_comment_edit);
            }
        }, 50);
    }

    /**
     * Empties the shared comment box if one has been inflated, and does nothing before the first
     * liveCommentEdit.
     */
    public static void clearText() {
        if (commentView != null) {
            EditText editText = commentView.findViewById(R.id.et_comment);
            if (editText != null) {
                editText.setText("");
            }
        }
    }

    interface CommitCommentCallBack {
        void commit(String text);
    }
}
