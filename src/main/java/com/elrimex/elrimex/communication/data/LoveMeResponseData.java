/*
 * Response of the loveMe request. love_list is a single LoveListEntity object, the type defined in
 * GetVisiteListResponseData, not a Java list.
 */
package com.elrimex.elrimex.communication.data;

public class LoveMeResponseData extends JSONResponseData {
    private GetVisiteListResponseData.LoveListEntity love_list;

    public LoveMeResponseData() {
    }

    public GetVisiteListResponseData.LoveListEntity getLove_list() {
        return love_list;
    }
}
