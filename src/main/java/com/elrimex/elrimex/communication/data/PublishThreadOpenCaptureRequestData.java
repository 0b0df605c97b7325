/*
 * Field-less request whose constructor only sets the publishThreadOpenCapture endpoint under the
 * thread API path.
 */
package com.elrimex.elrimex.communication.data;

public class PublishThreadOpenCaptureRequestData extends JSONRequestData {

    public PublishThreadOpenCaptureRequestData() {
        super();
        setRequestUrl("#dynamic/api/thread/publishThreadOpenCapture");
    }

}
