/*
 * Response holding the can_send_msg flag, which is false until set, and a send_token string, which
 * is null until set.
 */
package com.elrimex.elrimex.communication.data;

public class CanSendMsgResponseData extends JSONResponseData {
private boolean can_send_msg;
private String send_token;

    public String getSend_token() {
        return send_token;
    }

    public boolean isCan_send_msg() {
        return can_send_msg;
    }

    public void setCan_send_msg(boolean can_send_msg) {
        this.can_send_msg = can_send_msg;
    }

    public void setSend_token(String send_token) {
        this.send_token = send_token;
    }
}
