/*
 * Wraps a list of Attachments entries from a response, with a getter only.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetThreadAttachmentsResponseData extends JSONResponseData {
    private List<Attachments> attachments;

    public GetThreadAttachmentsResponseData() {
    }

    public List<Attachments> getAttachments() {
        return attachments;
    }
}
