/*
 * A request to "#dynamic/api/myinfo/favThread" carrying a tid and a pid, both long and 0 until
 * their setters are called.
 */
package com.elrimex.elrimex.communication.data;

public class AddMyFavThreadRequestData extends JSONRequestData {
    private long tid;
    private long pid;

    public AddMyFavThreadRequestData() {
        setRequestUrl("#dynamic/api/myinfo/favThread");
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
}
