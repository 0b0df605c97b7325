/*
 * Reply to a message send, carrying only the string rid, which stays null if it is not filled.
 */
package com.elrimex.elrimex.communication.data;

public class SendMessageResponseData extends JSONResponseData {
    private String rid;

    public SendMessageResponseData() {
    }

    public String getRid() {
        return rid;
    }
}
