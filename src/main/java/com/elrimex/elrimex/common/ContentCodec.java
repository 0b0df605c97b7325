package com.elrimex.elrimex.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * Content codec of the posting protocol. The server stores and sends text in gbk, so emoji travel
 * as "[ej=hex-hex]" codes (EmojiConverter), the same codes the face panel inserts into the editor;
 * the accessors turn every response body back into emoji. encode gives the form a request sends,
 * restore the form the editor and the drafts keep, format the form a page shows.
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

    /** Multi-line content (replies, descriptions): line breaks sent as "\n", then encoded. */
    public static String encodeContent(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return encode(text.replace("\r\n", "\n").replace('\r', '\n'), context);
    }

    /**
     * Editor or draft text to the form a draft keeps and sends: the codes the face panel put in
     * stay, and each emoji typed on the keyboard becomes its code as well; the editor shows the
     * known codes as images again when the draft is opened.
     */
    public static String restore(String text, Context context) {
        return encode(text, context);
    }

    /**
     * A subject made from content: faces and emoji codes left out, cut to n wide characters (two
     * narrow ones count as one), in code form; "......" when nothing visible is left.
     */
    public static String abbreviate(String text, int n, Context context) {
        return EmojiConverter.getLenght(restore(text, context), n, context);
    }

    /** Server content (a reply's JSON) for display in the thread page: every code as its emoji. */
    public static String format(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return EmojiConverter.String2EMoji(text, context);
    }
}
