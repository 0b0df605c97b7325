/*
 * Request carrying one user name to check; the constructor sets the endpoint before any setter
 * runs.
 */
package com.elrimex.elrimex.communication.data;

public class CheckNameRequestData extends JSONRequestData {
    private String userName;

    public CheckNameRequestData() {
        setRequestUrl("#dynamic/api/user/checkName");
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
