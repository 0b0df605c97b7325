package com.elrimex.elrimex.common;

/**
 * Picture options of ImageLoader2.
 */
public class ImageOptions {

    /** ON: pictures are scaled down to the view's size; OFF: kept at full size. */
    public enum Mode {
        ON, OFF
    }
}
