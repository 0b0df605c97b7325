package com.elrimex.elrimex.kotlin.utils;

/**
 * Told when a thread's video tags have loaded, and whether there were any.
 */
public interface AllTagsLoadedCallback {
    void onLoaded(boolean hasData);
}
