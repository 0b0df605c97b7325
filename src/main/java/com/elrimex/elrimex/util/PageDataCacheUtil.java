/*
 * Caches page request responses through SpUtil, storing each as a data entry paired with a version
 * entry that holds the client version that wrote it. Keys come from getKey, built from a tag, a
 * city name, a page index and a request id, and the City variants take the city from AppContent. A
 * read returns data only when a version entry exists and, if a minimum version is given, the
 * stored version is not below it; otherwise the stale pair is cleared.
 */
package com.elrimex.elrimex.util;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

/**
 * 页面请求数据缓存工具类
 */
public class PageDataCacheUtil {

    public static final String KEY_CACHE_VERSION = "KEY_CACHE_VERSION";
    public static final String KEY_CACHE_DATA = "KEY_CACHE_DATA";

    /**
     * Version and data are put in one editor batch and applied together, and the version stored is
     * the running client's Constant.CLIENT_VER.
     */
    public static void cacheData(String cityName, String pageIndex, String requestId, String data) {
        SpUtil.editor().putString(getCacheVersionKey(cityName, pageIndex, requestId), Constant.CLIENT_VER)
                .putString(getCacheDataKey(cityName, pageIndex, requestId), data).apply();
    }

    public static void cacheDatawithCity(String pageIndex, String requestId, String data) {
        cacheData(AppContent.getCityName(), pageIndex, requestId, data);
    }

    public static String getCacheDataKey(String cityName, String pageIndex, String requestId) {
        return getKey(KEY_CACHE_DATA, cityName, pageIndex, requestId);
    }

    public static String getCacheVersionKey(String cityName, String pageIndex, String requestId) {
        return getKey(KEY_CACHE_VERSION, cityName, pageIndex, requestId);
    }

    public static String getCityCacheData(String pageIndex, String requestId, String version) {
        return getCacheData(AppContent.getCityName(), pageIndex, requestId, version);
    }


    public static String getCacheData(String cityName, String cacheTag, String requestName, String version) {
        String key = getCacheVersionKey(cityName, cacheTag, requestName);
        String preVersion = SpUtil.get(key);
        // A missing version entry means no cache, even if a data entry exists under the data key.
        if (CommonUtil.isEmpty(preVersion)) {
            return null;
        }
        key = getCacheDataKey(cityName, cacheTag, requestName);
        // With no required version, the stored data is returned unchecked.
        if (CommonUtil.isNotEmpty(version)) {
            try {
                String[] vs = version.split("\\.");
                String[] pvs = preVersion.split("\\.");
                int index = 0;
                // Compares the dot-separated parts as numbers from left to right, and a part
                // missing on either side counts as -1. For example, with required 2.1 and stored
                // 2.0.5, 0 < 1 at the second part, so the pair is cleared.
                while (index < vs.length || index < pvs.length) {
                    int v = vs.length > index ? Integer.parseInt(vs[index]) : -1;
                    int pv = pvs.length > index ? Integer.parseInt(pvs[index]) : -1;
                    if (pv < v) {
                        // cached data was written by a version older than the required minimum
                        SpUtil.editor().putString(getCacheVersionKey(cityName, cacheTag, requestName), null).putString(getCacheDataKey(cityName, cacheTag, requestName), null).commit();
                        return null;
                    }
                    // The first stored part that is larger decides that the cache is new enough.
                    if (pv > v) {
                        break;
                    }
                    index++;
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
                return null;
            }
        }
        return SpUtil.get(key);
    }

    public static String getCityCacheData(String pageIndex, String requestId) {
        return getCityCacheData(pageIndex, requestId, null);
    }

    /**
     * Empty parts are skipped along with their underscore, so city empty, page home and request
     * list give KEY_CACHE_DATA_home_list.
     */
    private static String getKey(String tag, String cityName, String pageIndex, String requestId) {
        StringBuilder sb = new StringBuilder(tag);
        if (CommonUtil.isNotEmpty(cityName)) {
            sb.append("_");
            sb.append(cityName);
        }
        if (CommonUtil.isNotEmpty(pageIndex)) {
            sb.append("_");
            sb.append(pageIndex);
        }
        if (CommonUtil.isNotEmpty(requestId)) {
            sb.append("_");
            sb.append(requestId);
        }
        return sb.toString();
    }
}
