/*
 * Fixed folder paths and one base URL, computed once at class load from AppPath and UrlConstants.
 * Several pairs hold the same path under two names.
 */
package com.elrimex.elrimex.common;

import com.elrimex.elrimex.kotlin.single.AppPath;

/**
 * Folders of the older screens, placed inside the app folders of kotlin.single.AppPath.
 */
public class AppPaths {

    /** Start-screen adverts. */
    public static final String imageDir = AppPath.ADV_PICTURE_SAVE;
    public static final String tempDir = AppPath.PICTURE_TEMP;
    /**
     * Same path as tempDir.
     */
    public static final String TEMP_DIR = AppPath.PICTURE_TEMP;
    public static final String THUMBNAIL_DIR = AppPath.SMALL_PICTURE_TEMP;
    public static final String cacheDir = AppPath.PICTURE_PATH + "/cache";
    /**
     * Same path as cacheDir.
     */
    public static final String CACHE_PATH = AppPath.PICTURE_PATH + "/cache";
    public static final String photoDir = AppPath.POST_PHOTO_TEMP;
    public static final String postDir = AppPath.POST_PICTURE_TEMP;
    public static final String uploadDir = AppPath.PICTURE_TEMP + "/upload";
    public static final String imageCacheDir = AppPath.PICTURE_PATH + "/imagecache";
    public static final String avatarDir = AppPath.PICTURE_PATH + "/avatar";
    public static final String IMAGE_DIR = AppPath.PICTURE_PATH + "/images";
    public static final String imageCopyDir = AppPath.PICTURE_TEMP + "/copy";
    /** Where pictures saved from threads go, by the screen's save mode. */
    public static final String defaultImageDir = AppPath.PICTURE_SAVE;
    /**
     * Subfolders of defaultImageDir, for save modes 2 and 3.
     */
    public static final String imageDirForMode2 = AppPath.PICTURE_SAVE + "/album";
    public static final String imageDirForMode3 = AppPath.PICTURE_SAVE + "/photo";
    /**
     * Not a folder: the server base URL from UrlConstants.
     */
    public static final String BASE_URL = UrlConstants.BASE_URL;
}
