/*
 * re_data maps String keys to Booleans, and get(...) returns null, not false, for a missing key.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class IsAttentionResponseData extends JSONResponseData {
    private HashMap<String,Boolean> re_data;

    public IsAttentionResponseData() {
    }

    public HashMap<String,Boolean> getRe_data() {
        return re_data;
    }
}
