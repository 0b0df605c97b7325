/*
 * One page of the image square: show_list of BoardwCategory items, the current_page number and a
 * long count, all read-only.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.BoardwCategory;
import java.util.List;

public class ImageSquareResponseData extends JSONResponseData {
    private List<BoardwCategory> show_list;
    private int current_page;
    private long count;

    public ImageSquareResponseData() {
    }

    public List<BoardwCategory> getShow_list() {
        return show_list;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public long getCount() {
        return count;
    }
}
