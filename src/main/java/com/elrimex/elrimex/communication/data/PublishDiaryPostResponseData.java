/*
 * Response with no fields beyond the inherited envelope.
 */
package com.elrimex.elrimex.communication.data;

public class PublishDiaryPostResponseData extends JSONResponseData {

    public PublishDiaryPostResponseData() {
    }
}
