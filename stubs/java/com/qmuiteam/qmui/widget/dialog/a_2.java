// Stand-in for QMUIDialog under its shrunk name a_2, with its MessageDialogBuilder as a_3.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public class a_2 extends QMUIDialog {

    public a_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a_3 extends QMUIDialog.MessageDialogBuilder {

        public a_3(Context context) {
            super(context);
        }

        public a_3 a(String title) {
            setTitle(title);
            return this;
        }

        public a_3 a(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a_3 a(String name, final com.qmuiteam.qmui.widget.dialog.b.a_2 listener) {
            addAction(name, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    listener.a((a_2) dialog, index);
                }
            });
            return this;
        }

        @Override
        protected QMUIDialog newDialog(int style) {
            return new a_2(context, style);
        }

        public a_2 a(int style) {
            return (a_2) create(style);
        }
    }
}
