/*
 * Helpers for a character counter shown as "count/limit" beside an EditText, plus status bar color
 * and version name lookups. bindTextCounter writes the empty counter and attaches a watcher that
 * calls updateCount on every change. updateCount refreshes the counter and, once the text goes
 * over the limit, truncates it and puts the cursor back. The three color spans are static and
 * shared by every counter.
 */
package com.company.lepayTeacher.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class TextCounter {
    private static final ForegroundColorSpan overLimitColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4D4F"));
    private static final ForegroundColorSpan totalColorSpan     = new ForegroundColorSpan(Color.parseColor("#999999"));
    private static final ForegroundColorSpan countColorSpan     = new ForegroundColorSpan(Color.parseColor("#333333"));

    public static void setTextSpan(String str, ForegroundColorSpan colorSpan, int start, int end, TextView textView){
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // With INCLUSIVE_EXCLUSIVE, text inserted at start takes the color and text inserted at
        // end does not. start and end must lie within str, or setSpan throws.
        ssb.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }


    /**
     * statusColor is a color resource id resolved through getResources().getColor, and any
     * failure, such as an unknown id, is only printed. Below API 21 nothing changes.
     */
    public static void setStatusBarColor(Activity activity, int statusColor){
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The window must draw system bar backgrounds for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(statusColor));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static String getVersionName(Activity activity){
    	try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the package lookup throws; the fallback text comes from the app's
		// string resources.
		return activity.getString(R.string.can_not_find_version_name);
    }

    public static void bindTextCounter(final int limit, final TextView countView, final EditText editText){
        // Shows 0/limit even if the field already holds text; the count only refreshes on the next
        // edit.
        setEmptyCount(limit, countView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCount(editText, limit, countView);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public static void setEmptyCount(int limit, TextView countView){
        // The part before '/' gets the count color, and the slash and limit get the total color;
        // for limit 200 that is "0" and "/200".
        String strCount = 0 + "/" + limit;
        SpannableStringBuilder builder = new SpannableStringBuilder(strCount);
        int pos = strCount.indexOf('/');
        builder.setSpan(countColorSpan, 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(totalColorSpan, pos, strCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countView.setText(builder);
    }

    public static void updateCount(EditText editText, int limit, TextView countView){
        Editable charNumber = editText.getText();
        int number = charNumber.length();
        // This plain text and color are replaced by one of the spanned strings set below.
        countView.setText(number + "/" + limit);
        countView.setTextColor(Color.parseColor("#999999"));
        // Take limit 10 with 13 characters pasted and the cursor at 13: the text is cut to 10, the
        // cursor is clamped to 10, and "10/10" is shown with the count in the over-limit color.
        // The setText call re-enters this method with exactly 10 characters and takes the else
        // branch before this branch finishes.
        if (number > limit) {
            int selEndIndex = Selection.getSelectionEnd(charNumber);
            String str      = charNumber.toString();
            String newStr   = str.substring(0, limit);
            editText.setText(newStr);
            charNumber = editText.getText();
            int newLen = charNumber.length();
            if (selEndIndex > newLen) {
                selEndIndex = charNumber.length();
            }
            // set new cursor pos
            Selection.setSelection(charNumber, selEndIndex);

            String strCount = limit + "/" + limit;
            SpannableStringBuilder builder = new SpannableStringBuilder(strCount);
            int pos = strCount.indexOf('/');
            builder.setSpan(overLimitColorSpan, 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(totalColorSpan, pos, strCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countView.setText(builder);
        } else {
            String strCount = number + "/" + limit;
            SpannableStringBuilder builder = new SpannableStringBuilder(strCount);
            int pos = strCount.indexOf('/');
            builder.setSpan(countColorSpan, 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(totalColorSpan, pos, strCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countView.setText(builder);
        }
    }
}
