/*
 * Request payload asking whether a message may be sent to the user sendUid; the URL starts with
 * the "#dynamic" marker.
 */
package com.elrimex.elrimex.communication.data;

public class CanSendMsgRequestData extends JSONRequestData {
    private String sendUid;

    public CanSendMsgRequestData() {
        setRequestUrl("#dynamic" + "/api/fans/canSendMsg");
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

}
