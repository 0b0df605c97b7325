package com.elrimex.elrimex.view;

/**
 * What ImageLoader loads, under the name the older screens import; it is
 * common.ImageLoaderHolder.
 */
public class ImageLoaderHolder extends com.elrimex.elrimex.common.ImageLoaderHolder {
}
