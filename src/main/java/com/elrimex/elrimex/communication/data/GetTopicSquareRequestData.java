/*
 * Request for the topic square; limit is a package-private String with no getter, and it stays
 * null until setLimit runs.
 */
package com.elrimex.elrimex.communication.data;

public class GetTopicSquareRequestData extends JSONRequestData {
    String limit;
    public GetTopicSquareRequestData() {
        setRequestUrl("#dynamic/api/app/getTopicSquare");
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
