package com.elrimex.elrimex.common;

/**
 * Patterns of the markup in post and reply text.
 */
public class PatternString {

    /** A mention as stored: {@code <at uid=1>@name</at>}; group 1 the uid, group 2 the shown text. */
    public static final String AT_USER = "<at uid=\"?(\\d+)\"?>(.*?)</at>";

    /** A mention while editing: {@code [at=1]name[/at]}; group 1 the uid, group 2 the name. */
    public static final String AT_USER_TEMP = "\\[at=(\\d+)\\](.*?)\\[/at\\]";

    /** A link as stored: {@code <a href="url">text</a>}; group 1 the address, group 2 the text. */
    public static final String LINK = "<a [^>]*href=[\"']([^\"']*)[\"'][^>]*>(.*?)</a>";

    /** A link while editing: {@code [link=name]url[/link]}; group 1 the name, group 2 the address. */
    public static final String Link_TEMP = "\\[link=(.*?)\\](.*?)\\[/link\\]";

    /** The title of a text shared from the app: "【title】" and the character after it. */
    public static final String APP_SHARE_URL = "【[^【】]+】.";

    /** A web address. */
    public static final String URL = "((https?://)|(www\\.))[\\w\\-]+(\\.[\\w\\-]+)+([\\w\\-.,@?^=%&:/~+#!;*()]*[\\w\\-@?^=%&/~+#])?";

    /** A face token such as "[微笑]" or "[/赞]". */
    public static final String EXPRESSION = "\\[[^\\[\\]]{1,10}\\]";
}
