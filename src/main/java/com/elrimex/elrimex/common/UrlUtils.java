package com.elrimex.elrimex.common;

import java.io.File;

/**
 * Names for pictures kept on the device: a picture address gives one cache name (the MD5 of the
 * address) and one file in the picture cache folder.
 */
public class UrlUtils {

    /** The cache name of an address. */
    public static String toCacheName(String url) {
        return url == null ? "" : CommonUtil.MD5Low(url.trim());
    }

    public static String getCacheId(String url) {
        return toCacheName(url);
    }

    public static String getCacheKey(String url) {
        return toCacheName(url);
    }

    public static String getCoverCacheKey(String url) {
        return toCacheName(url);
    }

    public static String getUrlKey(String url) {
        return toCacheName(url);
    }

    public static String convertUrl(String url) {
        return toCacheName(url);
    }

    public static String formatUrl(String url) {
        return toCacheName(url);
    }

    /** The file name a picture is stored under: cache name plus the address's suffix. */
    public static String urlToFileName(String url) {
        return toCacheName(url) + getFileSuffix(url);
    }

    public static String toFileName(String url) {
        return urlToFileName(url);
    }

    /** The start-screen advert's file name. */
    public static String normalize(String url) {
        return urlToFileName(url);
    }

    /** Where the picture of an address is kept on the device. */
    public static String getLocalPath(String url) {
        return new File(AppPaths.imageCacheDir, urlToFileName(url)).getAbsolutePath();
    }

    public static String getImagePath(String url) {
        return getLocalPath(url);
    }

    public static String getListImagePath(String url) {
        return getLocalPath(url);
    }

    public static String getRedirectUrl(String url) {
        return getLocalPath(url);
    }

    /** The last part of an address or path, without query. */
    public static String getFileName(String url) {
        if (url == null) return "";
        String u = url;
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        return u.substring(u.lastIndexOf('/') + 1);
    }

    /** The suffix of a file name, dot included (".jpg"); ".jpg" when there is none. */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1 || name.length() - dot > 6) return ".jpg";
        return name.substring(dot).toLowerCase(java.util.Locale.US);
    }
}
