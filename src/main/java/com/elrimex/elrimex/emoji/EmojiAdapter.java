package com.elrimex.elrimex.emoji;

import android.content.Context;

/**
 * The face grid under the package name of another build; it is adapter.EmojiAdapter.
 */
public class EmojiAdapter extends com.elrimex.elrimex.adapter.EmojiAdapter {

    public EmojiAdapter(Context context, int currentPage, int faceType) {
        super(context, currentPage, faceType);
    }
}
