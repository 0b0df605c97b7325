package com.elrimex.elrimex.common;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * Exposure statistics of a channel's or a tag's list: the threads that became fully visible are
 * reported right away, tagged with the list they were shown in.
 */
public class AdvDisplayCodeUtil<T> extends ThreadExposureCodeUtil<T> {

    private final String listInfo;

    private AdvDisplayCodeUtil(String listInfo) {
        this.listInfo = listInfo;
    }

    /** For the thread list of a second-level channel. */
    public static <T> AdvDisplayCodeUtil<T> getThreadNormalDataUtil(String secondId) {
        return new AdvDisplayCodeUtil<>("second_" + secondId);
    }

    /** For the thread list of a tag. */
    public static <T> AdvDisplayCodeUtil<T> getTagListDisplayUtil(String tagName) {
        return new AdvDisplayCodeUtil<>("tag_" + tagName);
    }

    @Override
    public void scrollCheckVisible(List<T> data, LinearLayoutManager layoutManager, boolean isAllVisible) {
        super.scrollCheckVisible(data, layoutManager, isAllVisible);
        sendCode(listInfo);
    }
}
