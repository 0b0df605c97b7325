/*
 * Parameterless request whose constructor only fixes the thread page config endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadPageConfigRequestData extends JSONRequestData {
    public GetThreadPageConfigRequestData() {
        setRequestUrl("#dynamic/api/app/getThreadPageConfig");
    }
}
