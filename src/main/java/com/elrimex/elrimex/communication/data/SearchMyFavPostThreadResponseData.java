/*
 * Reply to the favorite thread search that pairs a list of MyFavoriteResponseData with int
 * total_count and per_page.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class SearchMyFavPostThreadResponseData extends JSONResponseData {

    private int total_count, per_page;
    /**
     * The list starts as an empty ArrayList, so an unfilled reply yields zero entries rather than
     * null; setThread_list can still replace it.
     */
    private List<MyFavoriteResponseData> thread_list = new ArrayList<MyFavoriteResponseData>();

    public int getPer_page() {
        return per_page;
    }

    public List<MyFavoriteResponseData> getThread_list() {
        return thread_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setThread_list(List<MyFavoriteResponseData> thread_list) {
        this.thread_list = thread_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
