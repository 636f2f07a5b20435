// Stand-in for QMUI's QMUIDialog: a dialog with a title, a message and a row of buttons that call their listeners.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class MessageDialogBuilder {

        private final Context context;
        private String title;
        private CharSequence message;
        private final List<CharSequence> actionNames = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> actionListeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence name, QMUIDialogAction.ActionListener listener) {
            actionNames.add(name);
            actionListeners.add(listener);
            return this;
        }

        public QMUIDialog create(int style) {
            final QMUIDialog dialog = new QMUIDialog(context, style);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Colours, text sizes and paddings are fixed here, while QMUI takes the dialog's look
            // from the attributes of the theme passed as style.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            content.setPadding(padding, padding, padding, padding / 2);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTextColor(Color.BLACK);
                titleView.setText(title);
                content.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setPadding(0, padding / 2, 0, padding / 2);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageView.setText(message);
                content.addView(messageView);
            }
            LinearLayout actions = new LinearLayout(context);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < actionNames.size(); i++) {
                final int index = i;
                TextView action = new TextView(context);
                action.setPadding(padding, padding / 2, padding / 2, padding / 2);
                action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                action.setTextColor(Color.rgb(52, 146, 233));
                action.setText(actionNames.get(i));
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QMUIDialogAction.ActionListener listener = actionListeners.get(index);
                        if (listener != null) {
                            listener.onClick(dialog, index);
                        }
                    }
                });
                actions.addView(action);
            }
            content.addView(actions);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
