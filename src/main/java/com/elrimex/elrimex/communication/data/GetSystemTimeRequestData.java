/*
 * Requests the server's system time from an endpoint fixed at construction, with no parameters.
 */
package com.elrimex.elrimex.communication.data;

public class GetSystemTimeRequestData extends JSONRequestData {

    public GetSystemTimeRequestData() {
        setRequestUrl("#dynamic/api/other/getSystemTime");
    }
}
