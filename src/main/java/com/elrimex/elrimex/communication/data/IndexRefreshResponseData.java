/*
 * Index refresh reply reduced to a read-only success flag.
 */
package com.elrimex.elrimex.communication.data;

public class IndexRefreshResponseData extends JSONResponseData {
    private boolean success;

    public IndexRefreshResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
