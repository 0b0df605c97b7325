/*
 * A response with two flags, success and self, and three arrays, add and fail as strings and exist
 * as longs, each read through a getter.
 */
package com.elrimex.elrimex.communication.data;

public class AddAttentionResponseData extends JSONResponseData {
    private boolean success;
    private String[] add;
    /**
     * Unlike add and fail, exist holds numbers, and all three arrays are null until filled.
     */
    private long[] exist;
    private String[] fail;
    private boolean self;

    public AddAttentionResponseData() {
    }

    public boolean getSuccess() {
        return success;
    }

    public String[] getAdd() {
        return add;
    }

    public long[] getExist() {
        return exist;
    }

    public String[] getFail() {
        return fail;
    }

    public boolean getSelf() {
        return self;
    }
}
