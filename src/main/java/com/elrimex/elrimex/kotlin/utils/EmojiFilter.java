/*
 * Strips emoji from typed or pasted text. filter() returns null when nothing matches, which makes
 * the field accept the text unchanged. Otherwise it returns a copy without the matched code
 * points.
 */
package com.elrimex.elrimex.kotlin.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji (and other symbols outside the basic plane or in the pictograph blocks) out of a
 * text field.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) {
                    // The builder starts only at the first emoji and takes the text before it. For
                    // "a😀b", U+1F600 (two chars) starts it with "a", then "b" is added, giving
                    // "ab". Input that is all emoji gives "", which drops it.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            i += len;
        }
        return kept == null ? null : kept.toString();
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3
                || (cp >= 0x2190 && cp <= 0x21FF && cp != 0x2192);
    }
}
