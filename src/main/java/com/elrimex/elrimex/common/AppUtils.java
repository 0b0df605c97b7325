package com.elrimex.elrimex.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the size a picture's file name carries ("..._640x480.jpg").
 */
public class AppUtils {

    private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)", Pattern.CASE_INSENSITIVE);

    /** {whole match, width, height}; null when the name carries no size. */
    public static String[] parseImageSize(String imgUrl) {
        if (imgUrl == null) return null;
        String name = imgUrl.substring(imgUrl.lastIndexOf('/') + 1).replace("middle_", "");
        Matcher m = SIZE.matcher(name);
        if (!m.find()) return null;
        return new String[]{m.group(0), m.group(1), m.group(2)};
    }
}
