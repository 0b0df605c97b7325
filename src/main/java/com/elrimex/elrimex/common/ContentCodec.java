package com.elrimex.elrimex.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * Content codec of the posting protocol. The server stores and sends text in gbk, so emoji travel
 * as "[ej=hex-hex]" codes (EmojiConverter); every response body is turned back into emoji by the
 * accessors. encode gives the form a request sends, restore the form a person edits and reads.
 */
public class ContentCodec {

    private ContentCodec() {
    }

    /** User text to the stored form: each emoji becomes its "[ej=...]" code. */
    public static String encode(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return EmojiConverter.EMoji2String(text, context);
    }

    /** Multi-line content (posts, replies, descriptions): line breaks sent as "\n", then encoded. */
    public static String encodeContent(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return encode(text.replace("\r\n", "\n").replace('\r', '\n'), context);
    }

    /** The stored form back to user text: each "[ej=...]" code becomes its emoji. */
    public static String restore(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return EmojiConverter.String2EMoji(text, context);
    }

    /**
     * The first n characters of the restored text (an emoji counts as one character and is never
     * cut in half), trimmed; "......" when nothing visible is left.
     */
    public static String abbreviate(String text, int n, Context context) {
        String restored = restore(text, context).trim();
        if (restored.codePointCount(0, restored.length()) > n) {
            restored = restored.substring(0, restored.offsetByCodePoints(0, Math.max(n, 0))).trim();
        }
        return restored.length() == 0 ? "......" : restored;
    }

    /** Server content (a reply's JSON) for display in the thread page: every code restored. */
    public static String format(String text, Context context) {
        return restore(text, context);
    }
}
