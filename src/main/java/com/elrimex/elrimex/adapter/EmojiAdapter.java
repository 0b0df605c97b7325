package com.elrimex.elrimex.adapter;

import android.content.Context;

import java.util.Map;

/**
 * The face grid under the name the thread and novel screens use; it is FaceAdapter, and
 * getEmojiMap is its face map of a type.
 */
public class EmojiAdapter extends FaceAdapter {

    public EmojiAdapter(Context context, int currentPage) {
        super(context, currentPage);
    }

    public EmojiAdapter(Context context, int currentPage, int faceType) {
        super(context, currentPage, faceType);
    }

    public static Map<String, Integer> getEmojiMap(int faceType) {
        return getFaceMap(faceType);
    }
}
