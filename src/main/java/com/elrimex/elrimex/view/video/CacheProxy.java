/*
 * Keeps one lazily built video cache proxy over a directory in the app cache, and warms that cache
 * for one URL at a time by preparing a MediaPlayer on the proxied URL. The proxy, the URL being
 * preloaded and the player are static state shared by preload and stopPreload; cleanVideoCache
 * empties the same directory that newProxy hands to the builder.
 */
package com.elrimex.elrimex.view.video;

import android.media.MediaPlayer;

import com.danikula.videocache.HttpProxyCacheServer;
import com.elrimex.elrimex.common.DebugUtil;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.io.IOException;

public class CacheProxy {

    /**
     * Built on the first getProxy call and stays null if building fails.
     */
    private static HttpProxyCacheServer proxy;

    /**
     * URL of the running preload; repeat calls with it return early until stopPreload clears it.
     */
    private static String currentPreloadUrl;
    private static MediaPlayer mediaPlayer;

    /**
     * Empties the directory but keeps the directory itself, recursing through delete; results of
     * File.delete are not checked.
     */
    private static void cleanDirectory(File dir) throws IOException {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
        }
    }

    private static void delete(File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
        } else {
            cleanDirectory(file);
            file.delete();
        }
    }

    public static void cleanVideoCache() {
        try {
            File file = new File(getProxyCachePath());
            cleanDirectory(file);
        } catch (Exception e) {
            // Failures are logged rather than thrown to the caller.
            LoggerUtil.error(e);
        }
    }

    public static synchronized HttpProxyCacheServer getProxy() {
        // The check and the assignment run inside one synchronized method, so concurrent first
        // callers share a single instance.
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    public static String getProxyCachePath() {
        return App.instance.getCacheDir() + File.separator + "VideoCache";
    }

    private static HttpProxyCacheServer newProxy() {
        try {
            File file = new File(getProxyCachePath());
            if (!file.exists()) {
                file.mkdirs();
            }
            // The size limit works out to 134,217,728 bytes.
            return new HttpProxyCacheServer.Builder(App.instance)
                    .maxCacheSize(128 * 1024 * 1024)
                    .maxCacheFilesCount(50)
                    .cacheDirectory(file)
                    .build();
        } catch (Exception e) {
            // Any failure yields null; because proxy stays null, the next getProxy call tries
            // again.
            return null;
        }
    }

    public static void preload(String url) {
        if (url == null || url.trim().length() == 0) {
            return;
        }

        if (url.equals(currentPreloadUrl)) {
            return;
        } else {
            try {
                // The previous player is released first, so at most one preload runs.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                HttpProxyCacheServer server = getProxy();
                // A cached URL needs no player, and the method returns before currentPreloadUrl is
                // updated.
                if (server.isCached(url)) {
                    DebugUtil.debug("has Chched " + url);
                    return;
                }

                mediaPlayer = new MediaPlayer();
                // The player reads through the proxy, so the bytes it buffers are written to the
                // cache; prepareAsync does not block the caller.
                mediaPlayer.setDataSource(server.getProxyUrl(url));
                mediaPlayer.prepareAsync();
                // Set only after prepareAsync was called, so an IOException leaves the earlier
                // value.
                currentPreloadUrl = url;
                DebugUtil.debug("start preload " + url);
            } catch (IOException e) {
                LoggerUtil.error(e);
            }
        }
    }


    public static void stopPreload() {
        // Clearing the URL lets a later preload of the same URL start again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        currentPreloadUrl = null;
    }
}
