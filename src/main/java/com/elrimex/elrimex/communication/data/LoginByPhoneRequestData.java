/*
 * Request for the loginByPhone endpoint: the constructor fixes the URL, and signature and token
 * come in through setters before the request is used.
 */
package com.elrimex.elrimex.communication.data;

public class LoginByPhoneRequestData extends JSONRequestData {
    /**
     * Write-only here: neither field has a getter.
     */
    private String signature;
    private String token;

    public LoginByPhoneRequestData() {
        setRequestUrl("#dynamic/api/user/loginByPhone");
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
