/*
 * Reply type for the set-post-good-reply call; it adds no fields to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class SetPostGoodReplyResponseData extends JSONResponseData {

    public SetPostGoodReplyResponseData() {
    }
}
