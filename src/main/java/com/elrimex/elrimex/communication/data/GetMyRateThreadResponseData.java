/*
 * Carries one page of UserPostData entries with the paging figures page, per_page and total_count;
 * the class exposes getters only, with no setters.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetMyRateThreadResponseData extends JSONResponseData {

    /**
     * Starts as an empty list, so the getter returns a list rather than null unless the field is
     * replaced.
     */
    private List<UserPostData> my_rate_list = new ArrayList<UserPostData>();;

    private int            page;

    private int            per_page;

    /**
     * total_count is a long while page and per_page are ints.
     */
    private long            total_count;

    public List<UserPostData> getMy_rate_list() {
        return my_rate_list;
    }

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public long getTotal_count() {
        return total_count;
    }
}
