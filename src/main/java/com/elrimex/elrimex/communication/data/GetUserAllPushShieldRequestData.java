/*
 * Parameterless request whose constructor only fixes the getUserAllPushShield endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserAllPushShieldRequestData extends JSONRequestData {
    public GetUserAllPushShieldRequestData() { setRequestUrl("#dynamic/api/msg/getUserAllPushShield"); }
}
