package com.elrimex.elrimex.view;

/**
 * The image cache under the name the older screens import (for its CacheType); it is
 * common.ImageCache.
 */
public class ImageCache extends com.elrimex.elrimex.common.ImageCache {

    public ImageCache(CacheType cacheType) {
        super(cacheType);
    }
}
