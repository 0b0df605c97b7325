/*
 * Welcome reply with the user's uid and user_name and three message lines: welcom_one, welcom_two
 * and welcom_three.
 */
package com.elrimex.elrimex.communication.data;

public class GetWelcomMessageResponseData extends JSONResponseData {
    private String uid;
    private String user_name;
    private String welcom_one;
    private String welcom_three;
    private String welcom_two;
    /**
     * Only success has a setter, so it can be overwritten after parsing; the message fields are
     * read-only.
     */
    private boolean success;

    public GetWelcomMessageResponseData() {
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getWelcom_one() {
        return welcom_one;
    }

    public String getWelcom_three() {
        return welcom_three;
    }

    public String getWelcom_two() {
        return welcom_two;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
