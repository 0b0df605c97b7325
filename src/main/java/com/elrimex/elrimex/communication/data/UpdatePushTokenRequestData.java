/*
 * Sends a push token and the cq flag to the updatePushToken path. token starts as null until it is
 * set.
 */
package com.elrimex.elrimex.communication.data;

public class UpdatePushTokenRequestData extends JSONRequestData {
    /**
     * cq starts as false. Its getter follows the boolean convention isCq rather than getCq.
     */
    private boolean cq;
    private String token;

    public String getToken() {
        return token;
    }

    public boolean isCq() {
        return cq;
    }

    public void setCq(boolean cq) {
        this.cq = cq;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UpdatePushTokenRequestData() {
        setRequestUrl("#dynamic/api/msg/updatePushToken");
    }

}
