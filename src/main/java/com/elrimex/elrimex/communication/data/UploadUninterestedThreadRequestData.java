/*
 * Reports one thread id to the uninterestedThread path. tid is fixed at construction and has no
 * getter or setter.
 */
package com.elrimex.elrimex.communication.data;

public class UploadUninterestedThreadRequestData extends JSONRequestData {
    private long tid;

    public UploadUninterestedThreadRequestData(long tid) {
        super();
        setRequestUrl("#dynamic/api/recommend/uninterestedThread");
        this.tid = tid;
    }

}
