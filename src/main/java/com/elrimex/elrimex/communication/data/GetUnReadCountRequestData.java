/*
 * Parameterless request whose constructor only fixes the unread count endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class GetUnReadCountRequestData extends JSONRequestData {
    public GetUnReadCountRequestData() { setRequestUrl("#dynamic/api/msg/getUnReadCount"); }
}
