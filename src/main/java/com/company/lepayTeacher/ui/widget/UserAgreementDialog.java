/*
 * Shows a centered, fixed-width agreement dialog that the user can only close through its two
 * buttons. The caller's texts fill the description, refuse and confirm views. Tapping the
 * description opens protocol page 11. Refuse and confirm each dismiss the dialog and then call the
 * matching method on the listener given to setOnDismissListener, if one is set.
 */
package com.company.lepayTeacher.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.util.NavigationUtil;

public class UserAgreementDialog extends Dialog {

    /**
     * Looked up right after setContentView, because findViewById can only find these views once
     * the layout is inflated.
     */
    private final TextView tvDuaDescription, tvDuaRefuse, tvDuaConfirm;

    // 确定/拒绝回调
    UserAgreementDialog.OnDismissListener mListener;

    public UserAgreementDialog(final Context context, Spanned s1, String s2, String s4) {
        super(context, R.style.CircleDialog);
        setContentView(R.layout.dialog_user_agreement);

        tvDuaDescription = findViewById(R.id.tv_dua_description);
        tvDuaRefuse = findViewById(R.id.tv_dua_refuse);
        tvDuaConfirm = findViewById(R.id.tv_dua_confirm);

        tvDuaDescription.setText(s1);
        tvDuaRefuse.setText(s2);
        tvDuaConfirm.setText(s4);

        // 查看详情
        tvDuaDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.gotoProtocolActivity(context, context.getResources().getString(R.string.common_url_name_11_title), 11);
            }
        });

        // 拒绝
        tvDuaRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener always sees it
                // already closed.
                dismiss();
                if (mListener != null) {
                    mListener.onRefuse();
                }
            }
        });

        // 确定
        tvDuaConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // width动态设置
        params.width = DensityUtil.dp2px(context, 330f);
        // 居中显示
        params.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(params);
        // With both back-key cancel and outside-touch cancel turned off, only the refuse and
        // confirm buttons close the dialog during normal use.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置确定/拒绝监听回调
     */
    public void setOnDismissListener(UserAgreementDialog.OnDismissListener listener) {
        // Replaces any earlier listener. This method overloads Dialog's own setOnDismissListener
        // with a different parameter type, so dismisses from other code paths do not reach this
        // listener.
        this.mListener = listener;
    }

    /**
     * Each button tap calls exactly one of these two methods.
     */
    public interface OnDismissListener {
        void onRefuse();
        void onConfirm();
    }
}
