package com.elrimex.elrimex.model;

/**
 * A configured hot search word (the hot_search_custom setting): the word and its tag.
 */
public class SearchCustom {

    private String name;
    private String tag;

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
