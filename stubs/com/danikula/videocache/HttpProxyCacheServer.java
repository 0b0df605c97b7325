// Stand-in for videocache (com.danikula.videocache): no local proxy; a video already in the cache directory plays from its file, any other from its URL.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {
    private final File mCacheRoot;
    private final Md5FileNameGenerator mNameGenerator = new Md5FileNameGenerator();

    private HttpProxyCacheServer(File cacheRoot) {
        mCacheRoot = cacheRoot;
    }

    private File cacheFile(String url) {
        return new File(mCacheRoot, mNameGenerator.generate(url));
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(url).exists();
    }

    /** The cached file's URI when the video is cached, else the URL itself. */
    public String getProxyUrl(String url) {
        if (isCached(url)) {
            return Uri.fromFile(cacheFile(url)).toString();
        }
        return url;
    }

    public static final class Builder {
        private File mCacheRoot;
        private long mMaxCacheSize;
        private int mMaxCacheFilesCount;

        public Builder(Context context) {
            mCacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            mCacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            mMaxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            mMaxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(mCacheRoot);
        }
    }
}
