package com.elrimex.elrimex.communication.data;

/**
 * Adds the medal that the server may award for the change to the base response data.
 */
public class UpdateModUserInfoResponseData extends JSONResponseData {
    private Medal medal;

    public Medal getMedal() {
        return medal;
    }
}
