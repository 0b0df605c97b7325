/*
 * Requests the site map configuration from an endpoint fixed at construction, with no other
 * parameters.
 */
package com.elrimex.elrimex.communication.data;

public class GetSiteMapConfigRequestData extends JSONRequestData {

    public GetSiteMapConfigRequestData() {
        setRequestUrl("#dynamic/api/app/getSiteMapConfig");
    }
}
