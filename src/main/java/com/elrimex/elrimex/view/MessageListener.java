package com.elrimex.elrimex.view;

/** Told when a message asks a screen to go back to the top (range 2 also asks for a refresh). */
public interface MessageListener {
    void onMessageListener(int range);
}
