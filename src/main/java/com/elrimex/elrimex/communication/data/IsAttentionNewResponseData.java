/*
 * Holds three maps from the reply: re_data, display_name_map and special_attention_map. Their keys
 * are Strings, so a lookup with a Long id returns null; convert the id with String.valueOf first.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class IsAttentionNewResponseData extends JSONResponseData {
    private HashMap<String,Integer> re_data;
    private HashMap<String,String> display_name_map;
    private HashMap<String,Integer> special_attention_map;

    public IsAttentionNewResponseData() {
    }

    public HashMap<String,Integer> getRe_data() {
        return re_data;
    }

    public HashMap<String,String> getDisplay_name_map() {
        return display_name_map;
    }

    public HashMap<String,Integer> getSpecial_attention_map() {
        return special_attention_map;
    }
}
