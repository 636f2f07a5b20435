/*
 * Input filter that drops non-digits from each edit and trims the insert so the field never
 * exceeds 11 characters.
 */
package com.company.lepayTeacher.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only digits into a phone number field, at most 11 of them.
 */
public class PhoneNumberFilter implements InputFilter {
    private static final int MAX_LENGTH = 11;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                kept.append(c);
            }
        }
        // Room is the limit minus the text left after removing the replaced span. For example, 9
        // digits with 1 selected leave 11 - 8 = 3.
        int room = MAX_LENGTH - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (kept.length() > room) {
            kept.setLength(room);
        }
        // Returning null accepts the source unchanged, spans included, when nothing was dropped or
        // cut.
        return kept.length() == end - start ? null : kept.toString();
    }
}
