/*
 * One page of viewed threads in thread_list. total_count is a separate long, not derived from the
 * list's size.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetUserViewThreadResponseData extends JSONResponseData {
    private List<UserPostData> thread_list;
    private long total_count;

    public GetUserViewThreadResponseData() {
    }

    public List<UserPostData> getThread_list() {
        return thread_list;
    }

    public long getTotal_count() {
        return total_count;
    }
}
