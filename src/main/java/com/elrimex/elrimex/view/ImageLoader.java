package com.elrimex.elrimex.view;

import android.content.Context;

/**
 * The image loader under the name the older screens import; it is common.ImageLoader.
 */
public class ImageLoader extends com.elrimex.elrimex.common.ImageLoader {

    public ImageLoader(Context context) {
        super(context);
    }

    public ImageLoader(Context context, Asynchronism asynchronism, AutoRecycled autoRecycled,
                       com.elrimex.elrimex.common.ImageCache.CacheType cacheType) {
        super(context, asynchronism, autoRecycled, cacheType);
    }
}
