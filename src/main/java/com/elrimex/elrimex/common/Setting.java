package com.elrimex.elrimex.common;

import com.elrimex.elrimex.kotlin.single.AppPath;

/**
 * The picture folders under the names the older screens use; they are kotlin.single.AppPath's.
 */
public class Setting {

    public static final String POST_PHOTO_TEMP = AppPath.POST_PHOTO_TEMP;
    public static final String SMALL_PICTURE_TEMP = AppPath.SMALL_PICTURE_TEMP;
    public static final String PICTURE_TEMP = AppPath.PICTURE_TEMP;
    public static final String PICTURE_PATH = AppPath.PICTURE_PATH;
    /** Folder of the photos picked for a forum post. */
    public static final String POST_PHOTO_PATH = AppPath.POST_PICTURE_TEMP;
}
