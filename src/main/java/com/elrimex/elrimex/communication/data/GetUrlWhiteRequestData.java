/*
 * Parameterless request whose constructor only fixes the getUrlWhite endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class GetUrlWhiteRequestData extends JSONRequestData {
    public GetUrlWhiteRequestData() {
        setRequestUrl("#dynamic/api/forum/getUrlWhite");
    }
}
