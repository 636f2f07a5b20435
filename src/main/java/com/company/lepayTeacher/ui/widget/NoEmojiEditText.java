/*
 * Text field that rejects any inserted text containing an emoji-range character and shows a toast
 * instead. Each constructor builds one InputFilter and appends it after the filters already
 * present, so XML limits still run before it.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框，不支持表情输入
 */

public class NoEmojiEditText extends EditText {
    private InputFilter emojiFilter;
    private Context mContext;

    public NoEmojiEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    private void initEditText() {
        emojiFilter = new InputFilter() {
            // Matches a surrogate pair whose high half is D83C or D83D, covering supplementary
            // symbols and emoji, or a BMP character in U+2600 to U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // The whole edit is dropped, not just the emoji: pasting "ab" followed by an emoji
                // returns "", so neither letter is inserted. Returning null keeps the edit
                // unchanged.
                if (emojiMatcher.find()) {
                    ToastUtils.show("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // Keeps any filters set from XML, such as maxLength.
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = emojiFilter;
        setFilters(newFilters);
    }
}
