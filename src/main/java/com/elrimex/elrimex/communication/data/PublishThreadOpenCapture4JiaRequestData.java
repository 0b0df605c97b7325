/*
 * Field-less request whose constructor only sets the publishThreadOpenCapture4Jia endpoint under
 * the board API path.
 */
package com.elrimex.elrimex.communication.data;

public class PublishThreadOpenCapture4JiaRequestData extends JSONRequestData {

    public PublishThreadOpenCapture4JiaRequestData() {
        super();
        setRequestUrl("#dynamic/api/board/publishThreadOpenCapture4Jia");
    }

}
