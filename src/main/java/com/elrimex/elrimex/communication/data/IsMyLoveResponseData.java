/*
 * data is keyed by Long, so an int key autoboxes to Integer and finds nothing.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class IsMyLoveResponseData extends JSONResponseData {
    private HashMap<Long,Integer> data;

    public IsMyLoveResponseData() {
    }

    public HashMap<Long,Integer> getData() {
        return data;
    }
}
