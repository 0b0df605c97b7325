/*
 * Reply for circle listings: return_list holds one CircleBBsItemResponseData per entry and
 * total_count gives the overall number, both read through getters only.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import java.util.List;

public class GetBbsCricleResponseData extends JSONResponseData {
    private List<CircleBBsItemResponseData> return_list;
    private int total_count;

    public GetBbsCricleResponseData() {
    }

    public List<CircleBBsItemResponseData> getReturn_list() {
        return return_list;
    }

    public int getTotal_count() {
        return total_count;
    }
}
