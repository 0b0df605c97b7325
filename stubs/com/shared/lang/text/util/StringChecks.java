// Stand-in for com.shared.lang StringChecks: the empty-text check the code calls.
package com.shared.lang.text.util;

public final class StringChecks {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
