/*
 * Checks that a TextView's text isn't blank and shows a toast when it is, through a chain of
 * create, setToastMessage, validate and isValid. The text is read once when the object is created,
 * so later edits aren't seen. A null view makes the validator invalid from the start, and validate
 * then does nothing.
 */
package com.company.lepayTeacher.ui.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

public class TextValidator {

    private boolean valid = true;
    private String originalText;
    private String toastMessage;
    private TextView textView;

    private TextValidator(TextView textView) {
        this.textView = textView;
        if (this.textView == null) {
            this.valid = false;
            return;
        }

        this.originalText = this.textView.getText().toString();
    }

    public static TextValidator create(TextView textView) {

        return new TextValidator(textView);
    }

    public TextValidator setToastMessage(String msg) {

        this.toastMessage = msg;
        return this;
    }

    public TextValidator validate() {

        if (!valid) {
            return this;
        }

        // Whitespace-only text such as "  " counts as empty.
        valid = !TextUtils.isEmpty(originalText.trim());
        if (!valid) {
            showToast(toastMessage);
        }

        return this;
    }

    public boolean isValid() {

        return valid;
    }

    public String getOriginalText() {

        return originalText;
    }

    public String getTrimmedText() {

        return originalText.trim();
    }

    private void showToast(String message) {
        // With no message set, a failed validation shows nothing.
        if (message == null || textView == null) {
            return;
        }

        ToastUtils.show(message);
    }


    public static String highlightKeyword(String orig, String keyword) {

        // Wraps every occurrence in a font tag for HTML rendering, so "abc" with "b" becomes
        // "a<font color='#3492e9'>b</font>c".
        return orig.replace(keyword, "<font color='#3492e9'>" + keyword + "</font>");
    }
}
