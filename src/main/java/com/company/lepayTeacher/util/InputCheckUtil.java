/*
 * Walks the text one code point at a time and returns true at the first one that is supplementary,
 * in U+2600–U+27BF, a variation selector or the zero-width joiner. Null or empty text returns
 * false.
 */
package com.company.lepayTeacher.util;

/**
 * Checks typed text for characters the server does not take (emoji and other symbols).
 */
public class InputCheckUtil {

    public static boolean containsIllegalChar(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                    || codePoint == 0x200D) {
                return true;
            }
            // Stepping by charCount reads a surrogate pair once as one code point.
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
