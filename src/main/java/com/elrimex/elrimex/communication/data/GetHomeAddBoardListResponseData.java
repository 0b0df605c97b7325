/*
 * Response that adds only a public total_count, with no getter, to what JSONResponseData holds.
 */
package com.elrimex.elrimex.communication.data;

public class GetHomeAddBoardListResponseData extends JSONResponseData {
    public int total_count;

    public GetHomeAddBoardListResponseData() {
    }
}
