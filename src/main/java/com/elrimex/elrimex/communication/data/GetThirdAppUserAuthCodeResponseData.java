/*
 * A response type that adds no fields or methods to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class GetThirdAppUserAuthCodeResponseData extends JSONResponseData {

    public GetThirdAppUserAuthCodeResponseData() {
    }
}
