/*
 * Defines a cache key and a subfolder name, and builds the cache folder path inside the app's
 * cache directory.
 */
package com.elrimex.elrimex.common.localdatacache;

import com.elrimex.elrimex.kotlin.App;

import java.io.File;

public class AppCacheConstant {
    public static String KEY_LOUCIRCLE_HOME_CACHE = "CACHE_KEY_LOUCIRCLE_HOME";


    public static String cacheDir = "localdatas";

    public static String getCachePath() {
        return App.instance.getCacheDir() + File.separator + cacheDir;
    }
}
