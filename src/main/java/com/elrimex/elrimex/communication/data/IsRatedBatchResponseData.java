/*
 * is_zan_map is public and also has a getter. is_rated_map, unlike it, stays a raw String.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class IsRatedBatchResponseData extends JSONResponseData {
    public HashMap<String,Boolean> is_zan_map;
    private String is_rated_map;

    public IsRatedBatchResponseData() {
    }

    public HashMap<String,Boolean> getIs_zan_map() {
        return is_zan_map;
    }

    public String getIs_rated_map() {
        return is_rated_map;
    }
}
