/*
 * Holds one page of UserReplyData items with a long total_count and an int per_page. There are
 * only getters, and no page number is kept here.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.UserReplyData;
import java.util.List;

public class GetMyReplyResponseData extends JSONResponseData {
    private List<UserReplyData> my_post_list;
    private long total_count;
    private int per_page;

    public GetMyReplyResponseData() {
    }

    public List<UserReplyData> getMy_post_list() {
        return my_post_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    public int getPer_page() {
        return per_page;
    }
}
