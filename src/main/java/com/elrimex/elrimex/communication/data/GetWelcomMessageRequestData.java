/*
 * Requests the welcome message; it sends no parameters beyond the base request's own.
 */
package com.elrimex.elrimex.communication.data;

public class GetWelcomMessageRequestData extends JSONRequestData {

    public GetWelcomMessageRequestData() {
        setRequestUrl("#dynamic/api/app/getWelcomMessage");
    }
}
