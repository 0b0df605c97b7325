/*
 * Batch outcome: success and self flags plus string arrays of deleted and failed entries. The
 * getters return the arrays themselves, so a caller's edits show up in this object, and both
 * arrays are null when absent.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteAttentionResponseData extends JSONResponseData {
    private boolean success;
    private String[] delete;
    private String[] fail;
    private boolean self;

    public DeleteAttentionResponseData() {
    }

    public boolean getSuccess() {
        return success;
    }

    public String[] getDelete() {
        return delete;
    }

    public String[] getFail() {
        return fail;
    }

    public boolean getSelf() {
        return self;
    }
}
