/*
 * Response carrying a single tagids String, which getTagids returns as stored, without splitting
 * or parsing.
 */
package com.elrimex.elrimex.communication.data;

public class GetInsTagResponseData extends JSONResponseData {
    private String tagids;

    public GetInsTagResponseData() {
    }

    public String getTagids() {
        return tagids;
    }
}
