/*
 * Request body holding a single device token, sent to an absolute address on a different host from
 * the other requests here.
 */
package com.elrimex.elrimex.communication.data;

public class SaveDeviceIdRequestData extends JSONRequestData {
    private String deviceToken;

    public SaveDeviceIdRequestData() {
        setRequestUrl("https://map.board-portal.example/notification/saveDeviceId");
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
