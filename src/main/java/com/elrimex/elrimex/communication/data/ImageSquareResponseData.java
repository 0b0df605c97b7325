package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.BoardwCategory;
import java.io.Serializable;
import java.util.List;

public class ImageSquareResponseData extends JSONResponseData {
    private List<ImageSquareResponseData.BoardwCategory> show_list;
    private int current_page;
    private long count;

    public ImageSquareResponseData() {
    }

    public List<ImageSquareResponseData.BoardwCategory> getShow_list() {
        return show_list;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public long getCount() {
        return count;
    }

    public static class BoardwCategory implements Serializable {

        public BoardwCategory() {
        }
    }
}
