/*
 * Request payload for changing the username, holding newUserName, which starts empty, under a URL
 * that begins with the "#dynamic" marker.
 */
package com.elrimex.elrimex.communication.data;

public class ChangeUserNameRequestData extends JSONRequestData {

    private String newUserName = "";

    public ChangeUserNameRequestData() {
        setRequestUrl("#dynamic" + "/api/user/changeUsername");
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }
}
