/*
 * Request with no body fields of its own; the constructor only points it at the
 * publishPostOpenCapture4Jia endpoint under the board API path.
 */
package com.elrimex.elrimex.communication.data;

public class PublishPostOpenCapture4JiaRequestData extends JSONRequestData {

    public PublishPostOpenCapture4JiaRequestData() {
        super();
        setRequestUrl("#dynamic/api/board/publishPostOpenCapture4Jia");
    }

}
