package com.elrimex.elrimex.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The chat list's layout manager: a vertical LinearLayoutManager (the chat screen scrolls it to
 * the newest message itself).
 */
public class ChatLinearLayoutManager extends LinearLayoutManager {

    public ChatLinearLayoutManager(Context context) {
        super(context);
    }
}
