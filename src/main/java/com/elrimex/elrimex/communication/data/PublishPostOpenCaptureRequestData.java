/*
 * Field-less request whose constructor only sets the publishPostOpenCapture endpoint under the
 * thread API path.
 */
package com.elrimex.elrimex.communication.data;

public class PublishPostOpenCaptureRequestData extends JSONRequestData {

    public PublishPostOpenCaptureRequestData() {
        super();
        setRequestUrl("#dynamic/api/thread/publishPostOpenCapture");
    }

}
