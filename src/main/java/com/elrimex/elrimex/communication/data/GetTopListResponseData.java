/*
 * Response for a top list page with its thread_list, paging numbers and top_list_info. It has
 * getters but no setters or initializers, so the ints read 0 and the references read null unless
 * the private fields are written directly.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ThreadCommon;
import com.elrimex.elrimex.model.TopListInfo;

import java.util.ArrayList;

public class GetTopListResponseData extends JSONResponseData {
    private ArrayList<ThreadCommon> thread_list;
    private int per_page;
    private int page;
    private int total_count;
    private TopListInfo top_list_info;

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public ArrayList<ThreadCommon> getThread_list() {
        return thread_list;
    }

    public TopListInfo getTop_list_info() {
        return top_list_info;
    }

    public int getTotal_count() {
        return total_count;
    }
}
