/*
 * Response type for the password-email request. Its empty constructor adds nothing to
 * JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class PasswordEmailResponseData extends JSONResponseData {

    public PasswordEmailResponseData() {

    }
}
