/*
 * Builds the request for the user passwordEmail call, carrying an email address. The constructor
 * marks email as the value to encrypt and sets the URL.
 */
package com.elrimex.elrimex.communication.data;

public class PasswordEmailRequestData extends JSONRequestData {
    private String email = "";

    private String emailEncrypt;

    public PasswordEmailRequestData() {
        super();
        setEncryptName("email");
        setRequestUrl("#dynamic/api/user/passwordEmail");
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
