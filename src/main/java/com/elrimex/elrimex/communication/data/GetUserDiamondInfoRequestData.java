/*
 * Parameterless request whose constructor only fixes the user diamond info endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserDiamondInfoRequestData extends JSONRequestData {
    public GetUserDiamondInfoRequestData() {
        setRequestUrl("#dynamic/api/user/getUserDiamondInfo");
    }
}
