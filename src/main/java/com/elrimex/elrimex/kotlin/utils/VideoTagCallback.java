/*
 * Receives a non-null list of VideoTag objects once they have loaded.
 */
package com.elrimex.elrimex.kotlin.utils;

import com.elrimex.elrimex.kotlin.api.response.VideoTag;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VideoTagCallback {
    void onTagsLoaded(@NotNull List<VideoTag> tags);
}
