/*
 * Parameterless request for the user's A/B test value, defined only by its URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetAppUserABTestRequestData extends JSONRequestData {

    public GetAppUserABTestRequestData() {
        setRequestUrl("#dynamic/api/app/getAppUserABTest");
    }
}
