package com.elrimex.elrimex.common;

/**
 * Number checks.
 */
public class NumberUtils {

    /** Only digits (an id rather than a name). */
    public static boolean isNumeric(String s) {
        return s != null && s.length() > 0 && s.matches("\\d+");
    }
}
