/*
 * Carries one page of UserPostData items with page, per_page and an int total_count. The fields
 * are either read into it or filled by setValue from a GetMyRateThreadResponseData, so both
 * answers can be handled as one type.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.UserPostData;
import java.util.List;

public class GetMyPostResponseData extends JSONResponseData {
    private List<UserPostData> my_thread_list;
    private int total_count;
    private int per_page;
    private int page;

    public GetMyPostResponseData() {
    }

    public List<UserPostData> getMy_thread_list() {
        return my_thread_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getPage() {
        return page;
    }

    /**
     * Takes the threads a user liked (GetMyRateThread) as this answer's thread list.
     */
    public GetMyPostResponseData setValue(GetMyRateThreadResponseData value) {
        // Takes the list, page and per_page exactly as the getters return them. The cast narrows
        // the total to int, so a value outside int range does not survive intact. A null argument
        // throws NullPointerException, and returning this allows calls to be chained.
        my_thread_list = value.getMy_rate_list();
        page = value.getPage();
        per_page = value.getPer_page();
        total_count = (int) value.getTotal_count();
        return this;
    }
}
