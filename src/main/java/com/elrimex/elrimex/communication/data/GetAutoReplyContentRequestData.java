/*
 * Parameterless request for auto-reply content, defined only by its URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetAutoReplyContentRequestData extends JSONRequestData {
    public GetAutoReplyContentRequestData() {
        setRequestUrl( "#dynamic/api/msg/getAutoReplyContent");
    }
}
