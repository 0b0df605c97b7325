/*
 * Carries a thread id, a board id and a privacy flag. The constructor picks either the thread
 * privacy path or the board-thread privacy path. isPrivate is an int rather than a boolean, so its
 * values are numeric codes that are not checked here.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateIsPrivateRequestData extends JSONRequestData {
    private long tid;
    /**
     * isPrivate and both long ids start at 0 until their setters are called.
     */
    private int isPrivate;
    private long bid;

    public long getBid() {
        return bid;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public long getTid() {
        return tid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public UpdateIsPrivateRequestData() {
        setRequestUrl("#dynamic/api/thread/updateIsPrivate");
    }

    /**
     * true selects updateBoardThreadIsPrivate. false gives the same updateIsPrivate path as the
     * no-argument constructor.
     */
    public UpdateIsPrivateRequestData(boolean isBoard) {
        if (isBoard) {
            setRequestUrl("#dynamic/api/thread/updateBoardThreadIsPrivate");
        } else {
            setRequestUrl("#dynamic/api/thread/updateIsPrivate");
        }
    }
}
