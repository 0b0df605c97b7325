/*
 * Reply type that adds no fields to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class SendPhotoReviewResponseData extends JSONResponseData {

    public SendPhotoReviewResponseData() {
    }
}
