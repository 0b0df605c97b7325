/*
 * Response carrying only a Medal beyond the inherited envelope; medal is null unless filled.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.Medal;

public class PublishBidPostResponseData extends JSONResponseData {
    private Medal medal;

    public PublishBidPostResponseData() {
    }

    public Medal getMedal() {
        return medal;
    }
}
