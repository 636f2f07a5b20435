/*
 * Checks each edit against the text it would produce. It returns "" to reject the edit or null to
 * accept the source as typed.
 */
package com.company.lepayTeacher.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps an edit box to a decimal number with at most afterDecimal fraction digits and no larger
 * than maxValue; a negative beforeDecimal allows a leading minus sign.
 */
public class DecimalInputFilter implements InputFilter {
    private final Pattern pattern;
    private final double maxValue;

    public DecimalInputFilter(int beforeDecimal, double maxValue, int afterDecimal) {
        // beforeDecimal only decides whether a sign is allowed. The fraction part allows
        // afterDecimal digits, or any number of digits when afterDecimal is 0 or less. With 2,
        // "12.34" passes and "12.345" fails.
        pattern = Pattern.compile("^" + (beforeDecimal < 0 ? "-?" : "") + "[0-9]*\\.?[0-9]"
                + (afterDecimal > 0 ? "{0," + afterDecimal + "}$" : "*$"));
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder newText = new StringBuilder(dest);
        // Builds the text after the edit: dest with dstart..dend replaced by the new characters.
        newText.replace(dstart, dend, source.subSequence(start, end).toString());
        String text = newText.toString();
        if (text.startsWith(".") || !pattern.matcher(text).matches()) {
            return "";
        }
        try {
            return Double.parseDouble(text) > maxValue ? "" : null;
        } catch (NumberFormatException e) {
            // An empty text or a lone "-" is a partial entry and is let through.
            return null;
        }
    }
}
