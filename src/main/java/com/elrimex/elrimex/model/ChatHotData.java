package com.elrimex.elrimex.model;

/**
 * The "hot today" entry at the top of the message list, configured per city: title and icon.
 */
public class ChatHotData {

    public String cityName;
    public String title;
    public String icon;

    /** Whether there is a title to show. */
    public boolean isNotEmpty() {
        return title != null && !title.isEmpty();
    }
}
