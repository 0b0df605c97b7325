package com.elrimex.elrimex.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the older screens; they hand on to CommonUtil where it has the same job.
 */
public class CommonUtils {

	private static final Pattern IMAGE_SIZE = Pattern.compile("(\\d+)x(\\d+)", Pattern.CASE_INSENSITIVE);

	public static boolean isNotEmpty(String s) {
		return CommonUtil.isNotEmpty(s);
	}

	public static boolean isNumeric(String s) {
		return CommonUtil.isNumeric(s);
	}

	public static String getSizedImageUrl(String url, String size) {
		return CommonUtil.imgToAtt3Size(url, size);
	}

	/** Whether the text, trimmed, is exactly the given number of characters long. */
	public static boolean isValidLength(String text, int length) {
		return text != null && text.trim().length() == length;
	}

	/** The text a page script gets: never null, without leading/trailing blanks. */
	public static String parseContent(android.content.Context context, String content) {
		return content == null ? "" : content.trim();
	}

	/**
	 * The size written in an image file name ("..._640x480.jpg"): [whole match, width, height],
	 * or null when the name holds none.
	 */
	public static String[] parseImageSize(String imageUrl) {
		if (imageUrl == null) {
			return null;
		}
		String name = imageUrl.substring(imageUrl.lastIndexOf('/') + 1).replace("middle_", "");
		Matcher m = IMAGE_SIZE.matcher(name);
		if (!m.find()) {
			return null;
		}
		return new String[] { m.group(0), m.group(1), m.group(2) };
	}

	public static String[] getImageSize(String imageUrl) {
		return parseImageSize(imageUrl);
	}

	/** The host of a URL ("https://a.b/c" -> "a.b"). */
	public static String toHost(String url) {
		if (url == null) {
			return null;
		}
		String host = url.trim();
		int scheme = host.indexOf("://");
		if (scheme >= 0) {
			host = host.substring(scheme + 3);
		}
		int end = host.length();
		for (char c : new char[] { '/', '?', '#', ':' }) {
			int i = host.indexOf(c);
			if (i >= 0 && i < end) {
				end = i;
			}
		}
		return host.substring(0, end);
	}
}
